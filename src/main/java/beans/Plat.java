/*
 * Holds one dish of an order: its label, a status string, its options text and the Ticket it
 * belongs to. The constructors fill the label and, optionally, the content. Content starts as the
 * empty string and ticket as a new empty Ticket, so neither is null until a setter stores null.
 */
package beans;

/**
 * Un plat d'une commande de l'API: son libellé et ses options (content, vide sans option).
 */
public class Plat {

    private int id;
    private String libelle;
    private String status;
    private String content = "";
    private Ticket ticket = new Ticket();

    public Plat() {
    }

    public Plat(String libelle) {
        this.libelle = libelle;
    }

    /**
     * Content keeps the options text as given, for example "*sans oignon*bien cuit" for a burger
     * in the tests.
     */
    public Plat(String libelle, String content) {
        this.libelle = libelle;
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }
}
