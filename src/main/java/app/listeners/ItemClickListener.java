package app.listeners;

import android.view.View;

/**
 * Click listener for an ImageAdapter item view, built with that view and its ViewHolder.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final View itemView;
    public final ImageAdapter.ImageViewHolder holder;

    public ItemClickListener(ImageAdapter fileAdapter, View view, ImageAdapter.ImageViewHolder viewHolder1) {
        adapter = fileAdapter;
        itemView = view;
        holder = viewHolder1;
    }

    @Override
    public final void onClick(View view) {
        // Clicking an item has no action.
    }
}
