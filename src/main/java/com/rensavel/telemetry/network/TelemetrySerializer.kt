/*
 * Serializes a TelemetryEvent with Gson's default reflection, then drops the top-level "id" and
 * moves the entries of body's nested "custom" object up into "body" under KeyNames.convert keys.
 */
package com.rensavel.telemetry.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ng.TelemetryEvent
import ug.KeyNames
import java.lang.reflect.Type

class TelemetrySerializer : JsonSerializer<TelemetryEvent> {
    override fun serialize(
        src: TelemetryEvent,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Built with a fresh default Gson instead of the context, so this serializer is not
        // re-entered for the same event.
        val tree = Gson().toJsonTree(src, typeOfSrc)
        if (!tree.isJsonObject) {
            return tree
        }

        val jsonObject = tree.asJsonObject
        jsonObject.remove("id")
        val body = jsonObject["body"]?.asJsonObject
        if (body != null) {
            // Lift the entries of the nested "custom" object into "body" under converted keys
            val custom = body?.remove("custom")
            val customObject = custom?.asJsonObject
            // If a converted key is already in body, add replaces its value.
            customObject?.let { customObject ->
                customObject.keySet().forEach { key ->
                    body?.add(KeyNames.convert(key), customObject[key])
                }
            }
        }
        return jsonObject
    }

    companion object
}
