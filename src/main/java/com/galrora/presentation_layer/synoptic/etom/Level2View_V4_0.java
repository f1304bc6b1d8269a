/*
 * Builds a fixed, nested panel diagram of process areas, business-process rows and life-cycle
 * columns, placing every panel by CellLayout rectangles, and turns clicks and process selections
 * into highlighting and process events. The constructor hands the mouse listener, sub-process font
 * and the htSelectablesPE registry to LittlePanelDesignerTOM before any builder runs, then
 * assembles the strategy, operations and management areas. A click goes to mouseClicked, which
 * uses a one-shot Swing Timer to tell a single click from a double click and forwards the clicked
 * pane's id through sendProcessEvent; a double click also opens the details view. processSelected
 * walks the selected path from GUIManager and highlights the matching registered panes.
 * displayITIL swaps the three management sub-panels built by getBP_3_1 to getBP_3_3 for their ITIL
 * alternatives, so those builders must have run first.
 */
package com.galrora.presentation_layer.synoptic.etom;

import galrora.business.ProcessEntity;
import galrora.presentation_layer.GUIManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import layout.CellLayout;

import synoptic.ProcessSynoptic;
import synoptic.process_bean.IProcessBrowserEventListener;
import synoptic.process_bean.ProcessBrowserEvent;

import view.IView;
import view.ViewEvent;

import widget.JOverLayoutPane;
import widget.MultiTextPane;

/**
 * Acts as its own mouse listener for every pane registered through LittlePanelDesignerTOM and for
 * the ITIL panels, and as a process-browser listener whose processSelected drives highlighting.
 */
public class Level2View_V4_0 extends ProcessSynoptic implements IProcessBrowserEventListener, IView, MouseListener {

	JPanel panelRoot;
	GridBagConstraints c;
	Dimension dim;

	int screenWidth;
	int frameWidth;
	int screenHeight;
	int frameHeight;

	private JLayeredPane lpane;
	private JPanel sgpPanel;

	//variables for selected elements.	
	private Hashtable htSelectablesPE = new Hashtable(); //used to associate selectable process entities with their unique identifiers (PE_ID)

	/**
	 * Each ITIL3_n / panelBP_3_n pair is created once by getBP_3_n and later moved in and out of
	 * overLayoutRoot3_n by displayITIL; calling getBP_3_n again rebinds these fields to new
	 * panels, and displayITIL then acts only on the newest ones.
	 */
	private JPanel ITIL3_1;
	private OverlayLayout overlayLayout3_1;
	/**
	 * Each overLayoutRoot3_n hosts one of its two alternative panels; it starts with panelBP_3_n
	 * only, and displayITIL switches which one it holds.
	 */
	public JPanel overLayoutRoot3_1;
	public JPanel overLayoutRoot3_2;

	private JPanel ITIL3_2;
	public JPanel overLayoutRoot3_3;

	private JPanel ITIL3_3;
	private JPanel panelBP_3_3;

	private JPanel panelBP_3_2;

	private JPanel panelBP_3_1;

	/**
	 * Shared between mouseClicked and the timer callback: a double click sets it, and the timer
	 * started by the first click of that pair sees it, clears it and skips the single-click event.
	 */
	private boolean wasDoubleClick;
	private Timer timer;

	/**
	 * GridLayout(1,1) makes the single root panel fill the whole view at any size, starting from a
	 * preferred 1100 by 850.
	 */
	public Level2View_V4_0() {
		putClientProperty("id", "level2Synoptic");
		setOpaque(true);
		setBackground(Color.WHITE);
		setLayout(new GridLayout(1,1));
		setPreferredSize(new Dimension(1100,850));

		// These settings are passed on before any panel is built, so every pane made later by the
		// builders below is created after the listener, font and registry are in place.
		LittlePanelDesignerTOM.setMouseListener(this);
		LittlePanelDesignerTOM.setSubProcessFont(new Font("Arial", Font.PLAIN, 9));
		LittlePanelDesignerTOM.setJPERegister(htSelectablesPE);

		// The three rectangles tile the 200 by 400 space given to CellLayout: strategy takes x 0
		// to 90 and operations x 90 to 200, both over y 0 to 293, and management spans the full
		// width from y 293 for 105, ending at 398.
		JPanel panelRoot = new JPanel(new CellLayout(new Dimension(200, 400)));
		panelRoot.setOpaque(true);
		panelRoot.setBackground(Color.WHITE);

		JPanel panelStrategy = designPanelStrategy();
		panelRoot.add(panelStrategy, new Rectangle(0, 0, 90, 293));

		JPanel panelOperations = designPanelOperation();
		panelRoot.add(panelOperations, new Rectangle(90, 0, 110, 293));

		JPanel panelManagement = disignPanelManagement();
		panelManagement.setOpaque(true);
		panelRoot.add(panelManagement, new Rectangle(0, 293, 200, 105));

		add(panelRoot, c);

	}
	/**
	 * Clears the highlight on every registered pane; each value in htSelectablesPE is cast to
	 * MultiTextPane, so the registry must hold only that type or a ClassCastException ends the
	 * loop.
	 */
	private void deselectAllJButtons(){
		Enumeration e = htSelectablesPE.elements();
		while(e.hasMoreElements()){
			MultiTextPane jb = (MultiTextPane)e.nextElement();
			jb.setSelected(false);
		}
	}


	/**
	 * Builds the management area: an area button with id 3 holding seven sub-panels in two rows of
	 * a 400 by 400 space. The top row sits at x 0, 101, 202 and 330 with one-unit gaps and widths
	 * 100, 100, 127 and 70; the second row starts at y 200 with widths 92, 174 and 132, the last
	 * ending at 400.
	 */
	public JPanel disignPanelManagement(){
		JPanel panelRoot = LittlePanelDesignerTOM.getButton(3, "ProcessArea", "");
		panelRoot.setLayout(new CellLayout(new Dimension(400, 400)));

		JPanel panelContainer = new JPanel(new CellLayout(new Dimension(400, 400)));
		panelContainer.setOpaque(false);

		panelContainer.add(getBP_3_1(), new Rectangle(0, 0, 100, 190));
		panelContainer.add(getBP_3_2(), new Rectangle(101, 0, 100, 190));
		panelContainer.add(getBP_3_3(), new Rectangle(202, 0, 127, 190));

		panelContainer.add(getBP_RDT(), new Rectangle(330, 0, 70, 190)); //Large adjust for content
		panelContainer.add(getBP_FAM(), new Rectangle(0, 200, 92, 190));
		panelContainer.add(getBP_SER(), new Rectangle(93, 200, 174, 190));
		panelContainer.add(getBP_HRM(), new Rectangle(268, 200, 132, 190));//Large adjust for content

		panelRoot.add(panelContainer, new Rectangle(3, 50, 393, 350));

		return panelRoot;
	}

	/**
	 * Builds both alternatives for the first management sub-panel but attaches only the
	 * business-process one; the ITIL panel stays detached until displayITIL(true). Both are given
	 * the same id 12 in getButton.
	 */
	public JPanel getBP_3_1(){
		overLayoutRoot3_1 = new JPanel();
		overlayLayout3_1 = new OverlayLayout(overLayoutRoot3_1);
		overLayoutRoot3_1.setLayout(overlayLayout3_1);

		panelBP_3_1 = LittlePanelDesignerTOM.getButton(12, "BPPanelL2", "");
		panelBP_3_1.setLayout(new CellLayout(new Dimension(100, 100)));

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(3,1,1);
		panel.setEnabled(false);
		panelBP_3_1.add(panel, new Rectangle(0, 0, 100, 100));	


		ITIL3_1 = LittlePanelDesignerTOM.getButton(12, "ITILPanel", "");
		ITIL3_1.setLayout(new CellLayout(new Dimension(100, 100)));
		// The label sits in the top-right corner of the 100 by 100 space, from x 80 to 100 and 18
		// high, over the ITIL design panel added next.
		ITIL3_1.add(new JLabel("ITIL"),new Rectangle(80, 0, 20, 18));

		panel = LittlePanelDesignerTOM.getLitlePanelDesignITIL(3, 1, 1);
		panel.setEnabled(false);
		ITIL3_1.add(panel, new Rectangle(0, 0, 100, 100));
		// Registered directly because this panel is not reached through the registry path; its
		// clicks arrive at mouseClicked, which casts the source to MultiTextPane.
		ITIL3_1.addMouseListener(this);


		overLayoutRoot3_1.add(panelBP_3_1 );

		return overLayoutRoot3_1;
	}

	/**
	 * Same pattern as getBP_3_1 with id 13 and design index (3,1,2); the layout here is a local,
	 * not a field.
	 */
	public JPanel getBP_3_2(){
		overLayoutRoot3_2 = new JPanel();
		OverlayLayout overlayLayout = new OverlayLayout(overLayoutRoot3_2);
		overLayoutRoot3_2.setLayout(overlayLayout);


		panelBP_3_2 = LittlePanelDesignerTOM.getButton(13, "BPPanelL2", "");
		panelBP_3_2.setLayout(new CellLayout(new Dimension(100, 100)));

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(3,1,2);
		panel.setEnabled(false);
		panelBP_3_2.add(panel, new Rectangle(0, 0, 100, 100));	


		ITIL3_2 = LittlePanelDesignerTOM.getButton(13, "ITILPanel", "");
		ITIL3_2.setLayout(new CellLayout(new Dimension(100, 100)));
		ITIL3_2.add(new JLabel("ITIL"),new Rectangle(80, 0, 20, 18));

		panel = LittlePanelDesignerTOM.getLitlePanelDesignITIL(3, 1, 2);
		panel.setEnabled(false);
		ITIL3_2.add(panel, new Rectangle(0, 0, 100, 100));
		ITIL3_2.addMouseListener(this);


		overLayoutRoot3_2.add(panelBP_3_2 );

		return overLayoutRoot3_2;
	}

	/**
	 * Same pattern as getBP_3_1 with id 14 and design index (3,1,3).
	 */
	public JPanel getBP_3_3(){
		overLayoutRoot3_3 = new JPanel();
		OverlayLayout overlayLayout = new OverlayLayout(overLayoutRoot3_3);
		overLayoutRoot3_3.setLayout(overlayLayout);


		panelBP_3_3 = LittlePanelDesignerTOM.getButton(14, "BPPanelL2", "");
		panelBP_3_3.setLayout(new CellLayout(new Dimension(100, 100)));

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(3,1,3);
		panel.setEnabled(false);
		panelBP_3_3.add(panel, new Rectangle(0, 0, 100, 100));	


		ITIL3_3 = LittlePanelDesignerTOM.getButton(14, "ITILPanel", "");
		ITIL3_3.setLayout(new CellLayout(new Dimension(100, 100)));
		ITIL3_3.add(new JLabel("ITIL"),new Rectangle(80, 0, 20, 18));

		panel = LittlePanelDesignerTOM.getLitlePanelDesignITIL(3, 1, 3);
		panel.setEnabled(false);
		ITIL3_3.add(panel, new Rectangle(0, 0, 100, 100));
		ITIL3_3.addMouseListener(this);


		overLayoutRoot3_3.add(panelBP_3_3 );

		return overLayoutRoot3_3;
	}

	/**
	 * Single-panel management cell with id 15 and design (3,1,4); unlike the first three cells it
	 * has no ITIL alternative, so displayITIL leaves it untouched.
	 */
	public JPanel getBP_RDT(){

		JPanel panelRoot  = LittlePanelDesignerTOM.getButton(15, "BPPanelL2", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(3,1,4);
		panel.setEnabled(false);
		panelRoot.add(panel, new Rectangle(0, 0, 100, 100));	

		return panelRoot;
	}

	/**
	 * Single-panel cell with id 16 and design (3,1,5), placed at the start of the second
	 * management row.
	 */
	public JPanel getBP_FAM(){

		JPanel panelRoot  = LittlePanelDesignerTOM.getButton(16, "BPPanelL2", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(3,1,5);
		panel.setEnabled(false);
		panelRoot.add(panel, new Rectangle(0, 0, 100, 100));	

		return panelRoot;
	}


	/**
	 * Single-panel cell with id 17 and design (3,1,6), the widest cell of the second row at 174.
	 */
	public JPanel getBP_SER(){

		JPanel panelRoot  = LittlePanelDesignerTOM.getButton(17, "BPPanelL2", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(3,1,6);
		panel.setEnabled(false);
		panelRoot.add(panel, new Rectangle(0, 0, 100, 100));	

		return panelRoot;
	}


	/**
	 * Single-panel cell with id 18 and design (3,1,7), closing the second row at x 268 to 400.
	 */
	public JPanel getBP_HRM(){

		JPanel panelRoot = LittlePanelDesignerTOM.getButton(18, "BPPanelL2", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(3,1,7);
		panel.setEnabled(false);
		panelRoot.add(panel, new Rectangle(0, 0, 100, 100));	

		return panelRoot;
	}


	/**
	 * Same single-panel pattern with id 19 and design (3,1,8).
	 */
	public JPanel getBP_DRS(){

		JPanel panelRoot  = LittlePanelDesignerTOM.getButton(19, "BPPanelL2", "");
		panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(3,1,8);
		panel.setEnabled(false);
		panelRoot.add(panel, new Rectangle(0, 0, 100, 100));

		return panelRoot;
	}

	/**
	 * Builds the strategy area as three stacked layers in an OverlayLayout: business-process rows,
	 * life-cycle columns and the area background, all 300 by 600.
	 */
	public JPanel designPanelStrategy(){

		JOverLayoutPane overLayoutRoot = new JOverLayoutPane();
		OverlayLayout overlayLayout = new OverlayLayout(overLayoutRoot);
		overLayoutRoot.setLayout(overlayLayout);

		JPanel processArea = LittlePanelDesignerTOM.getButton(1, "ProcessArea", "");
		processArea.setLayout(new CellLayout(new Dimension(300, 600)));

		JPanel panelLCParent = new JPanel(new CellLayout(new Dimension(300, 600)));
		panelLCParent.setOpaque(false);

		JPanel panelLC = new JPanel(); 
		panelLC.setOpaque(false);

		panelLC.setLayout(new CellLayout(new Dimension(300, 600)));


		// Three life-cycle columns with ids 19 to 21 at x 4, 103 and 202, each 95 wide, leaving
		// 4-unit gaps and ending at 297 of 300.
		JPanel LifeCycleStage = LittlePanelDesignerTOM.getButton(19, "LifeCycle", "");
		panelLC.add(LifeCycleStage, new Rectangle(4, 1, 95, 595));

		LifeCycleStage = LittlePanelDesignerTOM.getButton(20, "LifeCycle", "");
		panelLC.add(LifeCycleStage, new Rectangle(103, 1, 95, 595));

		LifeCycleStage = LittlePanelDesignerTOM.getButton(21, "LifeCycle", "");
		panelLC.add(LifeCycleStage, new Rectangle(202, 1, 95, 595));		

		panelLCParent.add(panelLC, new Rectangle(0, 25, 300, 575));


		// Rows are stacked by running y: starting at 5, Marketing fills 5 to 197 and y becomes
		// 202, SDS 202 to 324 then 329, RDM 329 to 459 then 464, and SCD ends at 589 inside the
		// 600-high space.
		int x = 2; 
		int y = 0, width = 296;
		int margin = 5;
		int height1 = 192, height2 = 122, height3 = 130, height4 = 125;

		JPanel panelBPParent = new JPanel(new CellLayout(new Dimension(300, 600)));
		panelBPParent.setOpaque(false);

		JPanel panelBP = new JPanel(new CellLayout(new Dimension(300, 600)));
		panelBP.setOpaque(false);
		panelBP.setBackground(new Color(50,30,56));

		y += margin;
		panelBP.add(getBP_Marketing(), new Rectangle(x, y, width, height1 )); y += height1 + margin;
		panelBP.add(getBP_SDS(), new Rectangle(x, y, width, height2)); y += height2 + margin;

		panelBP.add(getBP_RDM(), new Rectangle(x, y, width, height3)); y += height3 + margin;
		panelBP.add(getBP_SCD(), new Rectangle(x, y, width, height4));

		panelBPParent.add(panelBP, new Rectangle(0, 60, 300, 540));



		// In Swing the child at index 0 is painted on top, so this add order puts the rows above
		// the life-cycle columns and the area background at the bottom; reordering these calls
		// changes what covers what.
		overLayoutRoot.add(panelBPParent );
		overLayoutRoot.add(panelLCParent );
		overLayoutRoot.add(processArea );

		return overLayoutRoot;
	}

	/**
	 * Strategy row with id 4: three design panels whose second argument steps with the column
	 * position and whose third matches this row's place in designPanelStrategy, inset by 13 at the
	 * top of a 300 by 100 space.
	 */
	public JPanel getBP_Marketing(){

		JPanel panelRootParent = LittlePanelDesignerTOM.getButton(4, "BPPanelL2", "");
		panelRootParent.setLayout(new CellLayout(new Dimension(300, 100)));

		JPanel panelRoot = new JPanel(new CellLayout(new Dimension(300, 60)));
		panelRoot.setOpaque(false);

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,1,1);
		panelRoot.add(panel, new Rectangle(1, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,2,1);
		panelRoot.add(panel, new Rectangle(102, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,3,1);
		// This third column starts at 205 with width 95, unlike the 204 and 96 used by the other
		// strategy rows, so it still ends at 300.
		panelRoot.add(panel, new Rectangle(205, 0, 95, 60));

		panelRootParent.add(panelRoot, new Rectangle(3, 13, 294, 87));

		return panelRootParent;
	}

	/**
	 * Strategy row with id 5, same three-column pattern with third argument 2 and a top inset of
	 * 16.
	 */
	public JPanel getBP_SDS(){


		JPanel panelRootParent = LittlePanelDesignerTOM.getButton(5, "BPPanelL2", "");
		panelRootParent.setLayout(new CellLayout(new Dimension(300, 100)));

		JPanel panelRoot = new JPanel(new CellLayout(new Dimension(300, 60)));
		panelRoot.setOpaque(false);

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,1,2);
		panelRoot.add(panel, new Rectangle(1, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,2,2);
		panelRoot.add(panel, new Rectangle(102, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,3,2);
		panelRoot.add(panel, new Rectangle(204, 0, 96, 60)); 

		panelRootParent.add(panelRoot, new Rectangle(3, 16, 294, 85));

		return panelRootParent;
	}

	/**
	 * Strategy row with id 6, third argument 3 and a top inset of 14.
	 */
	public JPanel getBP_RDM(){

		JPanel panelRootParent = LittlePanelDesignerTOM.getButton(6, "BPPanelL2", "");
		panelRootParent.setLayout(new CellLayout(new Dimension(300, 100)));

		JPanel panelRoot = new JPanel(new CellLayout(new Dimension(300, 60)));
		panelRoot.setOpaque(false);

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,1,3);
		panelRoot.add(panel, new Rectangle(1, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,2,3);
		panelRoot.add(panel, new Rectangle(102, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,3,3);
		panelRoot.add(panel, new Rectangle(204, 0, 96, 60)); 

		panelRootParent.add(panelRoot, new Rectangle(3, 14, 294, 86));

		return panelRootParent;
	}

	/**
	 * Strategy row with id 7, third argument 4 and a top inset of 15.
	 */
	public JPanel getBP_SCD(){

		JPanel panelRootParent = LittlePanelDesignerTOM.getButton(7, "BPPanelL2", "");
		panelRootParent.setLayout(new CellLayout(new Dimension(300, 100)));

		JPanel panelRoot = new JPanel(new CellLayout(new Dimension(300, 60)));
		panelRoot.setOpaque(false);

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,1,4);
		panelRoot.add(panel, new Rectangle(1, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,2,4);
		panelRoot.add(panel, new Rectangle(102, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(1,3,4);
		panelRoot.add(panel, new Rectangle(204, 0, 96, 60)); 

		panelRootParent.add(panelRoot, new Rectangle(3, 15, 294, 85));

		return panelRootParent;
	}

	/**
	 * Same three-layer construction as designPanelStrategy, widened to 400 with four life-cycle
	 * columns, ids 22 to 25 at x 4, 103, 202 and 301, and rows CRM, SMO, RMO and SRM using the
	 * same heights and running y.
	 */
	public JPanel designPanelOperation(){

		JOverLayoutPane overLayoutRoot = new JOverLayoutPane();
		OverlayLayout overlayLayout = new OverlayLayout(overLayoutRoot);
		overLayoutRoot.setLayout(overlayLayout);

		JPanel panelProcessArea = LittlePanelDesignerTOM.getButton(2, "ProcessArea", "");
		panelProcessArea.setLayout(new CellLayout(new Dimension(400, 600)));

		JPanel panelLCParent = new JPanel(new CellLayout(new Dimension(400, 600)));
		panelLCParent.setOpaque(false);

		JPanel panelLC = new JPanel(); 
		panelLC.setOpaque(false);

		panelLC.setLayout(new CellLayout(new Dimension(400, 600)));


		JPanel LifeCycleStage = LittlePanelDesignerTOM.getButton(22, "LifeCycle", "");
		panelLC.add(LifeCycleStage, new Rectangle(4, 1, 95, 595));

		LifeCycleStage = LittlePanelDesignerTOM.getButton(23, "LifeCycle", "");
		panelLC.add(LifeCycleStage, new Rectangle(103, 1, 95, 595));

		LifeCycleStage = LittlePanelDesignerTOM.getButton(24, "LifeCycle", "");
		panelLC.add(LifeCycleStage, new Rectangle(202, 1, 95, 595));	

		LifeCycleStage = LittlePanelDesignerTOM.getButton(25, "LifeCycle", "");
		panelLC.add(LifeCycleStage, new Rectangle(301, 1, 95, 595));

		panelLCParent.add(panelLC, new Rectangle(0, 25, 400, 575));


		int x = 2; 
		int y = 0, width = 396;
		int margin = 5;
		int height1 = 192, height2 = 122, height3 = 130, height4 = 125;

		JPanel panelBPParent = new JPanel(new CellLayout(new Dimension(400, 600)));
		panelBPParent.setOpaque(false);

		JPanel panelBP = new JPanel(new CellLayout(new Dimension(400, 600)));
		panelBP.setOpaque(false);
		panelBP.setBackground(new Color(50,30,56));

		y += margin;

		panelBP.add(getBP_CRM(), new Rectangle(x, y, width, height1 )); y += height1 + margin;
		panelBP.add(getBP_SMO(), new Rectangle(x, y, width, height2)); y += height2 + margin; 

		panelBP.add(getBP_RMO(), new Rectangle(x, y, width, height3)); y += height3 + margin;
		panelBP.add(getBP_SRM(), new Rectangle(x, y, width, height4));

		panelBPParent.add(panelBP, new Rectangle(0, 60, 400, 540));



		overLayoutRoot.add(panelBPParent );
		overLayoutRoot.add(panelLCParent );
		overLayoutRoot.add(panelProcessArea );

		return overLayoutRoot;
	}

	/**
	 * Operations row with id 8: columns 1 and 4 are full height, while columns 2 and 3 are cut to
	 * 38 and framed by two 12-high strips from x 104 to 320, one at the top and one at y 48.
	 */
	public JPanel getBP_CRM(){

		JPanel panelRootParent = LittlePanelDesignerTOM.getButton(8, "BPPanelL2", "");
		panelRootParent.setLayout(new CellLayout(new Dimension(400, 100)));

		JPanel panelRoot = new JPanel(new CellLayout(new Dimension(400, 60)));
		panelRoot.setOpaque(false);

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,1,1);
		panelRoot.add(panel, new Rectangle(0, 0, 96, 60));

		// This getButton overload takes a string id instead of an int; the strip is added before
		// the column 2 and 3 panels.
		JPanel panelLittlePanel = LittlePanelDesignerTOM.getButton("1.1.1.2", "LittlePanel", "");
		panelRoot.add(panelLittlePanel, new Rectangle(104, 0, 216, 12));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,2,1);
		panelRoot.add(panel, new Rectangle(102, 11, 94, 38));


		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,3,1);
		panelRoot.add(panel, new Rectangle(202, 10, 96, 38));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,4,1);
		panelRoot.add(panel, new Rectangle(304, 0, 94, 60));

		panelLittlePanel = LittlePanelDesignerTOM.getButton("1.1.1.9", "LittlePanel", "");
		panelRoot.add(panelLittlePanel, new Rectangle(104, 48, 216, 12));


		panelRootParent.add(panelRoot, new Rectangle(5, 13, 393, 87));

		return panelRootParent;
	}

	/**
	 * Operations row with id 9: four full-height design panels with third argument 2 and no
	 * strips.
	 */
	public JPanel getBP_SMO(){

		JPanel panelRoot = new JPanel(new CellLayout(new Dimension(400, 60)));
		JPanel panelRootParent = LittlePanelDesignerTOM.getButton(9, "BPPanelL2", "");
		panelRootParent.setLayout(new CellLayout(new Dimension(400, 100)));

		panelRoot.setOpaque(false);


		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,1,2);
		panelRoot.add(panel, new Rectangle(0, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,2,2);
		panelRoot.add(panel, new Rectangle(102, 0, 94, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,3,2);
		panelRoot.add(panel, new Rectangle(202, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,4,2);
		panelRoot.add(panel, new Rectangle(302, 0, 96, 60));

		panelRootParent.add(panelRoot, new Rectangle(5, 15, 390, 85));

		return panelRootParent;
	}

	/**
	 * Operations row with id 10: columns 2 to 4 are cut to 44 so that a 16-high strip can run
	 * below them from x 104 to 399, starting at y 43.
	 */
	public JPanel getBP_RMO(){

		JPanel panelRoot = new JPanel(new CellLayout(new Dimension(400, 60)));
		JPanel panelRootParent = LittlePanelDesignerTOM.getButton(10, "BPPanelL2", "");
		panelRootParent.setLayout(new CellLayout(new Dimension(400, 100)));

		panelRoot.setOpaque(false);
		panelRoot.setBackground(new Color(255,255,255,100)); //add transparence

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,1,3);
		panelRoot.add(panel, new Rectangle(0, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,2,3);
		panelRoot.add(panel, new Rectangle(102, 0, 94, 44));


		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,3,3);
		panelRoot.add(panel, new Rectangle(202, 0, 96, 44));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,4,3);
		panelRoot.add(panel, new Rectangle(302, 0, 96, 44));

		JPanel panelLittlePanel = LittlePanelDesignerTOM.getButton("1.1.3.5", "LittlePanel", "");
		panelRoot.add(panelLittlePanel, new Rectangle(104, 43, 295, 16));

		panelRootParent.add(panelRoot, new Rectangle(5, 14, 390, 86));

		return panelRootParent;
	}

	/**
	 * Operations row with id 11: columns 2 and 4 are 46 high and column 3 runs from y 1 to 44,
	 * with a 16-high strip from x 102 to 398 starting at y 42.
	 */
	public JPanel getBP_SRM(){

		JPanel panelRootParent = LittlePanelDesignerTOM.getButton(11, "BPPanelL2", "");
		panelRootParent.setLayout(new CellLayout(new Dimension(400, 100)));

		JPanel panelRoot = new JPanel(new CellLayout(new Dimension(400, 60)));
		panelRoot.setOpaque(false);

		JPanel panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,1,4);
		panelRoot.add(panel, new Rectangle(0, 0, 96, 60));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,2,4);
		panelRoot.add(panel, new Rectangle(102, 0, 94, 46));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,3,4);
		panelRoot.add(panel, new Rectangle(202, 1, 96, 43));

		panel = LittlePanelDesignerTOM.getLitlePanelDesign(2,4,4);
		panelRoot.add(panel, new Rectangle(302, 0, 96, 46));

		JPanel panelLittlePanel = LittlePanelDesignerTOM.getButton("1.1.4.6", "LittlePanel", "");
		panelRoot.add(panelLittlePanel, new Rectangle(102, 42, 296, 16));

		panelRootParent.add(panelRoot, new Rectangle(5, 15, 390, 85));

		return panelRootParent;
	}

	//---------------------------------- listeners -----------------------

	public void mouseDragged(MouseEvent e) {
	}

	/**
	 * Hover, press, release and drag events are ignored; only clicks are acted on.
	 */
	@Override
	public void mouseEntered(MouseEvent e) { 
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}


	/**
	 * A single click and the double click that follows it both arrive here: the first starts a
	 * timer and the second sends the event at once and sets wasDoubleClick, so the timer later
	 * skips its single-click event.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {

		System.out.println("Click at ("+e.getX()+":"+e.getY()+")");

		// Counts above 2 fall into the else branch; in a triple click the second click's flag
		// suppresses only the first timer, so the third click's timer still sends a single-click
		// event.
		if(e.getClickCount() == 2){
			System.out.println("  and it's a double click!");
			wasDoubleClick = true;
			// The event source must be a MultiTextPane; any other component registered with this
			// listener fails this cast.
			MultiTextPane button = (MultiTextPane) e.getSource();
			int id = button.getId();
			super.sendProcessEvent(this,id);
			GUIManager.getInstance().displayDetailsView();
		}else{
			// wait for the multi-click interval to tell a simple click from a double click
			Integer timerinterval = (Integer)Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
			// The callback runs once on the event dispatch thread because repeats are turned off
			// below, and it reads the click event captured from the enclosing call.
			timer = new Timer(timerinterval.intValue(),new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					if (wasDoubleClick){
						wasDoubleClick = false;//reset flag.
					}else{
						System.out.println("  and it's a simple click!");
						MultiTextPane  button = (MultiTextPane) e.getSource();
						int id = button.getId();
						// Level2View_V4_0.this is needed because inside the anonymous listener
						// plain this is the ActionListener, not the view.
						sendProcessEvent(Level2View_V4_0.this,id);
					}
				}
			});
			timer.setRepeats(false);
			timer.start();
		}
		
	}
	/**
	 * Click handling with no single or double distinction: any click on a MultiTextPane sends its
	 * id and opens the details view, and clicks on other sources are ignored because of the
	 * instanceof check.
	 */
	public void mouseClickedOld(MouseEvent e) {

		Object source = e.getSource();

		if(source instanceof MultiTextPane){
			MultiTextPane button = (MultiTextPane) source;


			int id = button.getId();
			super.sendProcessEvent(this,id);

			GUIManager.getInstance().displayDetailsView();
		}
	} 

	@Override
	public void mousePressed(MouseEvent mouseEvent) {
	}

	@Override
	public void mouseReleased(MouseEvent mouseEvent) {
	}

	//---------------------------------- fin listeners -----------------------

	public void setViewVisible(boolean visible) {
	}

	/**
	 * Reports visible whatever setViewVisible was given, since that method keeps no state.
	 */
	public boolean isViewVisible() {

		return true;
	}

	public void closedViewPerformed(ViewEvent event) {
	}

	public void displayedViewPerformed(ViewEvent event) {
	}

	public void fireClosedViewEvent(ViewEvent viewEvent) {
	}

	public void fireDisplayedViewEvent(ViewEvent viewEvent) {
	}

	/**
	 * Called when a attribute is selected in the GUI.
	 * @param event The ProcessBrowserEvent fired from the panel.
	 */
	public void attributeSelected(ProcessBrowserEvent event) {
	}


	/**
	 * Called when a Data Concept is selected in the GUI.
	 * @param event The ProcessBrowserEvent fired from the panel.
	 */
	public void itemSelected(ProcessBrowserEvent event) {
	}


	/**
	 * Called when a Process is selected in the GUI.
	 * @param event The ProcessBrowserEvent fired from the panel.
	 */
	public void processSelected(ProcessBrowserEvent event) {

		// Clearing first means only panes on the current path stay highlighted, not panes from
		// earlier selections.
		deselectAllJButtons();

		// Every node from the root down to the selection is highlighted, not only the last one, so
		// ancestors of the selected process stay marked.
		TreeNode[] nodesPath = GUIManager.getInstance().getSelectedProcessPath();

		for(int i=0; i<nodesPath.length; i++){
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodesPath[i];
			// Each node's user object must be a ProcessEntity; its PE_ID is looked up as an
			// Integer key, so it matches the boxed ids stored in htSelectablesPE.
			ProcessEntity pe = (ProcessEntity)node.getUserObject();
			Integer id = pe.getPE_ID();
			MultiTextPane jpe = (MultiTextPane)htSelectablesPE.get(id);

			// Processes with no registered pane on this diagram are skipped.
			if(jpe != null){				
				if (jpe.getId()>25) //ids 1 to 25 are the area, business process and life cycle panels
					jpe.setSelected(true);
			}
		}
	}

	public void navigateByBP() {
		
	}

	public void navigateByLC() {
		
	}
	
	/**
	 * Swaps the three management sub-panels in place; true puts each ITIL panel at index 0 of its
	 * overlay root, and false removes it and adds the business-process panel back.
	 */
	public void displayITIL(boolean b) {
		if(b) {
			overLayoutRoot3_3.remove(panelBP_3_3);
			overLayoutRoot3_2.remove(panelBP_3_2);
			overLayoutRoot3_1.remove(panelBP_3_1);
			
			overLayoutRoot3_1.add(ITIL3_1,0);
			overLayoutRoot3_2.add(ITIL3_2,0);
			overLayoutRoot3_3.add(ITIL3_3,0);
		}else {
			overLayoutRoot3_1.remove(ITIL3_1);
			overLayoutRoot3_2.remove(ITIL3_2);
			overLayoutRoot3_3.remove(ITIL3_3);
			 
			
			overLayoutRoot3_3.add(panelBP_3_3);
			overLayoutRoot3_2.add(panelBP_3_2);
			overLayoutRoot3_1.add(panelBP_3_1);
			
		}
		
		// Adding or removing children of a shown container does not refresh it, so each root is
		// validated to relayout and repainted to show the swap.
		overLayoutRoot3_1.validate();
		overLayoutRoot3_1.repaint();
		
		overLayoutRoot3_2.validate();
		overLayoutRoot3_2.repaint();
		
		overLayoutRoot3_3.validate();
		overLayoutRoot3_3.repaint();
	}

	public void refresh() {
	}

	public String getSynopticID() {
		return null;
	}

	public String getSynopticLabel() {
		return "tab.level2";
	}   

	/**
	 * Looks up an id in one of two fixed tables and returns its x, width and height; y is not
	 * taken from the table but summed from the heights of the rows before it plus a margin of 5
	 * each.
	 */
	public static Rectangle getCellLayoutRectangle(int id){
		int[][] table1 = {
				//id  x	   y    width height
				{4, 1, 0, 298, 170}, 
				{5, 1, 165, 298, 122}, 
				{6, 1, 292, 298, 170}, 
				{7, 1, 477, 298, 113}
		};

		int[][] table2 = {
				//id  x	   y    width height
				{8, 2, 0, 396, 170}, 
				{9, 2, 165, 396, 122}, 
				{10, 2, 292, 396, 170}, 
				{11, 2, 477, 396, 113}
		};
		int ypos = 0;
		int margin = 5;

		// Ids below 8 search the left table and all others the right one. For id 6 the rows for
		// ids 4 and 5 come first, so ypos is 170 + 5 + 122 + 5 = 302 and the result is (1, 302,
		// 298, 170).
		if(id < 8){ //Left hand side
			for(int i=0; i<table1.length; i++){
				if(id == table1[i][0])
					return new Rectangle(table1[i][1], //x
							ypos,
							table1[i][3],
							table1[i][4]);
				ypos += table1[i][4] + margin;
			}
		}else{//Right hand side
			for(int i=0; i<table2.length; i++){
				if(id == table2[i][0])
					return new Rectangle(table2[i][1], //x
							ypos,
							table2[i][3],
							table2[i][4]);
				ypos += table2[i][4] + margin;
			}
		}

		// Any id not in its table, such as 3 or 12, gets an empty rectangle at the origin.
		return new Rectangle(0, 0, 0, 0);

	}


	/**
	 * Only the name itil, in any letter case, has an effect; any other name is ignored.
	 */
	public void displaySubView(String name) {
		if(name.equalsIgnoreCase("itil")) {
			displayITIL(true);
		}
	}


	/**
	 * Mirror of displaySubView: itil in any letter case restores the business-process panels, and
	 * other names do nothing.
	 */
	public void hideSubView(String name) {
		if(name.equalsIgnoreCase("itil")) {
			displayITIL(false);
		}
	}
}
