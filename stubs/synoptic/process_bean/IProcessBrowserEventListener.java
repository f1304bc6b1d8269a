/*
 * Small replacement of the maker's "synoptic" library, written from its callers in this program:
 * the listener of process-browser events.
 */
package synoptic.process_bean;

public interface IProcessBrowserEventListener {

	void attributeSelected(ProcessBrowserEvent event);

	void itemSelected(ProcessBrowserEvent event);

	void processSelected(ProcessBrowserEvent event);
}
