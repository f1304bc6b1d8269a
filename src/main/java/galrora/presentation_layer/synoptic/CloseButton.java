package galrora.presentation_layer.synoptic;

import java.awt.Insets;

import javax.swing.JButton;

/**
 * Petit bouton de fermeture des popups : its icon alone, with no border.
 */
public class CloseButton extends JButton {

	public CloseButton() {
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setMargin(new Insets(0, 0, 0, 0));
	}
}
