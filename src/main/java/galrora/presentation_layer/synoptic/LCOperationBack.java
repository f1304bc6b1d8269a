package galrora.presentation_layer.synoptic;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * Fond des popups des processus de la zone Operations (8 a 11).
 */
public class LCOperationBack extends JPanel {

	public LCOperationBack() {
		setBackground(new Color(214, 232, 250));
	}
}
