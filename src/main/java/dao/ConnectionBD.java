/*
 * Lazily opens one shared embedded Derby connection and runs SQL through it: exec for updates and
 * DDL, select for queries. The first call goes through getConnection, which connects with
 * create=true. If no TICKET table exists, it then creates the ticket and plat tables; plat rows
 * point to their ticket through id_ticket.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Connexion unique à la base Derby embarquée. La base cuisineDB est créée au premier accès dans
 * le dossier derby.system.home (le dossier courant sinon), avec ses deux tables.
 */
public class ConnectionBD {

    private static final String URL = "jdbc:derby:cuisineDB;create=true";
    private static Connection connection;

    private static synchronized Connection getConnection() throws SQLException {
        if (connection == null) {
            connection = DriverManager.getConnection(URL);
            // Derby stores unquoted names in upper case, so the lookup uses TICKET; plat is
            // created only together with ticket.
            if (!connection.getMetaData().getTables(null, null, "TICKET", null).next()) {
                // The connection field is already set here, so the nested getConnection call
                // inside exec returns it, and the synchronized lock is reentrant.
                exec("CREATE TABLE ticket (id INT GENERATED ALWAYS AS IDENTITY PRIMARY KEY, type VARCHAR(255), "
                        + "number INT, status INT, api BOOLEAN, content LONG VARCHAR, last_update TIMESTAMP, timecmd TIMESTAMP)");
                exec("CREATE TABLE plat (id INT GENERATED ALWAYS AS IDENTITY PRIMARY KEY, libelle VARCHAR(255), "
                        + "status VARCHAR(255), content LONG VARCHAR, id_ticket INT)");
            }
        }
        return connection;
    }

    public static int exec(String requette) throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            return statement.executeUpdate(requette);
        }
    }

    public static ResultSet select(String request) throws SQLException {
        Statement statement = getConnection().createStatement();
        // The statement closes itself once the caller closes the returned ResultSet, so the caller
        // must close it.
        statement.closeOnCompletion();
        return statement.executeQuery(request);
    }
}
