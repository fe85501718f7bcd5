/*
 * Logs the full path of the PDF file at a given list index; negative indices log nothing.
 */
package app.headview

import android.util.Log
import com.mireren.androidxcommon.PdfDirActivity
import java.io.File

class LogPathLambda(private val activity: PdfDirActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index >= 0) {
            Log.e(
                activity.simpleName,
                activity.pdfPath + File.separator + activity.pdfFileNames.get(index) + " "
            )
        }
    }

}
