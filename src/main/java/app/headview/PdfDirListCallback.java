package app.headview;

import com.mireren.androidxcommon.PdfDirActivity;

import java.util.List;

public final class PdfDirListCallback<T> implements androidx.lifecycle.Observer<T> {
    public final PdfDirActivity activity;

    public PdfDirListCallback(PdfDirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // A value that is not a List throws here, before the current names are cleared.
        List list = (List) value;
        // The shared list is cleared and refilled in place, the selection is cleared (the selected
        // index may now name another file), and the adapter is notified afterwards.
        this.activity.pdfFileNames.clear();
        this.activity.pdfFileNames.addAll(list);
        this.activity.getAdapter().setSelectedIndex(-1);
        this.activity.getAdapter().notifyDataSetChanged();
    }
}
