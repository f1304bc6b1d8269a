/*
 * Drives the Level 1 map through clicks and checks its popups. It checks which ids carry which
 * role, and that a business process or lifecycle click sets GUIManager's browse mode. It checks
 * that the click opens that id's popup in layer 2 of the root pane's layered pane, at bounds
 * proportional to the root pane's size. It also checks that a popup closes by its close button or
 * by a click on it. Each mode test first clicks a process of the other kind so that the switch it
 * checks really happens.
 */
package com.galrora.presentation_layer.synoptic.etom;

import static com.galrora.presentation_layer.synoptic.etom.Program.click;
import static com.galrora.presentation_layer.synoptic.etom.Program.find;
import static com.galrora.presentation_layer.synoptic.etom.Program.level1;
import static com.galrora.presentation_layer.synoptic.etom.Program.pane;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galrora.data_layer.DataManager;
import galrora.presentation_layer.GUIManager;
import galrora.presentation_layer.MainRootPane;
import galrora.presentation_layer.synoptic.CloseButton;

import java.awt.Rectangle;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Level1PopupTest {

	@BeforeAll
	static void start() throws Exception {
		Program.start();
	}

	private static void clickProcess(int id) throws Exception {
		// Ids above 18 are lifecycles with role ROLE_LV1_LF; the lower ids clicked here are
		// business processes with BP_POPUP_BUTTON.
		String role = id > 18 ? Level1View_V4_0.ROLE_LV1_LF : Level1View_V4_0.BP_POPUP_BUTTON;
		click(pane(level1, id, role), 1);
	}

	/** The open popup: that id's panel, shown in layer 2 of the window's layered pane. */
	private static JPanel openPopup(int id) {
		// The map gives the panel; whether it is open is judged by its parent and its layer.
		JPanel popup = level1.processIdToPopupBPandLC.get(id);
		JLayeredPane layeredPane = MainRootPane.getInstance().getLayeredPane();
		assertSame(layeredPane, popup.getParent());
		assertEquals(2, layeredPane.getLayer(popup));
		// popupID names the open popup; the close test expects 0 once it is closed.
		assertEquals(id, level1.popupID);
		return popup;
	}

	@Test
	void theLevel1MapHoldsTheAreasTheirBusinessProcessesAndTheLifecycles() {
		// Ids 1 to 3 are process areas, 4 to 18 business processes and 19 to 25 lifecycles.
		for (int id = 1; id < 4; id++) {
			pane(level1, id, "ProcessArea");
		}
		for (int id = 4; id < 19; id++) {
			pane(level1, id, Level1View_V4_0.BP_POPUP_BUTTON);
		}
		for (int id = 19; id < 26; id++) {
			pane(level1, id, Level1View_V4_0.ROLE_LV1_LF);
		}
	}

	@Test
	void aBusinessProcessClickSwitchesToBPModeAndOpensItsPopupAtItsBounds() throws Exception {
		// Lifecycle 23 first puts the program in LC mode, so the click on 9 must switch it back.
		clickProcess(23);
		clickProcess(9);
		assertTrue(GUIManager.getInstance().isBrowseByProcess());
		int width = MainRootPane.getInstance().getWidth();
		int height = MainRootPane.getInstance().getHeight();
		// Bounds are percentages of the root pane in integer division; a width of 1000 would give
		// x = 390 and a popup width of 610.
		assertEquals(new Rectangle(width * 39 / 100, height * 28 / 100, width * 61 / 100, height * 22 / 100),
				openPopup(9).getBounds());

		clickProcess(16);
		assertEquals(new Rectangle(width / 100, height * 86 / 100, width * 47 / 100, height * 14 / 100),
				openPopup(16).getBounds());
	}

	@Test
	void aLifecycleClickSwitchesToLCModeAndOpensItsPopup() throws Exception {
		clickProcess(9);
		clickProcess(23);
		assertFalse(GUIManager.getInstance().isBrowseByProcess());
		int width = MainRootPane.getInstance().getWidth();
		int height = MainRootPane.getInstance().getHeight();
		// Lifecycle 23's popup has a fixed y of 50 rather than a percentage, and it is narrow and
		// nearly full height.
		assertEquals(new Rectangle(width * 56 / 100, 50, width * 19 / 100, height * 93 / 100),
				openPopup(23).getBounds());

		// The billing popup holds every billing process of the map, 1.1.1.14 and 1.1.1.15 among them.
		clickProcess(25);
		// Each UID is turned into its id because the popup's panes are found by process id.
		for (String uid : new String[] { "1.1.1.14", "1.1.1.15" }) {
			pane(openPopup(25), DataManager.getInstance().getProcessEntityForUID(uid).getPE_ID(), "LittlePanelForPopup");
		}

		// A management process opens its popup and keeps the mode.
		clickProcess(12);
		openPopup(12);
		assertFalse(GUIManager.getInstance().isBrowseByProcess());
	}

	@Test
	void aPopupClosesByItsCloseButtonOrByAClickOnItsBackground() throws Exception {
		clickProcess(20);
		JPanel lifecycle = openPopup(20);
		// The first CloseButton in the popup, clicked through invokeAndWait so that the click runs
		// on the event thread.
		CloseButton close = find(lifecycle, CloseButton.class, b -> true).get(0);
		SwingUtilities.invokeAndWait(() -> close.doClick());
		// Closing takes the popup out of the layered pane and resets popupID to 0.
		assertNull(lifecycle.getParent());
		assertEquals(0, level1.popupID);

		clickProcess(8);
		JPanel operations = openPopup(8);
		// A click on the popup's own background, not on a pane inside it, also closes it.
		click(operations, 1);
		assertNull(operations.getParent());
	}
}
