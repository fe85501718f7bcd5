/*
 * Starts a small OriginalActivity subclass under Robolectric and checks what the base class sets
 * up. That covers a full-screen window with hidden navigation and top padding equal to the status
 * bar height, the title bar built by initHeadView, the battery icon driven by
 * ACTION_BATTERY_CHANGED broadcasts, the exit button, and the help popup shown on a title tap.
 * Tests that check the clock and battery icon first override the wlt.statusbar.version property,
 * and the help popup follows wlt.tool.app.no.click.help. Broadcasts go through the application
 * context, and the main looper is idled so receivers run before the assertions.
 */
package com.mireren.androidxcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** The base activity, its title bar and the help popup. */
@RunWith(RobolectricTestRunner.class)
public class OriginalActivityTest {

    /** Stands in for a meter screen: the old meter's layout and its initHeadView call. */
    public static class TitleActivity extends OriginalActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            // initHeadView has to come after setContentView, because its last argument is a view
            // looked up in that layout, and the lookup gives null before the layout is set.
            initHeadView(this, 2131165351, 2131689598, findViewById(R.id.toview));
        }
    }

    private static TitleActivity start() {
        // setup() runs create, start, post-create, resume and visible, so window flags and
        // receivers set in any of those callbacks are in place when the test reads them.
        return Robolectric.buildActivity(TitleActivity.class).setup().get();
    }

    /** Any status bar version other than android7.1 shows the classic bar with its icons. */
    private static TitleActivity startClassic() {
        // The override has to come before start(), so that it is already set when the title bar is
        // built.
        ShadowSystemProperties.override("wlt.statusbar.version", "android9");
        return start();
    }

    private static int shownRes(ImageView view) {
        // getCreatedFromResId returns the drawable resource an image was loaded from, so icons are
        // compared by R.drawable id rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void screenIsFullScreenBelowTheStatusBar() {
        TitleActivity activity = start();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        // The visibility is masked down to the two flags, so any other UI flags on the decor view
        // do not affect the comparison.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                ui & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(statusBar > 0);
        // The content view's top padding must equal the platform status_bar_height, which keeps
        // the layout below the status bar even in full-screen mode.
        assertEquals(statusBar, activity.findViewById(android.R.id.content).getPaddingTop());
    }

    @Test
    public void titleBarShowsNameIconAndClock() {
        TitleActivity activity = startClassic();
        HeadView head = activity.getHeadView();
        assertEquals("Multimeter", head.getTitleName().getText().toString());
        assertEquals(R.drawable.ic_dmm, shownRes(head.getTitleImage()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.now_time).getVisibility());
        assertEquals(View.VISIBLE, head.batteryImage.getVisibility());
    }

    @Test
    public void batteryBroadcastSetsTheBatteryIcon() {
        TitleActivity activity = startClassic();
        ImageView battery = activity.getHeadView().batteryImage;
        sendBattery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // The same level of 50 gives stat_sys_battery_43 while discharging and power3 while
        // charging, so the status extra, not only the level, picks the icon.
        assertEquals(R.drawable.stat_sys_battery_43, shownRes(battery));
        sendBattery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(R.drawable.power3, shownRes(battery));
        sendBattery(100, BatteryManager.BATTERY_STATUS_FULL);
        assertEquals(R.drawable.stat_sys_battery_100, shownRes(battery));
    }

    private static void sendBattery(int level, int status) {
        // EXTRA_SCALE is 100, so the level value is already a percentage: level 50 means half
        // full.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        // Idling the main looper delivers the broadcast, so the icon has changed before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitButtonFinishesAndUnregisters() {
        TitleActivity activity = startClassic();
        activity.findViewById(R.id.exitBtn).performClick();
        assertTrue(activity.isFinishing());
        // With no receiver left for ACTION_BATTERY_CHANGED, the exit path has unregistered the
        // battery receiver as well as finishing the activity.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
    }

    @Test
    public void tapOnTitleOpensHelpUnlessTurnedOff() {
        TitleActivity activity = start();
        TextView title = activity.findViewById(R.id.title_name_word);

        // The property is changed after the activity has started and still takes effect, so it is
        // read at each tap: "true" shows no popup, and "false" shows one.
        ShadowSystemProperties.override("wlt.tool.app.no.click.help", "true");
        title.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        ShadowSystemProperties.override("wlt.tool.app.no.click.help", "false");
        title.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        String help = ((TextView) popup.getContentView().findViewById(R.id.help_text)).getText().toString();
        // The help text must begin with help_a and end with help_gg, so the strings are joined in
        // that order.
        assertTrue(help.startsWith(activity.getString(R.string.help_a)));
        assertTrue(help.endsWith(activity.getString(R.string.help_gg)));
    }
}
