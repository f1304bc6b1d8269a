/*
 * Checks the label builders. LittlePanelDesignerTOM.getButton is tested by UID, by process number
 * and for the navigation synoptics, and Level2View_V4_0.getCellLayoutRectangle is tested on its
 * layout cells.
 */
package com.galrora.presentation_layer.synoptic.etom;

import static com.galrora.presentation_layer.synoptic.etom.Program.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import widget.MultiTextPane;

class DesignersTest {

	@BeforeAll
	static void start() throws Exception {
		// Runs once, before the tests of this class.
		Program.start();
	}

	private static MultiTextPane littlePanel(String uid, String type) throws Exception {
		// For these types the text pane is the first child of the returned component, not the
		// component itself.
		return onEdt(() -> (MultiTextPane) LittlePanelDesignerTOM.getButton(uid, type, "").getComponent(0));
	}

	@Test
	void getButtonFindsItsProcessByUIDByNumberOrFallsBackToProcessZero() throws Exception {
		MultiTextPane byUid = littlePanel("1.1.1.5", "LittlePanel");
		assertEquals("Order Handling", byUid.getMultiText());
		assertEquals("1.1.1.5", byUid.getClientProperty("UID"));
		// The ITIL label is expected with a leading space.
		assertEquals(" Incident Management", littlePanel("1.3.3.13", "LittlePanelITIL").getMultiText());

		// An unknown UID does not throw: the label reads "process not found 0" and the UID
		// property is empty.
		MultiTextPane unknown = littlePanel("9.9.9", "LittlePanel");
		assertEquals("process not found 0", unknown.getMultiText());
		assertEquals("", unknown.getClientProperty("UID"));

		// Here "8" is taken as a process number, and with "ProcessArea" the returned component is
		// itself the pane.
		MultiTextPane byNumber = onEdt(() -> (MultiTextPane) LittlePanelDesignerTOM.getButton("8", "ProcessArea", ""));
		assertEquals("Customer Relationship Management", byNumber.getMultiText());
	}

	@Test
	void aLittlePanelShowsItsHierarchyInItsTooltip() throws Exception {
		assertEquals("<html><body bgcolor= yellow><font size=4>Operations > Customer Relationship Management"
				+ " - Order Handling </font></body></html>", littlePanel("1.1.1.5", "LittlePanel").getToolTipText());
	}

	@Test
	void theNavigationButtonsCarryTheAbbreviation() throws Exception {
		// This overload takes an int id; the third argument names the navigation synoptic, the
		// text is the abbreviation and the "class" property is "LifeCycle".
		MultiTextPane lifecycle = onEdt(() -> (MultiTextPane) LittlePanelDesignerTOM.getButton(22,
				"LifeCycleForPopup", "navigation_synoptique"));
		assertEquals("OS&R", lifecycle.getMultiText());
		assertEquals("LifeCycle", lifecycle.getClientProperty("class"));

		MultiTextPane processArea = onEdt(() -> (MultiTextPane) LittlePanelDesignerTOM.getButton(7,
				"navigation_synoptic_PA", "").getComponent(0));
		assertEquals("SCDM", processArea.getMultiText());
	}

	@Test
	void getCellLayoutRectangleSumsTheHeightsAboveIt() {
		// Cell 6 starts at y 302 and cell 9 at y 175, while cell 12 gives an all-zero rectangle
		// rather than an exception.
		assertEquals(new Rectangle(1, 302, 298, 170), Level2View_V4_0.getCellLayoutRectangle(6));
		assertEquals(new Rectangle(2, 175, 396, 122), Level2View_V4_0.getCellLayoutRectangle(9));
		assertEquals(new Rectangle(0, 0, 0, 0), Level2View_V4_0.getCellLayoutRectangle(12));
	}
}
