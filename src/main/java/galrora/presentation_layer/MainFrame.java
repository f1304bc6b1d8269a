package galrora.presentation_layer;

import galrora.Launcher;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JRootPane;

/**
 * La fenetre principale ; son root pane est MainRootPane.
 */
public class MainFrame extends JFrame {

	private static MainFrame instance;

	public static MainFrame getInstance() {
		if (instance == null) {
			instance = new MainFrame();
		}
		return instance;
	}

	private MainFrame() {
		super("eTOM " + Launcher.VERSION);
		// A path that does not load leaves the default icon.
		setIconImage(new ImageIcon(Launcher.frameIcon).getImage());
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(1200, 900);
	}

	@Override
	protected JRootPane createRootPane() {
		return MainRootPane.getInstance();
	}
}
