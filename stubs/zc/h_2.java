package zc;

import com.rensavel.WeatherEyeAndroid.R;

/**
 * Shrunk name of a drawable-id holder (an R class): f = the image placeholder that the Glide image composables
 * (app.semantics.properties.ImageLoaderComponentsKt) hand to Landscapist as its preview placeholder.
 */
public final class h_2 {
    public static final int f = R.drawable.landscapist_image_placeholder;

    private h_2() {
    }
}
