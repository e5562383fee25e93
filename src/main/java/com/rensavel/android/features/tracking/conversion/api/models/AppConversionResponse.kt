/*
 * Holds the decoded conversion reply, meaning any error strings and whether the conversion was
 * attributed, with each field defaulting when the JSON omits it.
 */
package com.rensavel.android.features.tracking.conversion.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AppConversionResponse(
    val errors: Array<String> = emptyArray(),
    val attributed: Boolean = false
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppConversionResponse

        if (!errors.contentEquals(other.errors)) return false
        return attributed == other.attributed
    }

    override fun hashCode(): Int {
        // Combines the errors content hash with attributed using the usual 31 multiplier, matching
        // equals so equal responses hash alike.
        var result = errors.contentHashCode()
        result = 31 * result + attributed.hashCode()
        return result
    }
}
