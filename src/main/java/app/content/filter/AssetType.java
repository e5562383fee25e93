package app.content.filter;

import apollo.api.execution.e0_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AssetType {
    /**
     * Built once when the class loads. Both the static and the Companion getter return this same
     * instance.
     */
    private static final e0_2 assetType = new e0_2.a_2("Asset").a();

    public static final Companion Companion = new Companion(null);

    public static final e0_2 getAssetType() {
        return assetType;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final e0_2 getAssetType() {
            return assetType;
        }
    }
}
