/*
 * Builds one ObjectType named Asset when the class loads. The static getter and the Companion
 * singleton's getter both return that same instance.
 */
package app.content.filter;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AssetType {
    private static final ObjectType assetType = new ObjectType.Builder("Asset").build();

    public static final Companion Companion = new Companion(null);

    public static final ObjectType getAssetType() {
        return assetType;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ObjectType getAssetType() {
            return assetType;
        }
    }
}
