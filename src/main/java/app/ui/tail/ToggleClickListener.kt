/*
 * A click selects index in owner, or resets the selection to -1 if index was already selected,
 * then reports it and optionally refreshes the list.
 */
package app.ui.tail

import android.view.View

class ToggleClickListener(val owner: ToggleAdapter, val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        owner.selected = if (owner.selected == index) -1 else index
        owner.onSelected(owner.selected)
        if (owner.notifyOnChange) owner.notifyDataSetChanged()
    }
}
