/*
 * A dialog fragment that, on API 25 and later, makes its dialog window immersive with a
 * transparent status bar once the activity is created. On older versions it acts as a plain
 * DialogFragment.
 */
package app.headview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

// 全屏、状态栏透明的对话框Fragment
public class FullScreenDialogFragment extends DialogFragment {

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 25) {
            Dialog dialog = getDialog();
            // The dialog and its window are both null-checked, so when either is missing the
            // styling is skipped rather than throwing.
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    // 隐藏导航栏和状态栏，并保持沉浸式
                    decorView.setSystemUiVisibility(7938);
                    // The window must draw the system bar backgrounds for the status bar color set
                    // on the next line to take effect.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
            }
        }
        super.onActivityCreated(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
