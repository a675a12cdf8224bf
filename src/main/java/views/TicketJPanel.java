/*
 * Builds the clickable card for one ticket and handles its selection. API tickets get a header
 * with number, type and order time, then one numbered PlatJPanel per dish in successive grid rows;
 * other tickets get a time-only header and one content label. The panel's size is set from its
 * children's preferred heights. A click restores the card previously selected in Home to its
 * ticket color, highlights this card in light blue, stores it as the selection, and relabels
 * Home's reminder button.
 */
package views;

import beans.Ticket;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class TicketJPanel extends JPanel {

    private Ticket ticket ;
    /**
     * The constructor keeps its headers in local variables, so this field is set only through
     * setEntetTicketJPanel and reads null until then.
     */
    EntetTicketJPanel entetTicketJPanel;

    public TicketJPanel(Dimension dimension , Ticket ticket, Home home) {

        this.ticket = ticket ;
        System.out.println("*************"+dimension);

        int widthTicketPanel = dimension.width;
        int heightTicketPanel = 0;

        initComponents();
        setCursor(new Cursor(Cursor.HAND_CURSOR));

        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        // One constraints object is reused for every add. GridBagLayout copies it when a component
        // is added, so changing gridy later affects only children added after that.
        gbc.fill = GridBagConstraints.HORIZONTAL;


        if (ticket.isApi()) {
            EntetTicketJPanel entetTicketJPanel = new EntetTicketJPanel(dimension, this.ticket.getNumber(), this.ticket.getType(), this.ticket.getTimeCmd());
            add(entetTicketJPanel, gbc);

            // PLATS :
            int heightTicketBody = 0;
            for (int j = 0; j < this.ticket.getPlats().size(); j++) {

                // Dishes take rows 1..n because row 0 holds the header, and their row is passed
                // as the number shown in the title.
                PlatJPanel platJPanel = new PlatJPanel(dimension, j + 1, ticket.getPlats().get(j));

                gbc.gridx = 0;
                gbc.gridy = j+1;

                add(platJPanel, gbc);
                heightTicketBody+=platJPanel.getPreferredSize().height;
            }
            // The layout has not run yet, so the height adds up the children's preferred heights.
            // The width comes from the dimension passed in.
            setSize(widthTicketPanel, heightTicketBody+entetTicketJPanel.getPreferredSize().height);
        } else {
            EntetTicketJPanel entetTicketJPanel = new EntetTicketJPanel(dimension, this.ticket.getTimeCmd());
            add(entetTicketJPanel, gbc);
            JLabel ticketContentText = new JLabel();
            ticketContentText.setText(ticket.getContent());
            ticketContentText.setBackground(ticket.getColor());
            ticketContentText.setFont(new Font("Tahoma", Font.PLAIN, 15));
            Border border = ticketContentText.getBorder();
            Border margin = new EmptyBorder(0,0,0,0);
            ticketContentText.setBorder(new CompoundBorder(border, margin));
            // The content label sits in row 1, directly under the header in row 0.
            gbc.gridy=1;
            add(ticketContentText, gbc);
            setSize(widthTicketPanel, ticketContentText.getPreferredSize().height + entetTicketJPanel.getPreferredSize().height);
        }

        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                TicketJPanel selectTicketPanel = home.getSelectTicketPanel();
                TicketJPanel ticketPanel = (TicketJPanel)e.getSource();

                // This is null on the first click, when nothing is selected yet, so there is no
                // earlier card to restore.
                if(selectTicketPanel != null ) {
                    selectTicketPanel.setBackground(selectTicketPanel.getTicket().getColor());
                    // Index 0 is skipped because the header is added first in both branches. Only
                    // the dish panels or content label below it are recolored.
                    for(int i = 0 ; i <selectTicketPanel.getComponents().length; i++){
                        if(i!=0){
                            selectTicketPanel.getComponents()[i].setBackground(selectTicketPanel.getTicket().getColor());
                        }
                    }
                }
                // Clicking the card that is already selected restores it and then highlights it
                // again, so it stays selected.
                ticketPanel.setBackground(Color.decode("#99bcf9"));
                for(int i = 0 ; i <ticketPanel.getComponents().length; i++){
                    if(i!=0){
                        ticketPanel.getComponents()[i].setBackground(Color.decode("#99bcf9"));
                    }
                }
                // Storing this card lets the next click on another card restore its colors.
                home.setSelectTicketPanel(ticketPanel);
                home.getRappelTicketButton().setText("Mettre en urgent");
                home.getRappelTicketButton().setBackground(new Color(226, 106, 106));
            }
        });

    }

    private void initComponents(){
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public Ticket getTicket() {
        return ticket;
    }

    public EntetTicketJPanel getEntetTicketJPanel() {
        return entetTicketJPanel;
    }

    public void setEntetTicketJPanel(EntetTicketJPanel entetTicketJPanel) {
        this.entetTicketJPanel = entetTicketJPanel;
    }
}
