/*
 * Small replacement of the maker's "border" library, written from its callers in this program:
 * a border that draws a drop shadow of the given sizes on the right and at the bottom.
 */
package border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class ShadowBorderPanel extends AbstractBorder {

	private static final Color SHADOW = new Color(0, 0, 0, 90);

	private final int right;
	private final int bottom;

	public ShadowBorderPanel(int right, int bottom) {
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.setColor(SHADOW);
		g.fillRect(x + width - right, y + bottom, right, height - bottom);
		g.fillRect(x + right, y + height - bottom, width - 2 * right, bottom);
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return new Insets(0, 0, bottom, right);
	}
}
