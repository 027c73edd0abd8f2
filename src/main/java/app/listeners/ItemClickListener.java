package app.listeners;

import android.view.View;

/**
 * Click listener for a FileAdapter item view, built with that view and its ViewHolder.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final View itemView;
    public final FileAdapter.ViewHolder holder;

    public ItemClickListener(FileAdapter fileAdapter, View view, FileAdapter.ViewHolder viewHolder1) {
        adapter = fileAdapter;
        itemView = view;
        holder = viewHolder1;
    }

    @Override
    public final void onClick(View view) {
        // Clicking an item has no action.
    }
}
