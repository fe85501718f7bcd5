package app.common.core.adapter

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.tail.SingleStringAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.mireren.androidxcommon.R

/**
 * The list of file names of PdfDirActivity: a SingleStringAdapter whose rows a tap selects or
 * clears (selectedIndex, -1 for none, handed to the callback), the selected row highlighted when
 * clickable, its text in selectedTextColor. cols is not used: the list has one column.
 */
class TailAdapter(
    activity: Activity,
    layoutHelper: LayoutHelper,
    fileNames: List<String>,
    textsizeforscreen: Int,
    clickable: Boolean,
    textColor: Int,
    private val selectedTextColor: Int,
    cols: Int
) : SingleStringAdapter(
    activity, layoutHelper, fileNames, textsizeforscreen, null, clickable, true, false,
    textColor, Color.LTGRAY, 8, 0x10
) {
    var selectedIndex: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    fun setCallback(callback: (Int) -> Unit) {
        onItemClickListener = callback
    }

    override fun onBindViewHolderWithOffset(holder: RecyclerView.ViewHolder?, position: Int, offsetTotal: Int) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal)
        if (position == selectedPosition) {
            holder?.itemView?.findViewById<TextView>(R.id.content)?.setTextColor(selectedTextColor)
        }
    }
}
