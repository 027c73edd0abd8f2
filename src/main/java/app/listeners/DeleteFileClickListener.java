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
    public final FileAdapter adapter;
    public final m5.j_2 model;
    public final int position;

    public DeleteFileClickListener(FileAdapter fileAdapter, m5.j_2 fileModelVar, int i) {
        adapter = fileAdapter;
        model = fileModelVar;
        position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FileAdapter fileAdapter = adapter;
        m5.j_2 fileModelVar = model;
        int index = position;
        FileItem item = (FileItem) fileModelVar.a;
        File file = new File(String.valueOf(item != null ? item.path : null));
        // The list entry is removed whatever happens to the file here.
        try {
            file.delete();
        } catch (Exception e2) {
            String message = e2.getMessage();
            Log.e("tag", message);
        }

            // The row is removed by the captured index, then the adapter's notifier is called.
            ArrayList<FileItem> list = fileAdapter.items;
            list.remove(index);
            fileAdapter.a.b();

    }
}
