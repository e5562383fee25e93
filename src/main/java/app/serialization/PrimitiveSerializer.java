package app.serialization;

import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.KSerializer;

/**
 * Only null, Boolean, Number, String or JsonPrimitive values serialize; lists and maps are
 * rejected.
 */
public final class PrimitiveSerializer implements KSerializer<Object> {
    public static final PrimitiveSerializer INSTANCE = new PrimitiveSerializer();

    private static final KSerializer<JsonPrimitive> valueSerializer = JsonPrimitive.Companion.serializer();
    private static final xx.SerialDescriptor descriptor = valueSerializer.getDescriptor();

    private PrimitiveSerializer() {
    }

    @Override
    public Object deserialize(yx.Decoder decoder) {
        // Reads a primitive only, so decoded numbers come back as Integer, Long or Double.
        var json = (JsonPrimitive) decoder.g(valueSerializer);
        return JsonConvertersKt.jsonPrimitiveToAny(json);
    }

    @Override
    public void serialize(yx.Encoder encoder, Object value) {
        var json = JsonConvertersKt.anyToJsonPrimitive(value);
        encoder.q(valueSerializer, json);
    }

    @Override
    public xx.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
