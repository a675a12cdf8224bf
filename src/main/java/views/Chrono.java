package views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 *
 * @Class: Chrono
 * @Description : Ce Timer Represente un chrono
 */
public class Chrono extends JLabel {

    private Timestamp timeCmd;
    private final static int SECOND = 1000;
    private final static int MINUTE = 60000;
    private final static int HOUR = 3600000;
    private final static int DAY = 86400000;
    private long days, hours, minutes, seconds;
    private String display;
    private ActionListener tache_timer;
    private Timer timer;

    public Chrono(Timestamp timeCmd) {
        super();
        this.timeCmd = timeCmd;
        Date date = new Date();
        long diffMs = date.getTime() - timeCmd.getTime();
        display = getDisplay(diffMs);

        this.setText(display);
        tache_timer = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Carry chain seconds to minutes to hours to days. The order matters, because each
                // check must see the value just incremented by the step before.
                seconds++;
                if (seconds == 60) {
                    seconds = 0;
                    minutes++;
                }
                if (minutes == 60) {
                    minutes = 0;
                    hours++;
                }
                if (hours == 24) {
                    hours = 0;
                    days++;
                }
                StringBuffer sb = new StringBuffer("");
                if (days != 0) {
                    sb.append(days + "j:");
                }
                // Hours are shown whenever days are shown, even when hours is 0, so "1j:0h:5:3"
                // keeps its shape.
                if (days != 0 || hours != 0) {
                    sb.append(hours + "h:");
                }
                // Minutes and seconds are not zero-padded. For example, 5 minutes 3 seconds shows
                // as "5:3".
                sb.append(minutes + ":" + seconds);
                display = sb.toString();
                Chrono.this.setText(display);
            }
        };

        // A javax.swing.Timer fires on the event dispatch thread, so setText here runs on the UI
        // thread. The timer stops when the chrono leaves the screen and starts again if it comes
        // back.
        timer = new Timer(SECOND, tache_timer);
        timer.start();
    }

    @Override
    public void addNotify() {
        super.addNotify();
        timer.start();
    }

    @Override
    public void removeNotify() {
        timer.stop();
        super.removeNotify();
    }

    /**
     * Splits ms into day, hour, minute and second fields and builds the start text. For example,
     * 3,723,000 ms gives hours=1, minutes=2, seconds=3 and the text ":1h:2:3". A value exactly equal
     * to a unit counts as one of that unit, so no field starts at 60 (or 24 for hours). Fields
     * below a skipped unit keep their previous value.
     */
    public String getDisplay(Long ms) {
        StringBuffer text = new StringBuffer("");
        if (ms >= DAY) {
            days = ms / DAY;
            text.append(days).append("j");
            ms = ms % DAY;
        }
        if (ms >= HOUR) {
            hours = ms / HOUR;
            text.append(":").append(hours).append("h");
            ms = ms % HOUR;
        }
        if (ms >= MINUTE) {
            minutes = ms / MINUTE;
            text.append(":").append(minutes).append(":");
            ms = ms % MINUTE;
        }
        if (ms >= SECOND) {
            seconds = ms / SECOND;
            text.append(seconds).append("");

            ms = ms % SECOND;
        }
        String retour = text.toString();
        // The buffer is cleared only after toString has copied the text, so retour is unaffected.
        text.delete(0, text.capacity());
        return retour;
    }
}
