/*
 * Holds an already loaded ad view and moves it into this item's ad container on demand; FACTORY
 * inflates the item layout that supplies that container.
 */
package app.forecast.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.system.TextUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.rensavel.WeatherEyeAndroid.R;

public final class PreloadedAdViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PreloadedAdViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return new PreloadedAdViewHolder(TextUtilsKt.inflateView(R.layout.preloaded_ad_layout, parent, false));
        }
    }

    public PreloadedAdViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    /**
     * A view that already has a parent cannot be added to another, so the ad is first freed by
     * clearing its current parent; this removes every child of that parent, not just the ad.
     */
    public final void attachAd(ViewGroup preloadedAd) {
        Intrinsics.checkNotNullParameter(preloadedAd, "preloadedAd");
        ViewParent parent = preloadedAd.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        FrameLayout adContainer = (FrameLayout) this.itemView.findViewById(R.id.ad_container);
        // Clearing the container first keeps it at one child, the new ad, even when a different ad
        // was attached before.
        adContainer.removeAllViews();
        adContainer.addView(preloadedAd);
    }
}
