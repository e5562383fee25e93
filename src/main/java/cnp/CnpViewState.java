/*
 * Immutable value describing the screen: a location list, two permission flags, a background
 * permission label and a precipitation flag. Updates go through copy or copy$default, which return
 * a new instance rather than changing this one. equals and hashCode cover all five fields, so two
 * states built from equal parts are interchangeable.
 */
package cnp;

import fx.a_2;
import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CnpViewState {

    private final String backgroundPermissionLabel;

    private final ImmutableList locations;

    private final boolean shouldShowImminentPrecip;

    private final boolean showPreciseLocationCallout;

    private final boolean isLocationAlwaysOnEnabled;

    /**
     * Mask 31 sets all five default bits, so every field takes its default from the masked
     * constructor below.
     */
    public CnpViewState() {
        this(null, false, false, null, false, 31, null);
    }

    public CnpViewState(ImmutableList locations, boolean showPreciseLocationCallout, boolean isLocationAlwaysOnEnabled, String backgroundPermissionLabel, boolean shouldShowImminentPrecip) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        Intrinsics.checkNotNullParameter(backgroundPermissionLabel, "backgroundPermissionLabel");
        this.locations = locations;
        this.showPreciseLocationCallout = showPreciseLocationCallout;
        this.isLocationAlwaysOnEnabled = isLocationAlwaysOnEnabled;
        this.backgroundPermissionLabel = backgroundPermissionLabel;
        this.shouldShowImminentPrecip = shouldShowImminentPrecip;
    }

    /**
     * Each set bit of i swaps one argument for its default: 1 sets locations from a_2.a(), 2 and 4
     * set the callout and always-on flags to false, 8 sets the label, and 16 sets the
     * precipitation flag to false. For example, i = 6 keeps the given locations, label and
     * precipitation flag and sets both other flags to false.
     */
    public CnpViewState(ImmutableList locations, boolean z, boolean z2, String backgroundPermissionLabel, boolean shouldShowImminentPrecip, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? a_2.a() : locations, (i & 2) != 0 ? false : z, (i & 4) != 0 ? false : z2, (i & 8) != 0 ? "" : backgroundPermissionLabel, (i & 16) != 0 ? false : shouldShowImminentPrecip);
    }

    /**
     * Bits work the other way here: a set bit keeps this state's field and a clear bit takes the
     * argument. With i = 27 (every bit except 4), only isLocationAlwaysOnEnabled changes, to z2.
     */
    public static CnpViewState copy$default(CnpViewState cnpViewState, ImmutableList locations, boolean z, boolean z2, String str, boolean z3, int i, Object obj) {
        return cnpViewState.copy((i & 1) != 0 ? cnpViewState.locations : locations, (i & 2) != 0 ? cnpViewState.showPreciseLocationCallout : z, (i & 4) != 0 ? cnpViewState.isLocationAlwaysOnEnabled : z2, (i & 8) != 0 ? cnpViewState.backgroundPermissionLabel : str, (i & 16) != 0 ? cnpViewState.shouldShowImminentPrecip : z3);
    }

    /**
     * A null locations list or label throws here, just as in the constructor.
     */
    public final CnpViewState copy(ImmutableList locations, boolean showPreciseLocationCallout, boolean isLocationAlwaysOnEnabled, String backgroundPermissionLabel, boolean shouldShowImminentPrecip) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        Intrinsics.checkNotNullParameter(backgroundPermissionLabel, "backgroundPermissionLabel");
        return new CnpViewState(locations, showPreciseLocationCallout, isLocationAlwaysOnEnabled, backgroundPermissionLabel, shouldShowImminentPrecip);
    }

    public final String getBackgroundPermissionLabel() {
        return this.backgroundPermissionLabel;
    }

    public final ImmutableList getLocations() {
        return this.locations;
    }

    public final boolean getShouldShowImminentPrecip() {
        return this.shouldShowImminentPrecip;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CnpViewState)) {
            return false;
        }
        CnpViewState cnpViewState = (CnpViewState) other;
        // Fields are compared in constructor-parameter order, and the first mismatch returns
        // false; the list and label use Intrinsics.areEqual, which tolerates null, while the flags
        // compare directly.
        if (!Intrinsics.areEqual(this.locations, cnpViewState.locations)) {
            return false;
        }
        if (this.showPreciseLocationCallout != cnpViewState.showPreciseLocationCallout) {
            return false;
        }
        if (this.isLocationAlwaysOnEnabled != cnpViewState.isLocationAlwaysOnEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundPermissionLabel, cnpViewState.backgroundPermissionLabel)) {
            return false;
        }
        return this.shouldShowImminentPrecip == cnpViewState.shouldShowImminentPrecip;
    }

    public final boolean getShowPreciseLocationCallout() {
        return this.showPreciseLocationCallout;
    }

    public final boolean isLocationAlwaysOnEnabled() {
        return this.isLocationAlwaysOnEnabled;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same five fields that equals uses, with each boolean
        // counting as 1 or 0, so equal states always hash equally.
        int iHashCode = ((this.locations.hashCode() * 31) + (this.showPreciseLocationCallout ? 1 : 0)) * 31;
        int iM = (((iHashCode + (this.isLocationAlwaysOnEnabled ? 1 : 0)) * 31) + this.backgroundPermissionLabel.hashCode()) * 31;
        return iM + (this.shouldShowImminentPrecip ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CnpViewState(locations=" + this.locations + ", showPreciseLocationCallout=" + this.showPreciseLocationCallout + ", isLocationAlwaysOnEnabled=" + this.isLocationAlwaysOnEnabled + ", backgroundPermissionLabel=" + this.backgroundPermissionLabel + ", shouldShowImminentPrecip=" + this.shouldShowImminentPrecip + ")";
    }
}
