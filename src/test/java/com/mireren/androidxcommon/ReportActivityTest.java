/*
 * Opens ReportActivity through the list's create button, so it gets the same intent the list
 * builds. The save test checks that the page shows the header, image and tail text, and that
 * saving writes one PDF named by a timestamp and returns RESULT_OK. The other test checks that a
 * missing image leaves an empty row. ShadowPdfDocument stores each started page's info and the
 * writeTo count in static fields, which the save test reads after the activity finishes.
 */
package com.mireren.androidxcommon;

import static com.mireren.androidxcommon.PdfDirActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The report editor, started from the list's create button with the list's extras.
 * Robolectric has no native PDF writer (PdfDocument's natives do nothing, so startPage throws
 * "document is closed!"): ShadowPdfDocument takes its place and keeps the pages started and the
 * writes, so the test checks the file, its page and the header bound for it, not the PDF's bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReportActivityTest.ShadowPdfDocument.class)
public class ReportActivityTest {
    /**
     * Each startPage records its PageInfo and backs the page with a bitmap canvas of the page
     * size. The Page itself is built through its non-public constructor by reflection. finishPage
     * and close do nothing.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        static final List<PdfDocument.PageInfo> pages = new ArrayList<>();
        /**
         * Counts writeTo calls only; nothing is written to the stream, so the saved file has no
         * PDF content to check.
         */
        static int written;

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            pages.add(info);
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) {
            written++;
        }

        @Implementation
        protected void close() {
        }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private File png(int width, int height) throws Exception {
        File shot = tmp.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A real PNG of the given size gives the editor an image it can decode; the quality
            // value of 100 does not matter for PNG.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }

    /** The editor as the list's create button opens it, given the list's JSON paths. */
    private static ReportActivity openEditor(File dir, String paths) {
        PdfDirActivity list = PdfDirActivityTest.start(dir, paths);
        list.findViewById(R.id.create).performClick();
        // The create button starts the editor for a result, and the test builds the editor itself
        // from the intent that was recorded.
        Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, create).setup().get();
        idle();
        return report;
    }

    private static RecyclerView layOutPage(ReportActivity report, int width, int height) {
        RecyclerView page = report.findViewById(R.id.report_recycler_view);
        page.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, width, height);
        return page;
    }

    @Test
    public void editorSavesThePageWithTheHeaderAsPdf() throws Exception {
        File shot = png(40, 20);
        // The reports folder is not created here; after the save it must hold exactly one matching
        // file.
        File dir = new File(tmp.getRoot(), "reports");
        ReportActivity report = openEditor(dir, "[\"" + shot.getPath() + "\"]");

        // A height of 1600 lets the header, the image row and the tail all be laid out as
        // children, so findViewById can reach each of them.
        RecyclerView page = layOutPage(report, 480, 1600);
        assertEquals("Dmm-Multimeter", ((TextView) page.findViewById(R.id.first)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.image)).getDrawable());
        String tail = ((TextView) page.findViewById(R.id.tail_details)).getText().toString();
        assertTrue(tail, tail.contains("Dmm: 1.0"));
        ((EditText) page.findViewById(R.id.head_project)).setText("Bridge 7");

        report.findViewById(R.id.report_save).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Saving shows a dialog and finishes later, so the test polls isFinishing for up to 1000
        // rounds of 10 ms, about 10 seconds.
        for (int i = 0; i < 1000 && !report.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(report.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        // The name is "Multimeter-" followed by four digits, then five hyphen-separated pairs of
        // digits, then ".pdf".
        String[] saved = dir.list((d, name) -> name.matches("Multimeter-\\d{4}(-\\d\\d){5}\\.pdf"));
        assertEquals(1, saved.length);
        // utilcode's ToastUtils shows its text in a view of its own
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The toast text is the save string followed straight by the full path of the saved file.
        assertEquals(report.getString(R.string.save) + new File(dir, saved[0]), toast.getText().toString());
        // One page: the stitched items (header, image, tail) at the list's width, 100 px margins.
        assertEquals(1, ShadowPdfDocument.pages.size());
        // With the list laid out 480 wide, the page is 480 + 2 × 100 = 680 wide.
        assertEquals(page.getWidth() + 200, ShadowPdfDocument.pages.get(0).getPageWidth());
        // The page must be taller than 230 = 200 + 3 × 10, so the stitched items add height beyond
        // the two margins.
        assertTrue(ShadowPdfDocument.pages.get(0).getPageHeight() > 200 + 3 * 10);
        assertEquals(1, ShadowPdfDocument.written);

        // The header as the export binds it for the page holds the text typed in.
        RecyclerView.Adapter head = report.getAdapters().getFirst();
        // Binding a fresh holder through the header adapter shows that the typed text is kept in
        // the adapter's data, not only in the EditText on screen.
        RecyclerView.ViewHolder holder = head.createViewHolder(page, 0);
        head.onBindViewHolder(holder, 0);
        assertEquals("Bridge 7", ((TextView) holder.itemView.findViewById(R.id.head_project)).getText().toString());
    }

    @Test
    public void missingImageLeavesAnEmptyRowOnlyItsPaddingHigh() throws Exception {
        File shot = png(120, 120);
        // gone.png is never written, so the second path in the JSON names a file that does not
        // exist.
        File gone = new File(tmp.getRoot(), "gone.png");
        ReportActivity report = openEditor(new File(tmp.getRoot(), "reports"),
                "[\"" + shot.getPath() + "\",\"" + gone.getPath() + "\"]");

        RecyclerView page = layOutPage(report, 600, 2000);
        List<ImageView> rows = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            // Only children whose id is image count as image rows, so the header and the tail are
            // skipped.
            if (page.getChildAt(i).getId() == R.id.image) rows.add((ImageView) page.getChildAt(i));
        }
        assertEquals(2, rows.size());
        assertNotNull(rows.get(0).getDrawable());
        assertNull(rows.get(1).getDrawable());
        // With no drawable, the row's height is just its top plus bottom padding.
        assertEquals(rows.get(1).getPaddingTop() + rows.get(1).getPaddingBottom(), rows.get(1).getHeight());
    }
}
