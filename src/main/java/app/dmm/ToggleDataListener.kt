/*
 * Click handler that shows or hides the data list and swaps the clicked view's arrow background to
 * match.
 */
package app.dmm

import android.view.View
import com.mireren.wanyongbiao.NewerActivity
import com.mireren.wanyongbiao.R

class ToggleDataListener(private val activity: NewerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val res: Int
        // Any state other than VISIBLE, including GONE, counts as hidden, so the click shows the
        // list.
        if (activity.binding.recyclerViewData.visibility == View.VISIBLE) {
            activity.binding.recyclerViewData.visibility = View.INVISIBLE
            res = R.drawable.up
        } else {
            activity.binding.recyclerViewData.visibility = View.VISIBLE
            res = R.drawable.down
        }
        view.setBackgroundResource(res)
    }
}
