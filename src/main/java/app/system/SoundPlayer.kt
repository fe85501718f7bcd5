/*
 * Holds JNI hardware controllers that are fetched lazily, plus a SoundPool that plays one stream.
 * setFunValues passes each (first, second) pair to the GPIO controller's setFunValue, in argument
 * order.
 */
package app.system

import android.media.AudioManager
import android.media.SoundPool
import android.util.Log
import app.hardware.ChipControl
import app.hardware.ColorBar
import app.hardware.JniLoader
import com.mireren.androidxcommon.interfaces.JniEnums

object SoundPlayer {
    private const val TAG = "e"
    /**
     * GpioProvider is the lazy initializer, so JniLoader is only asked for the GPIO instance on
     * first use, and a wrong type fails the cast at that point.
     */
    private val gpio by lazy(GpioProvider)
    private val colorBar by lazy(ColorBarProvider)

    fun setFunValues(vararg fv: Pair<Int, Int>) {
        Log.e(TAG, "setFV   fv = [${fv.joinToString()}]  ")
        fv.forEach {
            Log.e(TAG, it.toString())
            gpio.setFunValue(
                it.first,
                it.second
            )
        }
    }

    private val soundPool: SoundPool = SoundPool(
        1,
        AudioManager.STREAM_MUSIC,
        0
    )

    object ColorBarProvider : () -> ColorBar {
        override fun invoke() = JniLoader.Companion.getInstance(JniEnums.ColorBar) as ColorBar
    }

    object GpioProvider : () -> ChipControl {
        override fun invoke() = JniLoader.Companion.getInstance(JniEnums.Gpio) as ChipControl
    }


}
