/*
 * Decides, and logs, whether a license tier may use player features. A static map, filled once
 * when the class loads, lists the allowed tiers for each feature, and isTierAllowed scans it.
 * logLicenseErrors and checkFeatureLicense write Android error logs from resource strings when a
 * check fails. getRequiredFeatures inspects a PlayerConfig to list the features that a player
 * setup needs.
 */
package app.license;

import android.content.Context;
import android.util.Log;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import playback.CardViewHolder;
import resource.ids.ChannelResources;

public abstract class LicenseChecker {
    private static final HashMap featureTiers;

    static {
        HashMap<LicenseFeature, LicenseTier[]> map = new HashMap<>();
        featureTiers = map;

        // Every feature is allowed for the same set of tiers
        for (LicenseFeature feature : LicenseFeature.values()) {
            // Each LicenseFeature value has a case here, so every feature maps to the same five
            // tiers. A new value without a case would get no entry, and isTierAllowed would then
            // throw NullPointerException on the null array.
            switch (feature) {
                case SETUP:
                case DRM:
                case RECOMMENDATIONS:
                case IMA_DAI:
                case CASTING:
                case ADS:
                        map.put(feature, new LicenseTier[] {
                            LicenseTier.ENTERPRISE,
                            LicenseTier.UNLIMITED,
                            LicenseTier.LEGACY_ADS,
                            LicenseTier.TRIAL,
                            LicenseTier.DEVELOPER
                        });

                    break;
            }
        }
    }

    public static void logLicenseErrors(Context context, LicenseTier licenseTier, long expiration) {
        if (!isTierAllowed(LicenseFeature.SETUP, licenseTier)) {
            Log.e("LICENSE ERROR", context.getString(ChannelResources.setupTierError, licenseTier));
        }
        // INVALID with a positive expiration logs its own error and returns, skipping the
        // expiration check below. For example, INVALID with expiration 5 logs the setup error and
        // the invalid error only.
        if (licenseTier == LicenseTier.INVALID && expiration > 0) {
            Log.e("LICENSE ERROR", context.getString(ChannelResources.invalidTierError));
            return;
        }


        // Only TRIAL and DEVELOPER may carry an expiration. ENTERPRISE with expiration 100 logs
        // the unexpected-expiration error, while an expiration of 0 or less logs nothing here.
        boolean devMode = licenseTier == LicenseTier.TRIAL || licenseTier == LicenseTier.DEVELOPER;
        if (!devMode && expiration > 0) {
            Log.e("LICENSE ERROR", context.getString(ChannelResources.unexpectedExpirationError));
        }
    }

    public static boolean checkFeatureLicense(Context context, LicenseFeature feature, LicenseTier licenseTier) {
        boolean result = isTierAllowed(feature, licenseTier);
        if (!result) {
            Log.e("LICENSE ERROR", context.getString(ChannelResources.featureTierError, licenseTier));
        }
        return result;
    }

    /**
     * A linear scan comparing enum identity. FREE, PREMIUM, PLATINUM and INVALID appear in no
     * list, so they fail every feature.
     */
    private static boolean isTierAllowed(LicenseFeature feature, LicenseTier tier) {
        LicenseTier[] allowedTiers = (LicenseTier[]) featureTiers.get(feature);
        for (LicenseTier allowedTier : allowedTiers) {
            if (allowedTier == tier) return true;
        }
        return false;
    }


    public static LicenseFeature[] getRequiredFeatures(PlayerConfig config) {
        List list = new LinkedList();
        // Features are listed in the order ADS, DRM, IMA_DAI, each at most once; when none is
        // needed the result is an empty array.
        if (CardViewHolder.requiresAds(config.a(), config.l())) {
            list.add(LicenseFeature.ADS);
        }

        if (CardViewHolder.requiresDrm(config.l())) {
            list.add(LicenseFeature.DRM);
        }
        boolean imaDaiAdded = false;
        if (config.a() != null && (config.a() instanceof com.jwplayer.a.b.a.a.c_2)) {
            list.add(LicenseFeature.IMA_DAI);
            imaDaiAdded = true;
        }
        // Otherwise any playlist item carrying DAI settings requires the feature
        if (!imaDaiAdded && config.l() != null) {
            Iterator<PlaylistItem> it = config.l().iterator();
            loop0:
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PlaylistItem playlistItem = (PlaylistItem) it.next();
                // The first item with a non-null h() adds IMA_DAI, and break loop0 ends the scan,
                // so later items are not examined.
                if (playlistItem.h() != null) {

                    while (true) {
                        list.add(LicenseFeature.IMA_DAI);
                        break loop0;
                    }
                }
            }
        }
        return (LicenseFeature[]) list.toArray(new LicenseFeature[list.size()]);
    }

}
