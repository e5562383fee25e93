/*
 * Holds a cnp setup payload with snake_case JSON keys and turns it into a Map<String, Any> by
 * encoding it with the shared JsonProvider instance, then decoding that string through
 * AnyMapDeserializer.
 */
package com.rensavel.android.features.cnp.model

import jsonmap.AnyMapDeserializer
import jsonprovider.JsonProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CnpSetUpConfig(
    val locations: List<CnpSetUpLocation>,
    @SerialName("device_id") val deviceId: String,
    @SerialName("notification_token") val notificationToken: String,
    @SerialName("application_key") val applicationKey: String,
    @SerialName("language_code") val languageCode: String,
) {
    // Round-trips through JSON to get a plain map, keeping only non-null values
    fun toMap(): Map<String, Any> = try {
        val json = JsonProvider.json()
        val jsonString = json.encodeToString(CnpSetUpConfig.serializer(), this)
        val map: Map<String, Any?>? = json
            .decodeFromString(AnyMapDeserializer, jsonString)

        // A null decoded map becomes an empty map.
        map?.mapNotNull { (k, v) -> v?.let { k to it } }?.toMap() ?: emptyMap()
    } catch (e: Exception) {
        // Any exception while encoding or decoding also gives an empty map.
        emptyMap()
    }
}
