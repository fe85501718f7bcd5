/*
 * Reacts to Wi-Fi broadcasts, logging scan, supplicant and network events and passing each Wi-Fi
 * state change to the onWifiState callback. The scan check and the last network-state check are
 * separate ifs, while the Wi-Fi state, supplicant and network-state branches form one else-if
 * chain, so one broadcast can enter two blocks. One shared receiver is built on demand through
 * lazyReceiver.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcelable
import android.util.Log

/**
 * Logs each action; a Wi-Fi state change is handed to onWifiState.
 */
class WifiReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == intent.action) {
            Log.i("BatteryReceiver", "onReceive: SCAN_RESULTS_AVAILABLE_ACTION")
        }
        if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
            // An absent extra yields 0, which the when below matches as WIFI_STATE_DISABLING.
            val wifiState: Int = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
            Log.e("H3c", "wifiState$wifiState")
            // Runs before the when with the raw integer, so the callback also gets values that
            // none of the four branches log.
            onWifiState(wifiState)
            when (wifiState) {
                WifiManager.WIFI_STATE_DISABLED -> Log.e("BatteryReceiver", "onReceive: WifiManager.WIFI_STATE_DISABLED")
                WifiManager.WIFI_STATE_DISABLING -> Log.e("BatteryReceiver", "onReceive: WifiManager.WIFI_STATE_DISABLING")
                WifiManager.WIFI_STATE_ENABLED -> Log.e("BatteryReceiver", "onReceive: WIFI_STATE_ENABLED")
                WifiManager.WIFI_STATE_ENABLING -> Log.e("BatteryReceiver", "onReceive: WIFI_STATE_ENABLING")
            }
        } else if (intent.action == WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION) {
            val linkWifiResult: Int =
                intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123)
            Log.e("wifidemo", "linkWifiResult:$linkWifiResult")
            if (linkWifiResult == WifiManager.ERROR_AUTHENTICATING) {
                Log.e("wifidemo", "onReceive:密码错误")
            }
        } else if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            val networkInfo: NetworkInfo =
                intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO) as NetworkInfo
            val infoState = networkInfo.detailedState
        }
        // This check is outside the else-if chain, so a network-state broadcast runs both this
        // block and the one above; here a null extra is skipped.
        if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            val info = intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO)
            if (info != null) {
                val state = (info as NetworkInfo).state
                if (state == NetworkInfo.State.CONNECTED) {
                }
            }
        }
    }


    companion object {
        /**
         * Typed Lazy<Any>, so callers cast the value; the receiver is built on first access and
         * reused after that.
         */
        val lazyReceiver: Lazy<Any> = lazy {
            WifiReceiver()
        }
    }

    /**
     * Defaults to a no-op until a caller assigns its own handler.
     */
    var onWifiState: (Int) -> Unit = {}
}
