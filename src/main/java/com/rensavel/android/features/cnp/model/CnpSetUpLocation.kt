/*
 * Holds one location set up for cnp (its place, province, metric, display and follow-me flags, and
 * optional per-key subscription statuses) and serializes it under the snake_case names given by
 * its SerialName annotations. toMap turns an instance into a loosely typed map by encoding it to
 * JSON and decoding that text back.
 */
package com.rensavel.android.features.cnp.model

import app.time.ModelJsonCodec
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.AnyMapDeserializer

@Serializable
data class CnpSetUpLocation(
    @SerialName("place_code")
    val placeCode: String,
    @SerialName("location_name")
    val locationName: String,
    @SerialName("is_follow_me")
    val isFollowMe: Boolean,
    @SerialName("is_current_location")
    val isSelectedLocation: Boolean,
    @SerialName("province_code")
    val provinceCode: String,
    @SerialName("metric")
    val metric: String,
    @SerialName("cnp_statuses")
    var subscriptionStatuses: Map<String, Boolean>? = null,
    @SerialName("can_display")
    val canDisplay: Boolean = true,
    @SerialName("grid_index")
    val gridIndex: String? = null
) {
    // Round-trips through JSON and drops entries whose value is null
    fun toMap(): Map<String, Any?> {
        return try {
            val json = ModelJsonCodec.instance.createJson()
            json.decodeFromString(
                AnyMapDeserializer,
                json.encodeToString(serializer(), this)
            )?.filterValues { it != null } ?: emptyMap()
        } catch (e: Exception) {
            // Any exception from encoding or decoding yields an empty map instead of propagating,
            // so callers cannot tell a failure apart from an empty result.
            emptyMap()
        }
    }
}
