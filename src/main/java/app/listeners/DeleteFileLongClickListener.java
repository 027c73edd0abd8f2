/*
 * Long-press handler for an image row: opens a Yes/No dialog where Yes hands the same adapter,
 * model and position to the delete listener and No just closes the dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DeleteFileLongClickListener implements View.OnLongClickListener {
    public final ImageAdapter adapter;
    public final FileModel model;
    public final int position;

    public DeleteFileLongClickListener(ImageAdapter adapter, FileModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.getContext());
        builder.setTitle("Delete this file?");
        // Yes acts on the index fixed when this long-click listener was created, not on one looked
        // up at press time.
        builder.setPositiveButton("Yes", new DeleteFileClickListener(adapter, model, position));

        builder.setNegativeButton("No", DismissDialogListener.instance);

        builder.create().show();

        // Returning true consumes the long press, so the release does not also open the viewer.
        return true;
    }
}
