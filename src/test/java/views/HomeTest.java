/*
 * Drives the Home window through its footer buttons and simulated clicks on ticket panels, then
 * checks both what is displayed and what is stored. TicketClientThreadTest also uses the static
 * helpers viderBase, ouvrirHome and cliquer. Each GUI step runs through invokeAndWait, so the
 * Swing state is settled before the asserts. Tests persist raw-text tickets with chosen statuses
 * before building Home, then check what Home shows at startup.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import beans.Ticket;
import dao.ConnectionBD;
import dao.TicketDao;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import services.TicketService;

/** Tests de l'écran, sous Xvfb: Home construit sur la base de test (derby.system.home). */
public class HomeTest {

    private final TicketService ticketService = new TicketService();
    private Home home;

    public static void viderBase() throws Exception {
        // Deletes every row of both tables; the identity columns keep counting, so ids are not
        // reset between tests.
        ConnectionBD.exec("DELETE FROM plat");
        ConnectionBD.exec("DELETE FROM ticket");
    }

    public static Home ouvrirHome() throws Exception {
        // The one-element array lets the lambda hand back the Home built on the Swing thread,
        // since a lambda can capture only effectively final locals.
        Home[] home = new Home[1];
        SwingUtilities.invokeAndWait(() -> {
            home[0] = new Home();
            home[0].setVisible(true);
        });
        return home[0];
    }

    /* Clique le bouton du pied de page qui porte ce texte. */
    public static void cliquer(Home home, String texte) throws Exception {
        SwingUtilities.invokeAndWait(() -> bouton(home.getContentPane(), texte).doClick());
    }

    /**
     * Searches depth first through nested containers and returns the first button whose text
     * matches exactly, or null, in which case cliquer fails with a NullPointerException.
     */
    private static AbstractButton bouton(Container container, String texte) {
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton && texte.equals(((AbstractButton) component).getText())) {
                return (AbstractButton) component;
            }
            if (component instanceof Container) {
                AbstractButton trouve = bouton((Container) component, texte);
                if (trouve != null) {
                    return trouve;
                }
            }
        }
        return null;
    }

    /* Clique le ticket affiché à cette place de l'écran. */
    private void selectionner(int place) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Component panel = home.getEcranPanel().getComponent(place);
            // Builds a single left-button click at point (5, 5) of the panel and dispatches it
            // directly, so the panel's listeners run without a real mouse.
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        });
    }

    /**
     * Lists the tickets of the panels on screen in display order; every component must be a
     * TicketJPanel, or the cast fails.
     */
    private List<Ticket> affiches() {
        List<Ticket> affiches = new ArrayList<>();
        for (Component panel : home.getEcranPanel().getComponents()) {
            affiches.add(((TicketJPanel) panel).getTicket());
        }
        return affiches;
    }

    private int statutEnBase(Ticket ticket) throws Exception {
        // Reads the status from the database rather than from the object Home holds; the long id
        // is narrowed to int for findById.
        return new TicketDao().findById((int) ticket.getId()).getStatus();
    }

    @Before
    public void setUp() throws Exception {
        viderBase();
    }

    @After
    public void tearDown() throws Exception {
        if (home != null) {
            SwingUtilities.invokeAndWait(home::dispose);
        }
    }

    private Ticket persist(int status) throws Exception {
        // The status appears in the content only to tell the tickets apart.
        Ticket ticket = new Ticket("<HTML><pre>statut " + status + "</pre></HTML>");
        ticket.setStatus(status);
        return ticketService.persistTicket(ticket);
    }

    @Test
    public void auDemarrageLesTicketsEnAttenteSontAffichesUrgentsEnTeteCinqParPage() throws Exception {
        // Six of the seven tickets are pending, so Home sorts them as 3, 3, 1, 0, 0, 0. The first
        // page shows five of them, so the label reads 1/2page.
        for (int status : new int[] {0, 1, 0, 2, 3, 0, 3}) {
            persist(status);
        }

        home = ouvrirHome();

        assertEquals(6, home.getTickets().size());
        Component[] panels = home.getEcranPanel().getComponents();
        assertEquals(5, panels.length);
        int[] attendus = {3, 3, 1, 0, 0};
        for (int i = 0; i < panels.length; i++) {
            Ticket ticket = ((TicketJPanel) panels[i]).getTicket();
            assertEquals(attendus[i], ticket.getStatus());
            assertEquals(ticket.getColor(), panels[i].getBackground());
        }
        assertTrue(home.getTickets().stream().noneMatch(t -> t.getStatus() == 2));
        assertEquals("1/2page", home.getPageLabel().getText());
    }

    @Test
    public void validerRetireLeTicketSelectionneEtRemetLaPagination() throws Exception {
        for (int i = 0; i < 6; i++) {
            persist(0);
        }
        home = ouvrirHome();
        // With nothing selected, Valider leaves all six tickets in place.
        cliquer(home, "Valider");
        assertEquals(6, home.getTickets().size());

        cliquer(home, ">>");
        Ticket dernier = home.getTickets().get(5);
        selectionner(0);
        Container entete = (Container) ((Container) home.getEcranPanel().getComponent(0)).getComponent(0);
        // The chrono is the second component of the panel header, which is itself the first
        // component of the panel.
        Chrono chrono = (Chrono) entete.getComponent(1);
        cliquer(home, "Valider");
        String fige = chrono.getText();
        // The text must stay the same after 1.5 seconds, which shows that validating stops the
        // chrono.
        Thread.sleep(1500);
        assertEquals(fige, chrono.getText());

        // Validating the only ticket on page 2 brings Home back to page 1 of 1, and that ticket is
        // stored with status 2.
        assertEquals(5, home.getTickets().size());
        assertEquals(home.getTickets(), affiches());
        assertEquals(0, home.getIndexPage());
        assertEquals("1/1page", home.getPageLabel().getText());
        assertEquals(2, statutEnBase(dernier));
        assertEquals(5, ticketService.findEnAttent().size());
    }

    @Test
    public void rappelRameneLeDernierTicketValideEnStatutUn() throws Exception {
        persist(0);
        persist(0);
        home = ouvrirHome();
        // With no ticket validated yet, Rappel Ticket changes nothing.
        cliquer(home, "Rappel Ticket");
        assertEquals(2, home.getTickets().size());

        long valide = home.getTickets().get(0).getId();
        selectionner(0);
        cliquer(home, "Valider");
        cliquer(home, "Rappel Ticket");
        // Sans ticket sélectionné, Valider ne touche plus au ticket validé puis rappelé.
        cliquer(home, "Valider");

        // The recalled ticket comes back after the pending one, with status 1 both in memory and
        // in the database, and with the matching background.
        assertEquals(2, affiches().size());
        Ticket rappele = affiches().get(1);
        assertEquals(valide, rappele.getId());
        assertEquals(1, rappele.getStatus());
        assertEquals(1, statutEnBase(rappele));
        assertEquals(rappele.getColor(), home.getEcranPanel().getComponent(1).getBackground());
    }

    @Test
    public void mettreEnUrgentPlaceLeTicketDerriereLesUrgents() throws Exception {
        for (int status : new int[] {3, 3, 0, 0, 0}) {
            persist(status);
        }
        home = ouvrirHome();
        Ticket simple = home.getTickets().get(4);

        // The last of the five tickets becomes urgent and moves to index 2, right behind the two
        // urgent ones rather than to the head.
        selectionner(4);
        cliquer(home, "Mettre en urgent");
        assertEquals(simple, home.getTickets().get(2));
        assertEquals(3, statutEnBase(simple));

        // Making an already urgent ticket urgent keeps the statuses at 3, 3, 3, 0, 0, and the
        // screen keeps the same order as the list.
        selectionner(1);
        cliquer(home, "Mettre en urgent");
        List<Integer> statuts = new ArrayList<>();
        home.getTickets().forEach(t -> statuts.add(t.getStatus()));
        assertEquals(List.of(3, 3, 3, 0, 0), statuts);
        assertEquals(home.getTickets(), affiches());

        // Valider then removes no ticket, and five are still listed.
        cliquer(home, "Valider");
        assertEquals(5, home.getTickets().size());
    }

    private void cliquerPuisVoir(String texte, List<Ticket> attendus, String page) throws Exception {
        cliquer(home, texte);
        assertEquals(attendus, affiches());
        assertEquals(page, home.getPageLabel().getText());
    }

    @Test
    public void lesBoutonsDePaginationParcourentLesTickets() throws Exception {
        for (int i = 0; i < 7; i++) {
            persist(0);
        }
        home = ouvrirHome();
        List<Ticket> tickets = home.getTickets();

        // Seven tickets split into pages of indexes 0 to 4 and 5 to 6. Both >> and >>| reach page
        // 2, and both << and |<< return to page 1.
        cliquerPuisVoir(">>", tickets.subList(5, 7), "2/2page");
        cliquerPuisVoir("<<", tickets.subList(0, 5), "1/2page");
        cliquerPuisVoir(">>|", tickets.subList(5, 7), "2/2page");
        cliquerPuisVoir("|<<", tickets.subList(0, 5), "1/2page");
    }
}
