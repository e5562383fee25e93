package com.rensavel.android.features.supersplash.model

/**
 * Model that holds the cached super splash values
 */
data class SuperSplashDataCache(
    var hubBackgroundUri: String? = null,
    var enabled: Boolean = false,
    var expiryTime: Long = -1
)
