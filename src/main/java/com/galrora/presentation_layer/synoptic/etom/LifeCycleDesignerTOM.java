/*
 * Seven static getLF_ methods each build one popup panel from parts made by
 * LittlePanelDesignerTOM.getButton and getLitlePanelDesignToLifeCycleV4_0, arranged on CellLayout
 * grids. Every build reads the shared static close icon and close listener at that moment, so
 * setCloseIcon and setCloseButtonActionListener must run before the panels are built. Each root
 * also registers the one instance returned by getInstance as its mouse listener. The first three
 * methods use row buttons 4 to 7 with designer first argument 1, the last four use buttons 8 to 11
 * with first argument 2, and the middle argument counts 1 to 4 within each group.
 */
package com.galrora.presentation_layer.synoptic.etom;

import galrora.presentation_layer.synoptic.CloseButton;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import layout.CellLayout;

/**
 * Builds seven lifecycle popup panels. Each has a root of 100 by 600 cells, a close button at the
 * top right and four stacked process panels. The mouse handlers below are empty.
 */
public class LifeCycleDesignerTOM implements MouseListener {
	/**
	 * Read only while a panel is being built; it stays null until setCloseIcon runs, and changing
	 * it later does not touch close buttons already made.
	 */
	public static ImageIcon closeIcon;

	public static void main(String[] args) {

	}
	public static void setCloseIcon(ImageIcon ic)
	{
		closeIcon=ic;
	}
	/**
	 * Public and static, so it can be assigned directly; getInstance then returns whatever was
	 * stored, creating a new one only while it is null.
	 */
	public static LifeCycleDesignerTOM designer;
	/**
	 * Every root panel is given this same instance as mouse listener, so there is one listener
	 * object however many panels are built.
	 */
	public static LifeCycleDesignerTOM getInstance() {
		if (designer == null)
			designer = new LifeCycleDesignerTOM();
		return designer;
	}
	/**
	 * Button code 19 with row panels 4 to 7; the designer is called with (1, 1, row) for rows 1 to
	 * 4. The other six getLF_ methods keep this same layout and change only these numbers.
	 */
	public static JPanel getLF_Strat() {

		// The panel from getButton has its layout replaced at once by a 100-by-600 CellLayout, so
		// any layout getButton set is discarded before children are added; the row panels below
		// get the same treatment with 100-by-100 grids.
		JPanel panelRoot = LittlePanelDesignerTOM
				.getButton(19, "LifeCycleForPopup", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 600)));
		panelRoot.addMouseListener(LifeCycleDesignerTOM.getInstance());
		CloseButton close = new CloseButton();
		close.addActionListener(listener);
		close.setIcon(closeIcon);
		// Only this method sets a size on the close button; the other six leave it as created.
		close.setSize(new Dimension( 16, 16));
		// This covers columns 90 to 100 and rows 0 to 20 of the root grid, inside the 45 rows left
		// free above the inner panel.
		panelRoot.add(close, new Rectangle(90, 0, 10, 20));
		// The inner panel has its own 100-by-600 grid, separate from the root's, so the row
		// rectangles below are measured in the inner panel and not in the root.
		JPanel panel = new JPanel(new CellLayout(new Dimension(100, 600)));
		// It is not opaque, so the root panel's painting stays visible in the gaps between the
		// rows.
		panel.setOpaque(false);

		
		
		// The top row uses button code 4, and the next rows use 5, 6 and 7, so the codes run from
		// top to bottom.
		JPanel panelUp = LittlePanelDesignerTOM.getButton(4,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelUp.setLayout(new CellLayout(new Dimension(100, 100)));
		// The top row's designer panel starts at row 15 and fills 85 of the 100 rows; the other
		// three rows start at 25 and fill 75, so the top row leaves 15 uncovered rows and the
		// others leave 25.
		panelUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,1,1),
				new Rectangle( 0,15,100,85));
		// Rows stack as 0 to 180, 185 to 307, 313 to 451 and 457 to 590, leaving gaps of 5, 6 and
		// 6 and 10 free rows at the bottom; columns 2 to 98 leave a margin of 2 on each side.
		panel.add(panelUp, new Rectangle(2, 0, 96, 180));

		JPanel panelMiddleUp = LittlePanelDesignerTOM.getButton(5,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0( 1,1,2),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleUp, new Rectangle(2, 185, 96, 122));

		JPanel panelMiddleDown = LittlePanelDesignerTOM.getButton(6,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,1,3),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleDown, new Rectangle(2, 313, 96, 138));

		JPanel panelDown = LittlePanelDesignerTOM.getButton(7,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,1,4),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelDown, new Rectangle(2, 457, 96, 133));
		
		// The inner panel occupies rows 45 to 600 of the root, below the close button, while
		// keeping its own 600-row grid for its children.
		panelRoot.add(panel, new Rectangle(0, 45, 100, 555));
		return panelRoot;

	}

	/**
	 * Uses the layout of getLF_Strat with root code 20 and designer arguments (1, 2, row).
	 */
	public static JPanel getLF_ILM() {

		JPanel panelRoot = LittlePanelDesignerTOM
				.getButton(20, "LifeCycleForPopup", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 600)));
		panelRoot.addMouseListener(LifeCycleDesignerTOM.getInstance());
		CloseButton close = new CloseButton();
		close.setIcon(closeIcon);
		close.addActionListener(listener);
		panelRoot.add(close, new Rectangle(90, 0, 10, 20));
		JPanel panel = new JPanel(new CellLayout(new Dimension(100, 600)));
		panel.setOpaque(false);

		
		JPanel panelUp = LittlePanelDesignerTOM.getButton(4,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,2,1),
				new Rectangle(0, 15, 100, 85));
		panel.add(panelUp, new Rectangle(2, 0, 96, 180));

		JPanel panelMiddleUp = LittlePanelDesignerTOM.getButton(5,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,2,2),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleUp, new Rectangle(2, 185, 96, 122));

		JPanel panelMiddleDown = LittlePanelDesignerTOM.getButton(6,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,2,3),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleDown, new Rectangle(2, 313, 96, 138));

		JPanel panelDown = LittlePanelDesignerTOM.getButton(7,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,2,4),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelDown, new Rectangle(2, 457, 96, 133));
		
		panelRoot.add(panel, new Rectangle(0, 45, 100, 555));
		return panelRoot;

	}

	/**
	 * Uses the same layout with root code 21 and designer arguments (1, 3, row).
	 */
	public static JPanel getLF_PLM() {

		JPanel panelRoot = LittlePanelDesignerTOM
				.getButton(21, "LifeCycleForPopup", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 600)));
		panelRoot.addMouseListener(LifeCycleDesignerTOM.getInstance());
		CloseButton close = new CloseButton();
		close.setIcon(closeIcon);
		close.addActionListener(listener);
		panelRoot.add(close, new Rectangle(90, 0, 10, 20));
		JPanel panel = new JPanel(new CellLayout(new Dimension(100, 600)));
		panel.setOpaque(false);

		
		JPanel panelUp = LittlePanelDesignerTOM.getButton(4,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,3,1),
				new Rectangle(0, 15, 100, 85));
		panel.add(panelUp, new Rectangle(2, 0, 96, 180));

		JPanel panelMiddleUp = LittlePanelDesignerTOM.getButton(5,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,3,2),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleUp, new Rectangle(2, 185, 96, 122));

		JPanel panelMiddleDown = LittlePanelDesignerTOM.getButton(6,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,3,3),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleDown, new Rectangle(2, 313, 96, 138));

		JPanel panelDown = LittlePanelDesignerTOM.getButton(7,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(1,3,4),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelDown, new Rectangle(2, 457, 96, 133));
		
		panelRoot.add(panel, new Rectangle(0, 45, 100, 555));
		return panelRoot;

	}

	/**
	 * Switches to row codes 8 to 11 and designer arguments (2, 1, row), with root code 22; the top
	 * designer panel starts at row 18 with height 82 rather than 15 and 85.
	 */
	public static JPanel getLF_OSM() {

		// Assigns a static field of LittlePanelDesignerTOM before any part is made here; the new
		// font stays in place after return, so anything that reads it also sees it when other
		// getLF_ methods run later.
		LittlePanelDesignerTOM.font=new Font("Arial", Font.PLAIN, 11);
		JPanel panelRoot = LittlePanelDesignerTOM
				.getButton(22, "LifeCycleForPopup", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 600)));
		panelRoot.addMouseListener(LifeCycleDesignerTOM.getInstance());
		CloseButton close = new CloseButton();
		close.setIcon(closeIcon);
		close.addActionListener(listener);
		panelRoot.add(close, new Rectangle(90, 0, 10, 20));
		JPanel panel = new JPanel(new CellLayout(new Dimension(100, 600)));
		panel.setOpaque(false);

		
		JPanel panelUp = LittlePanelDesignerTOM.getButton(8,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelUp.setLayout(new CellLayout(new Dimension(100, 100)));
		// This sits three rows lower than in the first three methods, leaving 18 uncovered rows
		// above the designer panel instead of 15.
		panelUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,1, 1),
				new Rectangle(0, 18, 100, 82));
		panel.add(panelUp, new Rectangle(2, 0, 96, 180));

		JPanel panelMiddleUp = LittlePanelDesignerTOM.getButton(9,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2, 1,2) ,
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleUp, new Rectangle(2, 185, 96, 122));

		JPanel panelMiddleDown = LittlePanelDesignerTOM.getButton(10,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,1, 3),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleDown, new Rectangle(2, 313, 96, 138));

		JPanel panelDown = LittlePanelDesignerTOM.getButton(11,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,1,4) ,
				new Rectangle(0, 25, 100, 75));
		panel.add(panelDown, new Rectangle(2, 457, 96, 133));
		
		panelRoot.add(panel, new Rectangle(0, 45, 100, 555));
		return panelRoot;

	}

	/**
	 * Uses the layout of getLF_OSM with root code 23 and designer arguments (2, 2, row), but it
	 * does not set the shared font, so that field holds whatever an earlier call left in it.
	 */
	public static JPanel getLF_Fulf() {

		JPanel panelRoot = LittlePanelDesignerTOM
				.getButton(23, "LifeCycleForPopup", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 600)));
		panelRoot.addMouseListener(LifeCycleDesignerTOM.getInstance());
		CloseButton close = new CloseButton();
		close.setIcon(closeIcon);
		close.addActionListener(listener);
		panelRoot.add(close, new Rectangle(90, 0, 10, 20));
		JPanel panel = new JPanel(new CellLayout(new Dimension(100, 600)));
		panel.setOpaque(false);

		
		JPanel panelUp = LittlePanelDesignerTOM.getButton(8,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,2, 1),
				new Rectangle(0, 18, 100, 82));
		panel.add(panelUp, new Rectangle(2, 0, 96, 180));

		JPanel panelMiddleUp = LittlePanelDesignerTOM.getButton(9,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2, 2,2) ,
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleUp, new Rectangle(2, 185, 96, 122));

		JPanel panelMiddleDown = LittlePanelDesignerTOM.getButton(10,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,2, 3),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleDown, new Rectangle(2, 313, 96, 138));

		JPanel panelDown = LittlePanelDesignerTOM.getButton(11,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,2,4) ,
				new Rectangle(0, 25, 100, 75));
		panel.add(panelDown, new Rectangle(2, 457, 96, 133));
		
		panelRoot.add(panel, new Rectangle(0, 45, 100, 555));
		return panelRoot;

	}

	/**
	 * Uses root code 24 and designer arguments (2, 3, row); like getLF_Fulf, it leaves the shared
	 * font untouched.
	 */
	public static JPanel getLF_Assurance() {

		JPanel panelRoot = LittlePanelDesignerTOM
				.getButton(24, "LifeCycleForPopup", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 600)));
		panelRoot.addMouseListener(LifeCycleDesignerTOM.getInstance());
		CloseButton close = new CloseButton();
		close.setIcon(closeIcon);
		close.addActionListener(listener);
		panelRoot.add(close, new Rectangle(90, 0, 10, 20));
		JPanel panel = new JPanel(new CellLayout(new Dimension(100, 600)));
		panel.setOpaque(false);

		
		JPanel panelUp = LittlePanelDesignerTOM.getButton(8,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,3, 1),
				new Rectangle(0, 18, 100, 82));
		panel.add(panelUp, new Rectangle(2, 0, 96, 180));

		JPanel panelMiddleUp = LittlePanelDesignerTOM.getButton(9,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2, 3,2),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleUp, new Rectangle(2, 185, 96, 122));

		JPanel panelMiddleDown = LittlePanelDesignerTOM.getButton(10,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,3, 3) ,
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleDown, new Rectangle(2, 313, 96, 138));

		JPanel panelDown = LittlePanelDesignerTOM.getButton(11,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,3, 4),
				new Rectangle(0, 25, 100, 75));
		panel.add(panelDown, new Rectangle(2, 457, 96, 133));
		
		panelRoot.add(panel, new Rectangle(0, 45, 100, 555));
		return panelRoot;

	}

	/**
	 * Uses root code 25 and designer arguments (2, 4, row), and sets the same font as getLF_OSM
	 * before building.
	 */
	public static JPanel getLF_Billing() {

		LittlePanelDesignerTOM.font=new Font("Arial", Font.PLAIN, 11);
		JPanel panelRoot = LittlePanelDesignerTOM
				.getButton(25, "LifeCycleForPopup", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 600)));
		panelRoot.addMouseListener(LifeCycleDesignerTOM.getInstance());
		CloseButton close = new CloseButton();
		close.setIcon(closeIcon);
		close.addActionListener(listener);
		panelRoot.add(close, new Rectangle(90, 0, 10, 20));
		JPanel panel = new JPanel(new CellLayout(new Dimension(100, 600)));
		panel.setOpaque(false);

		
		JPanel panelUp = LittlePanelDesignerTOM.getButton(8,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,4, 1),
				new Rectangle(0, 18, 100, 82));
		panel.add(panelUp, new Rectangle(2, 0, 96, 180));

		JPanel panelMiddleUp = LittlePanelDesignerTOM.getButton(9,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleUp.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleUp.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2, 4,2) ,
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleUp, new Rectangle(2, 185, 96, 122));

		JPanel panelMiddleDown = LittlePanelDesignerTOM.getButton(10,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelMiddleDown.setLayout(new CellLayout(new Dimension(100, 100)));
		panelMiddleDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,4, 3) ,
				new Rectangle(0, 25, 100, 75));
		panel.add(panelMiddleDown, new Rectangle(2, 313, 96, 138));

		JPanel panelDown = LittlePanelDesignerTOM.getButton(11,
				"BusinessProcessForPopup",
				"role BP title button in popup lifecycle");
		panelDown.setLayout(new CellLayout(new Dimension(100, 100)));

		panelDown.add(LittlePanelDesignerTOM.getLitlePanelDesignToLifeCycleV4_0(2,4, 4) ,
				new Rectangle(0, 25, 100, 75));
		panel.add(panelDown, new Rectangle(2, 457, 96, 133));
		panelRoot.add(panel, new Rectangle(0, 45, 100, 555));
		return panelRoot;

	}

	/**
	 * Shared by all seven panels and read at build time. It stays null until
	 * setCloseButtonActionListener is called, so set it before building any panel.
	 */
	public static ActionListener listener=null;
	/**
	 * Only panels built after this call get the new listener; existing close buttons keep the one
	 * they were given.
	 */
	public static void setCloseButtonActionListener(ActionListener p_Listener) {
		listener=p_Listener;
	}

	/**
	 * These five handlers receive the mouse events of every root panel, since each root registers
	 * the shared instance, and they discard them.
	 */
	public void mouseClicked(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

}
