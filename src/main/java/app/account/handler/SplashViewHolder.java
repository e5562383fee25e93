/*
 * Shows a splash image. setImageUri loads the Uri with Glide at high priority into the background
 * view. On success it sets the drawable, reveals the logo, fades both in and calls onSuccess; a
 * failed load calls onError. Visibility from PageVisibility is checked both before loading and
 * when the image is ready, so a late call or late result is ignored without a success callback.
 */
package app.account.handler;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.rensavel.WeatherEyeAndroid.R;

import ads5.AdCallback;

import com.bumptech.glide.request.target.Target;

import app.di4.PageVisibility;

import app.core.log.Logger2;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;

public class SplashViewHolder extends BaseViewHolder implements SplashImageView {

    private static final String TAG = "u";

    private ImageView backgroundView;
    private ImageView logoView;
    private Animation fadeAnimation;
    private PageVisibility splashState;

    public SplashViewHolder(View view, PageVisibility splashState) {
        super(view);
        this.splashState = splashState;
    }

    @Override
    public void setView(View view) {
        // Runs from the BaseViewHolder constructor, before splashState is assigned; the view must
        // contain splash_bg, or loading the animation fails.
        super.setView(view);
        backgroundView = view.findViewById(R.id.splash_bg);
        logoView = view.findViewById(R.id.splash_logo);
        // One Animation instance drives both views, so they fade in together.
        fadeAnimation = AnimationUtils.loadAnimation(backgroundView.getContext(), android.R.anim.fade_in);
    }

    @Override
    public boolean isVisible() {
        return splashState.isPageVisible();
    }

    @Override
    public void setImageUri(Uri uri, AdCallback callback) {
        // Returns before any load, so the callback is never called in this case.
        if(!isVisible()) {
            Logger2.getInstance().debug(TAG, "setImageUri called after splash timeout");
            return;
        }

        Logger2.getInstance().debug(TAG, "setImageUri called");
        Glide.with(rootView)
                .asDrawable()
                .dontAnimate()
                .load(uri)
                .priority(Priority.HIGH)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object o, Target<Drawable> imageTarget, boolean b) {
                        callback.onError(glideException);
                        // Returning false lets Glide continue its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> imageTarget, DataSource dataSource, boolean b) {
                        Logger2.getInstance().debug(TAG, "onFinalImageSet called");

                        if(!isVisible()) {
                            Logger2.getInstance().debug(TAG, "onFinalImageSet called after splash timeout");
                            // Returning false leaves Glide to deliver the drawable to
                            // backgroundView itself, but no fade runs and no success is reported.
                            return false;
                        }

                        backgroundView.setImageDrawable(drawable);
                        logoView.setVisibility(View.VISIBLE);

                        backgroundView.startAnimation(fadeAnimation);
                        logoView.startAnimation(fadeAnimation);

                        callback.onSuccess();

                        // Returning true tells Glide the resource was handled, so it does not set
                        // it on the target a second time.
                        return true;
                    }
                })
                .into(backgroundView);

        // The background view is made visible as soon as the request starts, before the image
        // arrives.
        backgroundView.setVisibility(View.VISIBLE);

    }
}
