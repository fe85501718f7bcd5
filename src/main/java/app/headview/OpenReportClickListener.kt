package app.headview

import android.content.Intent
import android.view.View
import com.mireren.androidxcommon.PdfDirActivity
import com.mireren.androidxcommon.ReportActivity

class OpenReportClickListener(
    private val activity: PdfDirActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val binding = Intent(activity, ReportActivity::class.java)

        // 传递数据
        binding.putExtra("appname", activity.appName)
        binding.putExtra("pdfPath", activity.pdfPath)
        binding.putExtra("path", activity.filePath)
        // Request code 123 is what the activity's onActivityResult receives when ReportActivity
        // returns.
        activity.startActivityForResult(binding, 123)

    }

}
