/*
 * Updates the header's network icons from broadcasts. A connectivity change picks icons from the
 * current network type and the dualEthernet flag. A Wi-Fi signal change re-reads the RSSI and
 * picks one of four strength icons, but only while Wi-Fi is the active type. The two actions are
 * checked independently in the same call.
 */
package app.headview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mireren.androidxcommon.HeadView;
import com.mireren.androidxcommon.R;

public class NetworkReceiver extends BroadcastReceiver {

    public final HeadView headView;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 网络连接状态变化
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            Log.e("headview", "updateTitle: " + headView.getNetworkType() + headView.dualEthernet);
            // Any value other than -1 takes the first branch. There, types other than Wi-Fi, and
            // Ethernet while dualEthernet is set, change no icon.
            int networkType = headView.getNetworkType();
            if (networkType != -1) {
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.wifi));
                    if (headView.dualEthernet) {
                        // On a dual-Ethernet header, Wi-Fi hides the second port icon. The -1
                        // branch below shows it again only below API 24.
                        headView.connectNet2Image.setVisibility(View.GONE);
                    }
                } else if (networkType == ConnectivityManager.TYPE_ETHERNET && !headView.dualEthernet) {
                    headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_established));
                }
            } else if (headView.dualEthernet) {
                // On API 24 and later, the second icon's visibility is left as it is, so a copy
                // hidden by the Wi-Fi branch stays hidden while its image still changes.
                if (Build.VERSION.SDK_INT < 24) {
                    headView.connectNet2Image.setVisibility(View.VISIBLE);
                }
                headView.connectNet2Image.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_error2));
                headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_error1));
                Log.e(headView.tag, "updateTitle: -1111111 update");
            } else {
                headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_error));
            }
        }
        // wifi信号强度变化
        if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
            if (headView.getNetworkType() == ConnectivityManager.TYPE_WIFI) {
                // The fresh connection info is stored on the shared header, replacing any earlier
                // value.
                headView.wifiInfo = headView.wifiManager.getConnectionInfo();
                int wifi = headView.wifiInfo.getRssi();
                System.out.println("-------------toast=" + wifi);
                // Each band excludes its upper bound except the top one. For example, -50 gives
                // wifi3, -70 gives wifi2, -75 gives wifi2, and -90 gives wifi1.
                if (wifi > -50) {
                    headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wifi));
                } else if (wifi > -70 && wifi <= -50) {
                    headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wifi3));
                } else if (wifi <= -70 && wifi > -90) {
                    headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wifi2));
                } else if (wifi <= -90) {
                    headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wifi1));
                }
            }

        }
    }

    public NetworkReceiver(HeadView headView) {
        this.headView = headView;
    }
}
