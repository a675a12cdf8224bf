/*
 * Checks the TicketService round trip. A status-0 ticket with two dishes is persisted, and
 * findEnAttent must return it with the same id, number and type. Its dishes must come back in
 * insertion order, each linked to the ticket id. A dish built without options must have empty
 * content.
 */
package services;

import static org.junit.Assert.assertEquals;

import beans.Plat;
import beans.Ticket;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import views.HomeTest;

public class TicketServiceTest {

    private final TicketService ticketService = new TicketService();

    @Before
    public void viderBase() throws Exception {
        HomeTest.viderBase();
    }

    @Test
    public void persistTicketPuisFindEnAttentRendLeTicketEtSesPlats() throws Exception {
        Ticket ticket = new Ticket(42, 0, "Sur place");
        ticket.getPlats().add(new Plat("Burger", "*sans oignon"));
        ticket.getPlats().add(new Plat("Frites"));
        long id = ticketService.persistTicket(ticket).getId();

        List<Ticket> enAttente = ticketService.findEnAttent();

        assertEquals(1, enAttente.size());
        Ticket lu = enAttente.get(0);
        assertEquals(id, lu.getId());
        assertEquals(42, lu.getNumber());
        assertEquals("Sur place", lu.getType());
        assertEquals(2, lu.getPlats().size());
        Plat burger = lu.getPlats().get(0);
        assertEquals("Burger", burger.getLibelle());
        assertEquals("*sans oignon", burger.getContent());
        assertEquals(id, burger.getTicket().getId());
        assertEquals("Frites", lu.getPlats().get(1).getLibelle());
        assertEquals("", lu.getPlats().get(1).getContent());
    }
}
