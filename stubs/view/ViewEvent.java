/*
 * Small replacement of the maker's "view" library, written from its callers in this program:
 * the event passed to the views' view-event methods.
 */
package view;

import java.util.EventObject;

public class ViewEvent extends EventObject {

	public ViewEvent(Object source) {
		super(source);
	}
}
