package com.mireren.wanyongbiao;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids that the code writes as numbers resolve to their resources, in both R packages. */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {
    @Test
    public void numericIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // initHeadView(this, 2131165351, 2131689598, findViewById(2131231202)) in both meter screens
        assertEquals("Multimeter", res.getString(2131689598));
        assertEquals("ic_dmm", res.getResourceEntryName(2131165351));
        assertEquals("toview", res.getResourceEntryName(2131231202));
        // MainActivity's three layouts, ClearZeroDialog's layout and view
        assertEquals("activity_main", res.getResourceEntryName(2131427385));
        assertEquals(R.layout.activity_main_km, 2131427386);
        assertEquals("dialog_clear_zero", res.getResourceEntryName(2131427360));
        assertEquals(R.id.clear_value, 2131230848);
        // a colour-valued drawable read with getColor (MainActivity's handler)
        assertEquals(0xFFCCFF33, res.getColor(2131165353, null));
        // the shared part reads the same ids from its own R
        assertEquals(com.mireren.androidxcommon.R.string.app_name_dmm, R.string.app_name_dmm);
        assertEquals(0x7f0f03eb, R.string.volts_d_c_);
    }
}
