/*
 * Records each value with its description, space-joined, in the activity's history list.
 */
package app.dmm

import com.mireren.wanyongbiao.NewerActivity

class AddUnitAction(private val activity: NewerActivity) : Function2<Any, String, Unit> {
    override fun invoke(data: Any, desc: String) {
        activity.historyList.add("$data $desc")
    }
}
