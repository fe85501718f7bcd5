/*
 * Starts ReportActivity for a result, passing the app name, the PDF directory and the file path as
 * extras.
 */
package app.headview

import android.content.Intent
import android.view.View
import com.mireren.androidxcommon.PdfDirActivity
import com.mireren.androidxcommon.ReportActivity

class OpenReportClickListener(
    private val activity: PdfDirActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val intent = Intent(activity, ReportActivity::class.java)

        // 传递数据
        intent.putExtra("appname", activity.appName)
        intent.putExtra("pdfPath", activity.pdfPath)
        intent.putExtra("path", activity.filePath)
        // Request code 123 identifies this launch when the result comes back to the activity.
        activity.startActivityForResult(intent, 123)

    }

}
