/*
 * Checks that the two knob views number their sectors the same way. It builds each knob and routes
 * both listeners into one shared list. Each knob is then measured, laid out to a 200-pixel square
 * and drawn, in that order, before any touch. Two taps follow, and the test compares every
 * reported sector, in order.
 */
package com.mireren.wanyongbiao.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KnobViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Once drawn, a touch released on either knob selects the sector under it: 0 straight up, counted clockwise. */
    @Test
    public void releasingTheKnobSelectsTheSectorUnderTheFinger() {
        List<Integer> sectors = new ArrayList<>();
        KnobView1 knob1 = new KnobView1(context, null);
        knob1.setListener(sectors::add);
        oldKnobView knob2 = new oldKnobView(context, null);
        knob2.setMListener(sectors::add);
        for (View knob : new View[] {knob1, knob2}) {
            // the width follows the height
            knob.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
            assertEquals(200, knob.getMeasuredWidth());
            knob.layout(0, 0, 200, 200);
            knob.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
            release(knob, 100, 10);  // up
            release(knob, 50, 150);  // down left: 135 degrees
        }
        // Each knob reports once per tap: knob1's up and down-left taps, then knob2's, giving 0,
        // 6, 0, 6.
        assertEquals(Arrays.asList(0, 6, 0, 6), sectors);
    }

    /**
     * Press and release land on the same point 10 ms apart, so the knob never sees a drag.
     */
    private static void release(View knob, float x, float y) {
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
