package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * Positive button of the delete dialog. The position is the one captured when the dialog was
 * built.
 */
public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final ImageAdapter adapter;
    public final FileModel model;
    public final int position;

    public DeleteFileClickListener(ImageAdapter fileAdapter, FileModel fileModelVar, int i) {
        adapter = fileAdapter;
        model = fileModelVar;
        position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ImageAdapter fileAdapter = adapter;
        FileModel fileModelVar = model;
        int index = position;
        ImageItem item = fileModelVar.getItem();
        File file = new File(String.valueOf(item != null ? item.getPath() : null));
        // The list entry is removed whatever happens to the file here.
        try {
            file.delete();
        } catch (Exception e2) {
            String message = e2.getMessage();
            Log.e("tag", message);
        }

            // The row is removed by the captured index, then the adapter is told that its data changed.
            ArrayList<ImageItem> list = fileAdapter.getImageItemList();
            list.remove(index);
            fileAdapter.notifyDataSetChanged();

    }
}
