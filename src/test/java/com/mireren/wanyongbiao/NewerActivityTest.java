package com.mireren.wanyongbiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.device.DmmController;
import app.dmm.databinding.ActivityNewerBinding;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * The new meter screen through the meter stand-in: the read stream's clock is a
 * TestScheduler that the test advances, the other Rx schedulers run in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp") // a handheld's height: the chart keeps room above the six-row list
public class NewerActivityTest {
    private static final File DIR = new File(System.getenv("DMM_DEVICE_DIR"));
    // ES51996 frames (count, bar 123 unless told)
    private static final String OVER = "00 01 C8 C0 3A 40 00 00 00 00\n"; // count 6300, bar 604
    /**
     * This frame has the same count as OVER but a bar of 700. It shows that a bar past 604 alone
     * counts as over range.
     */
    private static final String OVER700 = "00 01 C8 C0 3D 40 00 00 00 00\n"; // count 6300, bar 700
    private static final String C1234 = "00 02 59 00 DE 00 00 00 00 00\n";
    private static final String C4321 = "00 04 38 40 DE 00 00 00 00 00\n";
    private static final String C1000 = "00 00 BE 00 DE 00 00 00 00 00\n";
    private static final String C950 = "00 03 6E 00 DE 00 00 00 00 00\n";
    private static final String C247 = "00 07 78 00 DE 00 00 00 00 00\n";

    /**
     * Every computation scheduler request gets this same clock, which moves only when tick()
     * advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    private ActivityController<NewerActivity> controller;
    private NewerActivity activity;
    private ActivityNewerBinding views;

    @Before
    public void start() throws Exception {
        // The hooks are installed before the activity is built, so its streams are created on
        // these schedulers.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // the new meter; calibration 1.0 for DC V (0), AC V (1), continuity (5) and low ohms (10)
        write("i2c-a0.txt", "00 AA\n0A 00 0F 42 40\n14 00 0F 42 40\n3C 00 0F 42 40\n6E 00 0F 42 40\n");
        write("es51996.txt", C1234);
        // Runs create through resume with the C1234 frame already waiting.
        controller = Robolectric.buildActivity(NewerActivity.class).setup();
        activity = controller.get();
        views = activity.binding;
        // Tests begin only once the screen-off receiver is registered, so later broadcasts reach
        // it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
    }

    @After
    public void stop() {
        // The activity is destroyed before the hooks are reset, so its streams are torn down on
        // the test schedulers.
        controller.pause().stop().destroy();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        for (File f : DIR.listFiles()) f.delete();
    }

    @Test
    public void liveReadingAutoRangesUpToTheValue() throws Exception {
        // Three over-range frames step auto range from 1 up to 2, and there the C1234 count reads
        // 12.34 V.
        write("es51996.txt", OVER + OVER + OVER + C1234);
        draw(views.ecgView);
        tickUntil(() -> shown().equals("12.34 V"));
        assertTrue(log().contains("WriteES51996 02 90 00 00"));
        assertEquals("DC Voltage\nAuto\n", views.description.getText().toString());
        assertTrue(views.ecgView.getValues().contains(12.34f));
        // a bar past 604 is over range too
        write("es51996.txt", OVER700 + OVER700 + OVER700 + C1234);
        tickUntil(() -> shown().equals("123.4 V"));
        assertTrue(log().contains("WriteES51996 03 90 00 00"));
    }

    @Test
    public void knobSelectsTheFunction() throws Exception {
        // 300 degrees is 30 degrees past straight up, toward the right. The test shows this
        // position selects AC volts.
        turnKnob(300);
        assertTrue(log().contains("WriteES51996 09 90 80 00"));
        tickUntil(() -> views.description.getText().toString().startsWith("AC Voltage"));
        assertEquals("1.234 V", shown());
    }

    @Test
    public void autoButtonHoldsTheRangeAndGivesItBack() throws Exception {
        write("es51996.txt", OVER + OVER + OVER + C1234);
        tickUntil(() -> shown().equals("12.34 V"));
        // The first press holds the current range as manual (0~60.00 V). The second press restarts
        // auto ranging at range 1.
        views.autoButton.performClick();
        tickUntil(() -> views.description.getText().toString().equals("DC Voltage\nManual\n0~60.00 V"));
        views.autoButton.performClick();
        // auto range starts again at range 1 (6.000 V)
        assertTrue(log().endsWith("WriteES51996 01 90 00 00\n"));
        tickUntil(() -> shown().equals("1.234 V"));
        assertEquals("DC Voltage\nAuto\n", views.description.getText().toString());
    }

    @Test
    public void rangeDialogSetsTheRangeAndSomeFunctionsHaveNone() throws Exception {
        views.rangeButton.performClick();
        idle();
        ListView list = ((AlertDialog) dialog("choiceDialog")).getListView();
        // DC volts offers five ranges. Picking row 2 writes the range 2 command and shows that
        // range as manual.
        assertEquals(5, list.getCount());
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        await(() -> log().endsWith("WriteES51996 02 90 00 00\n"));
        tickUntil(() -> views.description.getText().toString().endsWith("Manual\n0~60.00 V"));
        assertEquals("12.34 V", shown());

        turnKnob(90); // continuity
        assertTrue(log().contains("WriteES51996 28 90 00 00"));
        // Continuity has no range list, so the button only raises a toast.
        views.rangeButton.performClick();
        idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertEquals("This function has no manual range", ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void dValueShowsTheDifferenceFromTheReference() throws Exception {
        write("es51996.txt", C1000);
        tickUntil(() -> shown().equals("1.000 V"));
        // The shown 1.000 V becomes the reference, so a later 0.950 V reading displays as 0.950 -
        // 1.000 = -0.050 V.
        views.dValueButton.performClick();
        write("es51996.txt", C950);
        tickUntil(() -> !shown().equals("1.000 V"));
        assertEquals("-0.050 V", shown());
        assertEquals(R.drawable.button_on, shadowOf(views.dValueButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void dValueOnContinuityGoesOnShowingReadings() throws Exception {
        turnKnob(90); // continuity: a function with no range list
        tickUntil(() -> shown().equals("123.4 \u03a9"));
        // On a function with no range list, D value must not freeze the display: the next frame
        // still shows a new value.
        views.dValueButton.performClick();
        write("es51996.txt", C4321);
        tickUntil(() -> shown().equals("308.7 \u03a9"));
        tickUntil(() -> views.description.getText().toString().equals("Manual\n"));
    }

    @Test
    public void holdFreezesTheValue() throws Exception {
        tickUntil(() -> shown().equals("1.234 V"));
        views.lockButton.performClick();
        assertEquals(R.drawable.button_on, shadowOf(views.lockButton.getBackground()).getCreatedFromResId());
        write("es51996.txt", C4321);
        // Waits until the controller has parsed the new count. The five extra ticks give a held
        // display time to change if hold failed.
        tickUntil(() -> DmmController.mainCount == 4321);
        tick(5);
        assertEquals("1.234 V", shown());
        views.lockButton.performClick();
        tickUntil(() -> shown().equals("4.321 V"));
    }

    @Test
    public void recordingWritesAFileThatTheSaveDialogRenamesOrDeletes() throws Exception {
        tickUntil(() -> shown().equals("1.234 V"));
        views.saveButton.performClick();
        assertEquals("Stop", views.saveButton.getText().toString());
        // dataFile is set asynchronously once recording begins. The name is captured here because
        // the save dialog later renames the file.
        tickUntil(() -> activity.dataFile != null);
        File first = new File(activity.savePath, activity.fileName);
        tick(3);
        // After the time button is pressed, the time field shows a start--end pair.
        views.timeButton.performClick();
        tick(1);
        assertTrue(views.time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d--\\d\\d:\\d\\d:\\d\\d"));
        views.saveButton.performClick();
        tickUntil(() -> activity.dataFile == null);
        idle();
        Dialog save = dialog("saveDialog");
        ((EditText) save.findViewById(R.id.request_txt)).setText("run1");
        ((android.app.AlertDialog) save).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        File renamed = new File(activity.savePath, "run1.txt");
        assertFalse(first.exists());
        String text = new String(Files.readAllBytes(renamed.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.matches("(\\S+ DC Voltage 1\\.234 V\r\n){3,}"));

        views.saveButton.performClick();
        tickUntil(() -> activity.dataFile != null);
        File second = new File(activity.savePath, activity.fileName);
        views.saveButton.performClick();
        tickUntil(() -> activity.dataFile == null);
        idle();
        ((android.app.AlertDialog) dialog("saveDialog")).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(second.exists());
        assertTrue(renamed.exists());
    }

    @Test
    public void stableReadingsFillTheHistoryThatTheDataButtonHides() throws Exception {
        tickUntil(() -> !activity.getDataList().isEmpty());
        assertEquals("1.234 V", activity.getDataList().get(0));
        idle();
        assertEquals(1, views.recyclerViewData.getAdapter().getItemCount());
        // The data button hides the history and switches its icon to the up arrow.
        views.dataButton.performClick();
        assertEquals(View.INVISIBLE, views.recyclerViewData.getVisibility());
        assertEquals(R.drawable.up, shadowOf(views.dataButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void clearZeroWritesTheOffsetThatLowOhmReadingsLoseAfter() throws Exception {
        write("es51996.txt", C247);
        turnKnob(220); // low ohms
        // The clear-zero button is shown only for low ohms.
        assertEquals(View.VISIBLE, views.cleanZeroButton.getVisibility());
        tickUntil(() -> shown().equals("049.4 m\u03a9"));
        views.cleanZeroButton.performClick();
        idle();
        tick(1);
        AlertDialog zero = (AlertDialog) dialog("ClearedZeroDialog");
        assertEquals("494", ((android.widget.TextView) zero.findViewById(R.id.clear_value)).getText().toString());
        // split gives one more piece than there are BUZ150 entries, so a larger length after
        // confirming means another beep was logged.
        int beeps = log().split("BUZ150").length;
        zero.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> log().split("BUZ150").length > beeps);
        // Confirming writes four bytes to registers 8C through 8F at device A0, in that order.
        assertTrue(log().contains("DMI2CByteWrite A0 8C 00\nDMI2CByteWrite A0 8D 00\nDMI2CByteWrite A0 8E 01\nDMI2CByteWrite A0 8F EE\n"));
        tickUntil(() -> !shown().equals("049.4 m\u03a9"));
        // After the offset is stored, the same C247 frame reads zero.
        assertEquals("000.0 m\u03a9", shown());
    }

    @Test
    public void screenOffPowersDownAndScreenOnSetsTheMeterUpAgain() throws Exception {
        turnKnob(300); // AC V
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // Screen off must end the log with power off followed by closing the device, and it
        // disables the range button.
        assertTrue(log().matches("(?s).*openPower 0\ncloseDmmDev \\d+\n"));
        assertFalse(views.rangeButton.isEnabled());
        // The opens are counted first so the wait can detect the reopen after screen on.
        int opens = log().split("openDmmDev").length;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Screen on reopens the device and ends by resending the AC volts selection.
        await(() -> log().split("openDmmDev").length > opens && log().endsWith("WriteES51996 09 90 80 00\n"));
        tickUntil(() -> shown().equals("1.234 V"));
        assertTrue(views.description.getText().toString().startsWith("AC Voltage"));
        assertTrue(views.rangeButton.isEnabled());
    }

    @Test
    public void readErrorRestartsReading() throws Exception {
        // A frame cut to two bytes leaves flagBuffer two bytes long. A full frame written
        // afterwards must still be read.
        write("es51996.txt", "00 01\n"); // a cut frame
        tickUntil(() -> DmmController.flagBuffer.length == 2);
        write("es51996.txt", C1234);
        tickUntil(() -> shown().equals("1.234 V"));
    }

    private String shown() {
        return views.dialView.getFormatedValue();
    }

    /** Releases the finger on the knob at angle degrees (90 down, 270 up), until the screen has followed. */
    private void turnKnob(double angle) throws Exception {
        // The chart maximum is set to 99 so the wait at the end can see it change to 10 once the
        // switch reaches the chart.
        views.ecgView.setCurrentMaxValue(99);
        View knob = draw(views.knobView);
        // The point is 40 px from the centre at the given angle. At 90 degrees it is straight
        // below, because screen y grows downward.
        float x = (float) (knob.getWidth() / 2 + 40 * Math.cos(Math.toRadians(angle)));
        float y = (float) (knob.getHeight() / 2 + 40 * Math.sin(Math.toRadians(angle)));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Releasing at event time 10 at the same point completes the knob gesture.
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> views.ecgView.getCurrentMaxValue() == 10);
    }

    private static View draw(View view) {
        // createBitmap throws on a zero width or height, so the view must already be laid out.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        return view;
    }

    private Dialog dialog(String tag) {
        // findFragmentByTag gives null until the show has run, so callers idle the looper first.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Each tick moves the read stream's clock 20 ms and then runs what it posted to the
            // main looper.
            clock.advanceTimeBy(20, TimeUnit.MILLISECONDS);
            idle();
        }
    }

    private void tickUntil(BooleanSupplier done) throws Exception {
        // At least one tick happens before each check of the condition.
        await(() -> {
            tick(1);
            return done.getAsBoolean();
        });
    }

    private static void await(BooleanSupplier done) throws Exception {
        // A real-time limit of ten seconds. Sleeping between checks lets work on other threads
        // progress.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String log() {
        try {
            File f = new File(DIR, "dmm.log");
            // A log that does not exist yet reads as an empty string.
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            // Rethrown unchecked so log() can be called inside BooleanSupplier lambdas.
            throw new UncheckedIOException(e);
        }
    }

    private static void write(String name, String text) throws Exception {
        // Files.write truncates by default, so the file holds only the new text.
        Files.write(new File(DIR, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
