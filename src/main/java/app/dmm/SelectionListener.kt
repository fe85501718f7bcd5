/*
 * When a range is picked, sets it as the manual range on a background thread. Without waiting for
 * that thread, it refreshes the dial colour and the mode buttons.
 */
package app.dmm

import app.device.DmmController
import app.dialog.clearzero.ResultCallback
import com.mireren.wanyongbiao.NewerActivity
import kotlin.concurrent.thread

class SelectionListener(private val activity: NewerActivity) : ResultCallback {
    override fun onResult(position: Int) {
        thread {
            DmmController.setManualRange(position)
        }
        activity.updateDialColor()
        activity.refreshModeButtons()
    }
}
