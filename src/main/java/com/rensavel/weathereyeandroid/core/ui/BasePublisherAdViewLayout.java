/*
 * Hosts one AdManagerAdView inside a FrameLayout and drives its ad requests through injected
 * collaborators. Construction creates the child view and, while the application reports ads as not
 * yet initialized, registers this layout with the application's ads manager. loadAd replaces the
 * ad view when the unit id changes, builds a request from targeting info and extras, wraps the
 * caller's listener and hands everything to the loader with the size chosen by setAdViewSize. A
 * static debug flag shared by all instances makes each load also show a dialog describing the
 * request. Owners forward lifecycle events through destroyAd, pauseAd and resumeAd.
 */
package com.rensavel.weathereyeandroid.core.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.rensavel.android.common.ads.model.AdViewSize;
import com.rensavel.weathereyeandroid.unified.TwnApplication;

import logging.Logger;

import java.util.Map;

import javax.inject.Inject;

import adloading.AdLoader;

import app.time.StringUtils2;

import targeting.AdTargetingParams;

import adunit.AdUnitResolver;

import adrequest.AdRequestBuilder;

public abstract class BasePublisherAdViewLayout extends FrameLayout {
    private final static String TAG = BasePublisherAdViewLayout.class.getSimpleName();

    /**
     * Static, so setAdDebug switches the debug dialog on or off for every instance at once.
     */
    private static boolean adDebug = false;

    /**
     * These three injected fields must be set before loadAd runs, since loadAd uses them without
     * null checks.
     */
    @Inject
    AdUnitResolver adUnitResolver;

    @Inject
    AdRequestBuilder adRequestBuilder;

    @Inject
    AdLoader adLoader;

    /**
     * Created in initView and swapped by recreateAdView; stays null in edit mode because initView
     * returns early.
     */
    private AdManagerAdView adView;

    public BasePublisherAdViewLayout(Context context) {
        super(context);
        initView(context);
    }

    public BasePublisherAdViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public BasePublisherAdViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Passed to the loader on every load; setAdViewSize replaces it.
     */
    private AdViewSize adViewSize = AdViewSize.BANNER;

    /**
     * The existing id is compared ignoring case: going from "ABC" to "abc" keeps the current view,
     * while a truly different id destroys it and sets the id on a new one.
     */
    private void updateAdUnitId(Context context, String newAdUnitId) {
        String existingAdUnitId = adView.getAdUnitId();
        if (existingAdUnitId == null) {
            adView.setAdUnitId(newAdUnitId);
        } else {
            if (!newAdUnitId.equalsIgnoreCase(existingAdUnitId)) {
                // A different ad unit gets a fresh ad view
                recreateAdView(context);

                adView.setAdUnitId(newAdUnitId);
            }
        }
    }

    /**
     * Does nothing when newAdUnitId is null; otherwise extras must be a non-null, mutable map and
     * params non-null.
     */
    public void loadAd(Context context, String newAdUnitId,
                       AdTargetingParams params, Map<String, Object> extras,
                       AdListener adListener, String correlator, AppEventListener onAppEventListener) {

        if (newAdUnitId != null) {

            updateAdUnitId(context, newAdUnitId);

            // Put into extras before the request is built so that it travels with the request; a
            // null correlator is stored as a null value.
            extras.put("correlator", correlator);

            // The id used for the request comes from the resolver's reading of the targeting info,
            // separately from the id set on the view above.
            String finalAdUnitId = adUnitResolver.resolve(params.getTargetingInfo());

            AdManagerAdRequest request = adRequestBuilder.build(params.getTargetingInfo(),
                    extras, finalAdUnitId);

            // Each callback is forwarded to the caller's listener first and then to the base
            // implementation.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    adListener.onAdClicked();
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    adListener.onAdClosed();
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adListener.onAdFailedToLoad(loadAdError);
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdImpression() {
                    adListener.onAdImpression();
                    super.onAdImpression();
                }

                // Load events are not forwarded, so the caller's onAdLoaded is not reached through
                // this wrapper.
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                    adListener.onAdOpened();
                    super.onAdOpened();
                }


            });
            // A null listener leaves any listener set by an earlier load in place.
            if (onAppEventListener != null) {
                adView.setAppEventListener(onAppEventListener);
            }

            adLoader.load(request, adView, adViewSize, params);

            if (BasePublisherAdViewLayout.adDebug) {
                showDebugDialog(context, newAdUnitId, request, correlator);
            }
        }
    }

    /**
     * Any exception while building or showing the dialog is logged and swallowed, so loadAd still
     * completes.
     */
    private void showDebugDialog(Context context, String newAdUnitId, AdManagerAdRequest request, String correlator) {
        String debugMessage = buildDebugMessage(newAdUnitId, request, correlator);

        try {
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setCancelable(false).setTitle("Google Ad Mobile Call")
                    .setMessage(debugMessage)
                    .setNeutralButton("OK",
                            (dialogInterface, i) -> dismissDialog(dialogInterface, i)).create();


            alertDialog.show();
        } catch (Exception ex) {
            Logger.getInstance().error(
                    TAG,
                    "Error while showing ad dialog!",
                    ex);
        }
    }

    /**
     * For id "X" and correlator "123" this gives "Ad Unit ID = X\nCorrelator: 123", followed by a
     * Parameters block when the request carries AdMob extras.
     */
    private String buildDebugMessage(String newAdUnitId, AdManagerAdRequest request, String correlator) {
        StringBuilder debug = new StringBuilder();

        debug.append("Ad Unit ID = ");
        debug.append(newAdUnitId == null ? "Undefined" : newAdUnitId);

        if (correlator != null) {
            debug.append("\nCorrelator: ");
            debug.append(correlator);
        }

        // Null when the request has no AdMob network extras; then the Parameters section is left
        // out.
        BaseBundle bundle = request.getNetworkExtrasBundle(AdMobAdapter.class);
        if (bundle != null) {
            debug.append("\n\nParameters:");

            for (String key : bundle.keySet()) {
                // Each value is cast to String, and null or empty values are skipped.
                String value = (String) bundle.get(key);
                if (StringUtils2.isNotEmpty(value)) {
                    debug.append("\n");
                    debug.append(key);
                    debug.append(" = ");
                    debug.append(value);
                }
            }
        }
        return debug.toString();
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * The sizes are read before destroy so that the new view keeps them; like initView, the new
     * view is built on the application context and then added as a child.
     */
    private void recreateAdView(Context ctx) {
        AdSize[] existingAdSizes = adView.getAdSizes();
        this.removeView(adView);
        adView.pause();
        adView.destroy();

        adView = new AdManagerAdView(ctx.getApplicationContext());
        adView.setAdSizes(existingAdSizes);

        this.addView(adView);
    }

    /**
     * Only destroys the current view; it stays attached and referenced.
     */
    public void destroyAd() {
        adView.destroy();
    }

    public void pauseAd() {
        adView.pause();
    }

    public void resumeAd() {
        adView.resume();
    }

    public static boolean getAdDebug() {
        return adDebug;
    }

    public static void setAdDebug(boolean adDebug) {
        BasePublisherAdViewLayout.adDebug = adDebug;
    }

    /**
     * A null size falls back to BANNER, and an override replaces the view's size list while the
     * chosen size still goes to the loader: setAdViewSize(null, s) stores BANNER but sets the
     * view's sizes to [s].
     */
    public void setAdViewSize(AdViewSize adviewSize, AdSize overrideSize) {
        if (adviewSize == null) {
            adviewSize = AdViewSize.BANNER;
        }

        this.adViewSize = adviewSize;

        AdSize[] sizes;

        if (overrideSize != null) {
            sizes = new AdSize[]{overrideSize};
        } else {
            sizes = adviewSize.getSizes();
        }

        adView.setAdSizes(sizes);

        // The new sizes can change the view's dimensions, so the layout is redrawn and measured
        // again.
        invalidate();
        requestLayout();
    }

    private void initView(Context context) {
        // Layout previews skip ad setup entirely.
        if (isInEditMode()) {
            return;
        }

        adView = new AdManagerAdView(context.getApplicationContext());
        addView(adView);

        // The application context must be a TwnApplication, or this cast throws.
        TwnApplication app = ((TwnApplication) context.getApplicationContext());
        if (!app.isAdsInitialized()) {
            app.getAdsManager().register(this);
        }
    }

}
