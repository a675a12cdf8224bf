/*
 * Maps the ticket table to Ticket objects: create and update build SQL text run through
 * ConnectionBD, and every query goes through select, which also loads the dishes of API tickets
 * through a PlatDao. The status column drives the work flow of the service layer, where 2 marks a
 * validated ticket, and last_update orders the waiting list and locates the last validated ticket.
 */
package dao;

import beans.Ticket;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TicketDao {
    /**
     * Used only by select, to load the dishes of API tickets.
     */
    private PlatDao platDao = new PlatDao();

    
    public TicketDao() {
    }

    /* Double les apostrophes pour qu'une valeur reste un littéral SQL. */
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    public int create(Ticket ticket) throws SQLException {
        String requette;
        // Both last_update and timecmd start from the order time in Timestamp's text form; status
        // and number go in unquoted, and the api flag is stored as the quoted text true or false.
        requette = "INSERT INTO ticket( "
                + "type , number ,status ,api ,content,last_update ,timecmd  "
                + ") VALUES("
                + "'" + escape(ticket.getType()) + "', " + ticket.getNumber() + ", " + ticket.getStatus() + ", '" 
                + ticket.isApi() + "', '" 
                + escape(ticket.getContent()) + "', '" + new Timestamp(ticket.getTimeCmd().getTime()) + "', '" +new Timestamp(ticket.getTimeCmd().getTime()) + "') ";
        System.out.println(requette);
        return ConnectionBD.exec(requette);
    }

    public int update(Ticket ticket) throws SQLException {
        String requette;

        // last_update is set to the current time on every update, so any status change moves the
        // ticket to the front of its status group in findByStatusNot and makes it a candidate for
        // getLastValidateTicket.
        requette = "UPDATE ticket set "
                + "type ='" + escape(ticket.getType())
                + "', number = " + ticket.getNumber() + ""
                + ",status = " + ticket.getStatus() + ", api='" 
                + ticket.isApi() + "', "
                + "content='" + escape(ticket.getContent()) + "'"
                + ", last_update = '" + new Timestamp(new Date().getTime()) + "'"
                + ", timecmd = '" + new Timestamp(ticket.getTimeCmd().getTime()) + "'"
                + " where id=" + ticket.getId() + " ";
        System.out.println(requette);
        return ConnectionBD.exec(requette);
    }

    public List<Ticket> select(String request) throws SQLException {
        ResultSet resultSet;

        resultSet = ConnectionBD.select(request);

        List<Ticket> tickets = new ArrayList<>();

        while (resultSet.next()) {
            Ticket ticket = new Ticket();
            ticket.setStatus(resultSet.getInt("status"));
            ticket.setApi(resultSet.getBoolean("api"));
            // The id is set before the dishes are loaded because findByTicket builds its query
            // from ticket.getId().
            ticket.setId(resultSet.getInt("id"));
            ticket.setTimeCmd(resultSet.getTimestamp("timecmd"));
            System.out.println("isApi  { {}{}{}{} }"+ticket.isApi());
            // The api flag decides which columns are read: API tickets get number, type and their
            // dishes (one extra query per ticket), other tickets only the raw content text.
            if (ticket.isApi()) {
                ticket.setNumber(resultSet.getInt("number"));
                ticket.setPlats(platDao.findByTicket(ticket));
                ticket.setType(resultSet.getString("type"));
            } else {
                ticket.setContent(resultSet.getString("content"));
            }

            tickets.add(ticket);
        }
        resultSet.close();
        return tickets;
    }

    public List<Ticket> findByStatus(int status) throws SQLException {
        String request = "SELECT * FROM ticket WHERE status = " + status + "";

        List<Ticket> tickets = select(request);

        if (tickets != null) {
            return tickets;
        } else {
            return null;
        }
    }

    public List<Ticket> findByStatusNot(int status) throws SQLException {
        // Sorting by status desc puts status 3 (set by putUrgent) before 1 and 0, then orders each
        // status by most recent update and most recent order time.
        String request = "SELECT * FROM ticket WHERE status != " + status + " order by status desc ,last_update desc ,timecmd desc";

        List<Ticket> tickets = select(request);

        if (tickets != null) {
            return tickets;
        } else {
            return null;
        }
    }
    

    public Ticket findById(int id) throws SQLException {
        String request = "SELECT * FROM ticket WHERE id = " + id + "";
        List<Ticket> tickets = select(request);
        if (tickets != null && !tickets.isEmpty()) {
            return tickets.get(0);
        } else {
            return null;
        }
    }

    public List<Ticket> findAll() throws SQLException {
        String request = "SELECT * FROM ticket";
        return select(request);
    }

    public long lastId() throws SQLException {
      
        // IDENTITY_VAL_LOCAL gives the identity value most recently generated on the connection
        // the query runs on; the query returns that same value once per ticket row, so only the
        // first row is read and an empty table gives 0.
        String request = "SELECT IDENTITY_VAL_LOCAL() FROM ticket";        
        try (ResultSet resultSet = ConnectionBD.select(request)) {
            if (resultSet.next()) {
                return resultSet.getLong(1);
            } else {
                return 0;
            }
        }
    }
    
    public Ticket getLastValidateTicket() throws SQLException {
        // The subquery finds the newest last_update among tickets with status 2; the outer query
        // takes every ticket with that timestamp, and the first one returned is used.
        String request = "SELECT * FROM ticket "
                + " WHERE last_update = (SELECT Max(last_update) FROM ticket WHERE status = 2)";
        List<Ticket> tickets = select(request);
        if(tickets !=null && tickets.size()>0)
        return  tickets.get(0);
        else return null;
    }
}
