/*
 * Calls connectivityCallback when a connectivity-change or ethernet-change broadcast arrives, and
 * ignores every other action. The callback lives in the companion, so all instances share it, and
 * by default it does nothing until something assigns it.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * 网络广播接收器
 */
class NetBroadcastReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE"||intent.action=="com.mireren.network.ethernet.changed") {
            connectivityCallback()
            Log.d("onReceive:", "NetBroadcastReceiver")
        }
    }

    companion object{
        val instance: NetBroadcastReceiver by lazy { NetBroadcastReceiver() }
        var connectivityCallback: () -> Unit = {}
    }
}
