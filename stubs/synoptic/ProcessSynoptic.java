/*
 * Small replacement of the maker's "synoptic" library, written from its callers in this program:
 * a panel that keeps its process-browser listeners and sends them process selections.
 */
package synoptic;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import synoptic.process_bean.IProcessBrowserEventListener;
import synoptic.process_bean.ProcessBrowserEvent;

public abstract class ProcessSynoptic extends JPanel {

	private final List<IProcessBrowserEventListener> listeners = new ArrayList<IProcessBrowserEventListener>();

	public void addProcessBrowserEventListener(IProcessBrowserEventListener listener) {
		listeners.add(listener);
	}

	public void fireProcessSelected(ProcessBrowserEvent event) {
		for (IProcessBrowserEventListener listener : listeners) {
			listener.processSelected(event);
		}
	}

	public void sendProcessEvent(Object source, int id) {
		fireProcessSelected(new ProcessBrowserEvent(source, id));
	}

	/** The key of the synoptic's tab title. */
	public abstract String getSynopticLabel();
}
