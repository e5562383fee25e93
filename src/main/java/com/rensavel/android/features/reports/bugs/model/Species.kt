/*
 * Both fields default to null, so decoding accepts input that omits either.
 */
package com.rensavel.android.features.reports.bugs.model

import kotlinx.serialization.Serializable

@Serializable
data class Species(
    val name: String? = null,
    val activity: BugActivityModel? = null,
)
