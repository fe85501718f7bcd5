/*
 * Reads each NetMode's label through the application context, so the expected strings are the
 * default resource texts for the four modes.
 */
package com.mireren.androidxcommon.enums;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetModeTest {
    /** Each mode's label follows its value, not its place in the enum. */
    @Test
    public void labelsFollowTheModesValue() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("WLAN", NetMode.WLAN.getString(context));
        assertEquals("DHCP", NetMode.DHCP.getString(context));
        assertEquals("PPPoE", NetMode.PPPOE.getString(context));
        assertEquals("Static IP", NetMode.STATIC.getString(context));
    }
}
