/*
 * Sends screen-on and screen-off broadcasts to two separate replaceable callbacks, and any other
 * action does nothing. The callbacks belong to each object rather than the companion. A callback
 * therefore runs only on the object that receives the broadcast, for example the lazily created
 * shared instance.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ScreenStatusReceiver : BroadcastReceiver() {
    var onScreenOn: () -> Unit = {}
    var onScreenOff: () -> Unit = {}
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        if (intent.action == Intent.ACTION_SCREEN_ON) {
            Log.e("ScreenStatusReceiver","${Intent.ACTION_SCREEN_ON}")
            onScreenOn.invoke()
        }else if (intent.action == Intent.ACTION_SCREEN_OFF){
            Log.e("ScreenStatusReceiver","${Intent.ACTION_SCREEN_OFF}")
            onScreenOff.invoke()
        }
    }

    companion object {
        val instance: ScreenStatusReceiver by lazy { ScreenStatusReceiver() }
    }
}
