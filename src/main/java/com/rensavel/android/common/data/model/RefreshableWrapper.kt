/*
 * Wraps an optional RefreshableModel for JSON decoding.
 */
package com.rensavel.android.common.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * When decoding, the key News is accepted as well as refreshable, and a missing key leaves it
 * null.
 */
@Serializable
data class RefreshableWrapper(
    @JsonNames("News")
    val refreshable: RefreshableModel? = null
)
