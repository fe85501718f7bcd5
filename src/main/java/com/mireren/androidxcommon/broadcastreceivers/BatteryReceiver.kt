/*
 * Forwards the battery voltage from ACTION_BATTERY_CHANGED broadcasts to a replaceable callback on
 * one lazily created shared instance. When the voltage extra is absent, the callback gets -1.
 * Other actions are ignored, and the default listener does nothing.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BatteryReceiver : BroadcastReceiver() {
    var voltageListener: (Int) -> Unit = {}
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
            Log.e("BatteryReceiver","ACTION_BATTERY_CHANGED   ${intent.getIntExtra("voltage",-1)}")
            voltageListener.invoke(intent.getIntExtra("voltage",-1))
        }
    }

    companion object {
        val instance: BatteryReceiver by lazy { BatteryReceiver() }
    }
}
