package com.mireren.wanyongbiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import app.dmm.databinding.ActivityNewerBinding;

/**
 * The start (README): runs the launcher under Robolectric, the host, with the stand-ins. It does the
 * host's part, starting the screen that the launcher asks for and running the main looper, then
 * prints what the screen shows. -Ddmm.brand stands in for Build.BRAND, -Ddmm.seconds is how long
 * the screen runs (3 s).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        String brand = System.getProperty("dmm.brand", "");
        if (!brand.isEmpty()) {
            ShadowBuild.setBrand(brand);
        }
        android.content.Intent next = SplashActivityTest.launch(Robolectric.buildActivity(SplashActivity.class)).intent;
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        long end = System.currentTimeMillis() + 1000L * Long.getLong("dmm.seconds", 3);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        StringBuilder out = new StringBuilder("\nscreen: ").append(screen.getSimpleName())
                .append("\ntitle:  ").append(text(activity, R.id.title_name_word));
        if (activity instanceof NewerActivity) {
            ActivityNewerBinding views = ((NewerActivity) activity).binding;
            out.append("\nvalue:  ").append(views.dialView.getFormatedValue())
                    .append("\nmode:   ").append(views.description.getText().toString().trim().replace('\n', ' '));
        } else {
            out.append("\nvalue:  ").append(text(activity, R.id.main_show_tv))
                    .append("\nmode:   ").append(text(activity, R.id.DMMFunction_tv)).append(' ')
                    .append(text(activity, R.id.state_tv)).append(' ').append(text(activity, R.id.subStatus_tv));
        }
        System.out.println(out.append('\n'));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }
}
