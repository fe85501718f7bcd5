/*
 * Logs a throwable's message under the application tag, writing the text "null" when there is no
 * message, then prints its stack trace.
 */
package app.dmm

import android.util.Log
import com.mireren.wanyongbiao.MyApplication

class ErrorLogger(private val owner: MyApplication) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        Log.e(
            owner.tag,
            t.message.toString()
        )
        t.printStackTrace()
    }
}
