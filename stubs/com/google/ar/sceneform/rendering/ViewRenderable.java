// Stand-in for Sceneform's ViewRenderable: an Android layout shown in the scene. As the stand-in's wall is seen at
// 1 px = 1 mm, the view stands at its own pixel size (a px a mm), bottom centre on its node; no renderer draws it.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Vector3;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {
    ViewRenderable(Box box) {
        super(box);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private int layoutResId;

        Builder() {
        }

        public Builder setView(Context context, int layoutResId) {
            this.context = context;
            this.layoutResId = layoutResId;
            return this;
        }

        /** Inflates and measures the view; the future is done at once. */
        public CompletableFuture<ViewRenderable> build() {
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            float width = view.getMeasuredWidth() / 1000f;
            float height = view.getMeasuredHeight() / 1000f;
            Box box = new Box(new Vector3(width, height, 0f), new Vector3(0f, height / 2f, 0f));
            return CompletableFuture.completedFuture(new ViewRenderable(box));
        }
    }
}
