/*
 * Persists and reads dish rows of the plat table as SQL text run through ConnectionBD: create
 * inserts one row linked to its ticket by id_ticket, and every finder builds a query and maps its
 * rows through select.
 */
package dao;

import beans.Plat;
import beans.Ticket;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PlatDao {

    public PlatDao() {
    }

    /* Double les apostrophes pour qu'une valeur reste un littéral SQL. */
    private static String escape(String value) {
        // A null value stays null, so the quotes around it in a query turn it into the text
        // 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    public int create(Plat plat) throws SQLException {
        String requette;
        // The ticket id is concatenated unquoted, so the Plat's ticket must already hold the id
        // assigned when that ticket was inserted.
        requette = "INSERT INTO plat (libelle ,status , content ,id_ticket ) VALUES('" + escape(plat.getLibelle()) + "', '"
                + escape(plat.getStatus()) + "', '" + escape(plat.getContent()) + "', " + plat.getTicket().getId() + ") ";
        System.out.println(requette);
        return ConnectionBD.exec(requette);
    }

    public List<Plat> select(String request) throws SQLException {
        ResultSet resultSet;
        resultSet = ConnectionBD.select(request);

        List<Plat> plats = new ArrayList<>();

        while (resultSet.next()) {
            Plat plat = new Plat();
            plat.setLibelle(resultSet.getString("libelle"));
            plat.setStatus(resultSet.getString("status"));
            plat.setContent(resultSet.getString("content"));
            plat.setId(resultSet.getInt("id"));
            // Only the ticket id is filled in; no ticket row is read here.
            plat.getTicket().setId(resultSet.getInt("id_ticket"));
            plats.add(plat);
        }
        resultSet.close();

        return plats;
    }

    public Plat findByStatus(String status) throws SQLException {
        String request = "SELECT * FROM plat WHERE status = '" + escape(status) + "'";

        List<Plat> plats = select(request);

        if (plats != null && !plats.isEmpty()) {
            // Several rows can share a status; the first one returned is kept and no match gives
            // null.
            return plats.get(0);
        } else {
            return null;
        }
    }

    public Plat findById(int id) throws SQLException {
        String request = "SELECT * FROM plat WHERE id = " + id + "";

        List<Plat> plats = select(request);

        if (plats != null && !plats.isEmpty()) {
            return plats.get(0);
        } else {
            return null;
        }
    }

    public List<Plat> findByTicket(Ticket ticket) throws SQLException {
        String request = "SELECT * FROM plat WHERE id_ticket = " + ticket.getId() + "";

        List<Plat> plats = select(request);

        // select never returns null, so a ticket without dishes gives an empty list.
        if (plats != null) {
            return plats;
        } else {
            return null;
        }
    }

    public List<Plat> findAll() throws SQLException {

        String request = "SELECT * FROM plat";
        return select(request);
    }

}
