package app.dmm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One line of a record file: the time the reading was taken, then the reading with its unit.
 */
public class TimedLogEntry {
    public final String time;
    public final String line;

    public TimedLogEntry(String line) {
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        this.line = line;
    }

    @Override
    public String toString() {
        return time + " " + line;
    }
}
