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
    public final ImageAdapter adapter;
    public final FileModel model;

    public OpenFullScreenImageListener(ImageAdapter fileAdapter, FileModel fileModelVar) {
        adapter = fileAdapter;
        model = fileModelVar;
    }

    @Override
    public final void onClick(View view) {
        ImageAdapter fileAdapter = adapter;
        FileModel fileModelVar = model;
        Context context = fileAdapter.getContext();
        Context context2 = fileAdapter.getContext();
        ImageItem item = fileModelVar.getItem();
        context.startActivity(new Intent(context2, FullScreenImage.class).putExtra("filesName", item != null ? item.getPath() : null));
    }
}
