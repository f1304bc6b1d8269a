package galrora;

import galrora.presentation_layer.MainFrame;
import galrora.presentation_layer.MainRootPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.io.File;
import java.util.Map;

import javax.swing.JComponent;

import csstoswing_engine.CSS4SwingManager;

/**
 * Reglages du programme, donnes par la classe de demarrage, et ouverture de la fenetre.
 */
public class Launcher {

	public static String VERSION;
	public static int policyNumber;
	public static Dimension screenShotSize;
	public static boolean simpleNavigation;
	public static boolean displayGenerateReport;
	public static boolean displayITILMenu;
	public static boolean tamMode;
	public static String licenceDirectory;
	public static int maxDemoDays;
	public static String frameIcon;
	public static String WORKSPACES_DFTCONTAINER;
	public static String mainStyleSheet;
	/** Each entry is {stylesheet file, "id" client property of the subtree it styles}. */
	public static String[][] secondaryStyleSheet;

	private static Launcher instance;

	private File softwareRootFolder;

	public static Launcher getInstance() {
		if (instance == null) {
			instance = new Launcher();
		}
		return instance;
	}

	public void setSoftwareRootFolder(File folder) {
		softwareRootFolder = folder;
	}

	public File getSoftwareRootFolder() {
		return softwareRootFolder;
	}

	/**
	 * Loads the stylesheets, creates the main window and then its synoptics, styles them and
	 * shows the window.
	 */
	public void initialize() throws Exception {
		CSS4SwingManager cssManager = CSS4SwingManager.getInstance();
		cssManager.setCss(cssManager.loadCss(mainStyleSheet));
		MainFrame frame = MainFrame.getInstance();
		MainRootPane.getInstance().createSynoptics();
		applyStyleSheet(frame.getRootPane(), cssManager.getCss(), null);
		for (String[] sheet : secondaryStyleSheet) {
			applyStyleSheet(frame.getRootPane(), cssManager.loadCss(sheet[0]), sheet[1]);
		}
		frame.setVisible(true);
	}

	/**
	 * Styles each component under component, or with an id only those in the subtree whose "id"
	 * client property is that id.
	 */
	private void applyStyleSheet(Component component, Map<String, Map<String, String>> css, String id) {
		if (component instanceof JComponent) {
			JComponent jComponent = (JComponent) component;
			if (id != null && id.equals(jComponent.getClientProperty("id"))) {
				id = null;
			}
			if (id == null) {
				CSS4SwingManager.getInstance().applyCSSOnComponent(jComponent, css);
			}
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				applyStyleSheet(child, css, id);
			}
		}
	}
}
