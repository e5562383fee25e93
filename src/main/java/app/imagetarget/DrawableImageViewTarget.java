/*
 * Image view target that shows its resource as a drawable. A null resource clears the image, and a
 * non-drawable one fails the cast.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override // app.imagetarget.ImageViewTarget
    protected void setResource(Object obj) {
        setDrawable((Drawable) obj);
    }

    protected void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
