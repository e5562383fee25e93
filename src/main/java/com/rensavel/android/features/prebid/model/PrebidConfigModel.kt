package com.rensavel.android.features.prebid.model

import com.google.android.gms.ads.AdSize

/**
 * englishId: The ad unit id for English
 * frenchId: The ad unit id for French
 * size: The ad size, if one is set
 * */
data class PrebidConfigModel(
    val englishId: String,
    val frenchId: String,
    val size: AdSize? = null
)
