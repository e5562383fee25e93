/*
 * Serializable config under key cfg_inAppReview with one flag, false when missing.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_inAppReview")
@Serializable
data class InAppReviewConfig(
    val enabled: Boolean = false,
)
