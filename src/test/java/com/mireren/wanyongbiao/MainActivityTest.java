package com.mireren.wanyongbiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.dmm.GridSurfaceCallback;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/** The old meter screen, through the serial and GPIO stand-ins of the device folder. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * DMM_DEVICE_DIR must be set, because File rejects a null path and the class would then fail
     * to initialise.
     */
    private static final File DEVICE = new File(System.getenv("DMM_DEVICE_DIR"));
    // frames: b0 range, b1..b4 digits, b6 flags (1 overload, 4 minus), b8 signal (2 auto, 8 DC, 4 AC)
    private static final String DC_12_34_AUTO = "01 01 02 03 04 00 00 00 0A 00 00";
    /**
     * Kept so tests can drive the lifecycle after start(), for example pause, stop and restart.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void k3() {
        // Tests that need another brand, such as the K2 recorder test, override this before
        // calling start().
        ShadowBuild.setBrand("Wlt-K3");
        // Cleared so that gpio() and last() see only what the current test caused.
        new File(DEVICE, "gpio.log").delete();
    }

    @After
    public void clear() {
        // Removed so the next start() serves only its own frames.
        new File(DEVICE, "serial.txt").delete();
    }

    /** The screen with the given frames on the serial port; the test reads each frame (frame()). */
    private MainActivity start(String... frames) throws IOException {
        // Frames go one per line, and each frame() call consumes the next one in order.
        Files.write(new File(DEVICE, "serial.txt").toPath(), String.join("\n", frames).getBytes(StandardCharsets.UTF_8));
        controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity a = controller.get();
        a.mRunning = false; // the reader loop stops at once; frame() does its reads in step
        // Both fields are set before setup() so onCreate already sees them. The direct executor
        // runs submitted work on the calling thread, so GPIO writes are in gpio.log as soon as a
        // touch or key call returns.
        a.executorService = MoreExecutors.newDirectExecutorService();
        // Runs create through resume, so the views exist before the first frame is read.
        controller.setup();
        return a;
    }

    private static void frame(MainActivity a) {
        // Reads one frame synchronously, then idles the main looper so UI updates posted by the
        // read have run before the caller asserts.
        a.readSerialFrame();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v) {
        // Sends a lone ACTION_UP at the origin. The tests rely on the views reacting to the
        // release with no preceding DOWN.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void key(MainActivity a, int code) {
        // Calls the activity's handler directly, so the key arrives even with no focused view.
        a.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private static List<String> gpio() throws IOException {
        File log = new File(DEVICE, "gpio.log");
        // A log that was deleted in setup or never written reads as no lines rather than throwing.
        return log.exists() ? Files.readAllLines(log.toPath()) : new ArrayList<>();
    }

    /** What the GPIO stand-in last got on a line starting with prefix ("gpio 4 ": the code). */
    private static String last(String prefix) throws IOException {
        List<String> lines = gpio();
        // Scans from the end so the most recent write to that pin wins, and returns null when the
        // pin was never written.
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) return lines.get(i).substring(prefix.length());
        }
        return null;
    }

    private static String lastCode() throws IOException {
        // Pin 4 carries the function code. For example, 0x341D for AC volts is logged as 13341.
        return last("gpio 4 ");
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static int res(ImageView v) {
        // Gives the resource the drawable was created from, so images are compared by id rather
        // than by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void framesShowValueStatusDialNeedleAndDanger() throws IOException {
        // Three frames: DC 12.34 V auto; range 3 with digits 0 0 3 7 and minus flag 4; and one
        // with overload flag 1.
        MainActivity a = start(DC_12_34_AUTO, "03 00 00 03 07 00 04 00 0A 00 00", "01 00 00 00 00 00 01 00 0A 00 00");
        frame(a);
        assertEquals("  12.34  V", text(a.main_show_tv));
        assertEquals("DC Voltage", text(a.DMMFunction_tv));
        assertEquals("Auto", text(a.state_tv));
        assertEquals("100", text(a.scale.get(4)));
        // The needle angle is the value over the full scale times 180: 12.34 * 180 / 100 ≈ 22.21
        // degrees, with scale label 4 reading 100.
        assertEquals(12.34f * 180 / 100, a.newAngle, 0.01f);
        assertEquals(Color.parseColor("#CCFF33"), a.main_show_tv.getCurrentTextColor());
        // range 3, -37 V: four digits, one minus, danger colour above 36 V
        frame(a);
        assertEquals("-0037  V", text(a.main_show_tv));
        int danger = a.getResources().getColor(R.color.dial_danger);
        assertEquals(danger, a.main_show_tv.getCurrentTextColor());
        assertEquals(danger, a.voltage_TV_List.get(0).getCurrentTextColor());
        assertEquals(R.drawable.kd_danger, res(a.kd_iv));
        assertEquals("- 2000", text(a.scale.get(0)));
        // Under overload, the scale label shows infinity and the needle is pinned at the full 180
        // degrees.
        frame(a); // overload
        assertEquals("OL  V", text(a.main_show_tv));
        assertEquals("∞", text(a.scale.get(4)));
        assertEquals(180f, a.newAngle, 0f);
    }

    @Test
    public void functionButtonsAndVolumeKeysSendTheFunctionCode() throws IOException {
        MainActivity a = start(DC_12_34_AUTO);
        // Button 1 selects AC volts. Its code is already logged when touch() returns because the
        // executor is direct.
        touch(a.selDMMFunctionbtnList.get(1));
        assertEquals("13341", lastCode()); // 0x341D, AC volts
        assertEquals(R.drawable.btn_fun1_selected, shadowOf(a.selDMMFunctionbtnList.get(1).getBackground()).getCreatedFromResId());
        // Volume up steps the function from 1 to 2. Entering DC amps sends the ampRange 3 code and
        // marks list row 3.
        key(a, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(2, a.DMMFunctionNum);
        assertEquals("13408", lastCode()); // 0x3460, DC amps at ampRange 3
        assertEquals(3, a.adapter.selectedPosition);
        touch(a.bottombtnList.get(1)); // menu: the volume keys leave function and range alone
        key(a, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(2, a.DMMFunctionNum);
        assertEquals(3, a.adapter.selectedPosition);
        // Clicking home hands the volume keys back to function selection, so volume down returns
        // from 2 to 1.
        a.bottombtnList.get(0).performClick(); // home
        key(a, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(1, a.DMMFunctionNum);
    }

    @Test
    public void aTouchGestureOnAFunctionButtonRecordsOneReading() throws IOException {
        MainActivity a = start(DC_12_34_AUTO);
        // Recording is turned on and one frame read, so a reading exists and entryList has a
        // baseline size.
        a.clickBtn.performClick();
        frame(a);
        int lines = a.entryList.size();
        // A full DOWN, MOVE, UP sequence must add exactly one entry, not one per event.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            a.selDMMFunctionbtnList.get(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
        assertEquals(lines + 1, a.entryList.size());
    }

    @Test
    public void rangeFromThePopupAndF10StepsTheHardware() throws IOException {
        // The second frame has signal 0x08, the DC bit without auto, so the meter reports manual
        // range.
        MainActivity a = start(DC_12_34_AUTO, "01 01 02 03 04 00 00 00 08 00 00");
        frame(a);
        // btn_RangeUp opens the range list popup instead of stepping the range itself.
        touch(a.btn_RangeUp);
        assertTrue(a.mListPop.popupWindow.isShowing());
        ListView list = a.mListPop.contentView.findViewById(R.id.list_data_v);
        // Choosing row 2 closes the popup and pulses the range bit on pin 4.
        list.performItemClick(null, 2, 2);
        idle();
        assertFalse(a.mListPop.popupWindow.isShowing());
        // out of auto range, then two steps: three pulses of bit 0x400 (0x300D)
        assertEquals(3, Collections.frequency(gpio(), "gpio 4 12301"));
        frame(a); // manual range
        assertEquals("Manual", text(a.state_tv));
        assertEquals("Range: 0~660.0 V", text(a.subStatus_tv));
        // The log is reset so the count below covers only the F10 key.
        new File(DEVICE, "gpio.log").delete();
        key(a, KeyEvent.KEYCODE_F10); // one step from range 2 to 3
        assertEquals(1, Collections.frequency(gpio(), "gpio 4 12301"));
        // The list selection follows the hardware step to row 3.
        assertEquals(3, a.adapter.selectedPosition);
    }

    @Test
    public void currentRangesDownOnOverloadAndBackUp() throws IOException {
        // ol carries only the overload flag. low carries digits 0 0 1 0 in range 0.
        String ol = "00 00 00 00 00 00 01 00 0A 00 00", low = "00 00 00 01 00 00 00 00 0A 00 00";
        MainActivity a = start(ol, ol, ol, low, low, low);
        touch(a.selDMMFunctionbtnList.get(2));
        // Three overload frames in a row move ampRange from 3 down to 2, sending 0x3440 (logged as
        // 13376).
        for (int i = 0; i < 3; i++) frame(a);
        assertEquals("OL  A", text(a.main_show_tv));
        assertEquals(2, a.ampRange);
        assertEquals("13376", lastCode()); // 0x3440
        // Three low readings move it back up to 3, which resends 13408.
        for (int i = 0; i < 3; i++) frame(a);
        assertEquals(3, a.ampRange);
        assertEquals("13408", lastCode());
    }

    @Test
    public void thePopupMarksTheRangeThatAutoRangingLeft() throws IOException {
        String ol = "00 00 00 00 00 00 01 00 0A 00 00";
        MainActivity a = start(ol, ol, ol);
        touch(a.selDMMFunctionbtnList.get(2));
        for (int i = 0; i < 3; i++) frame(a);
        // After auto ranging, the list marks row 2, the range it moved to.
        assertEquals(2, a.adapter.selectedPosition);
        touch(a.btn_RangeUp);
        ListView list = a.mListPop.contentView.findViewById(R.id.list_data_v);
        list.performItemClick(null, 3, 3); // 0~6.600mA: one step from the marked range
        idle();
        assertEquals(3, a.ampRange);
        assertEquals("13408", lastCode());
    }

    @Test
    public void enteringCurrentAgainScalesForTheRangeItSends() throws IOException {
        String ol = "00 00 00 00 00 00 01 00 0A 00 00";
        MainActivity a = start(ol, ol, ol, "00 01 05 00 00 00 00 00 0A 00 00");
        touch(a.selDMMFunctionbtnList.get(2));
        for (int i = 0; i < 3; i++) frame(a);
        // Leaving current and coming back resends the ampRange 3 code. The 0 1 5 0 digits must
        // therefore be scaled as range 3, which shows 1.500 mA.
        touch(a.selDMMFunctionbtnList.get(0));
        touch(a.selDMMFunctionbtnList.get(2));
        assertEquals("13408", lastCode());
        frame(a);
        assertEquals("  1.500 mA", text(a.main_show_tv));
    }

    @Test
    public void holdFreezesAndRelativeZeroesOnce() throws IOException {
        MainActivity a = start(DC_12_34_AUTO, "01 01 03 03 04 00 00 00 0A 00 00");
        frame(a);
        // With hold on, the next frame (digits 1 3 3 4) is read, but the display keeps 12.34 V and
        // turns green.
        touch(a.btn_locking);
        frame(a);
        assertEquals("  12.34  V", text(a.main_show_tv));
        assertEquals(Color.GREEN, a.main_show_tv.getCurrentTextColor());
        // Releasing hold shows the newest reading, 13.34 V.
        touch(a.btn_locking);
        assertEquals("  13.34  V", text(a.main_show_tv));
        // Relative mode takes the shown 13.34 V as its offset, so the same reading displays as
        // zero.
        touch(a.btn_RelativeMeasurement);
        assertTrue(gpio().contains("gpio 4 5133")); // pulse of bit 0x2000
        assertEquals("  00.00  V", text(a.main_show_tv));
        a.updateDisplay(); // as every touch does: the offset is not taken twice
        assertEquals("  00.00  V", text(a.main_show_tv));
    }

    /** A surface whose canvas records the lines drawn on it. */
    private static class Holder implements SurfaceHolder {
        final List<float[]> lines = new ArrayList<>();
        Paint paint;

        public Canvas lockCanvas() {
            lines.clear();
            return new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawLine(float x0, float y0, float x1, float y1, Paint p) {
                    // The paint is compared by identity, so a different Paint with equal settings
                    // is not recorded.
                    if (p == paint) lines.add(new float[] {x0, y0, x1, y1});
                }
            };
        }
        public Canvas lockCanvas(Rect r) { return lockCanvas(); }
        public void unlockCanvasAndPost(Canvas c) {}
        public void addCallback(Callback c) {}
        public void removeCallback(Callback c) {}
        public boolean isCreating() { return false; }
        public void setType(int t) {}
        public void setFixedSize(int w, int h) {}
        public void setSizeFromLayout() {}
        public void setFormat(int f) {}
        public void setKeepScreenOn(boolean on) {}
        public Rect getSurfaceFrame() { return new Rect(0, 0, 200, 100); }
        /**
         * Returns null; only the canvas methods are exercised by these tests.
         */
        public Surface getSurface() { return null; }
    }

    @Test
    public void chartDrawsGridAndTraceOnTheSurface() throws IOException {
        // Range 0, digits 0 5 0 0, DC auto: 5.000 V.
        MainActivity a = start("00 05 00 00 00 00 00 00 0A 00 00");
        Holder holder = new Holder();
        holder.paint = a.redPaint;
        // The view gets the same 200x100 size as the holder's frame before the grid is built.
        a.surfaceView.layout(0, 0, 200, 100);
        new GridSurfaceCallback(a).surfaceCreated(holder);
        // 50 is half of the 100 px height, which is the trace's zero line.
        assertEquals(50, a.chartOffset);
        assertEquals(10, holder.lines.size()); // 5 vertical lines 40 px apart, 5 horizontal
        // The holder is swapped in after the grid, and lockCanvas clears the record, so the frames
        // that follow leave only trace lines.
        a.surfaceHolder = holder;
        frame(a);
        frame(a);
        // 5.000 V of full scale 10: a quarter of the height above the middle
        assertEquals(1, holder.lines.size());
        float[] line = holder.lines.get(0);
        // y = 50 - (5 / 10) * 50 = 25 for the new point.
        assertEquals(25f, line[1], 0.01f);
        // The second point lies 2 px to the right.
        assertEquals(2f, line[2], 0.01f);
    }

    @Test
    public void stableReadingsFillTheListAndItsButtonTogglesIt() throws IOException {
        MainActivity a = start("00 05 00 00 00 00 00 00 0A 00 00");
        // Seven frames of the same 5.000 V reading must yield exactly one list entry, formatted as
        // "5.0 V".
        for (int i = 0; i < 7; i++) frame(a);
        assertEquals(Collections.singletonList("5.0 V"), a.stringsList);
        assertEquals(1, a.recyItem.getAdapter().getItemCount());
        // helpTV toggles the list between INVISIBLE and VISIBLE.
        a.helpTV.performClick();
        assertEquals(View.INVISIBLE, a.recyItem.getVisibility());
        a.helpTV.performClick();
        assertEquals(View.VISIBLE, a.recyItem.getVisibility());
    }

    @Test
    public void recordingWritesEveryReadingToItsFile() throws IOException {
        MainActivity a = start(DC_12_34_AUTO);
        a.clickBtn.performClick();
        assertEquals("Stop", text(a.clickBtn));
        frame(a);
        for (int i = 0; i < 51; i++) a.updateDisplay(); // the 51st reading flushes the full buffer
        File file = new File(a.filepath + a.mDirPath, a.recordFileName);
        // frame() gives reading 1 and the loop gives readings 2 to 52. The flush at reading 51
        // writes 51 lines and leaves reading 52 buffered.
        assertEquals(51, Files.readAllLines(file.toPath()).size());
        a.clickBtn.performClick();
        assertEquals("Record", text(a.clickBtn));
        frame(a); // the next reading after the stop writes what is left
        List<String> lines = Files.readAllLines(file.toPath());
        // 52 lines shows that the frame after stopping wrote only the buffered reading 52, not a
        // reading of its own.
        assertEquals(52, lines.size());
        assertTrue(lines.get(51).endsWith(" 12.34 V"));
    }

    @Test
    public void screenOffOnRestoresTheFunctionAndBackFinishes() throws IOException {
        // Signal 0x02 is auto without the DC or AC bits. Function 4 is ohms.
        MainActivity a = start("00 01 00 00 00 00 00 00 02 00 00");
        touch(a.selDMMFunctionbtnList.get(4));
        frame(a);
        a.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // The screen-off broadcast saves the current function in change_flag.
        assertEquals(4, a.change_flag);
        controller.pause().stop();
        // Stopping the activity drives pin 19 low, as logged by the set command.
        assertEquals("0", last("set 19 ")); // meter power off
        controller.restart().start().resume();
        idle();
        // After restart, the saved function 4 is selected again and its code is resent, and pin 19
        // goes high.
        assertEquals(4, a.DMMFunctionNum);
        assertEquals("15372", lastCode()); // 0x3C0C, ohms
        assertEquals("1", last("set 19 "));
        key(a, KeyEvent.KEYCODE_BACK);
        assertTrue(a.isFinishing());
    }

    @Test
    public void k2RecordsTheMicrophoneAndEncodesMp3() throws Exception {
        // The brand is set before start() so the activity builds the K2 recorder.
        ShadowBuild.setBrand("Wlt-K2");
        MainActivity a = start(DC_12_34_AUTO);
        app.audio.AudioRecorder recorder = a.mRecorder;
        assertTrue(recorder.recording);
        controller.pause().stop();
        assertFalse(recorder.recording);
        // Waits up to ten seconds for the encoder thread to finish. Afterwards the ring buffer
        // must hold nothing unread.
        recorder.encoder.join(10_000);
        assertFalse(recorder.encoder.isAlive());
        assertEquals(0, recorder.ringBuffer.available(false));
        boolean encoded = false; // LAME's output lands in mp3Buffer
        // Any nonzero byte counts as encoded output.
        for (byte b : recorder.encoder.mp3Buffer) encoded |= b != 0;
        assertTrue(encoded);
    }
}
