package com.rensavel.android.features.ads.model

import com.google.android.gms.ads.AdSize

/**
 * The sizes an ad slot asks for, first one preferred. MID_SIZE fits small screens (at most 100 dp
 * high), MULTISIZE also allows the box; ADAPTIVE asks for a full-width size of at most maxHeight,
 * and falls back to the sizes of the ad it wraps.
 */
sealed class AdViewSize(vararg val sizes: AdSize) {

    object BANNER : AdViewSize(AdSize.BANNER)

    object BOX : AdViewSize(AdSize.MEDIUM_RECTANGLE)

    object LEADERBOARD : AdViewSize(AdSize.LEADERBOARD)

    object INTERSTITIAL : AdViewSize(AdSize(320, 480))

    object SPONSORSHIP_HYBRID : AdViewSize(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE)

    class MID_SIZE(val isThirdAdEnabled: Boolean) : AdViewSize(AdSize.BANNER, AdSize(320, 100))

    class MULTISIZE(val isThirdAdEnabled: Boolean) :
        AdViewSize(AdSize.BANNER, AdSize(320, 100), AdSize.MEDIUM_RECTANGLE)

    class ADAPTIVE(val maxHeight: Int, val ad: AdViewSize) : AdViewSize(*ad.sizes)
}
