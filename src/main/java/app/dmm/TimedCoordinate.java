package app.dmm;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One point of the trend chart: the reading (null for an overload, drawn as a gap) and the time
 * of day it was taken.
 */
public class TimedCoordinate {
    public Float value;
    public String time;
    public SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
}
