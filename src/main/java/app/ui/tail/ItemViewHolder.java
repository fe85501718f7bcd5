/*
 * A view holder used by all three adapters here; it keeps only the inflated row view.
 */
package app.ui.tail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*条目视图持有者*/
public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public ItemViewHolder(View view) {
    super(view);
  }
}
