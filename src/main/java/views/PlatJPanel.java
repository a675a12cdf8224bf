/*
 * Renders one dish as a white vertical stack: a numbered bold title over an HTML label built from
 * the dish content, where '*' and '&' markers become line breaks. Preferred height is estimated
 * from those marker counts.
 */
package views;

import beans.Plat;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PlatJPanel extends JPanel {

    public PlatJPanel(Dimension dimension, int indexPlat, Plat plat) {

        initComponents();
        PlatTitleLabel platTitleLabel = new PlatTitleLabel(indexPlat, plat.getLibelle());
        add(platTitleLabel);

        System.out.println("+++++++++_____+====="+plat);

        String contentFormated = "<HTML><pre>"+plat.getContent()+"</pre></HTML>";
        // "*&" is replaced first so that the pair yields one break, not two. Example: "*A&B"
        // becomes "<pre><br>  A<br>__B</pre>", and the leading break after <pre> is then dropped.
        contentFormated = contentFormated.replace("*&", "<br>__").replace("*","<br>  ").replace("&","<br>__").replace("<pre><br>","<pre>").replace("<br>__</pre>","</pre>");
        System.out.println("_______________________"+contentFormated);
        System.out.println("_______________________"+plat.getContent());

        JLabel contentLabel = new JLabel(contentFormated);
        contentLabel.setFont(new Font("Tahoma", Font.PLAIN, 15));
        add(contentLabel);
        setBackground(Color.WHITE);

        System.out.println(dimension.width + "                          vs     "+dimension.getWidth());

        int width = dimension.width;
        // Each '*' counts as one line, and each pair of '&' counts as one line (integer division);
        // one more line is added for the title. Example: 2 '*' and 3 '&' give (1+2)+1 = 4
        // title-font line heights.
        int height = (int)(plat.getContent().chars().filter(num -> num == '&').count()/2 + plat.getContent().chars().filter(num -> num == '*').count() )* platTitleLabel.getFontMetrics(platTitleLabel.getFont()).getHeight() + platTitleLabel.getFontMetrics(platTitleLabel.getFont()).getHeight();
        setPreferredSize(new Dimension(width, height));

    }

    private void initComponents(){
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }
}
