/*
 * Builds a flat push button with the given label and background color: 100x70 preferred size, bold
 * 18-point Arial text, and no painted border or focus ring.
 */
package views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class JButtonCostumer extends JButton {

public JButtonCostumer(String text, Color backGroundcolor) {
    super(text);
    setPreferredSize(new Dimension(100,70));
    setBorderPainted(false);
    setBackground(backGroundcolor);
    setFont(new Font("Arial",Font.BOLD,18));
    setFocusPainted(false);
    setBorder(BorderFactory.createEmptyBorder(0,0,0, 0));
    }

}
