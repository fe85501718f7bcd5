package app.dmm;

import android.view.View;

import com.mireren.wanyongbiao.MainActivity;
import com.mireren.wanyongbiao.R;

/**
 * Each click flips the stable-reading list's visibility; the button shows up while it is hidden
 * and down while it is shown.
 */
public class ToggleVisibilityListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int res;
        if (activity.recyItem.getVisibility() == View.VISIBLE) {
            activity.recyItem.setVisibility(View.INVISIBLE);
            res = R.drawable.up;
        } else {
            activity.recyItem.setVisibility(View.VISIBLE);
            res = R.drawable.down;
        }
        view.setBackgroundResource(res);
    }
}
