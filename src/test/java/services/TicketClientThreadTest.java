/*
 * Tests TicketClientThread end to end. Each test opens a loopback socket pair, writes a message as
 * ISO-8859-1 bytes, closes the sending side and runs the thread body on the received socket with a
 * Home window. recevoir then checks that exactly one pending ticket is stored and exactly one
 * panel shows the first ticket of Home, and returns the stored ticket. setUp empties the database
 * before opening Home, and tearDown disposes Home on the Swing thread.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import beans.Plat;
import beans.Ticket;
import java.awt.Component;
import java.awt.Container;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import views.Home;
import views.HomeTest;
import views.TicketJPanel;

/** Un ticket envoyé par un vrai socket à un TicketClientThread relié à Home, sous Xvfb. */
public class TicketClientThreadTest {

    private Home home;

    @Before
    public void setUp() throws Exception {
        HomeTest.viderBase();
        home = HomeTest.ouvrirHome();
    }

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(home::dispose);
    }

    private Ticket recevoir(String message) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 fits the single connection;
        // the try closes all three sockets after run.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket caisse = new Socket(server.getInetAddress(), server.getLocalPort());
                Socket recu = server.accept()) {
            caisse.getOutputStream().write(message.getBytes(StandardCharsets.ISO_8859_1));
            // Signals end of stream to the receiving socket, so a read there ends after the
            // message instead of blocking.
            caisse.shutdownOutput();
            // run is called directly rather than start, so the ticket is fully handled before the
            // checks below.
            new TicketClientThread(recu, home).run();
        }
        List<Ticket> enAttente = new TicketService().findEnAttent();
        assertEquals(1, enAttente.size());
        Component[] panels = home.getEcranPanel().getComponents();
        assertEquals(1, panels.length);
        assertSame(home.getTickets().get(0), ((TicketJPanel) panels[0]).getTicket());
        return enAttente.get(0);
    }

    @Test
    public void uneCommandeApiEstEnregistreeAvecSesPlatsEtAffichee() throws Exception {
        // The sample is a #01CMD header with a quoted number and type, then one line per dish,
        // where the text from the first star on becomes the dish content.
        Ticket ticket = recevoir("#01CMD\"42\";\"Sur place\";\nBurger*sans oignon*bien cuit\nFrites\n");

        assertTrue(ticket.isApi());
        assertEquals(42, ticket.getNumber());
        assertEquals("Sur place", ticket.getType());
        assertEquals(2, ticket.getPlats().size());
        Plat burger = ticket.getPlats().get(0);
        assertEquals("Burger", burger.getLibelle());
        assertEquals("*sans oignon*bien cuit", burger.getContent());
        assertEquals("Frites", ticket.getPlats().get(1).getLibelle());
        assertEquals("", ticket.getPlats().get(1).getContent());
        Container platPanel = (Container) ((Container) home.getEcranPanel().getComponent(0)).getComponent(1);
        assertEquals("1-Burger", ((JLabel) platPanel.getComponent(0)).getText());
    }

    @Test
    public void unTicketEscPosEstEnregistreSansSesCinqOctetsDeReglageEtAffiche() throws Exception {
        // Les octets 0x80 à 0xFF, ici en Latin-1, sont gardés et ne coupent pas la lecture.
        Ticket ticket = recevoir("\u001b@\u001bt\u0010Table 7\n2 x Pizza\n1 x Crème brûlée\u00ff\n1 x Café\n");

        assertFalse(ticket.isApi());
        // The five setup bytes ESC @ ESC t 0x10 are dropped, and the rest is wrapped in HTML pre
        // tags.
        assertEquals("<HTML><pre>Table 7\n2 x Pizza\n1 x Crème brûlée\u00ff\n1 x Café\n</pre></HTML>", ticket.getContent());
    }

    @Test
    public void apresLaDernierePageSansTicketUnTicketRecuEstAffiche() throws Exception {
        // Moves to the last page while no ticket exists, so the label reads 1/1page; recevoir then
        // checks that a new ticket still gets a panel.
        HomeTest.cliquer(home, ">>|");
        assertEquals("1/1page", home.getPageLabel().getText());

        recevoir("\u001b@\u001bt\u0010Table 7\n");
    }
}
