/*
 * Runs the full-screen ticket board. At construction it loads waiting tickets through
 * TicketService and shows them one page at a time in a scrollable panel above a footer of buttons.
 * The shared list, the page start index and the selected panel tie the parts together. Each button
 * or click handler updates them, then clears and rebuilds the visible page with destructTickets
 * followed by displayTickets. The footer buttons recall the last validated ticket or move the
 * selected ticket forward, page through the list, and validate the selection. main shows the frame
 * on the event thread, then starts a socket server that hands each incoming connection, together
 * with the frame, to a TicketClientThread on its own thread.
 */
package views;

import beans.Ticket;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import services.TicketClientThread;
import services.TicketService;

/**
 *
 * @Class: Home
 * @Description : Cette classe c'est notre frame principale dans l'application
 */
public class Home extends javax.swing.JFrame implements WindowListener {

    /**
     * Tickets shown per page; initDimension also derives ticket width and spacing from it.
     */
    private int nbrTicketPerPage = 5;
    /**
     * Every ticket in display order; a page is the slice starting at indexPage.
     */
    private List<Ticket> tickets = new ArrayList<Ticket>();
    /**
     * Index in tickets of the first ticket on the current page. The handlers here set it to 0 or
     * move it in steps of nbrTicketPerPage, so it stays a page start.
     */
    private int indexPage = 0;
    private TicketService ticketService = new TicketService();
    private Dimension dimensionHome;
    /**
     * Panel the user has picked, or null. The recall button's text shows which action that button
     * will take.
     */
    private TicketJPanel selectTicketPanel;
    private int widthTicket;
    private int padding;
    /**
     * Set at the end of the constructor so the anonymous listeners can reach the frame; they only
     * run after construction.
     */
    Home home;
    private JLabel pageLabel;
    private JButtonCostumer rappelTicketButton;
    private JPanel footerPanel;
    private EcranJPanel ecranPanel;
    
    /**
     * Creates new form Home
     */
    public Home() {
        try {
            // If loading fails the error is logged and tickets stays the empty list from its
            // initializer.
            getEnAttentTicket();
        } catch (SQLException ex) {
            Logger.getLogger(Home.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Must come before pack() in initComponentsCostumer, because a frame that is already
        // displayable cannot change its decoration.
        setUndecorated(true);
        initComponentsCostumer();
        initComponents();
        Dimension dimensionHome = getDimensionHome();
        setResizable(false);
        setSize(dimensionHome);
        initEcranPanel();
        // Making ecranPanel the viewport view moves it out of the content pane. add then puts the
        // scroll pane in the BorderLayout center it held.
        JScrollPane scrollPane = new JScrollPane(ecranPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Border border = ecranPanel.getBorder();
        Border margin = new EmptyBorder(0, 0, 0, 0);
        ecranPanel.setBorder(new CompoundBorder(border, margin));
        scrollPane.setBorder(new CompoundBorder(border, margin));
        add(scrollPane);
        // Built last so the page label counts the tickets already loaded.
        initfooterPanel();
        home = this;
        
    }

    /*
     * Taille de l'ecran
     */
    public Dimension getDimensionHome() {
        // Size of the default screen in pixels, read fresh on each call.
        return Toolkit.getDefaultToolkit().getScreenSize().getSize();
    }

    /*
     * Initialisation de l'ecran des bon
     */
    public void initEcranPanel() {
        initDimension();
        // padding must be computed by initDimension before it is used here as the horizontal gap.
        FlowLayout myLayout = new FlowLayout(FlowLayout.LEADING, padding, 5);
        ecranPanel.setLayout(myLayout);
        // Height is nine tenths of the screen, leaving the rest for the footer; a 1080-pixel
        // screen gives 972.
        ecranPanel.setSize(new Dimension((int) getDimensionHome()
                .getWidth(), (int) (getDimensionHome().getSize()
                .getHeight() - getDimensionHome().getSize().getHeight() / 10)));
        displayTickets();
        // Clicking empty board space clears the selection. It restores the ticket color on the
        // selected panel and on every child but the first, then resets the recall button to its
        // green recall mode.
        ecranPanel.addMouseListener(new MouseAdapter() {
            
            @Override
            public void mouseClicked(MouseEvent mouseEvent) {
                
                TicketJPanel selectTicketPanel = getSelectTicketPanel();
                if (selectTicketPanel != null) {                    
                    selectTicketPanel.setBackground(selectTicketPanel.getTicket().getColor());
                    for (int i = 0; i < selectTicketPanel.getComponents().length; i++) {
                        if (i != 0) {
                            selectTicketPanel.getComponents()[i].setBackground(selectTicketPanel.getTicket().getColor());
                        }
                    }
                }             
                rappelTicketButton.setText("Rappel Ticket");
                rappelTicketButton.setBackground(new Color(135, 211, 124));
                home.setSelectTicketPanel(null);
            }
        });
    }

    /*
     * Afficher la liste d'enattens
     */
    public void displayTickets() {
        // Stops at the page end or the list end, whichever comes first; with 12 tickets and
        // indexPage 10, only tickets 10 and 11 are shown.
        for (int i = indexPage; (i < tickets.size()) && (i < nbrTicketPerPage
                + indexPage); i++) {
            System.out.println("i" + tickets.get(i));
            TicketJPanel ticketJPanel = new TicketJPanel(getTicketPanelDimension(), tickets.get(i), this);
            ticketJPanel.setVisible(true);
            ticketJPanel.setBackground(tickets.get(i).getColor());
            ecranPanel.add(ticketJPanel);
        }
    }

    /*
     * supprimer tout les Tickets de l'ecran
     */
    public void destructTickets() {
        for (Component c : ecranPanel.getComponents()) {
            System.out.println(c);
            ecranPanel.remove(c);
        }
    }

    /*
     * Dimension standard d'un ticket
     */
    public Dimension getTicketPanelDimension() {
        // Only the width is fixed here; the height passed is 0.
        return new Dimension(widthTicket, 0);
    }

    /*
     * Espacement et largeur des tickets selon le nombre de tickets par page
     */
    public void initDimension() {
        // With a screen width of 1920 and 5 tickets per page: padding = 1920/9/6 = 35, and
        // widthTicket = (1920+30)/6 = 325.
        padding = (int) (getDimensionHome().getWidth() / (nbrTicketPerPage + 4) / (nbrTicketPerPage + 1));
        // For the 1920 example, five 325-pixel tickets plus six 35-pixel gaps take 1835 pixels, so
        // a full page fits one FlowLayout row if each panel is widthTicket wide.
        widthTicket = (int) (((getDimensionHome().getWidth() + (30)) / (nbrTicketPerPage + 1)));
    }

    /*
     * Les Bouton en bas
     */
    public void initfooterPanel() {
        Dimension dimensionHome = getDimensionHome();
        // Seven columns with 10-pixel gaps. The seven buttons and label fill one row, so the large
        // vertical gap sits only between rows and never takes effect.
        GridLayout footerLayout = new GridLayout(0, 7, 10, 3000);
        footerPanel.setLayout(footerLayout);
        footerPanel.setBackground(Color.BLACK);
        // This button's text doubles as its mode: "Rappel Ticket" recalls, and any other text
        // makes the selected ticket urgent.
        rappelTicketButton = new JButtonCostumer("Rappel Ticket", Color.decode("#e5b3b3"));
        JButtonCostumer lastButton = new JButtonCostumer(">>|", Color.GRAY);
        JButtonCostumer firstButton = new JButtonCostumer("|<<", Color.GRAY);
        JButtonCostumer previousButton = new JButtonCostumer("<<", Color.GRAY);
        JButtonCostumer nextButton = new JButtonCostumer(">>", Color.GRAY);

        // Replaced right away by resetPagination, whose page count also handles an exact multiple
        // of nbrTicketPerPage.
        pageLabel = new JLabel(indexPage / nbrTicketPerPage + 1 + "/"
                + ((tickets.size() / nbrTicketPerPage) + 1) + "page", SwingConstants.CENTER);
        resetPagination();
        pageLabel.setForeground(Color.GRAY);
        pageLabel.setFont(new Font("Arial", Font.BOLD, 18));
        JButtonCostumer terminButton = new JButtonCostumer("Valider",
                Color.decode("#7ed321"));
        footerPanel.add(rappelTicketButton);
        footerPanel.add(firstButton);
        footerPanel.add(previousButton);
        footerPanel.add(pageLabel);
        footerPanel.add(nextButton);
        footerPanel.add(lastButton);
        footerPanel.add(terminButton);
        footerPanel.setSize((int) dimensionHome.getSize().getWidth(),
                (int) (dimensionHome.getSize().getWidth() - dimensionHome
                        .getSize().getWidth() / 90));
        terminButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent arg0) {
                // Without a selection, Valider does nothing.
                if (selectTicketPanel != null) {
                    Ticket selected = selectTicketPanel.getTicket();

                    try {
                        // A database error is only logged; the ticket is still taken off the
                        // screen and out of the list below.
                        ticketService.validateTicket(selected);
                    } catch (SQLException ex) {
                        Logger.getLogger(Home.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    ecranPanel.remove(selectTicketPanel);
                    // Taken before the removal, while the ticket still has its position.
                    int indexSelected = getTickets().indexOf(selected);

                    // Steps back a page when the validated ticket was alone on the last page. With
                    // 11 tickets and indexPage 10, validating ticket 10 sets indexPage to 5, and
                    // the 10 left show 5 to 9.
                    if (indexSelected == indexPage
                            && getTickets().size() - 1 == indexSelected
                            && indexPage != 0) {
                        indexPage = indexPage - nbrTicketPerPage;
                    }
                    // Order matters: clear the old panels, drop the ticket, refresh the label from
                    // the new size, then rebuild the page.
                    destructTickets();
                    getTickets().remove(selected);
                    resetPagination();
                    displayTickets();
                    ecranPanel.repaint();
                    ecranPanel.revalidate();
                    rappelTicketButton.setText("Rappel Ticket");
                    rappelTicketButton.setBackground(new Color(135, 211, 124));
                    selectTicketPanel = null;
                    
                    
                }
            }
        });
        
        rappelTicketButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                if (((JButtonCostumer) e.getSource()).getText().equalsIgnoreCase("Rappel Ticket")) {
                    try {
                        // A null result means there is nothing to recall, and nothing changes.
                        Ticket ticket = ticketService.getLastValidateTicket();
                        if (ticket != null) {
                            getTickets().add(ticket);
                            // Adds a panel only when the current page is the last one and has
                            // room. With indexPage 5 and 5 per page, a new size of 10 gives 5 and
                            // shows the panel; a size of 11 gives 6, and only the page count is
                            // refreshed.
                            if (home.getTickets().size() - home.getIndexPage() <= home.getNbrTicketPerPage()) {
                                TicketJPanel ticketJPanel = new TicketJPanel(getTicketPanelDimension(), ticket, home);
                                ticketJPanel.setVisible(true);
                                ticketJPanel.setBackground(ticket.getColor());
                                // Colors every child but the first, matching how the board's click
                                // handler restores colors.
                                for (int i = 0; i < ticketJPanel.getComponents().length; i++) {
                                    if (i != 0) {
                                        ticketJPanel.getComponents()[i].setBackground(ticket.getColor());
                                    }
                                }
                                getEcranPanel().add(ticketJPanel);
                                getEcranPanel().revalidate();
                                getEcranPanel().repaint();
                            } else {
                                home.resetPagination();
                            }
                        }
                    } catch (SQLException ex) {
                        Logger.getLogger(TicketClientThread.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    
                } else {
                    // In this mode selectTicketPanel is expected to be set, since the button
                    // leaves recall mode only through a selection made elsewhere.
                    Ticket selected = selectTicketPanel.getTicket();
                    try {
                        // bestPosition becomes the index of the first ticket whose status is not
                        // 3, or stays 0 when none is found or the selected ticket already heads
                        // the list with status 3. For statuses 3, 3, 1, 1 with the last one
                        // selected, it is 2, so the ticket ends up third.
                        int bestPosition = 0;
                        if ((selected.getStatus() == 3) && (tickets.indexOf(selected) == 0));//deja en tete liste
                        else {
                            for (Ticket t : tickets) {
                                if (t.getStatus() != 3) {
                                    bestPosition = tickets.indexOf(t);
                                    break;
                                }
                            }
                        }
                        // If this throws, the list order and the selection stay as they were.
                        ticketService.putUrgent(selected);
                        
                        // The index comes from before the remove: a selected ticket that sat ahead
                        // of that position leaves it one slot earlier.
                        if (tickets.indexOf(selected) < bestPosition) bestPosition--;
                        tickets.remove(selected);
                        tickets.add(bestPosition, selected);
                        
                        // Rebuilds the same page; indexPage is unchanged, so a ticket moved to an
                        // earlier page leaves this one.
                        destructTickets();
                        displayTickets();
                        revalidate();
                        repaint();
                        rappelTicketButton.setText("Rappel Ticket");
                        rappelTicketButton.setBackground(new Color(135, 211, 124));
                        selectTicketPanel = null;
                    } catch (SQLException ex) {
                        Logger.getLogger(Home.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    
                }
            }
        });
        nextButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only moves on if tickets exist past this page; with 10 tickets and indexPage 5,
                // 10 > 10 is false.
                if (tickets.size() > (indexPage + nbrTicketPerPage)) {
                    indexPage = indexPage + nbrTicketPerPage;
                    destructTickets();
                    resetPagination();
                    displayTickets();
                    revalidate();
                    repaint();
                }
                
            }
        });
        previousButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                // Refuses to go below index 0.
                if (indexPage - nbrTicketPerPage >= 0) {
                    indexPage = indexPage - nbrTicketPerPage;
                    destructTickets();
                    resetPagination();
                    displayTickets();
                    revalidate();
                    repaint();
                }
            }
        });
        firstButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                // Rebuilds only when not already on the first page.
                if (indexPage != 0) {
                    indexPage = 0;
                    destructTickets();
                    resetPagination();
                    displayTickets();
                    revalidate();
                    repaint();
                }
            }
        });
        lastButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                // Start index of the last page. For 10 tickets and 5 per page this is 5, and for
                // 12 tickets it is 10. With an empty list the last page starts at 0.
                if (!(indexPage == ((tickets.size() % nbrTicketPerPage == 0) ? ((tickets.size() / nbrTicketPerPage) - 1) : (tickets.size() / nbrTicketPerPage)) * nbrTicketPerPage)) {
                    // For an empty list the expression yields -5 with 5 per page, and Math.max
                    // lifts it to 0.
                    indexPage = Math.max(0, ((tickets.size() % nbrTicketPerPage == 0) ? ((tickets.size() / nbrTicketPerPage) - 1) : (tickets.size() / nbrTicketPerPage)) * nbrTicketPerPage);
                    destructTickets();
                    resetPagination();
                    displayTickets();
                    revalidate();
                    repaint();
                }
            }
        });
    }

    /*
     * return liste Enattends ticket
     */
    public List<Ticket> initTickets() throws SQLException {

        // A null result becomes an empty list, so callers can always take its size.
        List<Ticket> tickets = ticketService.findEnAttent();
        if (tickets == null) {
            return new ArrayList<>();
        }

        return tickets;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponentsCostumer() {
        // Starting layouts only: initEcranPanel later replaces the board's FlowLayout, and
        // initfooterPanel replaces the footer's GroupLayout with a grid.
        ecranPanel = new EcranJPanel();
        footerPanel = new JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        ecranPanel.setBackground(new java.awt.Color(0, 0, 0));
        FlowLayout flowLayout1 = new FlowLayout(FlowLayout.TRAILING, 0, 5);
        flowLayout1.setAlignOnBaseline(true);
        ecranPanel.setLayout(flowLayout1);
        getContentPane().add(ecranPanel, BorderLayout.CENTER);

        footerPanel.setAlignmentX(3.0F);

        GroupLayout footerPanelLayout = new GroupLayout(footerPanel);
        footerPanel.setLayout(footerPanelLayout);
        footerPanelLayout.setHorizontalGroup(
                footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 486, Short.MAX_VALUE)
        );
        footerPanelLayout.setVerticalGroup(
                footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 57, Short.MAX_VALUE)
        );

        getContentPane().add(footerPanel, BorderLayout.PAGE_END);

        // Makes the frame displayable, which is why setUndecorated has to be called first.
        pack();
    }

    private void initComponents() {
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        pack();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Uses Nimbus when it is installed, otherwise the default look and feel; any failure
            // to switch is logged and startup continues.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Home.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Home.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Home.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Home.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Built on the event dispatch thread, as Swing requires.
                Home h = new Home();
                h.setVisible(true);
                // The server loop runs on its own thread so accept() never blocks the UI. An
                // IOException from bind or accept ends the loop, and finally closes the server
                // socket if it was opened.
                new Thread(new Runnable() {
                    private ServerSocket server;
                    private int port = 9100;

                    public void run() {
                        try {
                            server = new ServerSocket(port);
                            System.out.println("********************" + port);
                            while (true) {
                                System.out.println("HHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHH");
                                Socket client = server.accept();
                                System.out.println("HHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHH22222222");
                                // Each connection gets its own thread, so one slow client does not
                                // hold up accept().
                                new Thread(new TicketClientThread(client, h)).start();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (server != null) {
                                    server.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
        });
    }

    private void getEnAttentTicket() throws SQLException {
        // Replaces the list only when initTickets returns; on SQLException the previous list
        // stays.
        tickets = initTickets();
    }

    /**
     * Get the value of tickets
     *
     * @return the value of tickets
     */
    public List<Ticket> getTickets() {
        return tickets;
    }

    /**
     * Set the value of tickets
     *
     * @param tickets new value of tickets
     */
    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    @Override
    public void windowOpened(WindowEvent e) {
        
    }

    @Override
    public void windowClosing(WindowEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void windowClosed(WindowEvent e) {
        
    }

    @Override
    public void windowIconified(WindowEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void windowActivated(WindowEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Get the value of ecranPanel
     *
     * @return the value of ecranPanel
     */
    public EcranJPanel getEcranPanel() {
        return ecranPanel;
    }

    /**
     * Set the value of ecranPanel
     *
     * @param ecranPanel new value of ecranPanel
     */
    public void setEcranPanel(EcranJPanel ecranPanel) {
        this.ecranPanel = ecranPanel;
    }

    /**
     * Get the value of selectTicketPanel
     *
     * @return the value of selectTicketPanel
     */
    public TicketJPanel getSelectTicketPanel() {
        return selectTicketPanel;
    }

    /**
     * Set the value of selectTicketPanel
     *
     * @param selectTicketPanel new value of selectTicketPanel
     */
    public void setSelectTicketPanel(TicketJPanel selectTicketPanel) {
        this.selectTicketPanel = selectTicketPanel;
    }

    /**
     * Get the value of indexPage
     *
     * @return the value of indexPage
     */
    public int getIndexPage() {
        return indexPage;
    }

    /**
     * Set the value of indexPage
     *
     * @param indexPage new value of indexPage
     */
    public void setIndexPage(int indexPage) {
        this.indexPage = indexPage;
    }

    /**
     * Get the value of nbrTicketPerPage
     *
     * @return the value of nbrTicketPerPage
     */
    public int getNbrTicketPerPage() {
        return nbrTicketPerPage;
    }

    /**
     * Set the value of nbrTicketPerPage
     *
     * @param nbrTicketPerPage new value of nbrTicketPerPage
     */
    public void setNbrTicketPerPage(int nbrTicketPerPage) {
        this.nbrTicketPerPage = nbrTicketPerPage;
    }

    /**
     * Get the value of pageLabel
     *
     * @return the value of pageLabel
     */
    public JLabel getPageLabel() {
        return pageLabel;
    }

    /**
     * Set the value of pageLabel
     *
     * @param pageLabel new value of pageLabel
     */
    public void setPageLabel(JLabel pageLabel) {
        this.pageLabel = pageLabel;
    }

    /**
     * Mettre a jour le libelle de pagination
     */
    public void resetPagination() {
        // Rounds the page count up: 12 tickets at 5 per page give 3 pages, 10 give 2, and 0 give
        // 0, which is shown as 1.
        int nbrOfPage = getTickets().size() % this.getNbrTicketPerPage() == 0 ? getTickets().size() / this.getNbrTicketPerPage() : getTickets().size() / this.getNbrTicketPerPage() + 1;
        // The current page number comes from indexPage; indexPage 10 at 5 per page with 12 tickets
        // reads "3/3page".
        pageLabel.setText(getIndexPage() / getNbrTicketPerPage() + 1 + "/"
                + ((nbrOfPage == 0) ? 1 : nbrOfPage) + "page");
    }

    /**
     * Get the value of rappelTicketButton
     *
     * @return the value of rappelTicketButton
     */
    public JButtonCostumer getRappelTicketButton() {
        return rappelTicketButton;
    }

    /**
     * Set the value of rappelTicketButton
     *
     * @param rappelTicketButton new value of rappelTicketButton
     */
    public void setRappelTicketButton(JButtonCostumer rappelTicketButton) {
        this.rappelTicketButton = rappelTicketButton;
    }
}
