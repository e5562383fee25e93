package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Carries any value as JSON; anything other than null, Boolean, Number, String, Iterable or Map
 * fails to serialize.
 */
public final class AnySerializer implements KSerializer<Object> {
    public static final AnySerializer INSTANCE = new AnySerializer();

    private static final KSerializer<kotlinx.serialization.json.JsonElement> valueSerializer = kotlinx.serialization.json.JsonElement.Companion.serializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = valueSerializer.getDescriptor();

    private AnySerializer() {
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        var json = (kotlinx.serialization.json.JsonElement) decoder.decodeSerializableValue(valueSerializer);
        return JsonConvertersKt.jsonToAny(json);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        var json = JsonConvertersKt.anyToJsonElement(value);
        encoder.encodeSerializableValue(valueSerializer, json);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
