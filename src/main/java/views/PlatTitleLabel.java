package views;

import java.awt.Font;

import javax.swing.JLabel;

public class PlatTitleLabel extends JLabel {
  /**
   * Title reads "index-title", so the first dish shows as "1-...".
   */
  public PlatTitleLabel(int indexPlat, String title) {
        // PLAT TITLE
        setFont(new Font("Tahoma", Font.BOLD, 15));
        setText( indexPlat + "-" + title);
    }
}
