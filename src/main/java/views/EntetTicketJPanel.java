/*
 * Builds the header strip of a ticket card as a two-column grid. The left cell shows the order
 * time formatted from the timestamp, and the right cell shows a running Chrono counting from that
 * same timestamp. The four-argument constructor adds a second row with the order number and the
 * type text, and makes the panel two text lines tall. The two-argument constructor keeps only the
 * time row, one line tall. Each constructor creates the Chrono before its init method, because
 * that method styles and adds it, and sets the size only after the labels exist.
 */
package views;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class EntetTicketJPanel extends JPanel {

    /**
     * Counts the time elapsed since the order timestamp. It must exist before either init method
     * runs, since both add it to the grid.
     */
    private Chrono chrono;
    /**
     * The quoted h is literal text, so an order placed at 13:05 shows as "13h05".
     */
    SimpleDateFormat sdfTimeCmd = new SimpleDateFormat("HH'h'mm");
    private JLabel numberLabel;
    private JLabel timeLabel;
    private JLabel typeLabel;

    /**
     * Creates new form EntetTicketJPanel
     */
    public EntetTicketJPanel(Dimension dimension, int number, String type, Timestamp timeCmd) {
        super();
        chrono = new Chrono(timeCmd);
        initComponentsAPI();
        // Width comes from the caller and height is two lines of the type label's font. This has
        // to follow initComponentsAPI, since typeLabel is null before it.
        Dimension d = new Dimension(dimension.width,
                typeLabel.getFontMetrics(typeLabel.getFont()).getHeight() * 2);
        numberLabel.setText("Cmd " + number);
        typeLabel.setText(""+type+"");
        timeLabel.setText(sdfTimeCmd.format(timeCmd));
        // Wrapping the current border with a zero-width EmptyBorder keeps its look and adds no
        // inset.
        Border border = numberLabel.getBorder();
        Border margin = new EmptyBorder(0, 0, 0, 0);
        numberLabel.setBorder(new CompoundBorder(border, margin));
        // Layout managers read the preferred size; a plain setSize would be replaced at the next
        // layout.
        setSize(d);
        setPreferredSize(d);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponentsAPI() {
        timeLabel = new JLabel();
        numberLabel = new JLabel();
        typeLabel = new JLabel();

        // Zero rows means as many rows as needed, so the four labels fill two rows in add order:
        // time and chrono, then number and type.
        setLayout(new GridLayout(0, 2));

        timeLabel.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        timeLabel.setHorizontalAlignment(SwingConstants.LEFT);
        timeLabel.setText("13h00");
        add(timeLabel);

        chrono.setFont(new Font("Tahoma", Font.BOLD, 16));
        chrono.setHorizontalAlignment(SwingConstants.RIGHT);
        // This placeholder replaces the text the Chrono constructor computed, and stays until the
        // chrono's timer first fires, about a second later.
        chrono.setText(" : ");
        add(chrono);

        numberLabel.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        numberLabel.setHorizontalAlignment(SwingConstants.LEFT);
        numberLabel.setText("cmd 0");
        add(numberLabel);

        typeLabel.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        typeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        typeLabel.setText("A Emporter");
        add(typeLabel);
    }

    /**
     * Creates new form EntetTicketJPanel
     */
    public EntetTicketJPanel(Dimension dimension, Timestamp timeCmd) {
        super();
        chrono = new Chrono(timeCmd);
        initComponentsForEscTicket();
        // One line tall, measured from the time label's font.
        Dimension d = new Dimension(dimension.width,
                timeLabel.getFontMetrics(timeLabel.getFont()).getHeight());
        timeLabel.setText(sdfTimeCmd.format(timeCmd));
        Border border = timeLabel.getBorder();
        Border margin = new EmptyBorder(0, 0, 0, 0);
        timeLabel.setBorder(new CompoundBorder(border, margin));
        setSize(d);
        setPreferredSize(d);
    }

    private void initComponents() {

        setLayout(new java.awt.GridLayout(0, 2));
    }

    private void initComponentsForEscTicket() {

        timeLabel = new JLabel();

        // Only two cells are added here, so the grid has a single row: time, then chrono.
        setLayout(new java.awt.GridLayout(0, 2));

        timeLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16)); // NOI18N
        timeLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        timeLabel.setText("13h00");
        add(timeLabel);

        // No placeholder is set here, so the chrono keeps the elapsed text from its own
        // constructor until its first tick.
        chrono.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        chrono.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16)); // NOI18N
        add(chrono);
    }
}
