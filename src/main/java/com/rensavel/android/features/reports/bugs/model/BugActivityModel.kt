/*
 * Serializable activity entry; all three fields are nullable and default to null.
 */
package com.rensavel.android.features.reports.bugs.model

import kotlinx.serialization.Serializable

@Serializable
data class BugActivityModel(
    val value: Int? = null,
    val icon: String? = null,
    val text: String? = null,
)
