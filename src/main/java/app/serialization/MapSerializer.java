package app.serialization;

import java.util.Map;

import kotlinx.serialization.KSerializer;

/**
 * Serializes string-keyed maps as JSON, reusing the JsonElement serializer and its descriptor.
 */
public final class MapSerializer implements KSerializer<Map<String, Object>> {
    public static final MapSerializer INSTANCE = new MapSerializer();

    private static final KSerializer<ay.JsonElement> valueSerializer = ay.JsonElement.Companion.serializer();
    private static final xx.SerialDescriptor descriptor = valueSerializer.getDescriptor();

    private MapSerializer() {
    }

    @Override
    public Map<String, Object> deserialize(yx.Decoder decoder) {
        var json = (ay.JsonElement) decoder.g(valueSerializer);
        // A JSON null gives a null map, and any other non-object value throws.
        return JsonConvertersKt.jsonToMap(json);
    }

    @Override
    public void serialize(yx.Encoder encoder, Map<String, Object> value) {
        var json = JsonConvertersKt.anyToJsonElement(value);
        encoder.q(valueSerializer, json);
    }

    @Override
    public xx.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
