/*
 * Immutable forecast row for one date, carrying a species list and a weekend flag; the date
 * doubles as the BaseItem id. The no-argument constructor goes through the mask constructor to
 * build an all-default row.
 */
package bug.report;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BugForecastItem extends BaseItem {

    private final String date;

    private final List species;

    private final boolean isWeekend;


    public BugForecastItem() {
        // Mask 7 sets bits 1, 2 and 4, so the row gets date "", an empty species list and
        // isWeekend false.
        this((String) null, (List) null, false, 7, (DefaultConstructorMarker) null);
    }

    public BugForecastItem(String date, List species, boolean isWeekend) {
        // The date is passed up as the id, so getId() returns the date.
        super(date);
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(species, "species");
        this.date = date;
        this.species = species;
        this.isWeekend = isWeekend;
    }


    public final String getDate() {
        return this.date;
    }

    public final List getSpecies() {
        return this.species;
    }

    public final boolean isWeekend() {
        return this.isWeekend;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BugForecastItem)) return false;

        BugForecastItem bugForecastItem = (BugForecastItem) o;

        // Equality needs date, species and weekend flag all to match; the id is not compared on
        // its own because it is the date.
        if (!Intrinsics.areEqual(date, bugForecastItem.date)) return false;

        if (!Intrinsics.areEqual(species, bugForecastItem.species)) return false;

        if (isWeekend != bugForecastItem.isWeekend) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Example: with isWeekend true, the last step adds 1 to 31 times the running result built
        // from the date and species hashes.
        result = date.hashCode();
        result = result * 31 + species.hashCode();
        result = result * 31 + (isWeekend ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BugForecastItem(date=" + date + ", species=" + species + ", isWeekend=" + isWeekend + ')';
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter
    public BugForecastItem(String date, List species, boolean isWeekend, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : date, (mask & 2) != 0 ? CollectionsKt.emptyList() : species, (mask & 4) != 0 ? false : isWeekend);
    }
}
