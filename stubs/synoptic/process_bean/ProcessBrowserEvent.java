/*
 * Small replacement of the maker's "synoptic" library, written from its callers in this program:
 * the event that carries the id of a selected process.
 */
package synoptic.process_bean;

import java.util.EventObject;

public class ProcessBrowserEvent extends EventObject {

	private final int id;

	public ProcessBrowserEvent(Object source, int id) {
		super(source);
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
