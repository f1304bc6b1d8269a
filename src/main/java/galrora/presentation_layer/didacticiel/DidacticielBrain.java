/*
 * Lazily created singleton that keeps the help file passed to setHelpFile, replacing any earlier
 * one.
 */
package galrora.presentation_layer.didacticiel;

import java.io.File;

/**
 * Garde le fichier d'aide du programme.
 */
public class DidacticielBrain {

	private static DidacticielBrain instance;

	private File helpFile;

	public static DidacticielBrain getInstance() {
		if (instance == null) {
			instance = new DidacticielBrain();
		}
		return instance;
	}

	public void setHelpFile(File helpFile) {
		this.helpFile = helpFile;
	}
}
