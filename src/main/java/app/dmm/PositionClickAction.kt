/*
 * Handles a tap in the function list. On a worker thread it stops reading, switches the device
 * function and restarts reading. It then goes to the UI thread to adapt the buttons and reset the
 * chart.
 */
package app.dmm

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.device.DmmController
import com.mireren.wanyongbiao.NewerActivity
import com.mireren.wanyongbiao.R
import kotlin.concurrent.thread

class PositionClickAction(private val activity: NewerActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        Log.e(
            activity.logTag,
            "position $position"
        )
        thread {
            thread {
                activity.stopReading()
                // List positions 7 and 8 select device functions 8 and 10
                val function = when (position) {
                    // Example: position 3 stays function 3, while position 7 becomes function 8.
                    7 -> 8
                    8 -> 10
                    else -> position
                }
                DmmController.changeFunction(function)
                activity.startReading()
                activity.runOnUiThread {
                    // Function 10 makes the D-value button unclickable with grey text. Any other
                    // function restores it with white text.
                    activity.binding.dValueButton.isClickable = function != 10
                    activity.binding.dValueButton.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            if (function == 10) R.color.colorButtonGray else R.color.white
                        )
                    )
                    // INVISIBLE keeps the clean-zero button's space in the layout while it is
                    // hidden.
                    activity.binding.cleanZeroButton.visibility =
                        if (function == 10) View.VISIBLE else View.INVISIBLE
                    activity.refreshModeButtons()
                    // Chart samples are dropped and the maximum is reset to 10, so the trace
                    // starts fresh for the new function.
                    activity.binding.ecgView.apply {
                        values.clear()
                        currentMaxValue = 10
                    }
                    activity.resetMeasurement()
                }
            }
        }
    }
}
