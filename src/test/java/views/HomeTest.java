package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import beans.Ticket;
import dao.ConnectionBD;
import java.awt.Component;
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
        ConnectionBD.exec("DELETE FROM plat");
        ConnectionBD.exec("DELETE FROM ticket");
    }

    public static Home ouvrirHome() throws Exception {
        Home[] home = new Home[1];
        SwingUtilities.invokeAndWait(() -> {
            home[0] = new Home();
            home[0].setVisible(true);
        });
        return home[0];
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
        Ticket ticket = new Ticket("<HTML><pre>statut " + status + "</pre></HTML>");
        ticket.setStatus(status);
        return ticketService.persistTicket(ticket);
    }

    @Test
    public void auDemarrageLesTicketsEnAttenteSontAffichesUrgentsEnTeteCinqParPage() throws Exception {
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
}
