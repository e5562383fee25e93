/*
 * Loads a custom-format sponsorship ad for a location, unless the user is premium, and exposes the
 * chosen image's URI as observable LiveData. loadAd hands a callback to the request loader. On
 * success the callback stores the ad and the image asset name, which performClick and
 * recordImpression later reuse, so both do nothing until an ad has loaded. Errors are only logged.
 */
package ads2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ad.request.AdRequestLoader;

import app.ads.CustomFormatAdCallback;
import app.core.log.Logger2;
import app.core.prefs.SharedPrefsStore;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.location.model.LocationModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import prefs.ext.PrefsKt;

public final class SponsorshipAdLoader {
    public static final Companion Companion = new Companion(null);
    /**
     * Log tag built from the Kotlin class's simple name, shared by both callback branches.
     */
    private static final String TAG = Reflection.getOrCreateKotlinClass(SponsorshipAdLoader.class).getSimpleName();
    private final AdRequestLoader sponsorshipAdRequest;
    /**
     * Receives the image URI as text each time an ad loads; callers observe it read-only through
     * getImageUri.
     */
    private MutableLiveData imageUri;
    /**
     * Set only in onAdLoaded, together with imageType; performClick needs both to be non-null.
     */
    private NativeCustomFormatAd adContent;
    private String imageType;
    private final SharedPrefsStore preferences;

    public SponsorshipAdLoader(AdRequestLoader reportsSponsorshipAdRequest, SharedPrefsStore sharedPreferences) {
        Intrinsics.checkNotNullParameter(reportsSponsorshipAdRequest, "reportsSponsorshipAdRequest");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sponsorshipAdRequest = reportsSponsorshipAdRequest;
        this.preferences = sharedPreferences;
        this.imageUri = new MutableLiveData();
    }

    public final LiveData getImageUri() {
        return this.imageUri;
    }

    public final void loadAd(LocationModel locationModel, String correlator, AdProduct adProduct, final boolean darkMode) {
        Intrinsics.checkNotNullParameter(locationModel, "locationModel");
        Intrinsics.checkNotNullParameter(correlator, "correlator");
        Intrinsics.checkNotNullParameter(adProduct, "adProduct");
        // Premium users trigger no request at all, so imageUri keeps its previous value and the
        // click and impression methods stay no-ops unless an ad loaded earlier.
        if (PrefsKt.isPremium(preferences)) {
            return;
        }
        this.sponsorshipAdRequest.requestAd(locationModel, new CustomFormatAdCallback() {
            @Override
            public void onAdLoaded(NativeCustomFormatAd adContent) {
                String str;
                Intrinsics.checkNotNullParameter(adContent, "adContent");
                Logger2.getInstance().debug(SponsorshipAdLoader.TAG, "onContentLoaded()");
                SponsorshipAdLoader.this.adContent = adContent;
                // The asset name follows the darkMode flag captured when loadAd was called. It is
                // stored so a later click is reported on the same asset that was shown.
                if (darkMode) {
                    str = "DarkModeImage";
                } else {
                    str = "Image";
                }
                SponsorshipAdLoader.this.imageType = str;
                MutableLiveData mutableImageUri = SponsorshipAdLoader.this.imageUri;
                NativeAd.Image image = adContent.getImage(str);
                // postValue lets this callback run off the main thread. If the ad has no image
                // under that name, String.valueOf turns the null into the text "null" instead of
                // posting null.
                mutableImageUri.postValue(String.valueOf(image != null ? image.getUri() : null));
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // No value is posted here, so observers keep the previous URI.
                Logger2.getInstance().debugWithThrowable(SponsorshipAdLoader.TAG, "onError()", error);
            }
        }, correlator, 0, adProduct);
    }

    public final void performClick() {
        String str = this.imageType;
        // Both fields are set only by onAdLoaded, so before the first successful load this does
        // nothing.
        if (str != null) {
            NativeCustomFormatAd nativeCustomFormatAd = this.adContent;
            if (nativeCustomFormatAd != null) {
                nativeCustomFormatAd.performClick(str);
            }
        }
    }

    public final void recordImpression() {
        // Does nothing until an ad has loaded.
        NativeCustomFormatAd nativeCustomFormatAd = this.adContent;
        if (nativeCustomFormatAd != null) {
            nativeCustomFormatAd.recordImpression();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
