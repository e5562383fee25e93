/*
 * Returns a Resource's data only when it reports success; otherwise it returns null.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import app.network3.Resource;

public abstract class NullableUtilsKt {
    public static final Object valueIfAvailable(Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        return resource.isSuccessful() ? resource.getData() : null;
    }
}
