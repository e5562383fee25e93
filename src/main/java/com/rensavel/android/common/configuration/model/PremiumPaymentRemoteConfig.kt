/*
 * Remote settings for premium payment, read under the key cfg_premium_payment_available.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * Fields missing from the payload default to available, with the announcement disabled and its
 * text null.
 */
@Serializable
@SerialKey(key = "cfg_premium_payment_available")
data class PremiumPaymentRemoteConfig(
    val isAvailable: Boolean = true,
    val isAnnouncementTextEnabled: Boolean = false,
    val announcementText: String? = null
)
