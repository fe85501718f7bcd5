/*
 * Deletes the PDF that the list adapter has selected under pdfPath, then refreshes the list. The
 * file work runs on a new background thread.
 */
package app.headview

import android.util.Log
import android.view.View
import com.mireren.androidxcommon.PdfDirActivity
import java.io.File
import kotlin.concurrent.thread

class DeleteAndRefreshClickListener(
    private val activity: PdfDirActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        var path: String = activity.pdfPath + File.separator +
            activity.pdfFileNames.getOrElse(
                activity.getAdapter().selectedIndex
            ) { 0 }
        Log.e(activity.simpleName, "pa $path")
        thread(
            block = object : () -> Unit {
                override
                fun invoke() {
                    if (File(path).exists()) {
                        File(path).delete()
                    }
                    // Runs after the delete on the same worker thread, so the refreshed list no
                    // longer holds the removed file.
                    activity.refreshPdfList() // 刷新列表
                }
            },
        )
    }

}
