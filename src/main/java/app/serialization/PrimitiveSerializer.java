/*
 * Serializer for a single untyped scalar that goes through JsonPrimitive. Decoding reads a
 * primitive and converts it to String, Boolean, Integer, Long, Double or null. Encoding accepts
 * only null, Boolean, Number, String or an existing JsonPrimitive.
 */
package app.serialization;

import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.KSerializer;

public final class PrimitiveSerializer implements KSerializer<Object> {
    public static final PrimitiveSerializer INSTANCE = new PrimitiveSerializer();

    private static final KSerializer<JsonPrimitive> valueSerializer = JsonPrimitive.Companion.serializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = valueSerializer.getDescriptor();

    private PrimitiveSerializer() {
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        // Quoted content stays a String; unquoted content becomes the narrowest matching type.
        var json = (JsonPrimitive) decoder.decodeSerializableValue(valueSerializer);
        return JsonConvertersKt.jsonPrimitiveToAny(json);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // Collections and other objects throw here.
        var json = JsonConvertersKt.anyToJsonPrimitive(value);
        encoder.encodeSerializableValue(valueSerializer, json);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
