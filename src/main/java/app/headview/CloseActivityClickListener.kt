/*
 * Finishes the given PdfDirActivity on any click, whichever view was clicked.
 */
package app.headview

import android.view.View
import com.mireren.androidxcommon.PdfDirActivity

class CloseActivityClickListener(
    private val activity: PdfDirActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
