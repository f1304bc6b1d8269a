/*
 * Checks the opened main window from end to end: its tab titles and labels from the database, and
 * the ITIL menu item that swaps ITIL panels into Level 2 and Level 1 and back. It also checks that
 * the tab listener hides and restores the Level 1 popup, and that the stylesheet colours and fonts
 * apply, including a popup pane's own style.
 */
package com.galrora.presentation_layer.synoptic.etom;

import static com.galrora.presentation_layer.synoptic.etom.Program.click;
import static com.galrora.presentation_layer.synoptic.etom.Program.find;
import static com.galrora.presentation_layer.synoptic.etom.Program.level1;
import static com.galrora.presentation_layer.synoptic.etom.Program.level2;
import static com.galrora.presentation_layer.synoptic.etom.Program.onEdt;
import static com.galrora.presentation_layer.synoptic.etom.Program.pane;
import static com.galrora.presentation_layer.synoptic.etom.Program.tabs;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galrora.data_layer.DataManager;
import galrora.presentation_layer.MainFrame;
import galrora.presentation_layer.MainRootPane;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JPanel;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import widget.MultiTextPane;

class MainWindowTest {

	@BeforeAll
	static void start() throws Exception {
		Program.start();
	}

	@Test
	void theWindowOpensWithItsFourTabsAndLabelsFromTheDatabase() throws Exception {
		// isShowing is read through onEdt, like the other Swing state in these tests.
		assertTrue(onEdt(() -> MainFrame.getInstance().isShowing()));
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			titles.add(tabs.getTitleAt(i));
		}
		// One tab per configured synoptic, in the order of synopticsClassName, with titles from
		// the messages bundle.
		assertEquals(List.of("Level 1", "Level 2", "Navigator", "Details"), titles);
		MultiTextPane crm = pane(level1, 8, Level1View_V4_0.BP_POPUP_BUTTON);
		assertEquals("Customer Relationship Management", crm.getMultiText());
		// The pane's UID client property must equal the database UID of process 8.
		assertEquals(DataManager.getInstance().getProcessEntity(8).getUID(), crm.getClientProperty("UID"));
	}

	@Test
	void theITILItemSwapsTheITILPanelsInOnLevel2AndLevel1AndBack() throws Exception {
		// The first item of the first menu; the menu bar exists only when Launcher.displayITILMenu
		// is set, otherwise getJMenuBar returns null.
		JCheckBoxMenuItem itil = (JCheckBoxMenuItem) MainRootPane.getInstance().getJMenuBar().getMenu(0).getItem(0);
		// Popup 13 is opened before the swap so the test can check that it is open again
		// afterwards.
		click(pane(level1, 13, Level1View_V4_0.BP_POPUP_BUTTON), 1);
		// Checks the item, so MainRootPane's listener calls displaySubView("itil") on each IView
		// synoptic.
		SwingUtilities.invokeAndWait(() -> itil.doClick());
		// The first child of overLayoutRoot3_1 goes from a BPPanelL2 to an ITILPanel, and back
		// when the item is unchecked.
		assertEquals("ITILPanel", ((JComponent) level2.overLayoutRoot3_1.getComponent(0)).getClientProperty("class"));
		// Popup 12 is not open, so the swap reaches closed popups too.
		JPanel management = level1.processIdToPopupBPandLC.get(12);
		assertFalse(find(management, MultiTextPane.class,
				p -> "LittlePanelForPopupITIL".equals(p.getClientProperty("class"))).isEmpty());
		// The popup open before the swap is open again, rebuilt.
		assertSame(level1.processIdToPopupBPandLC.get(13), level1.panelSGP);
		assertEquals(13, level1.popupID);

		// The second click unchecks the item, so hideSubView("itil") runs and the ITIL panes go
		// away.
		SwingUtilities.invokeAndWait(() -> itil.doClick());
		assertEquals("BPPanelL2", ((JComponent) level2.overLayoutRoot3_1.getComponent(0)).getClientProperty("class"));
		assertTrue(find(level1.processIdToPopupBPandLC.get(12), MultiTextPane.class,
				p -> "LittlePanelForPopupITIL".equals(p.getClientProperty("class"))).isEmpty());
	}

	@Test
	void leavingTheLevel1TabHidesItsPopupAndComingBackShowsIt() throws Exception {
		// Starts on tab 0 so that the later move to tab 1 fires the change listener.
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
		click(pane(level1, 10, Level1View_V4_0.BP_POPUP_BUTTON), 1);
		JPanel popup = level1.panelSGP;
		assertTrue(popup.isVisible());
		// MainRootPane's tab listener calls setViewVisible(false) on Level 1, and that hides its
		// popup.
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
		assertFalse(popup.isVisible());
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
		assertTrue(popup.isVisible());
	}

	@Test
	void theStylesheetsApplyAndAPopupPanelTakesItsPopupStyle() throws Exception {
		// The same area is coloured differently on each level, so the level styles must reach
		// their own subtrees.
		assertEquals(Color.decode("#DDE4EE"), pane(level1, 1, "ProcessArea").getBackground());
		assertEquals(Color.decode("#E8EDF4"), pane(level2, 1, "ProcessArea").getBackground());
		assertEquals(13, Program.tree.getFont().getSize());
		int id = DataManager.getInstance().getProcessEntityForUID("1.2.1.1").getPE_ID();
		MultiTextPane inPopup = pane(level1.processIdToPopupBPandLC.get(4), id, "LittlePanelForPopup");
		assertEquals(Color.decode("#FFFBE8"), inPopup.getBackground());
		assertEquals(11, inPopup.getFont().getSize());
	}
}
