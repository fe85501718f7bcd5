/*
 * On click, hides the keyboard and shows a non-cancelable "wait..." loading dialog. It then starts
 * ExportRecyclerPdfAction on a new thread, so the PDF export runs off the UI thread while the
 * dialog blocks input.
 */
package app.headview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.util.AppUtils
import com.android.tu.loadingdialog.LoadingDailog
import com.android.tu.loadingdialog.R
import com.mireren.androidxcommon.ReportActivity
import kotlin.concurrent.thread

class ShowLoadingClickListener(
    private val activity: ReportActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 1. 隐藏软键盘
        val imm = AppUtils.getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.getWindowToken(), 0)

        // 2. 显示加载动画
        val loadingView: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null)
        val dialog: Dialog = LoadingDailog(activity, R.style.MyDialogStyle)
        loadingView.findViewById<TextView>(R.id.tipTextView).setText(
            "wait..."
        )
        dialog.setContentView(loadingView)
        // Neither back nor an outside touch can close the dialog while the export runs.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Stored on the activity, which holds the only reference to the dialog once onClick
        // returns.
        activity.dialog = dialog
        activity.dialog?.show()

        // 3. 在子线程中执行耗时操作（生成PDF）
        thread(block = ExportRecyclerPdfAction(activity))
    }
}
