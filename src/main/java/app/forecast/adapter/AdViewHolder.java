/*
 * Binds one list item, an ImageView that is the whole item view, to either a native custom-format
 * ad or a sponsorship model. Both paths load an image with Glide through a listener that scales
 * the drawable to the view's height, sets it and fades it in, then attach a click handler.
 * Custom-format ads report clicks through the ad object. Sponsorships report an impression on each
 * bind and open their click URL in a Custom Tab. Holders come from FACTORY, which inflates the
 * item layout and passes in the Custom Tabs intent and impression tracker.
 */
package app.forecast.adapter;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import ads3.ImpressionTracker;

import app.ui.system.TextUtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.rensavel.android.common.sponsorshipcontent.model.SponsorshipEventModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import res.LayoutBinding;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Single factory instance; the null marker argument only selects the public constructor and is
     * otherwise ignored.
     */
    public static final Factory FACTORY = new Factory(null);
    private final CustomTabsIntent customTabsIntent;
    private final ImpressionTracker adTrackingRepository;
    /**
     * The item view itself, cast in the constructor, so the item layout's root must be an
     * ImageView or construction throws ClassCastException.
     */
    private final ImageView imageView;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AdViewHolder create(ViewGroup parent, CustomTabsIntent customTabsIntent, ImpressionTracker adTrackingRepository) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(customTabsIntent, "customTabsIntent");
            Intrinsics.checkNotNullParameter(adTrackingRepository, "adTrackingRepository");
            return new AdViewHolder(TextUtilsKt.inflateView(LayoutBinding.adImageLayout, parent, false), customTabsIntent, adTrackingRepository);
        }
    }

    public AdViewHolder(View itemView, CustomTabsIntent customTabsIntent, ImpressionTracker adTrackingRepository) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(customTabsIntent, "customTabsIntent");
        Intrinsics.checkNotNullParameter(adTrackingRepository, "adTrackingRepository");
        this.customTabsIntent = customTabsIntent;
        this.adTrackingRepository = adTrackingRepository;
        this.imageView = (ImageView) itemView;
    }

    /**
     * Scales both axes by the view height divided by the drawable's intrinsic height, so
     * proportions hold; a 300 px view and a 150 px drawable give a factor of 2. postScale
     * multiplies onto the matrix the view already holds.
     */
    private final void scaleToHeight(Drawable drawable) {
        Matrix imageMatrix = this.imageView.getImageMatrix();
        float imageScale = this.imageView.getHeight() / (float) drawable.getIntrinsicHeight();
        imageMatrix.postScale(imageScale, imageScale);
        this.imageView.setImageMatrix(imageMatrix);
    }

    /**
     * Sponsorship click: opens the model's click URL with the holder's Custom Tabs intent, using
     * the item view's context.
     */
    private static final void bindSponsorship$openClickUrl(AdViewHolder adViewHolder, SponsorshipEventModel sponsorshipEventModel, View view) {
        Intrinsics.checkNotNullParameter(adViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(sponsorshipEventModel, "$model");
        adViewHolder.customTabsIntent.launchUrl(adViewHolder.itemView.getContext(), Uri.parse(sponsorshipEventModel.getClickUrl()));
    }

    /**
     * Custom-format click: reports a click on the same "ImageFile" asset whose image was loaded.
     */
    private static final void bindCustomFormatAd$performImageClick(NativeCustomFormatAd nativeCustomFormatAd, View view) {
        Intrinsics.checkNotNullParameter(nativeCustomFormatAd, "$adContent");
        nativeCustomFormatAd.performClick("ImageFile");
    }

    /**
     * When the asset or its URI is absent, the method returns without loading an image or setting
     * a click listener.
     */
    public final void bindCustomFormatAd(final NativeCustomFormatAd adContent) {
        Intrinsics.checkNotNullParameter(adContent, "adContent");
        NativeAd.Image image = adContent.getImage("ImageFile");
        if (image != null) {
            Uri imageUri = image.getUri();
            if (imageUri == null) {
                return;
            }
            // Starting a new load into this view with into() replaces any load still pending on
            // it, so a recycled holder does not show an older ad's image.
            Glide.with(this.itemView).asDrawable().load(imageUri).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide's normal path.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
                    // Adapts Glide's untyped callback to the typed helper; the cast relies on the
                    // request being made with asDrawable.
                    return applyResource((Drawable) obj, obj2, target, dataSource, z);
                }

                public boolean applyResource(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // Returning true tells Glide the listener has set the drawable itself, which
                    // is what lets the scaling and fade-in run; a null resource returns false so
                    // Glide handles it normally.
                    if (resource == null) {
                        return false;
                    }
                    AdViewHolder.this.scaleToHeight(resource);
                    AdViewHolder.this.imageView.setImageDrawable(resource);
                    Animation fadeInAnimation = AnimationUtils.loadAnimation(AdViewHolder.this.imageView.getContext(), android.R.anim.fade_in);
                    AdViewHolder.this.imageView.startAnimation(fadeInAnimation);
                    return true;
                }
            }).into(this.imageView);
            this.imageView.setOnClickListener(view -> {
                bindCustomFormatAd$performImageClick(adContent, view);
            });
        }
    }

    public final void bindSponsorship(final SponsorshipEventModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Reported on each bind, before and regardless of the image load, so rebinding the same
        // model reports it again.
        this.adTrackingRepository.trackUrl(model.getImpressionUrl());
        Glide.with(this.itemView).asDrawable().load(model.getBackgroundImage()).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model2, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
                return applyResource((Drawable) obj, obj2, target, dataSource, z);
            }

            public boolean applyResource(Drawable resource, Object model2, Target target, DataSource dataSource, boolean isFirstResource) {
                if (resource == null) {
                    return false;
                }
                AdViewHolder.this.scaleToHeight(resource);
                AdViewHolder.this.imageView.setImageDrawable(resource);
                Animation fadeInAnimation = AnimationUtils.loadAnimation(AdViewHolder.this.imageView.getContext(), android.R.anim.fade_in);
                AdViewHolder.this.imageView.startAnimation(fadeInAnimation);
                return true;
            }
        }).into(this.imageView);
        // The lambda captures this model, so a click opens the URL of the sponsorship most
        // recently bound to this holder.
        this.imageView.setOnClickListener(view -> {
            bindSponsorship$openClickUrl(this, model, view);
        });
    }
}
