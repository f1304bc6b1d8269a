package galrora.presentation_layer;

import galrora.presentation_layer.page_displayer.PageDisplayer;
import galrora.presentation_layer.steptree.NavigatorPanel;

import javax.swing.tree.TreeNode;

import synoptic.ProcessSynoptic;
import synoptic.process_bean.IProcessBrowserEventListener;
import synoptic.process_bean.ProcessBrowserEvent;

/**
 * Centre de la selection et du mode de navigation : par business process (au depart) ou par
 * lifecycle.
 */
public class GUIManager implements IProcessBrowserEventListener {

	private static GUIManager instance;

	private boolean browseByProcess = true;

	public static GUIManager getInstance() {
		if (instance == null) {
			instance = new GUIManager();
		}
		return instance;
	}

	public void browserByBP() {
		setBrowseByProcess(true);
	}

	public void browseByLC() {
		setBrowseByProcess(false);
	}

	private void setBrowseByProcess(boolean byProcess) {
		if (browseByProcess != byProcess) {
			browseByProcess = byProcess;
			MainRootPane.getInstance().getSynoptic(NavigatorPanel.class).buildTree();
		}
	}

	public boolean isBrowseByProcess() {
		return browseByProcess;
	}

	/** The path of the node selected in the navigator's tree, empty when none is. */
	public TreeNode[] getSelectedProcessPath() {
		return MainRootPane.getInstance().getSynoptic(NavigatorPanel.class).getSelectedPath();
	}

	public void displayDetailsView() {
		MainRootPane rootPane = MainRootPane.getInstance();
		rootPane.showSynoptic(rootPane.getSynoptic(PageDisplayer.class));
	}

	/**
	 * Selects the process in the navigator's tree first, then hands the event once to each other
	 * synoptic that listens.
	 */
	public void processSelected(ProcessBrowserEvent event) {
		NavigatorPanel navigator = MainRootPane.getInstance().getSynoptic(NavigatorPanel.class);
		navigator.selectProcess(event.getId());
		for (ProcessSynoptic synoptic : MainRootPane.getInstance().getSynoptics()) {
			if (synoptic != navigator && synoptic instanceof IProcessBrowserEventListener) {
				((IProcessBrowserEventListener) synoptic).processSelected(event);
			}
		}
	}

	public void attributeSelected(ProcessBrowserEvent event) {
	}

	public void itemSelected(ProcessBrowserEvent event) {
	}
}
