package locationlist.composables;

import ku.a_2;
import ku.l_2;

import lu.Intrinsics;

/**
 * Groups the three callbacks for a location list item, with value equality over all three.
 */
public final class LocationListItemHoister {
    private final a_2 onTap;
    private final l_2 toggleMarkForDeletion;
    private final l_2 createPreciseLocationString;

    public LocationListItemHoister(l_2 createPreciseLocationString, a_2 onTap, l_2 toggleMarkForDeletion) {
        this.createPreciseLocationString = createPreciseLocationString;
        this.onTap = onTap;
        this.toggleMarkForDeletion = toggleMarkForDeletion;
    }

    public final l_2 getCreatePreciseLocationString() {
        return this.createPreciseLocationString;
    }

    public final a_2 getOnTap() {
        return this.onTap;
    }

    public final l_2 getToggleMarkForDeletion() {
        return this.toggleMarkForDeletion;
    }

    public String toString() {
        return "LocationListItemHoister(createPreciseLocationString=" + this.createPreciseLocationString + ", onTap=" + this.onTap + ", toggleMarkForDeletion=" + this.toggleMarkForDeletion + ")";
    }

    public int hashCode() {
        // Each field is dereferenced, so all three callbacks must be non-null before hashing. Uses
        // the same fields as equals, so equal holders hash alike.
        return (this.createPreciseLocationString.hashCode() * 31 + this.onTap.hashCode()) * 31 + this.toggleMarkForDeletion.hashCode();
    }

    public boolean equals(Object other) {
        // Identical references are equal without comparing fields.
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
