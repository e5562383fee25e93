/*
 * Picks an image view target by the requested resource class. Exactly Bitmap gives a bitmap
 * target, Drawable or any subclass gives a drawable target, and anything else throws
 * IllegalArgumentException.
 */
package app.imagetarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageTargetFactory {
    public CurrentWeatherCardView createTarget(ImageView imageView, Class cls) {
        if (Bitmap.class.equals(cls)) {
            return new BitmapImageViewTarget(imageView);
        }
        if (Drawable.class.isAssignableFrom(cls)) {
            return new DrawableImageViewTarget(imageView);
        }
        throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
}
