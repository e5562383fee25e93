/*
 * Shows drawable resources in one ImageView and remembers the id of the last one shown, so every
 * change after the first cross-fades from the old image to the new one instead of replacing it at
 * once.
 */
package app.home.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundImageSwitcher {
    public static final int bufferSize = 8;
    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final ImageView backgroundView;
    /**
     * Null until the first transitionToResource call; after that it holds the id most recently
     * passed in.
     */
    private Integer currentResId = null;

    public BackgroundImageSwitcher(Context context, ImageView backgroundView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(backgroundView, "dynamicWeatherBackground");
        this.context = context;
        this.backgroundView = backgroundView;
    }

    /**
     * Passing the same id again is not skipped; the image fades into a copy of itself.
     */
    public final void transitionToResource(int resId) {
        Integer num = this.currentResId;
        // Stored before the branch, so the next call fades from this id even when this call takes
        // the early-return path.
        this.currentResId = resId;
        // The first image is shown directly, later ones cross-fade from the previous one
        if (num == null) {
            this.backgroundView.setImageResource(resId);
            return;
        }

        // Layer 0 is the old image and layer 1 the new one; startTransition fades from the first
        // layer to the second.
        Drawable[] drawableArr = new Drawable[]{
                ContextCompat.getDrawable(this.context, num.intValue()),
                ContextCompat.getDrawable(this.context, resId)
        };
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawableArr);
        this.backgroundView.setImageDrawable(transitionDrawable);
        // The 200 is the fade length in milliseconds.
        transitionDrawable.startTransition(200);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
