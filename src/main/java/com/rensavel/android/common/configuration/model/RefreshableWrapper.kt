/*
 * Holds an optional RefreshableModel that is decoded from JSON.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding accepts the key "News" as an alternative name, and a missing key leaves the value null.
 */
@Serializable
data class RefreshableWrapper(
    @JsonNames("News")
    val refreshable: RefreshableModel? = null
)
