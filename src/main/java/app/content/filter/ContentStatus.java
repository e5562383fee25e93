/*
 * Maps raw status strings to enum constants, with UNKNOWN__ as the fallback for any string not
 * declared here. Each constant keeps its raw string, and the Companion's fromRawValue scans the
 * constants to turn a string back into one. A separate EnumType named "Status" is built once at
 * class load from the raw values.
 */
package app.content.filter;

import com.apollographql.apollo3.api.EnumType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ContentStatus {
    archive("archive"),
    auto_save("auto_save"),
    create("create"),
    change("change"),
    draft("draft"),
    publish("publish"),
    save("save"),
    unarchive("unarchive"),
    unpublish("unpublish"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion companion = new Companion(null);
    /**
     * The array lists nine raw values and leaves out UNKNOWN__.
     */
    private static final EnumType statusType = new EnumType("Status", au.s_2.p(new String[]{"archive", "auto_save", "create", "change", "draft", "publish", "save", "unarchive", "unpublish"}));
    private final String rawValue;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Scans the constants in declaration order and compares case-sensitively; a null argument
         * throws before the scan starts. For example, "publish" returns publish, "Publish" returns
         * UNKNOWN__, and "UNKNOWN__" matches its own constant in the loop.
         */
        public final ContentStatus fromRawValue(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            ContentStatus[] values = ContentStatus.values();
            ContentStatus contentStatus = null;
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                ContentStatus it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    contentStatus = it;
                    break;
                }
                i++;
            }
            return contentStatus == null ? ContentStatus.UNKNOWN__ : contentStatus;
        }
    }

    ContentStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
