/*
 * Replaces the activity's data list with the received items, dropping nulls, then tells the
 * adapter to redraw.
 */
package app.dmm

import com.mireren.wanyongbiao.NewerActivity

class ListUpdater(private val activity: NewerActivity) : Function1<List<*>, Unit> {
    override fun invoke(items: List<*>) {
        activity.dataList.clear()
        activity.dataList.addAll(items.filterNotNull())
        activity.itemAdapter?.notifyDataSetChanged()
    }
}
