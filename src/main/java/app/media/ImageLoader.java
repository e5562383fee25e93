/*
 * Contract for loading an image from a URL or path into an ImageView.
 */
package app.media;

import android.widget.ImageView;

public interface ImageLoader {
    void load(ImageView imagePreview, String imageUrl);
}
