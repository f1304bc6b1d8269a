package galrora.presentation_layer.synoptic;

import galrora.resources.gui.GUIConfSupplier;

public class AttributeProcess {

	/** The line length of a process label, read from the GUI settings. */
	public static int getStringLength(int id) {
		return GUIConfSupplier.getInstance().getProcessLinesLength(id);
	}
}
