package views;

import javax.swing.JPanel;

/**
 * L'écran des bons: Home y range les TicketJPanel de la page affichée.
 */
public class EcranJPanel extends JPanel {

}
