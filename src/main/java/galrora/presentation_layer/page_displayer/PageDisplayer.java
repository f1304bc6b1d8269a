/*
 * A synoptic tab that shows, in a read-only text area, the UID, name and ancestor chain of the
 * process whose id arrives in a selection event. GUIManager forwards each selection to it after
 * the navigator tree has selected the node.
 */
package galrora.presentation_layer.page_displayer;

import galrora.business.ProcessEntity;
import galrora.data_layer.DataManager;
import galrora.utils.report.Hierarchycalculator;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JTextArea;

import synoptic.ProcessSynoptic;
import synoptic.process_bean.IProcessBrowserEventListener;
import synoptic.process_bean.ProcessBrowserEvent;

/**
 * La page de details du processus selectionne.
 */
public class PageDisplayer extends ProcessSynoptic implements IProcessBrowserEventListener {

	private final JTextArea page = new JTextArea();

	public PageDisplayer() {
		setLayout(new BorderLayout());
		page.setEditable(false);
		page.setFont(new Font("Arial", Font.PLAIN, 16));
		add(page);
	}

	/** Shows the process's UID, its name and its place in the hierarchy. */
	public void processSelected(ProcessBrowserEvent event) {
		// An id not in the database gives null, and the previous text stays in place.
		ProcessEntity pe = DataManager.getInstance().getProcessEntity(event.getId());
		if (pe != null) {
			// Hierarchycalculator leaves the root out, so an area directly under the root shows an
			// empty Hierarchy line.
			page.setText("UID: " + pe.getUID() + "\nName: " + pe.getName() + "\nHierarchy: "
					+ Hierarchycalculator.getInstance().getHierarchy(event.getId()));
		}
	}

	public void attributeSelected(ProcessBrowserEvent event) {
	}

	public void itemSelected(ProcessBrowserEvent event) {
	}

	public String getSynopticLabel() {
		// A bundle key, turned into the tab title by MainRootPane.
		return "tab.details";
	}
}
