package app.dmm;

import com.mireren.wanyongbiao.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives each stable reading from ThresholdList and adds it, with its unit, to the screen's
 * history, such as "5.0 V".
 */
public class LogMessageListener implements Function2<Object, String, Unit> {
    public final MainActivity activity;

    public LogMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value, String unit) {
        activity.historyList.add(value + " " + unit.trim());
        return Unit.INSTANCE;
    }
}
