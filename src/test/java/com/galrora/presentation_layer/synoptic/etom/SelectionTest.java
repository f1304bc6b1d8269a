/*
 * Drives the running program as a user would and checks that a process chosen in one place becomes
 * the tree's selection and is highlighted on both levels. The process can be chosen from a level-1
 * popup, from the tree or from a level-2 panel, and the checks also cover the popup and the
 * details page that follow the selection. Processes are named by dotted UID and turned into the
 * numeric ids that panes and tree nodes carry. All tests share the one program started before
 * them, so the selection, open popup and shown tab carry over from one test to the next.
 */
package com.galrora.presentation_layer.synoptic.etom;

import static com.galrora.presentation_layer.synoptic.etom.Program.click;
import static com.galrora.presentation_layer.synoptic.etom.Program.find;
import static com.galrora.presentation_layer.synoptic.etom.Program.level1;
import static com.galrora.presentation_layer.synoptic.etom.Program.level2;
import static com.galrora.presentation_layer.synoptic.etom.Program.onEdt;
import static com.galrora.presentation_layer.synoptic.etom.Program.pane;
import static com.galrora.presentation_layer.synoptic.etom.Program.tabs;
import static com.galrora.presentation_layer.synoptic.etom.Program.tree;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galrora.business.ProcessEntity;
import galrora.data_layer.DataManager;
import galrora.presentation_layer.MainRootPane;
import galrora.presentation_layer.page_displayer.PageDisplayer;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import synoptic.process_bean.IProcessBrowserEventListener;
import synoptic.process_bean.ProcessBrowserEvent;
import widget.MultiTextPane;

class SelectionTest {

	@BeforeAll
	static void start() throws Exception {
		Program.start();
	}

	private static int id(String uid) {
		return DataManager.getInstance().getProcessEntityForUID(uid).getPE_ID();
	}

	/**
	 * Reads the selection on the event thread; 0 stands for no selection, and the casts expect
	 * each node to hold a ProcessEntity.
	 */
	private static int selectedInTree() throws Exception {
		return onEdt(() -> {
			TreePath path = tree.getSelectionPath();
			return path == null ? 0
					: ((ProcessEntity) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject()).getPE_ID();
		});
	}

	/** Selects that process's node in the tree as a user does. */
	private static void selectInTree(int id) throws Exception {
		// Walks every node breadth-first without stopping, so if several nodes share the id the
		// last one met stays selected, and with none the selection is unchanged. setSelectionPath
		// fires the tree's selection listeners, as a user's click does.
		SwingUtilities.invokeAndWait(() -> {
			Enumeration<TreeNode> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
			while (nodes.hasMoreElements()) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
				if (((ProcessEntity) node.getUserObject()).getPE_ID() == id) {
					tree.setSelectionPath(new TreePath(node.getPath()));
				}
			}
		});
	}

	private static String page() {
		PageDisplayer details = MainRootPane.getInstance().getSynoptic(PageDisplayer.class);
		// Text of the first text area under the details displayer, read from the test thread.
		return find(details, JTextArea.class, t -> true).get(0).getText();
	}

	@Test
	void aProcessClickedInAPopupIsSelectedInTheTreeAndHighlightedOnBothLevels() throws Exception {
		click(pane(level1, 8, Level1View_V4_0.BP_POPUP_BUTTON), 1);
		int orderHandling = id("1.1.1.5");
		// A popup's panes are found under the level-1 map entry of the group whose button was
		// clicked, here 8.
		MultiTextPane inPopup = pane(level1.processIdToPopupBPandLC.get(8), orderHandling, "LittlePanelForPopup");
		click(inPopup, 1);
		assertEquals(orderHandling, selectedInTree());
		assertTrue(inPopup.isSelected());
		assertTrue(pane(level2, orderHandling, "LittlePanel").isSelected());
		// A sibling process stays unhighlighted, so the highlight moves rather than adds.
		assertFalse(pane(level2, id("1.1.1.3"), "LittlePanel").isSelected());
	}

	@Test
	void aProcessSelectedInTheTreeIsHighlightedAndOpensItsGroupPopupForTheMode() throws Exception {
		int activation = id("1.1.2.2");
		// After a click on the ROLE_LV1_LF part of pane 22, a tree selection is expected to open
		// popup 23; after a click on group 9's popup button, the same process is expected to open
		// popup 9 instead, so the popup follows the last level-1 click.
		click(pane(level1, 22, Level1View_V4_0.ROLE_LV1_LF), 1);
		selectInTree(activation);
		assertEquals(23, level1.popupID);
		assertTrue(pane(level1.processIdToPopupBPandLC.get(23), activation, "LittlePanelForPopup").isSelected());
		assertTrue(pane(level2, activation, "LittlePanel").isSelected());

		click(pane(level1, 9, Level1View_V4_0.BP_POPUP_BUTTON), 1);
		selectInTree(activation);
		assertEquals(9, level1.popupID);
		assertTrue(pane(level1.processIdToPopupBPandLC.get(9), activation, "LittlePanelForPopup").isSelected());

		// A process from another branch moves the open popup to 16.
		selectInTree(id("1.3.5.2"));
		assertEquals(16, level1.popupID);
	}

	@Test
	void aSingleClickOnLevel2SelectsAfterTheMultiClickIntervalAndADoubleClickAlsoOpensTheDetails()
			throws Exception {
		// The platform's double-click window in milliseconds, which level 2 is expected to wait
		// out before acting on a single click.
		int interval = (Integer) Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
		int provisioning = id("1.1.3.2");
		List<Object> sources = new ArrayList<Object>();
		// Records only the source of each processSelected event; the other two callbacks ignore
		// theirs.
		level2.addProcessBrowserEventListener(new IProcessBrowserEventListener() {
			public void attributeSelected(ProcessBrowserEvent event) {
			}

			public void itemSelected(ProcessBrowserEvent event) {
			}

			public void processSelected(ProcessBrowserEvent event) {
				sources.add(event.getSource());
			}
		});
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedComponent(level2));
		click(pane(level2, provisioning, "LittlePanel"), 1);
		// Right after one click the tree has not moved yet, since level 2 cannot yet tell a single
		// click from the first half of a double click.
		assertNotEquals(provisioning, selectedInTree());
		// The wait is the interval plus a margin: with a 500 ms interval, the test sleeps 1000 ms
		// before expecting the delayed selection.
		Thread.sleep(interval + 500);
		assertEquals(provisioning, selectedInTree());
		assertSame(level2, sources.get(0));
		assertTrue(pane(level2, provisioning, "LittlePanel").isSelected());
		assertSame(level2, tabs.getSelectedComponent());

		int trouble = id("1.1.3.3");
		MultiTextPane troublePane = pane(level2, trouble, "LittlePanel");
		// Counts 1 then 2 reproduce the two events of a real double click, which should select the
		// process and bring the details page to front.
		click(troublePane, 1);
		click(troublePane, 2);
		assertEquals(trouble, selectedInTree());
		assertSame(MainRootPane.getInstance().getSynoptic(PageDisplayer.class), tabs.getSelectedComponent());
		// Shows the first tab again so the next test does not start on the details page.
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
	}

	@Test
	void theDetailsPageShowsTheSelectedProcess() throws Exception {
		selectInTree(id("1.1.1.5"));
		assertEquals("UID: 1.1.1.5\nName: Order Handling\nHierarchy: Operations > Customer Relationship Management",
				page());
	}
}
