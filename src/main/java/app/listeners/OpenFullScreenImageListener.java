/*
 * Click handler for an image row that starts the FullScreenImage screen through the adapter's
 * context, passing the item's path under the extra key "filesName"; a model with no item sends a
 * null path.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvivik.armeasurementtape.camtoplan.distancefind.FullScreenImage;

public final class OpenFullScreenImageListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final FileModel model;

    public OpenFullScreenImageListener(ImageAdapter adapter, FileModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.getContext();
        ImageItem item = model.getItem();
        context.startActivity(new Intent(context, FullScreenImage.class).putExtra("filesName", item != null ? item.getPath() : null));
    }
}
