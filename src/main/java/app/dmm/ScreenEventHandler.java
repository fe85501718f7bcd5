package app.dmm;

import com.mireren.wanyongbiao.MainActivity;
import com.mireren.wanyongbiao.ScreenStatusReceiver;

/**
 * The old meter screen's listener on ScreenStatusReceiver: the receiver saves the screen's
 * function and range on this activity when the screen goes off.
 */
public class ScreenEventHandler implements ScreenStatusReceiver.ScreenStatusListener {
    public final MainActivity activity;

    public ScreenEventHandler(MainActivity activity) {
        this.activity = activity;
    }
}
