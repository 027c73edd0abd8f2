package app.listeners;

import android.view.View;

/**
 * Click listener for an ImageAdapter item view, built with that view and its ViewHolder.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final View itemView;
    public final ImageAdapter.ImageViewHolder holder;

    public ItemClickListener(ImageAdapter adapter, View itemView, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Clicking an item has no action.
    }
}
