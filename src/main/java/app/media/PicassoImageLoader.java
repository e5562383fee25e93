/*
 * Loads images with Picasso, showing a placeholder when the URL is missing or empty and mapping
 * relative paths into bundled assets.
 */
package app.media;

import android.widget.ImageView;

import app.pip.PipResources;

import com.squareup.picasso.Picasso;

public final class PicassoImageLoader implements ImageLoader {

    private static void loadImage(String imageUrl, final ImageView imageView) {
        if (imageUrl == null) {
            imageUrl = "";
        }
        if (imageUrl.isEmpty()) {
            Picasso.get().load(PipResources.placeholderImage).into(imageView);
        } else {
            // Relative paths are resolved against the bundled assets
            if (!(imageUrl.startsWith("/") || imageUrl.contains("//"))) {
                imageUrl = "file:///android_asset/".concat(imageUrl);
            }
            imageView.setVisibility(0);
            Picasso.get().load(imageUrl).c(PipResources.placeholderImage).g().into(imageView);
        }
    }

    @Override // app.media.ImageLoader
    public final void load(final ImageView imagePreview, final String imageUrl) {
        // Posting defers the load to the view's message queue, so it runs on the UI thread after
        // this call returns.
        imagePreview.post(() -> loadImage(imageUrl, imagePreview));
    }
}
