package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Carries any value as JSON; anything other than null, Boolean, Number, String, Iterable or Map
 * fails to serialize.
 */
public final class AnySerializer implements KSerializer<Object> {
    public static final AnySerializer INSTANCE = new AnySerializer();

    private static final KSerializer<ay.JsonElement> valueSerializer = ay.JsonElement.Companion.serializer();
    private static final xx.SerialDescriptor descriptor = valueSerializer.getDescriptor();

    private AnySerializer() {
    }

    @Override
    public Object deserialize(yx.Decoder decoder) {
        var json = (ay.JsonElement) decoder.g(valueSerializer);
        return JsonConvertersKt.jsonToAny(json);
    }

    @Override
    public void serialize(yx.Encoder encoder, Object value) {
        var json = JsonConvertersKt.anyToJsonElement(value);
        encoder.q(valueSerializer, json);
    }

    @Override
    public xx.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
