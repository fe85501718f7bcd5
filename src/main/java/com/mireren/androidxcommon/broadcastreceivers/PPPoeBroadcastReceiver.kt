/*
 * Reads the "pppoe_state" int extra and invokes pppoeCallback only when that value equals 3. A
 * missing extra reads as 0, and every other state is only logged. The companion holds the
 * callback, so all instances share it, and it does nothing by default.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * 网络广播接收器
 */
class PPPoeBroadcastReceiver : BroadcastReceiver() {
    private val tag = this::class.java.simpleName
    override fun onReceive(context: Context, intent: Intent) {
        val state = intent.getIntExtra("pppoe_state", 0)
        Log.e(tag, "pppoe_state = [$state]")

        if (state == 3) {
            pppoeCallback()
            Log.e(tag, "onReceive")
        }
    }

    companion object {
        val instance: PPPoeBroadcastReceiver by lazy { PPPoeBroadcastReceiver() }
        var pppoeCallback: () -> Unit = {}
    }
}
