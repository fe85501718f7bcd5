/*
 * Reacts to battery broadcasts by turning the level and scale extras into a whole percentage
 * stored on the shared HeadView. It then picks the header's battery icon from that percentage and
 * the charging status. Charging uses one icon set and restarts the image's background animation.
 * Discharging and not-charging share a second set. Full always shows the full icon, and any other
 * status leaves the icon unchanged.
 */
package app.headview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;

import androidx.core.content.ContextCompat;

import com.mireren.androidxcommon.HeadView;
import com.mireren.androidxcommon.R;

/**
 * Sets the headView battery icon from battery broadcasts and keeps the last computed percentage in
 * batteryPercent.
 */
public class BatteryReceiver extends BroadcastReceiver {
    public final HeadView headView;

    public BatteryReceiver(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // 当前电量
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // 电量的总刻度
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // 获取电池状态
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        // Both extras default to -1, so a broadcast that lacks them skips this update. The icon
        // below is then chosen from the percentage stored by an earlier broadcast. Scale must be
        // positive, which keeps the division from dividing by zero.
        if (level >= 0 && scale > 0) {
            // Integer division truncates. Level 45 of scale 50 gives 45*100/50 = 90, and level 2
            // of scale 3 gives 66.
            headView.batteryPercent = (level * 100 / scale);
        }
        switch (status) {
            // 充电状态
            case BatteryManager.BATTERY_STATUS_CHARGING:
                // The bands include their upper bound: a percentage of 6 still picks power and 7
                // picks power1. The 90 from the example falls in the band above 84 and below 100,
                // so it picks power6.
                if (headView.batteryPercent >= 0 && headView.batteryPercent <= 6) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.power));
                } else if (headView.batteryPercent > 6 && headView.batteryPercent <= 15) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.power1));
                } else if (headView.batteryPercent > 15 && headView.batteryPercent <= 33) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.power2));
                } else if (headView.batteryPercent > 33 && headView.batteryPercent <= 50) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.power3));
                } else if (headView.batteryPercent > 50 && headView.batteryPercent <= 67) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.power4));
                } else if (headView.batteryPercent > 67 && headView.batteryPercent <= 84) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.power5));
                } else if (headView.batteryPercent > 84 && headView.batteryPercent < 100) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.power6));
                }

                // AnimationDrawable.start has no effect while the animation is already running, so
                // the animation is stopped first to make it restart. A background that is null or
                // not an AnimationDrawable throws here, and the exception is swallowed so the icon
                // set above still stands.
                try {
                    AnimationDrawable back = (AnimationDrawable) headView.batteryImage.getBackground();
                    back.stop();
                    back.start();
                } catch (Exception ignored) {
                }
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                // The stored percentage is checked against the discharging icon set. For example,
                // 90 picks stat_sys_battery_85, and only exactly 100 picks stat_sys_battery_100.
                int batteryPercent = headView.batteryPercent;
                if (batteryPercent >= 0 && batteryPercent <= 15) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_0));
                } else if (batteryPercent > 15 && batteryPercent <= 28) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_15));
                } else if (batteryPercent > 28 && batteryPercent <= 43) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_28));
                } else if (batteryPercent > 43 && batteryPercent <= 57) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_43));
                } else if (batteryPercent > 57 && batteryPercent <= 71) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_57));
                } else if (batteryPercent > 71 && batteryPercent <= 85) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_71));
                } else if (batteryPercent > 85 && batteryPercent < 100) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_85));
                } else if (batteryPercent == 100) {
                    headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_100));
                }
                break;

            // A full status shows the full icon whatever the stored percentage is.
            case BatteryManager.BATTERY_STATUS_FULL:
                headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_100));
                break;

            // An unknown status, or a missing status extra (-1), leaves the icon as it was, even
            // though the percentage above may have been updated.
            default:
                break;

        }

    }
}
