package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvivik.armeasurementtape.camtoplan.distancefind.FullScreenImage;

/**
 * Opens the full-screen viewer for the bound item. The "filesName" extra is null when the item is
 * absent.
 */
public final class OpenFullScreenImageListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final m5.j_2 model;

    public OpenFullScreenImageListener(FileAdapter fileAdapter, m5.j_2 fileModelVar) {
        adapter = fileAdapter;
        model = fileModelVar;
    }

    @Override
    public final void onClick(View view) {
        FileAdapter fileAdapter = adapter;
        m5.j_2 fileModelVar = model;
        Context context = fileAdapter.context;
        Context context2 = fileAdapter.context;
        FileItem item = (FileItem) fileModelVar.a;
        context.startActivity(new Intent(context2, FullScreenImage.class).putExtra("filesName", item != null ? item.path : null));
    }
}
