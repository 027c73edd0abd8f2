package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Long press asks for confirmation. "Yes" deletes the file and its row, and "No" only dismisses.
 */
public final class DeleteFileLongClickListener implements View.OnLongClickListener {
    public final ImageAdapter adapter;
    public final FileModel model;
    public final int position;

    public DeleteFileLongClickListener(ImageAdapter fileAdapter, FileModel fileModelVar, int i) {
        adapter = fileAdapter;
        model = fileModelVar;
        position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        ImageAdapter fileAdapter = adapter;
        FileModel fileModelVar = model;
        int index = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(fileAdapter.getContext());
        builder.setTitle("Delete this file?");
        // The index is fixed now, so a later shift in the list changes which row gets removed.
        DeleteFileClickListener mClickListener = new DeleteFileClickListener(fileAdapter, fileModelVar, index);

        builder.setPositiveButton("Yes", mClickListener);

       DialogInterface.OnClickListener mClickListener2 = DismissDialogListener.instance;

        builder.setNegativeButton("No", mClickListener2);

        builder.create().show();

        // Returning true consumes the long press, so the release does not also open the viewer.
        return true;
    }
}
