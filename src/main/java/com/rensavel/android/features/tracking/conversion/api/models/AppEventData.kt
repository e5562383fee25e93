/*
 * Models the event's item ids, serialized under item_id, with content-based equality so instances
 * holding the same ids in the same order are equal.
 */
package com.rensavel.android.features.tracking.conversion.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppEventData(
    @SerialName("item_id") val itemId: Array<String> = emptyArray()
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppEventData

        if (!itemId.contentEquals(other.itemId)) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses only the array's content hash, staying consistent with equals.
        return itemId.contentHashCode()
    }
}
