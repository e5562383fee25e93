package e7;

import android.graphics.Bitmap;

/** Plain stand-in for a particle-effect library's bitmap particle (shrunk name; the library is not served). */
public class a_2 implements b_2 {
    private final Bitmap bitmap;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
