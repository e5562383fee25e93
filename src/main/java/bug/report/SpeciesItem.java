/*
 * Immutable value for one species: a name, an integer value, an icon URL, a text, a key and an
 * activity-level color held as an int. It is not a BaseItem and has no id; its identity is the
 * whole set of six fields. The no-argument constructor builds an all-default item through the mask
 * constructor.
 */
package bug.report;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpeciesItem {

    private final String name;

    private final int value;

    private final String iconUrl;

    private final String text;

    private final String key;

    /**
     * Stored as a plain int, with 0 as its default.
     */
    private final int activityLevelColor;


    public SpeciesItem() {
        // Mask 63 sets all six bits, so the item has empty strings, value 0 and color 0.
        this((String) null, 0, (String) null, (String) null, (String) null, 0, 63, (DefaultConstructorMarker) null);
    }

    public SpeciesItem(String name, int value, String iconUrl, String text, String key, int activityLevelColor) {
        // value and activityLevelColor are primitives and need no null check; the four strings
        // each get one.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(key, "key");
        this.name = name;
        this.value = value;
        this.iconUrl = iconUrl;
        this.text = text;
        this.key = key;
        this.activityLevelColor = activityLevelColor;
    }


    public final int getActivityLevelColor() {
        return this.activityLevelColor;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpeciesItem)) return false;

        SpeciesItem speciesItem = (SpeciesItem) o;

        if (!Intrinsics.areEqual(name, speciesItem.name)) return false;

        // Primitive fields are compared with != rather than areEqual.
        if (value != speciesItem.value) return false;

        if (!Intrinsics.areEqual(iconUrl, speciesItem.iconUrl)) return false;

        if (!Intrinsics.areEqual(text, speciesItem.text)) return false;

        if (!Intrinsics.areEqual(key, speciesItem.key)) return false;

        if (activityLevelColor != speciesItem.activityLevelColor) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = name.hashCode();
        // Int fields are added directly; for example, a name hash of 1 and a value of 3 give 1 ×
        // 31 + 3 = 34 before the next step.
        result = result * 31 + value;
        result = result * 31 + iconUrl.hashCode();
        result = result * 31 + text.hashCode();
        result = result * 31 + key.hashCode();
        result = result * 31 + activityLevelColor;
        return result;
    }

    @Override
    public String toString() {
        return "SpeciesItem(name=" + name + ", value=" + value + ", iconUrl=" + iconUrl + ", text=" + text + ", key=" + key + ", activityLevelColor=" + activityLevelColor + ')';
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter
    public SpeciesItem(String name, int value, String iconUrl, String text, String key, int activityLevelColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 keeps every given argument except value, which becomes 0.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? 0 : value, (mask & 4) != 0 ? "" : iconUrl, (mask & 8) != 0 ? "" : text, (mask & 16) != 0 ? "" : key, (mask & 32) != 0 ? 0 : activityLevelColor);
    }
}
