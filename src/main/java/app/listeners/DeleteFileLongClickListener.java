package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Long press asks for confirmation. "Yes" deletes the file and its row, and "No" only dismisses.
 */
public final class DeleteFileLongClickListener implements View.OnLongClickListener {
    public final FileAdapter adapter;
    public final m5.j_2 model;
    public final int position;

    public DeleteFileLongClickListener(FileAdapter fileAdapter, m5.j_2 fileModelVar, int i) {
        adapter = fileAdapter;
        model = fileModelVar;
        position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        FileAdapter fileAdapter = adapter;
        m5.j_2 fileModelVar = model;
        int index = position;
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(fileAdapter.context);
        builder.a.d= "Delete this file?" ;
        // The index is fixed now, so a later shift in the list changes which row gets removed.
        DeleteFileClickListener mClickListener = new DeleteFileClickListener(fileAdapter, fileModelVar, index);

        AlertController.b_2 params = builder.a;

        params.g = "Yes";
        params.h = mClickListener;

       DialogInterface.OnClickListener mClickListener2 = DismissDialogListener.instance;

        AlertController.b_2 params2 = builder.a;

        params2.k = "No";
        params2.l = mClickListener2;

        builder.a().show();

        // Returning false leaves the long press unconsumed, so the view may still deliver a click
        // on release.
        return false;
    }
}
