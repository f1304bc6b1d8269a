/*
 * Builds the main window's root pane: a tabbed pane in the content pane with one tab per synoptic,
 * each created by reflection from synopticsClassName and given GUIManager as its listener. The tab
 * change listener tells each synoptic that is an IView whether its tab is the selected one. When
 * Launcher.displayITILMenu is set, a View menu check box shows or hides the "itil" sub-view in
 * every IView. The list starts empty, so getSynoptic and getSynoptics find nothing until
 * createSynoptics has run.
 */
package galrora.presentation_layer;

import galrora.Launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;

import synoptic.ProcessSynoptic;
import view.IView;

/**
 * Le root pane de la fenetre principale : un onglet par synoptique.
 */
public class MainRootPane extends JRootPane {

	/**
	 * Fully qualified ProcessSynoptic subclasses with a no-argument constructor; must be set
	 * before createSynoptics, which throws NullPointerException on a null array.
	 */
	public static String[] synopticsClassName;

	private static MainRootPane instance;

	/**
	 * Supplies tab titles and menu labels; getString throws MissingResourceException for an absent
	 * key.
	 */
	private final ResourceBundle messages = ResourceBundle.getBundle("galrora.presentation_layer.messages");
	private final JTabbedPane tabs = new JTabbedPane();
	/**
	 * Kept in creation order, which is also the tab order and the order getSynoptic searches.
	 */
	private final List<ProcessSynoptic> synoptics = new ArrayList<ProcessSynoptic>();

	public static MainRootPane getInstance() {
		if (instance == null) {
			instance = new MainRootPane();
		}
		return instance;
	}

	private MainRootPane() {
		getContentPane().add(tabs);
		// Only the view of the shown tab is visible, so Level 1's popup hides with its tab.
		tabs.addChangeListener(e -> {
			for (ProcessSynoptic synoptic : synoptics) {
				if (synoptic instanceof IView) {
					((IView) synoptic).setViewVisible(tabs.getSelectedComponent() == synoptic);
				}
			}
		});
		// Read once, when the singleton is first built, so Launcher must set it before any
		// getInstance call.
		if (Launcher.displayITILMenu) {
			JCheckBoxMenuItem itil = new JCheckBoxMenuItem(messages.getString("menu.itil"));
			itil.addActionListener(e -> {
				for (ProcessSynoptic synoptic : synoptics) {
					if (synoptic instanceof IView) {
						// Reads the state after the click has toggled it, so checked means
						// display.
						if (itil.isSelected()) {
							((IView) synoptic).displaySubView("itil");
						} else {
							((IView) synoptic).hideSubView("itil");
						}
					}
				}
			});
			JMenu menu = new JMenu(messages.getString("menu.view"));
			menu.add(itil);
			JMenuBar menuBar = new JMenuBar();
			menuBar.add(menu);
			setJMenuBar(menuBar);
		}
	}

	/** Creates each synoptic of synopticsClassName in a tab of its own, GUIManager listening. */
	public void createSynoptics() throws ReflectiveOperationException {
		for (String className : synopticsClassName) {
			ProcessSynoptic synoptic = (ProcessSynoptic) Class.forName(className).getDeclaredConstructor()
					.newInstance();
			synoptic.addProcessBrowserEventListener(GUIManager.getInstance());
			synoptics.add(synoptic);
			// getSynopticLabel gives a bundle key, such as "tab.details", which is resolved here
			// to the title.
			tabs.addTab(messages.getString(synoptic.getSynopticLabel()), synoptic);
		}
	}

	/**
	 * The live list; GUIManager walks it to forward selection events.
	 */
	public List<ProcessSynoptic> getSynoptics() {
		return synoptics;
	}

	/** The first synoptic of that class, or null. */
	public <T extends ProcessSynoptic> T getSynoptic(Class<T> type) {
		for (ProcessSynoptic synoptic : synoptics) {
			if (type.isInstance(synoptic)) {
				return type.cast(synoptic);
			}
		}
		return null;
	}

	public void showSynoptic(ProcessSynoptic synoptic) {
		// Changing the selected tab fires the change listener above, so IView visibility follows.
		tabs.setSelectedComponent(synoptic);
	}
}
