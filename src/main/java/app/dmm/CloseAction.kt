/*
 * Shuts the meter down by disposing pending init work, stopping reading and releasing the
 * controller. It then copies the function and range settings back into the activity.
 */
package app.dmm

import android.util.Log
import app.device.DmmController
import com.mireren.wanyongbiao.NewerActivity

class CloseAction(private val activity: NewerActivity) : Function0<Unit> {
    override fun invoke() {
        Log.e(
            activity.logTag,
            "on close"
        )
        activity.initDisposable?.dispose()
        activity.stopReading()
        DmmController.release()
        activity.running = false
        activity.refreshPowerState()
        activity.functionIndex = DmmController.requestedFunction
        activity.isAutoRange = DmmController.autoRangeOn
        // The range index is copied only when auto range is off. Under auto range the activity
        // keeps its previous index.
        if (!activity.isAutoRange)
            activity.rangeIndex = DmmController.range
    }
}
