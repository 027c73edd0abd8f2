/*
 * Positive-button handler of the delete dialog: deletes the image file on storage, then drops its
 * row from the adapter's list, using the model and index captured when the dialog was built.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import java.io.File;

public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final ImageAdapter adapter;
    public final FileModel model;
    public final int position;

    public DeleteFileClickListener(ImageAdapter adapter, FileModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ImageItem item = model.getItem();
        File file = new File(String.valueOf(item != null ? item.getPath() : null));
        // Exceptions are only logged, and the row below is removed whatever the outcome of the
        // deletion.
        try {
            file.delete();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

            // The row is removed by the captured index, then the adapter is told that its data changed.
            adapter.getImageItemList().remove(position);
            adapter.notifyDataSetChanged();

    }
}
