/*
 * Small replacement of the maker's "widget" library, written from its callers in this program:
 * the pane used with OverlayLayout, whose children overlap.
 */
package widget;

import javax.swing.JPanel;

public class JOverLayoutPane extends JPanel {

	@Override
	public boolean isOptimizedDrawingEnabled() {
		return false;
	}
}
