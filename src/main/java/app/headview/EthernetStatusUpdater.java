/*
 * Reads the link state of both Ethernet ports from system properties and updates the header's two
 * port icons to match. run waits 500 ms and then runs two shell commands synchronously, so it
 * blocks whichever thread calls it. The icon changes are posted through connectNetImage so that
 * they run on that view's UI thread. Both ports share a single try block.
 */
package app.headview;

import android.util.Log;

import androidx.core.content.ContextCompat;

import app.system.ShellExecutor;

import com.mireren.androidxcommon.HeadView;
import com.mireren.androidxcommon.R;

public class EthernetStatusUpdater implements Runnable {
    public final HeadView headView;

    public EthernetStatusUpdater(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void run() {
        // Both values start at "0", so a port whose read never happens or fails shows the error
        // icon. If the first read succeeds and the second throws, the first port keeps its real
        // value.
        String portTwo = "0";
        Log.e("HeadView", "customUpdateNetWork: ");
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String portOne = "0";
        try {
            ShellExecutor shell = ShellExecutor.Holder.INSTANCE;
            portOne = shell.execLineSync("getprop wlt.ethernet.p0");
            portTwo = shell.execLineSync("getprop wlt.ethernet.p1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("HeadView", "customUpdateNetWork: " + portOne + "   " + portTwo);
        // The anonymous Runnable can capture only effectively final locals, so the values are
        // copied here after the reassignments above.
        String finalPortOne = portOne;
        String finalPortTwo = portTwo;
        headView.connectNetImage.post(new Runnable() {
            @Override
            public void run() {
                // contains, unlike the exact match in the port listeners, accepts output with a
                // trailing newline. It also accepts any string that has a 1 anywhere, such as
                // "10".
                if (finalPortOne.contains("1")) {
                    headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_established1));
                } else {
                    headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_error1));
                }
                if (finalPortTwo.contains("1")) {
                    headView.connectNet2Image.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_established2));
                } else {
                    headView.connectNet2Image.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_error2));
                }
            }
        });
    }
}
