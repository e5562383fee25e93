/*
 * Serializes a value of any type through a JsonElement. Decoding reads a JsonElement and converts
 * it with jsonToAny, and encoding converts the value with anyToJsonElement before writing it. Null
 * goes through both paths too.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

object AnySerializer : KSerializer<Any?> {
    private val valueSerializer: KSerializer<JsonElement> = JsonElement.serializer()

    /**
     * Borrowing JsonElement's descriptor lets the format read and write whatever JSON shape the
     * element holds.
     */
    override val descriptor: SerialDescriptor = valueSerializer.descriptor

    override fun deserialize(decoder: Decoder): Any? {
        val json = decoder.decodeSerializableValue(valueSerializer)
        return JsonConvertersKt.jsonToAny(json)
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        val json = JsonConvertersKt.anyToJsonElement(value)
        encoder.encodeSerializableValue(valueSerializer, json)
    }
}
