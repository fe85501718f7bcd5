/*
 * Names each native feature by an index and picks the native library for that feature, choosing by
 * substrings of Build.BRAND where device families need different libraries.
 */
package com.mireren.androidxcommon.interfaces

import android.os.Build

enum class JniEnums(val index: Int) {
    File(0),
    ColorBar(1),
    LinkMonitor(2),
    Gpio(3),
    I2c(4),
    BNC(5),
    TDRInter(6),
    property(7);

    /**
     * Holds the same simple class name for every constant.
     */
    val TAG: String = JniEnums::class.java.simpleName

    // Picks the native library name for this feature from the device brand
    fun getLib(): String {
        // For example, index 3 on a brand containing both "A12" and "Wlt-A" gets "k12_gpio_jni",
        // because the A12 test comes first; the else branch is reached only by an index outside 0
        // to 7, which no declared constant has.
        return when (index) {
            0 -> if (Build.BRAND.contains("Wlt-A")) "wlt_uart_jni" else "A10_seriaTool"
            1 -> if (Build.BRAND.contains("Wlt-K")) "color_bar_jni" else "wlt_colorBar_jni"
            2 -> "wlt_phypara_jni"
            3 -> when {
                Build.BRAND.contains("A12") -> "k12_gpio_jni"
                Build.BRAND.contains("Wlt-A") -> "a64_gpio_jni"
                else -> "rk3288_gpio_jni"
            }
            4 -> "i2c-jni"
            5 -> if (Build.BRAND.contains("Wlt-K")) "serial_port" else "wlt_uart_jni"
            6 -> "wlt_tdr_jni"
            7 -> "wlt_property"
            else -> throw IllegalArgumentException("err jni")
        }
    }
}
