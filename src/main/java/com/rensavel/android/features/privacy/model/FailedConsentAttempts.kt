/*
 * A serializable set of failed consent attempts, hashed by that set alone.
 */
package com.rensavel.android.features.privacy.model

import java.util.HashSet
import kotlinx.serialization.Serializable

@Serializable
data class FailedConsentAttempts(val listOfAttempts: HashSet<FailedConsentAttempt>) {
    override fun hashCode() = listOfAttempts.hashCode()
}
