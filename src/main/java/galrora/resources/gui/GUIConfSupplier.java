package galrora.resources.gui;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Fournit les reglages graphiques lus dans gui.properties, a cote de cette classe.
 */
public class GUIConfSupplier {

	private static GUIConfSupplier instance;

	private final Properties settings = new Properties();

	public static GUIConfSupplier getInstance() {
		if (instance == null) {
			instance = new GUIConfSupplier();
		}
		return instance;
	}

	private GUIConfSupplier() {
		try (InputStream in = GUIConfSupplier.class.getResourceAsStream("gui.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read gui.properties", e);
		}
	}

	/** The line length of the label of process id: its own value, else the default. */
	public int getProcessLinesLength(int id) {
		return Integer.parseInt(settings.getProperty("processLinesLength." + id,
				settings.getProperty("processLinesLength.default")));
	}
}
