/*
 * Records a failed consent action and its UTC timestamp as text, serializable through
 * kotlinx.serialization.
 */
package com.rensavel.android.features.privacy.model

import kotlinx.serialization.Serializable

@Serializable
data class FailedConsentAttempt(val userAction: String, val utcTimestamp: String)
