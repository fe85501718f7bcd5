/*
 * Launches PdfDirActivity with an app name, a report folder and a JSON array of paths as extras.
 * It then lays out the RecyclerView at a fixed size so that rows exist, and taps rows and buttons
 * to check listing, deleting and previewing. ReportActivityTest reuses start and idle. A delete
 * completes over several looper rounds, so tests poll with waitFor, which sleeps and idles the
 * main looper in turns.
 */
package com.mireren.androidxcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The PDF report list, started with its extras. */
@RunWith(RobolectricTestRunner.class)
public class PdfDirActivityTest {
    /**
     * Each test gets a fresh folder, which JUnit removes after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static PdfDirActivity start(File pdfDir, String pathJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfDirActivity.class)
                .putExtra("appname", "Dmm-Multimeter")
                .putExtra("pdfPath", pdfDir.getPath())
                .putExtra("path", pathJson);
        PdfDirActivity activity = Robolectric.buildActivity(PdfDirActivity.class, intent).setup().get();
        // Idling after setup lets posted work finish, such as loading the file list, before the
        // test reads the rows.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows the list shows, by their text. */
    private static List<View> rows(PdfDirActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An explicit measure and layout at 480 by 800 makes the RecyclerView create its row
        // views; only rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static HashSet<String> shown(PdfDirActivity activity) {
        HashSet<String> names = new HashSet<>();
        for (View row : rows(activity)) names.add(text(row));
        return names;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.content)).getText().toString();
    }

    private static void select(PdfDirActivity activity, String name) {
        // Every row whose text matches is clicked; a name that matches no row clicks nothing.
        for (View row : rows(activity)) if (text(row).equals(name)) row.performClick();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Gives up after 200 rounds of 10 ms, about 2 seconds, without failing, so the assertions
        // after each call report the real outcome.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // One last idle runs any callbacks posted together with the final change the condition
        // saw.
        idle();
    }

    @Test
    public void listShowsTheFilesAndDeleteRemovesTheSelectedOne() throws Exception {
        File dir = tmp.newFolder("reports");
        File a = new File(dir, "a.pdf");
        File b = new File(dir, "b.pdf");
        assertTrue(a.createNewFile() && b.createNewFile());
        PdfDirActivity activity = start(dir, "[]");
        assertEquals(new HashSet<>(Arrays.asList("a.pdf", "b.pdf")), shown(activity));

        // The first row's file goes; the other one moves into its row.
        View row = rows(activity).get(0);
        File gone = new File(dir, text(row));
        // The list order is not fixed, so kept is whichever of the two files was not in row 0.
        File kept = gone.equals(a) ? b : a;
        row.performClick();
        activity.findViewById(R.id.dete).performClick();
        // The test waits for both the file removal and the list refresh, because the two may land
        // in different looper rounds.
        waitFor(() -> !gone.exists() && shown(activity).size() == 1);
        assertFalse(gone.exists());
        assertEquals(new HashSet<>(Arrays.asList(kept.getName())), shown(activity));

        // The refresh clears the selection: a second tap deletes nothing.
        activity.findViewById(R.id.dete).performClick();
        // This wait is meant to time out: after about 2 seconds kept must still exist.
        waitFor(() -> !kept.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void previewOpensTheSelectedFileOrSaysNoPdf() throws Exception {
        File dir = tmp.newFolder("reports");
        assertTrue(new File(dir, "a.pdf").createNewFile());
        PdfDirActivity activity = start(dir, "[]");
        select(activity, "a.pdf");

        activity.findViewById(R.id.preview).performClick();
        // While no activity handles application/pdf, preview only shows the noPdf toast and starts
        // nothing.
        assertEquals(activity.getString(R.string.noPdf), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        ComponentName viewer = new ComponentName("pdf.viewer", "pdf.viewer.Viewer");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addDataType("application/pdf");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        // Registering a viewer with an ACTION_VIEW filter for application/pdf gives the package
        // manager a handler, so the second tap starts an activity.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        activity.findViewById(R.id.preview).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", started.getType());
        // The expected URI is the file provider authority, then the "root" path, then the file's
        // full path, so the provider maps the filesystem root.
        assertEquals("content://com.mireren.wanyongbiao.fileprovider/root" + dir.getPath() + "/a.pdf",
                started.getData().toString());
        // The read grant lets the viewer open the content URI without having its own access to the
        // file.
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
