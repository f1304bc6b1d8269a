/*
 * Small replacement of the maker's "view" library, written from its callers in this program:
 * the view methods that the main window calls.
 */
package view;

public interface IView {

	void setViewVisible(boolean visible);

	void displaySubView(String subView);

	void hideSubView(String subView);
}
