/*
 * Handles one socket connection: run reads bytes until the peer closes the stream, turns them into
 * text and picks a path by the first character. Text starting with '#' is parsed into a ticket
 * with dishes by getTicketFromString; any other text is cleaned and kept whole as HTML. Both paths
 * persist through one TicketService shared by all instances, add the ticket to the Home list and
 * show a TicketJPanel when it falls on the current page.
 */
package services;

import beans.Plat;
import beans.Ticket;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import views.Home;
import views.TicketJPanel;

/**
 * Crée un fil d'attente lors de la lecture des tickets envoyés via le socket.
 */
public class TicketClientThread implements Runnable {

    private Socket socket;
    /**
     * Static so every connection thread uses the same instance, whose synchronized persistTicket
     * makes concurrent inserts and id lookups run one at a time.
     */
    private static TicketService ticketService = new TicketService();
    private Home home;

    public TicketClientThread(Socket socket, Home home) {
        this.home = home;
        this.socket = socket;
    }

    /**
     * Décodeur des commandes reçues via l'API.
     *
     * @param ticketString chaine de caractère de la commande
     * @return ticket d'une commande.
     */
    public Ticket getTicketFromString(String ticketString) {
        StringBuilder stringBuilder = new StringBuilder(ticketString);

        // The header layout is fixed: with input #00CMD"12";"A";\nSoup\nPizza*note the first three
        // characters go, then the first CMD, leaving "12";"A";... with a quote at index 0.
        stringBuilder.delete(0, 3);

        stringBuilder.delete(stringBuilder.indexOf("CMD"), stringBuilder.indexOf("CMD") + 3);

        // The number is read between the quote at index 0 and the next quote, giving 12;
        // Integer.valueOf below throws NumberFormatException if it is not numeric.
        String numCmd = stringBuilder.substring(1, stringBuilder.indexOf("\"", 1));

        // delete(start, 1) removes the opening quote only when it sits at index 0; the next step
        // drops everything through the first semicolon, leaving "A";\nSoup\nPizza*note.
        stringBuilder.delete(stringBuilder.indexOf("\""), 1);

        stringBuilder.delete(0, stringBuilder.indexOf(";") + 1);

        // The type is read the same way, giving A, and the same two deletions leave
        // \nSoup\nPizza*note.
        String typeCmd = stringBuilder.substring(1, stringBuilder.indexOf("\"", 1));

        stringBuilder.delete(stringBuilder.indexOf("\""), 1);

        stringBuilder.delete(0, stringBuilder.indexOf(";") + 1);

        /* On crée un objet ticket sur base des informations récupérées ci-dessus. */
        Ticket ticket = new Ticket(Integer.valueOf(numCmd), 0, typeCmd);
        

        /* On récupère les plats de la commande grâce au séparateur. */
        List<String> platStrings = Arrays.asList(stringBuilder.toString().split("\n"));
        System.out.println(""+platStrings.size());

        /* On compose l'objet en parcourant les plats: */
        for (int i = 1; i < platStrings.size(); i++) {
            String plString = platStrings.get(i);
            System.out.println(""+i+plString);
            StringBuilder platsb = new StringBuilder(plString);

            /* On associe un plat à la commande qu'on vient de créer: */
            Plat plat;
            // A line with an asterisk is split before it: Pizza*note gives new Plat("Pizza",
            // "*note"), the second part keeping the asterisk.
            if (platsb.indexOf("*") > -1) {
                plat = new Plat(platsb.substring(0, platsb.indexOf("*")), platsb.substring(platsb.indexOf("*")));
            } else {
                plat = new Plat((platsb.toString()));
            }

            ticket.getPlats().add(plat);
        }
        System.out.println(""+ticket);
        return ticket;
    }

    /**
     * On implémente le run de l'interface
     */
    @Override
    public void run() {
        try (InputStream is = socket.getInputStream()) {
            StringBuilder receivedTicketBuilder = new StringBuilder();
            List<Byte> receivedTicketBytes = new ArrayList<Byte>();
            int c;
            // Reading ends only at end of stream, so the sender must close its side before
            // anything is processed.
            while ((c = is.read()) != -1) {
                receivedTicketBytes.add((byte) c);
            }
            receivedTicketBytes.stream().forEach((i) -> {
                System.out.print(String.format("", i));
            });
            receivedTicketBytes.stream().forEach((i) -> {
                // The & 0xFF keeps each byte in 0 to 255, so every byte becomes the char with that
                // code.
                receivedTicketBuilder.append(String.format("%c", i & 0xFF));
            });
            System.out.println(receivedTicketBuilder);
            // An empty connection creates no ticket.
            if (receivedTicketBuilder.length() == 0) {
                return;
            }

            if (receivedTicketBuilder.charAt(0) == '#') {

                buildTicketApi(receivedTicketBuilder.toString());
            } else {
                // Non-API text loses its first five characters, its tabs and the other listed
                // sequences.
                receivedTicketBuilder.delete(0, 5);
                receivedTicketBuilder.delete(0, ("").length());
                // Newline runs shrink in two passes, four becoming two and then three becoming
                // one, so five newlines give three and then one.
                receivedTicketBuilder.replace(0, receivedTicketBuilder.length(), receivedTicketBuilder.toString().replace("\t", "")
                        .replace("", "").replace("", "").replace("", "")
                        .replace("", "").replace("", "").replace("", "")
                        .replace("", "").replace("", "").replace("", "")
                        .replace("", "").replace("","").replace("\n\n\n\n", "\n\n")
                        .replace("\n\n\n", "\n"));

                System.out.println(""+receivedTicketBuilder);
                // Triple spaces become one and the text is wrapped in HTML pre tags, then passed
                // whole to the Ticket constructor without field decoding.
                buildTicketEscPos("<HTML><pre>"+receivedTicketBuilder.toString().replace("   "," ")+"</pre></HTML>");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Construit un ticket à partir de touts les éléments du ticket avec un
     * format particulier.
     *
     * @param line ligne de la chaine traitée
     */
    private void buildTicketApi(String line) {

        if (line != null) {
            Ticket ticket;
            try {
                // The ticket is persisted first so it carries its database id; if that throws
                // SQLException, the error is logged and nothing is added to Home.
                ticket = ticketService.persistTicket(getTicketFromString(line));
                home.getTickets().add(ticket);

                // With 10 tickets after the add, indexPage 4 and 6 per page, 10 - 4 = 6 is at most
                // 6 and the panel is appended; with 11 tickets resetPagination rebuilds the page
                // instead.
                if (home.getTickets().size() - home.getIndexPage() <= home.getNbrTicketPerPage()) {
                    TicketJPanel ticketJPanel = new TicketJPanel(home.getTicketPanelDimension(), ticket, home);
                    ticketJPanel.setVisible(true);
                    ticketJPanel.setBackground(ticket.getColor());
                    home.getEcranPanel().add(ticketJPanel);
                    home.getEcranPanel().revalidate();
                    home.getEcranPanel().repaint();
                } else {
                    home.resetPagination();
                }

            } catch (SQLException ex) {
                Logger.getLogger(TicketClientThread.class.getName()).log(Level.SEVERE, null, ex);
            }
            System.out.println(line);
        }
    }

    /**
     * Construit un ticket à partir du texte brut de la commande (format
     * ESC/POS), sans décodage des champs.
     *
     * @param line chaine de caractère de la commande
     */
    private void buildTicketEscPos(String line) {

        if (line != null) {
            Ticket ticket;
            try {
                ticket = ticketService.persistTicket(new Ticket(line));
                home.getTickets().add(ticket);

                // Same page test as in buildTicketApi; only the way the ticket is built differs.
                if (home.getTickets().size() - home.getIndexPage() <= home.getNbrTicketPerPage()) {
                    TicketJPanel ticketJPanel = new TicketJPanel(home.getTicketPanelDimension(), ticket, home);
                    ticketJPanel.setVisible(true);
                    ticketJPanel.setBackground(ticket.getColor());
                    home.getEcranPanel().add(ticketJPanel);
                    home.getEcranPanel().revalidate();
                    home.getEcranPanel().repaint();
                } else {
                    home.resetPagination();
                }

            } catch (SQLException ex) {
                Logger.getLogger(TicketClientThread.class.getName()).log(Level.SEVERE, null, ex);
            }
            System.out.println(line);
        }
    }

}
