/*
 * Mutable container for a single nullable string, null until setValue is called.
 */
package app.startup2;

import org.jetbrains.annotations.Nullable;

public final class StringHolder {
    private String value;

    @Nullable
    public final String getValue() {
        return this.value;
    }

    public final void setValue(@Nullable String str) {
        this.value = str;
    }
}
