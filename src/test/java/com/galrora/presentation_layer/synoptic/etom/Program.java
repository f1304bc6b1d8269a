/*
 * Starts the application once through its own main, then finds the level-1 and level-2 synoptic
 * views, the first tab pane and the first tree under the main root pane, and keeps them in static
 * fields that every test class shares. The null check on level1 inside the synchronized start
 * means that only the first call launches the program, and later calls reuse it. The other helpers
 * run work on the Swing event thread and blocking the caller (onEdt, click), or search a component
 * tree depth-first (find, pane).
 */
package com.galrora.presentation_layer.synoptic.etom;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.galrora.application_layer.eTOMApplicationManager;

import galrora.presentation_layer.MainRootPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import widget.MultiTextPane;

/** The program, started once through its main as a user starts it, and the ways to act on it. */
final class Program {

	static Level1View_V4_0 level1;
	static Level2View_V4_0 level2;
	static JTabbedPane tabs;
	static JTree tree;

	static synchronized void start() throws Exception {
		if (level1 == null) {
			eTOMApplicationManager.main(new String[0]);
			MainRootPane rootPane = MainRootPane.getInstance();
			level1 = rootPane.getSynoptic(Level1View_V4_0.class);
			level2 = rootPane.getSynoptic(Level2View_V4_0.class);
			// find lists matches with each parent before its children, so get(0) is the first tab
			// pane met in that order; it throws IndexOutOfBoundsException if there is none.
			tabs = find(rootPane, JTabbedPane.class, t -> true).get(0);
			tree = find(rootPane, JTree.class, t -> true).get(0);
			assertNotNull(level1);
		}
	}

	/**
	 * invokeAndWait blocks until the callable has run on the event thread; the lists carry its
	 * value or exception back, because a lambda cannot assign a local. Like any invokeAndWait, it
	 * throws an Error if called from the event thread itself.
	 */
	static <T> T onEdt(Callable<T> action) throws Exception {
		List<T> result = new ArrayList<T>();
		List<Exception> failure = new ArrayList<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.add(action.call());
			} catch (Exception e) {
				failure.add(e);
			}
		});
		if (!failure.isEmpty()) {
			// An exception from the callable is rethrown here, on the test's thread, instead of
			// being lost on the event thread.
			throw failure.get(0);
		}
		return result.get(0);
	}

	/**
	 * Checks the root itself, then recurses into each child in getComponents order, so results
	 * come in pre-order; non-containers end the recursion.
	 */
	static <T extends Component> List<T> find(Component root, Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root) && test.test(type.cast(root))) {
			found.add(type.cast(root));
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				found.addAll(find(child, type, test));
			}
		}
		return found;
	}

	/** The first pane of that process id whose "class" is that class. */
	static MultiTextPane pane(Component root, int id, String cssClass) {
		// getId is an Integer that may be null, so it is checked before the == unboxes it; get(0)
		// throws if no pane matches.
		return find(root, MultiTextPane.class,
				p -> p.getId() != null && p.getId() == id && cssClass.equals(p.getClientProperty("class"))).get(0);
	}

	/** A click of the mouse, as a user's reaches the component's listeners. */
	static void click(Component component, int clickCount) throws Exception {
		// dispatchEvent hands the event straight to this component at point (2,2) with button 1,
		// without a real mouse; clickCount lets two calls mimic the two events of a double click.
		SwingUtilities.invokeAndWait(() -> component.dispatchEvent(new MouseEvent(component,
				MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, clickCount, false, MouseEvent.BUTTON1)));
	}
}
