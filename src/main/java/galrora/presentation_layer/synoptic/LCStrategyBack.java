package galrora.presentation_layer.synoptic;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * Fond des popups des processus de la zone Strategie (4 a 7).
 */
public class LCStrategyBack extends JPanel {

	public LCStrategyBack() {
		setBackground(new Color(255, 236, 200));
	}
}
