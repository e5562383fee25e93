/*
 * Value holder for the three callbacks a location list item uses: building a precise location
 * string, handling a tap, and toggling the mark for deletion. equals, hashCode and toString all
 * use the three callbacks. Since they are compared with Intrinsics.areEqual, lambdas that do not
 * override equals compare by identity.
 */
package locationlist.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LocationListItemHoister {
    private final Function0 onTap;
    private final Function1 toggleMarkForDeletion;
    private final Function1 createPreciseLocationString;

    /**
     * The constructor takes the string builder first, then the tap handler, then the toggle, which
     * differs from the order the fields are declared in; callers must pass arguments in
     * constructor order.
     */
    public LocationListItemHoister(Function1 createPreciseLocationString, Function0 onTap, Function1 toggleMarkForDeletion) {
        this.createPreciseLocationString = createPreciseLocationString;
        this.onTap = onTap;
        this.toggleMarkForDeletion = toggleMarkForDeletion;
    }

    public final Function1 getCreatePreciseLocationString() {
        return this.createPreciseLocationString;
    }

    public final Function0 getOnTap() {
        return this.onTap;
    }

    public final Function1 getToggleMarkForDeletion() {
        return this.toggleMarkForDeletion;
    }

    public String toString() {
        return "LocationListItemHoister(createPreciseLocationString=" + this.createPreciseLocationString + ", onTap=" + this.onTap + ", toggleMarkForDeletion=" + this.toggleMarkForDeletion + ")";
    }

    public int hashCode() {
        // Combines the three hashes by multiplying by 31 between steps, so all three callbacks
        // must be non-null.
        return (this.createPreciseLocationString.hashCode() * 31 + this.onTap.hashCode()) * 31 + this.toggleMarkForDeletion.hashCode();
    }

    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the type and then each callback in
        // turn must match.
        if (this != other) {
            if (!(other instanceof LocationListItemHoister)) {
                return false;
            }

            LocationListItemHoister that = (LocationListItemHoister)other;
            if (!Intrinsics.areEqual(this.createPreciseLocationString, that.createPreciseLocationString)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.onTap, that.onTap)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.toggleMarkForDeletion, that.toggleMarkForDeletion)) {
                return false;
            }
        }

        return true;
    }
}
