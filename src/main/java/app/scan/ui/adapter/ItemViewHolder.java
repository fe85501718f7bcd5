package app.scan.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.m.b.g_2;

/**
 * Holder that keeps only the item view, with no extra fields.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
        g_2.c(itemView);
    }
}
