/*
 * Maps each network mode to an integer code and to a localized label from the app's string
 * resources.
 */
package com.mireren.androidxcommon.enums

import android.content.Context
import com.mireren.androidxcommon.R

/**
 * The codes do not follow declaration order; WLAN is 3 though it is declared first.
 */
enum class NetMode(val value: Int) {
    WLAN(3),
    DHCP(0),
    PPPOE(2),
    STATIC(1);

    /**
     * Returns null when context is null; any code other than 0, 1 or 2 falls to the WLAN label.
     */
    fun getString(context: Context?): String? {
        var str: String? = null
        when (value) {
            0 -> if (context != null) {
                str = context.getString(R.string.Localdhcp)
            }
            1 -> if (context != null) {
                str = context.getString(R.string.LocalStatic)
            }
            2 -> if (context != null) {
                str = context.getString(R.string.LocalPppoe)
            }
            else -> if (context != null) {
                str = context.getString(R.string.WLAN)
            }
        }
        return str
    }
}
