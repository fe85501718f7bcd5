/*
 * Delegate adapter for vlayout that inflates one counter row per item and shows the item's
 * toString text in it. The caller supplies the layout helper and layout params, which are returned
 * or copied without change.
 */
package app.scan.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.mireren.wanyongbiao.R

class ItemAdapter(
    val context: FragmentActivity,
    val layoutHelper: LayoutHelper,
    items: List<Any>,
    val layoutParams: VirtualLayoutManager.LayoutParams?
) : DelegateAdapter.Adapter<ItemViewHolder>() {
    init {
        items.size
    }

    /**
     * Assigning a new list changes getItemCount at once, but the adapter is not notified here.
     */
    var items: List<Any> = items

    /**
     * A null holder is ignored. Position must be below items.size, or the list lookup throws.
     */
    override fun onBindViewHolderWithOffset(holder: ItemViewHolder?, position: Int, offsetTotal: Int) {
        if (holder == null) return
        (holder.itemView.findViewById(R.id.item_text) as TextView).text = this.items[position].toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_counter,
                parent, false
            )
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A new LayoutParams is built from the supplied ones on each bind, so rows never share one
        // params object.
        holder.itemView?.layoutParams = VirtualLayoutManager.LayoutParams(layoutParams)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
