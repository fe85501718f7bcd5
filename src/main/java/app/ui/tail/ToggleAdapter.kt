package app.ui.tail

/**
 * A list whose rows ToggleClickListener selects: the selected index (-1 for none), the callback
 * that hears of it, and whether the list redraws after a tap.
 */
interface ToggleAdapter {
    var selected: Int
    fun onSelected(index: Int)
    val notifyOnChange: Boolean
    fun notifyDataSetChanged()
}
