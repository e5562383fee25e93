package imageloading;

import android.content.Context;

/** The app's image loader (Glide), bound to the application context. */
public class ImageLoader {
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
