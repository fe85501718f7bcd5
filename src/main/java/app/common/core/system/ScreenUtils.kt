package app.common.core.system

import android.app.Activity
import app.system.CommonUtils

object ScreenUtils {

    /**
     * The screen size in pixels as [width, height] (CommonUtils.getScreenSize).
     */
    @JvmStatic
    fun getScreenSize(activity: Activity?): IntArray = CommonUtils.getScreenSize(activity)
}
