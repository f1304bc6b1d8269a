/*
 * Small replacement of the maker's "layout" library, written from its callers in this program:
 * a grid layout whose children take a Rectangle in grid units as their constraint.
 */
package layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class CellLayout implements LayoutManager2 {

	private final Dimension grid;
	private final Map<Component, Rectangle> cells = new HashMap<Component, Rectangle>();

	public CellLayout(Dimension grid) {
		this.grid = grid;
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		if (constraints instanceof Rectangle) {
			cells.put(comp, new Rectangle((Rectangle) constraints));
		}
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		cells.remove(comp);
	}

	/** Scales each child's cell rectangle to the container's size, inside its insets. */
	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		double sx = (parent.getWidth() - in.left - in.right) / (double) grid.width;
		double sy = (parent.getHeight() - in.top - in.bottom) / (double) grid.height;
		for (Component c : parent.getComponents()) {
			Rectangle r = cells.get(c);
			if (r == null) {
				continue;
			}
			int x = (int) Math.round(r.x * sx);
			int y = (int) Math.round(r.y * sy);
			c.setBounds(in.left + x, in.top + y, (int) Math.round((r.x + r.width) * sx) - x,
					(int) Math.round((r.y + r.height) * sy) - y);
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		return new Dimension(grid);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return new Dimension(0, 0);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
