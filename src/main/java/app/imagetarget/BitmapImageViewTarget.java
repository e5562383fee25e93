/*
 * Image view target that shows its resource as a bitmap. A non-null resource of any other type
 * fails the cast with ClassCastException.
 */
package app.imagetarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget extends ImageViewTarget {
    public BitmapImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override // app.imagetarget.ImageViewTarget
    protected void setResource(Object obj) {
        setBitmap((Bitmap) obj);
    }

    protected void setBitmap(Bitmap bitmap) {
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
