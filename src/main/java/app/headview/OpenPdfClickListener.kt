/*
 * Opens the selected PDF from pdfPath in another app through an ACTION_VIEW intent. A missing file
 * does nothing; if no activity resolves the intent, a toast is shown instead.
 */
package app.headview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.mireren.androidxcommon.PdfDirActivity
import com.mireren.androidxcommon.R
import java.io.File

class OpenPdfClickListener(
    private val activity: PdfDirActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // An index outside pdfFileNames falls back to 0, so the path then ends in "0".
        var path: String = activity.pdfPath + File.separator +
            activity.pdfFileNames.getOrElse(
                activity.getAdapter().selectedIndex
            ) { 0 }
        Log.e(activity.simpleName, "pa $path")
        if (File(path).exists()) {
            val intent = Intent()
            val uri: Uri
            if (Build.VERSION.SDK_INT >= 24) {
                // Android 7.0 及以上需通过 FileProvider 提供文件
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                // with this authority covers the file's directory.
                val authority = activity.packageName + ".fileprovider"
                uri = FileProvider.getUriForFile(activity, authority, File(path))
            } else {
                uri = Uri.fromFile(File(path))
            }
            // NEW_TASK is added on both branches; on API 24+ the read-grant flag set above is kept
            // alongside it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.intent.action.VIEW"
            intent.setDataAndType(uri, "application/pdf")
            // Checked first because startActivity throws ActivityNotFoundException when nothing
            // can handle the intent.
            val handlers = activity.packageManager.queryIntentActivities(intent, 0)
            if (!handlers.isNullOrEmpty()) {
                activity.startActivity(intent)
            } else {
                Toast.makeText(activity, R.string.noPdf, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
