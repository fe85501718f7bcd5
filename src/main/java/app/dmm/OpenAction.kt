/*
 * Turns device power on from a background thread, then calls the activity's power-opened hook.
 */
package app.dmm

import android.util.Log
import app.device.DmmController
import com.Galratix.Dmm
import com.mireren.wanyongbiao.NewerActivity
import kotlin.concurrent.thread

class OpenAction(private val activity: NewerActivity) : Function0<Unit> {
    override fun invoke() {
        Log.e(
            activity.logTag,
            "on open "
        )
        thread {
            Log.d(DmmController.tag, "openPower5V: ")
            Dmm.openPower(DmmController.deviceHandle, 1)
            // This call runs on the worker thread, only after openPower returns.
            activity.onPowerOpened()
        }
    }
}
