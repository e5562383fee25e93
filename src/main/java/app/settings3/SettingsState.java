/*
 * Holds the settings screen state as three immutable maps: general settings, preferences settings,
 * and unit and measurement settings. The mask constructor fills each argument flagged in its bit
 * mask with the value of fx.a_2.c(), and the no-argument constructor calls it with all three bits
 * set. copy builds a new state, and copy$default chooses per field between the current value and
 * the argument. Equality and hashing cover all three maps.
 */
package app.settings3;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsState {
    private final kotlinx.collections.immutable.ImmutableMap generalSettings;
    private final kotlinx.collections.immutable.ImmutableMap preferencesSettings;
    private final kotlinx.collections.immutable.ImmutableMap unitAndMeasurementSettings;
    
    public SettingsState(kotlinx.collections.immutable.ImmutableMap generalSettings, kotlinx.collections.immutable.ImmutableMap preferencesSettings, kotlinx.collections.immutable.ImmutableMap unitAndMeasurementSettings) {
        super();
        this.generalSettings = generalSettings;
        this.preferencesSettings = preferencesSettings;
        this.unitAndMeasurementSettings = unitAndMeasurementSettings;
    }
    
    public SettingsState() {
        // Mask 7 sets bits 1, 2 and 4, so the three null arguments are never used and each map
        // comes from fx.a_2.c().
        this(null, null, null, 7, null);
    }
    
    public final kotlinx.collections.immutable.ImmutableMap getGeneralSettings() {
        return generalSettings;
    }
    
    public final kotlinx.collections.immutable.ImmutableMap getPreferencesSettings() {
        return preferencesSettings;
    }
    
    public final kotlinx.collections.immutable.ImmutableMap getUnitAndMeasurementSettings() {
        return unitAndMeasurementSettings;
    }
    
    // each set bit in mask replaces the matching argument with its default
    public SettingsState(kotlinx.collections.immutable.ImmutableMap generalSettings, kotlinx.collections.immutable.ImmutableMap preferencesSettings, kotlinx.collections.immutable.ImmutableMap unitAndMeasurementSettings, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so the general and unit maps take the default
        // while preferencesSettings keeps its argument. The marker is not read.
        this((mask & 1) != 0 ? fx.a_2.c() : generalSettings,
                (mask & 2) != 0 ? fx.a_2.c() : preferencesSettings,
                (mask & 4) != 0 ? fx.a_2.c() : unitAndMeasurementSettings);
    }
    
    public final app.settings3.SettingsState copy(kotlinx.collections.immutable.ImmutableMap generalSettings, kotlinx.collections.immutable.ImmutableMap preferencesSettings, kotlinx.collections.immutable.ImmutableMap unitAndMeasurementSettings) {
        // The receiver's own maps are not read, and the new state holds the given maps as they
        // are.
        return new SettingsState(generalSettings, preferencesSettings, unitAndMeasurementSettings);
    }
    
    // each set bit in mask keeps the current value instead of the argument
    public static app.settings3.SettingsState copy$default(SettingsState state, kotlinx.collections.immutable.ImmutableMap generalSettings, kotlinx.collections.immutable.ImmutableMap preferencesSettings,
            kotlinx.collections.immutable.ImmutableMap unitAndMeasurementSettings, int mask, Object marker) {
        // For example, mask 2 keeps the current preferencesSettings and takes the other two maps
        // from the arguments, while mask 0 uses all three arguments. The marker is not read.
        return state.copy((mask & 1) != 0 ? state.generalSettings : generalSettings,
                (mask & 2) != 0 ? state.preferencesSettings : preferencesSettings,
                (mask & 4) != 0 ? state.unitAndMeasurementSettings : unitAndMeasurementSettings);
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsState)) {
            return false;
        }
        SettingsState state = (SettingsState) other;
        // Each map is compared with its own equals through Objects.equals, which also treats two
        // nulls as equal.
        if (!Objects.equals(generalSettings, state.generalSettings)) {
            return false;
        }
        if (!Objects.equals(preferencesSettings, state.preferencesSettings)) {
            return false;
        }
        if (!Objects.equals(unitAndMeasurementSettings, state.unitAndMeasurementSettings)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // The hash is built from the same three maps as equals, so equal states hash alike.
        return (generalSettings.hashCode() * 31 + preferencesSettings.hashCode()) * 31 + unitAndMeasurementSettings.hashCode();
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        return "SettingsState(generalSettings=" + generalSettings + ", preferencesSettings=" + preferencesSettings
                + ", unitAndMeasurementSettings=" + unitAndMeasurementSettings + ")";
    }
}
