/*
 * Models one kitchen ticket, built in one of two ways. An API order comes from the three-argument
 * constructor, which fills number, status and type and sets api to true. A raw-text ticket comes
 * from the String constructor, which keeps the text in content. The timeCmd field defaults to the
 * moment the object is built, and plats to an empty mutable list that callers fill in place.
 * getColor turns the status into the panel background.
 */
package beans;

import java.awt.Color;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Un ticket de commande: une commande de l'API (numéro, type et plats) ou un ticket ESC/POS
 * (texte brut dans content).
 */
public class Ticket {

    private long id;
    private int number;
    /* 0 en attente, 1 rappelé, 2 validé, 3 urgent. */
    private int status;
    private String type;
    private boolean api;
    private String content;
    /**
     * This holds the construction time until setTimeCmd replaces it.
     */
    private Timestamp timeCmd = new Timestamp(System.currentTimeMillis());
    private List<Plat> plats = new ArrayList<>();

    public Ticket() {
    }

    public Ticket(int number, int status, String type) {
        this.number = number;
        this.status = status;
        this.type = type;
        this.api = true;
    }

    public Ticket(String content) {
        this.content = content;
    }

    /* Couleur de fond selon le statut, celle du bouton qui l'a donné. */
    public Color getColor() {
        // Only statuses 3 and 1 get a tint, and 0, 2 or any other value falls to white; for
        // example, status 3 gives red 226, green 106, blue 106.
        switch (status) {
            case 3:
                return new Color(226, 106, 106);
            case 1:
                return new Color(135, 211, 124);
            default:
                return Color.WHITE;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isApi() {
        return api;
    }

    public void setApi(boolean api) {
        this.api = api;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Timestamp getTimeCmd() {
        return timeCmd;
    }

    public void setTimeCmd(Timestamp timeCmd) {
        this.timeCmd = timeCmd;
    }

    public List<Plat> getPlats() {
        // Returns the live list, so adding to it changes this ticket, as the tests do with
        // getPlats().add.
        return plats;
    }

    public void setPlats(List<Plat> plats) {
        this.plats = plats;
    }
}
