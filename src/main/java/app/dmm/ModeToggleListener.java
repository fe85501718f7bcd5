package app.dmm;

import android.view.View;

import com.mireren.wanyongbiao.MainActivity;

/**
 * The home button: goes back from the menu (pageIndex 1) to the home page (pageIndex 0), where the
 * volume keys switch the function again.
 */
public class ModeToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public ModeToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pageIndex = 0;
    }
}
