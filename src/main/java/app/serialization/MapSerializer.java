/*
 * kotlinx.serialization serializer for Map<String, Object> that goes through a JsonElement.
 * Decoding reads an element and converts it with jsonToMap. Encoding converts the map with
 * anyToJsonElement first. It reuses the JsonElement descriptor.
 */
package app.serialization;

import java.util.Map;

import kotlinx.serialization.KSerializer;

public final class MapSerializer implements KSerializer<Map<String, Object>> {
    public static final MapSerializer INSTANCE = new MapSerializer();

    private static final KSerializer<kotlinx.serialization.json.JsonElement> valueSerializer = kotlinx.serialization.json.JsonElement.Companion.serializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = valueSerializer.getDescriptor();

    private MapSerializer() {
    }

    @Override
    public Map<String, Object> deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        // A JSON null decodes to a null map, and an array or primitive throws.
        var json = (kotlinx.serialization.json.JsonElement) decoder.decodeSerializableValue(valueSerializer);
        return JsonConvertersKt.jsonToMap(json);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Map<String, Object> value) {
        // Nested Maps and Iterables become JSON objects and arrays; unsupported value types throw.
        var json = JsonConvertersKt.anyToJsonElement(value);
        encoder.encodeSerializableValue(valueSerializer, json);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
