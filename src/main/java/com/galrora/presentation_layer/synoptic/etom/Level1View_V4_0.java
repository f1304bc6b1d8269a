/*
 * Builds the first-level process map: a strategy column, an operations column and a management
 * strip, each made of business-process and lifecycle buttons keyed by integer process ids. The
 * constructor pre-builds one popup panel per id into processIdToPopupBPandLC: lifecycles 19–25,
 * strategy BPs 4–7, operations BPs 8–11 and management BPs 12–18. Clicking a level-1 button shows
 * the popup for its id in layer 2 of the root pane's layered pane, and only one popup (panelSGP)
 * is shown at a time. Selection events walk the selected tree path, open the matching popup and
 * highlight panes registered in the selectable tables. Those highlights are recorded so the next
 * selection can clear them.
 */
package com.galrora.presentation_layer.synoptic.etom;

import galrora.business.ProcessEntity;
import galrora.data_layer.DataManager;
import galrora.presentation_layer.GUIManager;
import galrora.presentation_layer.MainFrame;
import galrora.presentation_layer.MainRootPane;
import galrora.presentation_layer.synoptic.CloseButton;
import galrora.presentation_layer.synoptic.LCOperationBack;
import galrora.presentation_layer.synoptic.LCStrategyBack;
import galrora.utils.logging.Logger;

import border.ShadowBorderPanel;

import csstoswing_engine.CSS4SwingManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.OverlayLayout;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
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
 * C'est cette classe qui affiche les champs Strategie, Operation et Management
 * de la page 1 du synoptique global.<br>
 */
public class Level1View_V4_0 extends ProcessSynoptic implements IProcessBrowserEventListener,
		IView, MouseListener, ActionListener {

	/**
	 * The popup currently added to layer 2; an empty placeholder until the first popup is shown,
	 * so there is always something to remove.
	 */
	JPanel panelSGP;
	Container unvisibleContainer = null;
	/**
	 * Id of the popup on screen, or 0 when none is shown; displayITIL reads it to reopen the same
	 * popup after a rebuild.
	 */
	int popupID = 0;

	JRootPane frameRootPane = null;

	/**
	 * Panes from the level-2 BP popups, keyed by process id; processSelected highlights the ones
	 * on the selected path.
	 */
	private Hashtable<Integer, JPanel> htSelectablesPE = new Hashtable<Integer, JPanel>();
	/**
	 * Panes from the lifecycle popups, keyed by process id, highlighted the same way as
	 * htSelectablesPE.
	 */
	private Hashtable<Integer, JPanel> lfSelectablesPE = new Hashtable<Integer, JPanel>();
	/**
	 * Register for the level-1 BP and lifecycle buttons; getButton_BusinessProcess also adds each
	 * BP button here directly.
	 */
	private Hashtable<Integer, JPanel> popupSelectablesPE = new Hashtable<Integer, JPanel>();

    /**
     * Maps a process id to its finished popup, which is the content panel wrapped in a bordered
     * background with a close button; ids without an entry open nothing.
     */
    public Hashtable<Integer, JPanel> processIdToPopupBPandLC = new Hashtable<Integer, JPanel>();
	/**
	 * Panes highlighted by the last processSelected call, so deselectAllJButtons can clear them.
	 */
	private ArrayList<MultiTextPane> selectedProcessEntity = new ArrayList<MultiTextPane>();

	/** True si le synoptique de level1 est visible. */
	public boolean visibleView = true;

	private ImageIcon closeIcon;

	public static final String BP_POPUP_BUTTON = "POPUP-BP";
	public static final String ROLE_LV1_LF = "LifeCycle";
	public static final String ROLE_LV1_BP = "role BP title button in popup lifecycle";

	public Level1View_V4_0() {
		this(MainFrame.getInstance().getRootPane());
	}

	public Level1View_V4_0(JRootPane jrootPane) {
		// Logical 200 by 400 grid; the child rectangles below are in these units, not pixels.
		final CellLayout mainLayout = new CellLayout(new Dimension(200, 400));
		setLayout(mainLayout);

		setBackground(Color.WHITE);
		setOpaque(true);

		URL url = getClass().getResource("img/fermer.gif"); //$NON-NLS-1$
		System.out.println(url);
		closeIcon = new ImageIcon(url);
		LifeCycleDesignerTOM.setCloseIcon(closeIcon);

		// Popups are built before the columns so that every id has its panel in
		// processIdToPopupBPandLC before any click can reach mouseClicked.
		designPopupPanelDesign();

		final JPanel panelStrategy = designPanelStrategyProcessArea();
		panelStrategy.addMouseListener(this);
		// Strategy takes x 0–90 and operations x 90–200 of the same 305-unit height; management
		// spans the full width below, from 305 to 397.
		add(panelStrategy, new Rectangle(0, 0, 90, 305));

		final JPanel panelOperations = designOperationProcessArea();
		panelOperations.addMouseListener(this);
		add(panelOperations, new Rectangle(90, 0, 110, 305));

		final JPanel panelManagement = designPanelManagement();
		panelManagement.addMouseListener(this);
		add(panelManagement, new Rectangle(0, 305, 200, 92));

		frameRootPane = jrootPane;
		panelSGP = new JPanel();

		JLayeredPane layeredPane = frameRootPane.getLayeredPane();
		// Everything already in layer 2 is removed, such as a popup left by an earlier instance,
		// before the empty placeholder is added there.
		Component[] components = layeredPane.getComponentsInLayer(2);

		for (int i = 0; i < components.length; i++) {
			layeredPane.remove(components[i]);
		}
		layeredPane.revalidate();
		layeredPane.add(panelSGP, new Integer(2));
	}

	// pour cacher le panelSGP du Level_1_View
	public void closeBP_LC_PopupPanel() {
		// Reset first so displayITIL and others see that no popup is open.
		popupID = 0;
        // Removes panelSGP from MainRootPane's layered pane, whereas the constructor added the
        // placeholder to the pane passed in.
        JLayeredPane layeredPane = MainRootPane.getInstance().getLayeredPane();
		layeredPane.remove(panelSGP);
		if (unvisibleContainer != null) {
			unvisibleContainer.setVisible(true);

		}
		// revalidate and repaint are both needed so the area under the removed popup is redrawn at
		// once.
		layeredPane.revalidate();
		layeredPane.repaint();
	}

	/**
	 * Fills processIdToPopupBPandLC for ids 4–25 and wraps each panel for popup use; it must run
	 * before the level-1 buttons can open anything.
	 */
	public void designPopupPanelDesign() {
		// construction des panels de second niveau
        Level2View_V4_0 level2View = new Level2View_V4_0();

		// LittlePanelDesignerTOM holds this font, listener and register as shared settings, so
		// they must be set before the panels that should use them are built.
		LittlePanelDesignerTOM.setSubProcessFont(new Font("Arial", Font.PLAIN, 11)); //$NON-NLS-1$
		LittlePanelDesignerTOM.setMouseListener(this);

		// While this register is in effect, lifecycle panels built by the following getters are
		// recorded in lfSelectablesPE.
		LittlePanelDesignerTOM.setJPERegister(lfSelectablesPE);
		LifeCycleDesignerTOM.setCloseButtonActionListener(this);
		LifeCycleDesignerTOM.setCloseIcon(closeIcon);
		JPanel panel = LifeCycleDesignerTOM.getLF_Strat();
		// Lifecycle ids 19–25 map to these seven panels; they are stored unwrapped because they
		// already carry their own close button through setCloseButtonActionListener.
		processIdToPopupBPandLC.put(19, panel);

		panel = LifeCycleDesignerTOM.getLF_ILM();
		processIdToPopupBPandLC.put(20, panel);

		panel = LifeCycleDesignerTOM.getLF_PLM();
		processIdToPopupBPandLC.put(21, panel);

		panel = LifeCycleDesignerTOM.getLF_OSM();
		processIdToPopupBPandLC.put(22, panel);

		panel = LifeCycleDesignerTOM.getLF_Fulf();
		processIdToPopupBPandLC.put(23, panel);

		panel = LifeCycleDesignerTOM.getLF_Assurance();
		processIdToPopupBPandLC.put(24, panel);

		panel = LifeCycleDesignerTOM.getLF_Billing();
		processIdToPopupBPandLC.put(25, panel);

		// Les panels de second niveau sont enregistres pour la selection.
		LittlePanelDesignerTOM.setJPERegister(htSelectablesPE);
		panel = level2View.getBP_Marketing();
		processIdToPopupBPandLC.put(4, panel);

		panel = level2View.getBP_SDS();
		processIdToPopupBPandLC.put(5, panel);

		panel = level2View.getBP_RDM();
		processIdToPopupBPandLC.put(6, panel);

		panel = level2View.getBP_SCD();
		processIdToPopupBPandLC.put(7, panel);

		panel = level2View.getBP_CRM();
		processIdToPopupBPandLC.put(8, panel);

		panel = level2View.getBP_SMO();
		processIdToPopupBPandLC.put(9, panel);

		panel = level2View.getBP_RMO();
		processIdToPopupBPandLC.put(10, panel);

		panel = level2View.getBP_SRM();
		processIdToPopupBPandLC.put(11, panel);

		panel = level2View.getBP_3_1();
		processIdToPopupBPandLC.put(12, panel);

		panel = level2View.getBP_3_2();
		processIdToPopupBPandLC.put(13, panel);

		panel = level2View.getBP_3_3();
		processIdToPopupBPandLC.put(14, panel);

		panel = level2View.getBP_RDT();
		processIdToPopupBPandLC.put(15, panel);

		panel = level2View.getBP_FAM();
		processIdToPopupBPandLC.put(16, panel);

		panel = level2View.getBP_SER();
		processIdToPopupBPandLC.put(17, panel);

		panel = level2View.getBP_HRM();
		processIdToPopupBPandLC.put(18, panel);

		// Three id ranges get three wrapper styles: 4–7 use LCStrategyBack, 8–11 use
		// LCOperationBack, and 12–18 use a translucent grey panel.
		int i = 0;

		for (i = 4; i < 12; i++) {
			// This plain panel is always replaced, because every i from 4 to 11 falls in one of
			// the two ranges below.
			JPanel panelFond = new JPanel();
			if (i > 3 && i < 8) {
				panelFond = new LCStrategyBack();
				panelFond.setBorder(new CompoundBorder(new LineBorder(Color.BLACK), new EmptyBorder(
						2, 0, 10, 0)));
				JPanel panelO = processIdToPopupBPandLC.get(i);
				// Renames the CSS class of the whole subtree so popup styling applies; see
				// changeClassValue.
				changeClassValue(panelO, "LittlePanel", "LittlePanelForPopup");
				CloseButton closeButton = new CloseButton();
				closeButton.setIcon(closeIcon);
				closeButton.addActionListener(this);
				// The close button sits at x 285 in the strategy panel's layout units; the
				// operations panels below are wider, so theirs sits at 385.
				panelO.add(closeButton, new Rectangle(285, 1, 15, 8));
				// Adding panelO to the wrapper moves it out of any earlier parent, since a Swing
				// component has only one parent.
				panelFond.add(panelO);
				panelO.setBorder(null);
				panelO.setOpaque(false);

				// Replaces the raw panel with its wrapper, so later lookups return the panel
				// actually shown.
				processIdToPopupBPandLC.put(i, panelFond);
			}
			if (i > 7 && i < 12) {
				panelFond = new LCOperationBack();
				panelFond.setBorder(new CompoundBorder(new LineBorder(Color.BLACK), new EmptyBorder(
						2, 0, 10, 0)));
				JPanel panelO = processIdToPopupBPandLC.get(i);
				changeClassValue(panelO, "LittlePanel", "LittlePanelForPopup");
				CloseButton closeButton = new CloseButton();
				closeButton.setIcon(closeIcon);
				closeButton.addActionListener(this);
				panelO.add(closeButton, new Rectangle(385, 1, 15, 8));
				panelFond.add(panelO);
				panelO.setBorder(null);
				panelO.setOpaque(false);
				processIdToPopupBPandLC.put(i, panelFond);
			}
			panelFond.addMouseListener(this);
			// A one-cell GridLayout makes the single child fill the whole wrapper.
			panelFond.setLayout(new GridLayout(1, 1));
			panelFond.setOpaque(true);
		}

		for (i = 12; i < 19; i++) {
			JPanel panelFond = new JPanel();
			// Alpha 240 of 255 leaves the grey slightly see-through over the map.
			panelFond.setBackground(new Color(178, 178, 178, 240));
			panelFond.setOpaque(true);
			panelFond.setLayout(new GridLayout(1, 1));
			panelFond.setBorder(new LineBorder(Color.BLACK, 1));
			JPanel panelO = processIdToPopupBPandLC.get(i);
			changeClassValue(panelO, "LittlePanel", "LittlePanelForPopup");

			// This is an exact class match; for an overlay panel, child 0 is taken as the text
			// pane to wrap and the overlay root itself is not put in the popup.
			if (panelO.getLayout().getClass().equals(OverlayLayout.class)) {
				panelO.setOpaque(false);
				panelO = (JPanel) panelO.getComponent(0);
				((JPanel) panelO.getComponent(0)).setOpaque(false);
			}
			((MultiTextPane) panelO).setFont(new Font("Arial", Font.PLAIN, 12)); //$NON-NLS-1$
			((MultiTextPane) panelO).setOpaque(false);
			// The MultiTextPane cast on the lines above requires child 0, or the panel itself, to
			// be a MultiTextPane, or a ClassCastException is thrown.
			final CloseButton closeButton = new CloseButton();
			closeButton.setIcon(closeIcon);
			closeButton.addActionListener(this);
			panelO.add(closeButton, new Rectangle(90, 0, 10, 20));
			panelFond.add(panelO);
			processIdToPopupBPandLC.put(i, panelFond);
		}
	}

	/**
	 * Deselectionne tous les BusinessProcess ou Item qui sont encore selectionnes.<br>
	 */
	private void deselectAllJButtons() {
        // Logs only when the logging level is above 0.
        Logger logger = Logger.getInstance();
		if (logger.getIslogging() > 0) logger.logMessage("Level1", "deselect all JButtons", "nothing more"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Unhighlights each pane recorded by the last selection; clearing the list afterwards
        // keeps the next selection from touching stale panes.
        for (int i = 0; i < this.selectedProcessEntity.size(); i++) {
            MultiTextPane jb = this.selectedProcessEntity.get(i);
			jb.setSelected(false);
		}
		this.selectedProcessEntity.clear();
	}

	/**
	 * Replaces whatever popup is shown with remplacement, placed by id as a percentage of
	 * MainRootPane's current size; a null panel leaves the current popup untouched.
	 */
	public void displayBP_LC_PopupPanel(int id, JPanel remplacement) {
		if (remplacement == null)
			return;
		// popupID is set before the early-out below is impossible to skip, so it always matches
		// the panel being added.
		popupID = id;
        MainRootPane mainRootPane = MainRootPane.getInstance();
		JLayeredPane layeredPane = mainRootPane.getLayeredPane();
		layeredPane.remove(panelSGP);
		layeredPane.revalidate();
		// From here panelSGP is the new popup, so closeBP_LC_PopupPanel and setViewVisible act on
		// it.
		panelSGP = remplacement;

		int width = mainRootPane.getWidth();
		int height = mainRootPane.getHeight();

		int xSGP = 0;
		int ySGP = 0;
		int widthSGP = 0;
		int heightSGP = 0;
		// For ids 4–7 with a 1000 by 800 root pane, id 6 gives x 10, y 344, width 550 and height
		// 176; integer division truncates each percentage.
		if (id > 3 && id < 8) {
			xSGP = width * 1 / 100;
			widthSGP = width * 55 / 100;
			heightSGP = height * 22 / 100;

			if (id == 4) {
				ySGP = height * 17 / 100;
			}
			if (id == 5) {
				ySGP = height * 28 / 100;
			}
			if (id == 6) {
				ySGP = height * 43 / 100;
			}
			if (id == 7) {
				ySGP = height * 55 / 100;
			}
		}

		// Operations popups start at 39% of the width and span 61%, so they reach the right edge.
		if (id > 7 && id < 12) {
			xSGP = width * 39 / 100;
			widthSGP = width * 61 / 100;
			heightSGP = height * 22 / 100;

			if (id == 8) {
				ySGP = height * 17 / 100;
			}
			if (id == 9) {
				ySGP = height * 28 / 100;
			}
			if (id == 10) {
				ySGP = height * 43 / 100;
			}
			if (id == 11) {
				ySGP = height * 55 / 100;
			}
		}

		// Ids 12–15 form a row at 80% of the height and 16–18 a row at 86%; for example, id 13 on
		// 1000 by 800 gives x 230, y 640, width 470 and height 112.
		if (id > 11 && id < 19) {
			if (id < 16) {
				ySGP = height * 80 / 100;
			} else {
				ySGP = height * 86 / 100;
			}
			if (id == 12) {
				xSGP = width * 1 / 100;
			}
			if (id == 13) {
				xSGP = width * 23 / 100;
			}
			if (id == 14) {
				xSGP = width * 35 / 100;
			}
			if (id == 15) {
				xSGP = width * 52 / 100;
			}
			if (id == 16) {
				xSGP = width * 1 / 100;
			}
			if (id == 17) {
				xSGP = width * 26 / 100;
			}
			if (id == 18) {
				xSGP = width * 52 / 100;
			}

			widthSGP = width * 47 / 100;
			heightSGP = height * 14 / 100;
		}

		// Lifecycle popups are tall columns at a fixed y of 50 pixels; id 22 on 1000 by 800 gives
		// x 430, width 190 and height 744.
		if (id > 18 && id < 26) {
			ySGP = 50;
			widthSGP = width * 19 / 100;
			heightSGP = height * 93 / 100;
			if (id == 19) {
				xSGP = width * 1 / 100;
			}
			if (id == 20) {
				xSGP = width * 13 / 100;
			}
			if (id == 21) {
				xSGP = width * 26 / 100;
			}
			if (id == 22) {
				xSGP = width * 43 / 100;
			}
			if (id == 23) {
				xSGP = width * 56 / 100;
			}
			if (id == 24) {
				xSGP = width * 69 / 100;
			}
			if (id == 25) {
				xSGP = width * 80 / 100;
			}
		}
		// Ids outside 4–25 fall through with every bound at 0, so the panel is added with a zero
		// size.
		panelSGP.setBounds(xSGP, ySGP, widthSGP, heightSGP);
		// Applies the current visibleView so a hidden view stays hidden when the popup changes.
		panelSGP.setVisible(visibleView);
		layeredPane.add(panelSGP, new Integer(2));
		layeredPane.revalidate();
		layeredPane.repaint();
	}

	/**
	 * Only the name "itil" is acted on, compared without case; any other name is ignored.
	 */
	public void displaySubView(String subView) {
		if (subView.equalsIgnoreCase("itil")) {
			displayITIL(true);
		}
	}

	public void hideSubView(String subView) {
		if (subView.equalsIgnoreCase("itil")) {
			displayITIL(false);
		}
	}

	public void displayITIL(boolean visible) {
		// Saved first because closeBP_LC_PopupPanel resets popupID to 0.
		int tempPopupId = popupID;
		// remettre les JPanels affiches en normal
		closeBP_LC_PopupPanel();

		// construction des panels de second niveau
        Level2View_V4_0 level2View = new Level2View_V4_0();

		LittlePanelDesignerTOM.setSubProcessFont(new Font("Arial", Font.PLAIN, 11)); //$NON-NLS-1$

		// Les panels de second niveau sont enregistres pour la selection.
		LittlePanelDesignerTOM.setJPERegister(htSelectablesPE);
		LittlePanelDesignerTOM.setMouseListener(this);
		// These calls build the three ITIL-capable panels inside level2View; their overLayoutRoot
		// fields are read after displayITIL.
		level2View.getBP_3_1();
		level2View.getBP_3_2();
		level2View.getBP_3_3();

		level2View.displayITIL(visible);

		JPanel panel = level2View.overLayoutRoot3_1;
		processIdToPopupBPandLC.put(12, panel);

		panel = level2View.overLayoutRoot3_2;
		processIdToPopupBPandLC.put(13, panel);

		panel = level2View.overLayoutRoot3_3;
		processIdToPopupBPandLC.put(14, panel);

		// Rewraps ids 12–14 the same way designPopupPanelDesign does, so the rebuilt panels
		// replace the old wrapped ones in the map.
		for (int i = 12; i < 15; i++) {
			JPanel panelFond = new JPanel();
			panelFond.setBackground(new Color(178, 178, 178, 240));
			panelFond.setOpaque(true);
			panelFond.setLayout(new GridLayout(1, 1));
			panelFond.setBorder(new LineBorder(Color.BLACK, 1));
			JPanel panelO = processIdToPopupBPandLC.get(i);
			// Both class names are renamed, since after an ITIL toggle the subtree can hold panes
			// of either class.
			changeClassValue(panelO, "LittlePanelITIL", "LittlePanelForPopupITIL");
			changeClassValue(panelO, "LittlePanel", "LittlePanelForPopup");

			if (panelO.getLayout().getClass().equals(OverlayLayout.class)) {
				panelO.setOpaque(false);
				panelO = (JPanel) panelO.getComponent(0);
			}
			((MultiTextPane) panelO).setFont(new Font("Arial", Font.PLAIN, 12)); //$NON-NLS-1$
			((MultiTextPane) panelO).setOpaque(false);
			final CloseButton closeButton = new CloseButton();
			closeButton.setIcon(closeIcon);
			closeButton.addActionListener(this);
			panelO.add(closeButton, new Rectangle(90, 0, 10, 20));
			panelFond.add(panelO);
			processIdToPopupBPandLC.put(i, panelFond);
		}

		// Reopens the popup that was open before the rebuild, now using the new panel when the id
		// is 12–14.
		if (tempPopupId != 0) {
			displayBP_LC_PopupPanel(tempPopupId, processIdToPopupBPandLC.get(tempPopupId));
		}
	}

	public JPanel designPanelManagement() {
		// Id 3 is the management area's background; its 100 by 100 grid holds the button panel at
		// (1, 10, 98, 90).
		final JPanel panelRootParent = LittlePanelDesignerTOM.getButton(3, "ProcessArea", "");
		final CellLayout rootLayout = new CellLayout(new Dimension(100, 100));
		panelRootParent.setLayout(rootLayout);
		final JPanel panelRoot = new JPanel(new CellLayout(new Dimension(400, 200)));
		panelRoot.addMouseListener(this);
		panelRoot.setOpaque(false);
		// In a 400 by 200 grid, ids 12–15 take four 100-wide cells on top and ids 16–18 take 133,
		// 134 and 133 below, which sum to 400.
		panelRoot.add(getButton_BusinessProcess(12), new Rectangle(0, 0, 100, 100));
		panelRoot.add(getButton_BusinessProcess(13), new Rectangle(100, 0, 100, 100));
		panelRoot.add(getButton_BusinessProcess(14), new Rectangle(200, 0, 100, 100));
		panelRoot.add(getButton_BusinessProcess(15), new Rectangle(300, 0, 100, 100));
		panelRoot.add(getButton_BusinessProcess(16), new Rectangle(0, 100, 133, 100));
		panelRoot.add(getButton_BusinessProcess(17), new Rectangle(133, 100, 134, 100));
		panelRoot.add(getButton_BusinessProcess(18), new Rectangle(267, 100, 133, 100));
		panelRootParent.add(panelRoot, new Rectangle(1, 10, 98, 90));

		return panelRootParent;
	}

	public JPanel designPanelStrategyProcessArea() {
		// In an OverlayLayout, component 0 paints on top, so the BP rows cover the lifecycle
		// columns, which in turn cover the process-area background.
		final JOverLayoutPane overLayoutRoot = new JOverLayoutPane();
		final OverlayLayout overLayout = new OverlayLayout(overLayoutRoot);
		overLayoutRoot.setLayout(overLayout);
		LittlePanelDesignerTOM.setMouseListener(this);

		// Id 1 is the strategy process-area background.
		final JPanel processArea = LittlePanelDesignerTOM.getButton(1, "ProcessArea", "");
		processArea.setLayout(new CellLayout(new Dimension(300, 600)));

		// Panel contenant le LifeCycle
		final JPanel panelLCParent = new JPanel(new CellLayout(new Dimension(300, 600)));
		panelLCParent.setOpaque(false);
		final JPanel panelLC = new JPanel();
		panelLC.setLayout(new CellLayout(new Dimension(300, 600)));
		panelLC.setOpaque(false);

		// Lifecycle buttons 19–21 built next are registered in popupSelectablesPE.
		LittlePanelDesignerTOM.setJPERegister(popupSelectablesPE);

		// Three 95-unit lifecycle columns sit at x 4, 103 and 202 of a 300-unit width, with 4-unit
		// gaps between them.
		panelLC.add(LittlePanelDesignerTOM.getButton(19, ROLE_LV1_LF, ""), new Rectangle(4, 1, 95, 595));
		panelLC.add(LittlePanelDesignerTOM.getButton(20, ROLE_LV1_LF, ""), new Rectangle(103, 1, 95, 595));
		panelLC.add(LittlePanelDesignerTOM.getButton(21, ROLE_LV1_LF, ""), new Rectangle(202, 1, 95, 595));
		panelLCParent.add(panelLC, new Rectangle(0, 25, 300, 575));

		// Panel contenant les 4 gros BP
		final JPanel panelBPParent = new JPanel(new CellLayout(new Dimension(300, 600)));
		panelBPParent.setOpaque(false);
		final JPanel panelBP = new JPanel();
		panelBP.setOpaque(false);
		panelBP.setBackground(new Color(50, 30, 56));
		panelBP.setLayout(new CellLayout(new Dimension(300, 400)));
		// BP rows 4–7 are 88 units tall at y 6, 106, 206 and 306 of a 400-unit panel, which is
		// placed at y 60 with height 540.
		panelBP.add(designBPfor_Strategy_Level1(4), new Rectangle(0, 6, 300, 88));
		panelBP.add(designBPfor_Strategy_Level1(5), new Rectangle(0, 106, 300, 88));
		panelBP.add(designBPfor_Strategy_Level1(6), new Rectangle(0, 206, 300, 88));
		panelBP.add(designBPfor_Strategy_Level1(7), new Rectangle(0, 306, 300, 88));
		panelBPParent.add(panelBP, new Rectangle(0, 60, 300, 540));

		overLayoutRoot.add(panelBPParent);
		overLayoutRoot.add(panelLCParent);
		overLayoutRoot.add(processArea);

		return overLayoutRoot;
	}

	/**
	 * Gives the BP button a margin inside a 300 by 150 grid; the operations version below uses a
	 * 400-unit width for the wider column.
	 */
	public JPanel designBPfor_Strategy_Level1(final int id) {
		final JPanel panelRoot = new JPanel(new CellLayout(new Dimension(300, 150)));
		panelRoot.setOpaque(false);
		panelRoot.add(getButton_BusinessProcess(id), new Rectangle(10, 20, 280, 110));
		return panelRoot;
	}

	public JPanel designBPfor_Operation_Level1(final int id) {
		final JPanel panelRoot = new JPanel(new CellLayout(new Dimension(400, 150)));
		panelRoot.setOpaque(false);
		panelRoot.add(getButton_BusinessProcess(id), new Rectangle(10, 20, 380, 110));
		return panelRoot;
	}

	/**
	 * Same three-layer overlay as the strategy area, but 400 units wide: id 2 is the background,
	 * lifecycles 22–25 form the columns, and BPs 8–11 form the rows.
	 */
	public JPanel designOperationProcessArea() {
		final JOverLayoutPane overLayoutRoot = new JOverLayoutPane();
		final OverlayLayout overLayout = new OverlayLayout(overLayoutRoot);
		overLayoutRoot.setLayout(overLayout);

		final JPanel panelProcessArea = LittlePanelDesignerTOM.getButton(2, "ProcessArea", "");
		panelProcessArea.setLayout(new CellLayout(new Dimension(400, 600)));

		// Panel contenant le LifeCycle
		final JPanel panelLCParent = new JPanel(new CellLayout(new Dimension(400, 600)));
		panelLCParent.setOpaque(false);
		final JPanel panelLC = new JPanel();
		panelLC.setOpaque(false);
		panelLC.setLayout(new CellLayout(new Dimension(400, 600)));
		LittlePanelDesignerTOM.setJPERegister(popupSelectablesPE);
		panelLC.add(LittlePanelDesignerTOM.getButton(22, ROLE_LV1_LF, ""), new Rectangle(4, 1, 95, 595));
		panelLC.add(LittlePanelDesignerTOM.getButton(23, ROLE_LV1_LF, ""), new Rectangle(103, 1, 95, 595));
		panelLC.add(LittlePanelDesignerTOM.getButton(24, ROLE_LV1_LF, ""), new Rectangle(202, 1, 95, 595));
		panelLC.add(LittlePanelDesignerTOM.getButton(25, ROLE_LV1_LF, ""), new Rectangle(301, 1, 95, 595));
		panelLCParent.add(panelLC, new Rectangle(0, 25, 400, 575));

		// Panel contenant les 4 gros BP
		final JPanel panelBPParent = new JPanel(new CellLayout(new Dimension(400, 600)));
		panelBPParent.setOpaque(false);
		final JPanel panelBP = new JPanel();
		panelBP.setOpaque(false);
		panelBP.setBackground(new Color(50, 30, 56));
		panelBP.setLayout(new CellLayout(new Dimension(400, 400)));
		panelBP.add(designBPfor_Operation_Level1(8), new Rectangle(0, 6, 400, 88));
		panelBP.add(designBPfor_Operation_Level1(9), new Rectangle(0, 106, 400, 88));
		panelBP.add(designBPfor_Operation_Level1(10), new Rectangle(0, 206, 400, 88));
		panelBP.add(designBPfor_Operation_Level1(11), new Rectangle(0, 306, 400, 88));
		panelBPParent.add(panelBP, new Rectangle(0, 60, 400, 540));

		overLayoutRoot.add(panelBPParent);
		overLayoutRoot.add(panelLCParent);
		overLayoutRoot.add(panelProcessArea);

		return overLayoutRoot;
	}

	/**
	 * Retourne un panel contenant le MultiTextPane du BusinessProcess d'identifiant id.
	 *
	 * @param id int
	 * @return JPanel
	 */
	public JPanel getButton_BusinessProcess(final int id) {
		// The one-cell GridLayout makes the text pane fill the shadowed frame.
		final JPanel panelRoot = new JPanel(new GridLayout(1, 1));
		panelRoot.setBorder(new ShadowBorderPanel(2, 4));
		panelRoot.setOpaque(false);
		// Assumes DataManager returns an entity for every id used here; a null would fail at
		// getName.
		ProcessEntity pe = DataManager.getInstance().getProcessEntity(id);
		String sBuf = pe.getName();
		int chainLength = 32;
		// Ids below 12, the large strategy and operations BPs, allow a text length of 100, while
		// management BPs get 32.
		if (id < 12)
			chainLength = 100;
		final MultiTextPane button = new MultiTextPane(sBuf, " ", chainLength);

		button.setId(id);
		// This class value makes mouseClicked treat the pane as a popup opener rather than as a
		// selection.
		button.putClientProperty("class", BP_POPUP_BUTTON); //$NON-NLS-1$
		button.putClientProperty("UID", pe.getUID()); //$NON-NLS-1$
		button.addMouseListener(this);
		// Overwrites any earlier entry for the same id, so only the latest button per id is kept.
		popupSelectablesPE.put(id, button);

		panelRoot.add(button);

		return panelRoot;
	}

	/**
	 * Hides or shows only the current popup; displayBP_LC_PopupPanel keeps applying visibleView to
	 * later popups.
	 */
	public void setViewVisible(boolean verite) {
		visibleView = verite;
		panelSGP.setVisible(visibleView);
		repaint();
	}

	public boolean isViewVisible() {
		return visibleView;
	}

	public void mouseDragged(MouseEvent e) {
	}

	/** Defined into MouseListener
	 */
	@Override
	public void mouseEntered(MouseEvent e) {
	}

	/** Defined into MouseListener
	 */
	@Override
	public void mouseExited(MouseEvent e) {
	}

	/** Defined into MouseListener
	 * Methode qui traite de la selection de processus initiee par l'utilisateur.<br>
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// Only MultiTextPane sources are buttons; any other source, such as an area background or
		// a popup wrapper, closes the popup.
		Object source = e.getSource();

		// On traite le evenement lance par un bouton
		if (source instanceof MultiTextPane) {
            MultiTextPane button = (MultiTextPane) source;
			// Premier cas :On a clique sur un BP ou un LifeCycle pour ouvrir la popup
			if (BP_POPUP_BUTTON.equals(button.getClientProperty("class")) //$NON-NLS-1$
					|| ROLE_LV1_LF.equals(button.getClientProperty("class"))) { //$NON-NLS-1$

				// Ids 4–11 switch the GUI to BP browsing and ids 19–25 to lifecycle browsing
				// before the popup opens.
				int id = button.getId();
				if (id > 3 && id < 12) {
					GUIManager.getInstance().browserByBP();
				}
				if (id > 18 && id < 26) {
					GUIManager.getInstance().browseByLC();
				}

				JPanel panel = processIdToPopupBPandLC.get(id);
				if (panel != null)
					displayBP_LC_PopupPanel(id, panel);

			}

			// jusqü'ici nous n'avons fait qu'arranger les popups.
			// Second cas :On a clique sur un LittlePanel d'un sous-processus
			if (button.getClientProperty("class") == null //$NON-NLS-1$
					|| button.getClientProperty("class").equals("LittlePanelForPopup") //$NON-NLS-1$
					|| button.getClientProperty("class").equals("ProcessArea") //$NON-NLS-1$
					|| button.getClientProperty("class").equals("BusinessProcessForPopup") //$NON-NLS-1$
					|| button.getClientProperty("class").equals("LifeCycleForPopup") //$NON-NLS-1$
                    || button.getClientProperty("class").equals("BPPanelL2") //$NON-NLS-1$
					|| button.getClientProperty("class").equals("LittlePanelForPopupITIL") //$NON-NLS-1$
					|| button.getClientProperty("class").equals("ITILPanel")) { //$NON-NLS-1$
				// on a clique sur un BusinessProcess ou un Item 

				// On recupere l'ID du BP selectionne
				int id = button.getId();

				// Listeners of this synoptic, possibly including this view through
				// processSelected, receive the clicked id.
				ProcessBrowserEvent event = new ProcessBrowserEvent(this, id);
				fireProcessSelected(event);
			}
		} else {
			closeBP_LC_PopupPanel();
		}
	}

	/** Defined into MouseListener
	 */
	@Override
	public void mousePressed(MouseEvent mouseEvent) {
	}

	/** Defined into MouseListener
	 */
	@Override
	public void mouseReleased(MouseEvent mouseEvent) {
	}

	/** Defined into ActionListener
	 * Methode qui verifie que les boutons Close sont actionnes.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// Any close button closes the single shown popup, since only one is open at a time.
		if (event.getSource() instanceof CloseButton) {
			closeBP_LC_PopupPanel();
		}

	}

	/** Defined into IProcessBrowserEventListener.
	 * Methode qui recoit les evenements d'attribut.<br>
	 * Ne rien mettre dedans.
	 */
	public void attributeSelected(ProcessBrowserEvent event) {
	}

	/** Defined into IProcessBrowserEventListener.
	 * Methode qui recoit les evenements d'item.<br>
	 * Ne rien mettre dedans.
	 */
	public void itemSelected(ProcessBrowserEvent event) {
	}

	/** Defined into IProcessBrowserEventListener.
	 * Methode qui recoit les evenements de processus.<br>
	 * C'est cette methode qui lance l'action au niveau graphique lorsque l'utilisateur a detecte
	 * un processus selectionne. Elle permet d'activer tous les boutons contenant le
	 * ProcessEntity selectionne au sein de sa structure.
	 */
	public void processSelected(ProcessBrowserEvent event) {
		// 1- On initialise en commencant par tout deselectionner
		this.deselectAllJButtons();

		// 2- On recupere l'arborescence selectionnee que l'on va parcourir
		TreeNode[] nodesPath = GUIManager.getInstance().getSelectedProcessPath();

		// Popups are opened in path order, so the last node that qualifies decides which popup
		// stays on screen.
		for (int i = 0; i < nodesPath.length; i++) {
			// On recupere le noeud du tableau et l'attribut contenu
			// Notez que plusieurs BP liees au processus sont allumees
			// 1) Construction de l'objet apporteur d'information
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodesPath[i];
			ProcessEntity pe = (ProcessEntity) node.getUserObject();
			// 2) Nous avons besoin de l'ID pour nous retrouver
			Integer id = pe.getPE_ID();
			// Type 2 nodes open their popup when browsing by process; otherwise only lifecycle ids
			// 19–25 do.
			if (pe.getType() == 2) {
				if (GUIManager.getInstance().isBrowseByProcess()) {
					displayBP_LC_PopupPanel(id, processIdToPopupBPandLC.get(id));
				} else {
					if (id > 18 && id < 26) {
						displayBP_LC_PopupPanel(id, processIdToPopupBPandLC.get(id));
					}
				}
			}
			// Type 3 nodes always open their popup; if the map has no panel for the id, the
			// previous popup stays.
			if (pe.getType() == 3) {
				displayBP_LC_PopupPanel(id, processIdToPopupBPandLC.get(id));
			}

			// On traite des boutons de la zone ProcessArea
			// Notez que plusieurs BP liees au processus sont allumees
			MultiTextPane jpe = (MultiTextPane) htSelectablesPE.get(id);
			if (jpe != null) {
				jpe.setSelected(true);
				this.selectedProcessEntity.add(jpe);
			}

			// On traite des boutons de la zone LFProcessArea
			jpe = (MultiTextPane) lfSelectablesPE.get(id);
			if (jpe != null) {
				jpe.setSelected(true);
				this.selectedProcessEntity.add(jpe);
			}
		}
	}

	/**
	 * Walks the component tree depth-first and renames the "class" client property only on exact
	 * matches, reapplying the CSS to each component it renames; all other components are left as
	 * they are.
	 */
	public void changeClassValue(Component composant, final String ancienneClass,
			final String nouvelleClass) {

		if (composant instanceof JComponent) {
			final JComponent elementFlow = (JComponent) composant;

			final Object clientPropertyVal = elementFlow.getClientProperty("class");

			if ((clientPropertyVal != null) && (clientPropertyVal.equals(ancienneClass))) {
				// on code la nouvelle valeur
				elementFlow.putClientProperty("class", nouvelleClass);

				CSS4SwingManager.getInstance().applyCSSOnComponent(elementFlow,
						CSS4SwingManager.getInstance().getCss());
			}
		}

		// Recurses into every child, including those of a renamed component, so nested panes are
		// reached whatever their parent's class.
		if (composant instanceof Container) {
			for (int i = 0; i < ((Container) composant).getComponentCount(); i++) {
				changeClassValue(((Container) composant).getComponent(i), ancienneClass,
						nouvelleClass);
			}
		}
	}

	public void navigateByBP() {
	}

	public void navigateByLC() {
	}

	public void refresh() {
	}

	public String getSynopticID() {
		return null;
	}

	public String getSynopticLabel() {
		// A label key rather than display text; there is no synoptic id, so getSynopticID returns
		// null.
		return "tab.level1"; //$NON-NLS-1$
	}


	/**
	 * This method is called when a view is closed
	 *
	 * @param evt ViewEvent
	 */
	public void closedViewPerformed(ViewEvent evt) {

	}

	/**
	 * This method is called when a view is opened
	 *
	 * @param evt ViewEvent
	 */
	public void displayedViewPerformed(ViewEvent evt) {

	}

	/**
	 * This method allows to notify others window that this view is closed
	 *
	 * @param evt ViewEvent
	 */
	public void fireClosedViewEvent(ViewEvent evt) {
	}

	/**
	 * This method  allows to notify others window that this view is open
	 *
	 * @param evt ViewEvent
	 */
	public void fireDisplayedViewEvent(ViewEvent evt) {
	}


}
