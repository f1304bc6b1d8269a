/*
 * Small replacement of the maker's "widget" library, written from its callers in this program:
 * a panel that paints its own text, cut into lines, under the components that callers add to it.
 */
package widget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import layout.CellLayout;

public class MultiTextPane extends JPanel {

	private static final Color SELECTED = new Color(255, 200, 0);

	private final String separator;
	private String text;
	private int lengthLine;
	private Integer id;
	private boolean selected;
	private int horizontalAlignment = SwingConstants.CENTER;
	private int verticalAlignment = SwingConstants.NORTH;
	private int textAlignment = SwingConstants.CENTER;

	public MultiTextPane(String text, String separator, int lengthLine) {
		super(new CellLayout(new Dimension(100, 100)));
		this.text = text;
		this.separator = separator;
		this.lengthLine = lengthLine;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		repaint();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setLengthLine(int lengthLine) {
		this.lengthLine = lengthLine;
		repaint();
	}

	public void setMultiText(String text) {
		this.text = text;
		repaint();
	}

	public String getMultiText() {
		return text;
	}

	public void setHorizontalAlignment(int alignment) {
		horizontalAlignment = alignment;
	}

	public void setVerticalAlignment(int alignment) {
		verticalAlignment = alignment;
	}

	public void setTextAlignment(int alignment) {
		textAlignment = alignment;
	}

	/** The text cut at the separator into lines of at most lengthLine characters. */
	private List<String> getLines() {
		List<String> lines = new ArrayList<String>();
		String line = "";
		for (String word : text.split(java.util.regex.Pattern.quote(separator))) {
			if (!line.isEmpty() && line.length() + separator.length() + word.length() > lengthLine) {
				lines.add(line);
				line = word;
			} else {
				line = line.isEmpty() ? word : line + separator + word;
			}
		}
		lines.add(line);
		return lines;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (selected) {
			g.setColor(SELECTED);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		g.setColor(getForeground());
		g.setFont(getFont());
		FontMetrics fm = g.getFontMetrics();
		List<String> lines = getLines();
		int widest = 0;
		for (String line : lines) {
			widest = Math.max(widest, fm.stringWidth(line));
		}
		int left = 2;
		if (horizontalAlignment == SwingConstants.CENTER) {
			left = (getWidth() - widest) / 2;
		}
		int top = 2;
		if (verticalAlignment == SwingConstants.SOUTH_EAST) {
			top = getHeight() - 2 - lines.size() * fm.getHeight();
		}
		for (String line : lines) {
			int x = left;
			if (textAlignment == SwingConstants.CENTER) {
				x += (widest - fm.stringWidth(line)) / 2;
			}
			g.drawString(line, x, top + fm.getAscent());
			top += fm.getHeight();
		}
	}
}
