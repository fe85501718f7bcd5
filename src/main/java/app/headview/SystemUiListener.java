package app.headview;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mireren.androidxcommon.OriginalActivity;

/**
 * Re-hides the system bars of the activity's window on every visibility change, using a different
 * flag value below API 24. It also makes the status bar transparent, which needs the window to
 * draw the bar backgrounds.
 */
public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final OriginalActivity activity;

    public SystemUiListener(OriginalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        int version = Build.VERSION.SDK_INT;
        Window window = activity.getWindow();
        View decorview = window.getDecorView();
        // 系统栏重新出现时再次隐藏
        decorview.setSystemUiVisibility(version >= 24 ? 7938 : 5376);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
