/*
 * Carries a single enabled flag, which defaults to true when omitted.
 */
package com.rensavel.android.features.prebid.model

data class PrebidRemoteConfig(
    val enabled: Boolean = true
)
