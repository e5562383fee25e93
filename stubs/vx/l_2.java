package vx;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/** Stand-in for the shrunk name of kotlinx.serialization's SerializersKt: hands on to the real member. */
public final class l_2 {
    private l_2() {
    }

    /** serializer(module, type) */
    public static KSerializer<Object> c(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }
}
