/*
 * Applies the ticket work flow on top of the DAOs through status values: 2 marks a validated
 * ticket, putUrgent sets 3 and reopening the last validated ticket sets 1, each change written
 * with TicketDao.update, which also refreshes last_update.
 */
package services;

import beans.Plat;
import beans.Ticket;

import dao.PlatDao;
import dao.TicketDao;

import java.sql.SQLException;
import java.util.List;

public class TicketService {

    TicketDao ticketDao = new TicketDao();
    PlatDao platDao = new PlatDao();

    public List<Ticket> findEnAttent() throws SQLException {

        return ticketDao.findByStatusNot(2);
    }

    /**
     * Synchronized so each insert stays paired with the lastId read that follows when several
     * socket threads persist at once; dishes are written only for API tickets, after each gets the
     * ticket with its new id.
     */
    synchronized public Ticket persistTicket(Ticket ticket) throws SQLException {
        ticketDao.create(ticket);
        long id = ticketDao.lastId();
        ticket.setId(id);
        System.out.println("after :ticketDao.create(ticket) -> "+ticket);
        if(ticket.isApi()){
        for (Plat plat : ticket.getPlats()) {
            plat.setTicket(ticket);
            platDao.create(plat);
        }
        }
        System.out.println("  platDao.create(plat); -> "+ticket);
        return ticket;
    }

    public void validateTicket(Ticket selected) throws SQLException {
        selected.setStatus(2);
         ticketDao.update(selected);
    }

    public Ticket getLastValidateTicket() throws SQLException {
        Ticket ticket = ticketDao.getLastValidateTicket();
        if(ticket !=null){
        ticket.setStatus(1);
        ticketDao.update(ticket);
        }
        return ticket;
    }

    public void putUrgent(Ticket selected) throws SQLException {
        selected.setStatus(3);
        ticketDao.update(selected);
    }

}
