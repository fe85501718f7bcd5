package app.common.core.system

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenUtils {

    /**
     * The full size of the screen in pixels as [width, height], system bars included. Without an
     * activity the system's display metrics are used.
     */
    @JvmStatic
    fun getScreenSize(activity: Activity?): IntArray {
        val metrics = DisplayMetrics()
        if (activity != null) {
            activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        } else {
            metrics.setTo(Resources.getSystem().displayMetrics)
        }
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
