/*
 * Immutable state for the bug report screen: a date, a location, an optional ad URI and the list
 * of items to show. New states come from copy or copy$default, which rebuild the whole object
 * instead of changing fields, and the mask constructor supplies empty defaults.
 */
package bug.report;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BugsReportUiModel {

    private final String date;

    private final String location;

    /**
     * The only field allowed to be null; the constructor, copy, equals and hashCode all accept a
     * null here.
     */
    private final String adUri;

    private final List listItems;


    public BugsReportUiModel() {
        // Mask 15 covers all four bits, giving date "", location "", adUri null and an empty list.
        this((String) null, (String) null, (String) null, (List) null, 15, (DefaultConstructorMarker) null);
    }

    public BugsReportUiModel(String date, String location, String adUri, List listItems) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(listItems, "listItems");
        this.date = date;
        this.location = location;
        this.adUri = adUri;
        this.listItems = listItems;
    }


    // Copies the model, keeping the current value of every field whose bit is set in mask
    public static BugsReportUiModel copy$default(BugsReportUiModel bugsReportUiModel, String date, String location, String adUri, List listItems, int mask, Object marker) {
        // Here a set bit keeps the existing value and the passed argument is ignored. Example:
        // mask 13 (bits 1, 4 and 8) takes only the new location and keeps date, adUri and
        // listItems.
        if ((mask & 1) != 0) {
            date = bugsReportUiModel.date;
        }
        if ((mask & 2) != 0) {
            location = bugsReportUiModel.location;
        }
        if ((mask & 4) != 0) {
            adUri = bugsReportUiModel.adUri;
        }
        if ((mask & 8) != 0) {
            listItems = bugsReportUiModel.listItems;
        }
        // Null checks happen in copy, after the mask has filled in any kept fields.
        return bugsReportUiModel.copy(date, location, adUri, listItems);
    }

    public final BugsReportUiModel copy(String date, String location, String adUri, List listItems) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(listItems, "listItems");

        // Returns a fresh instance; the model it was copied from is left as it was.
        return new BugsReportUiModel(date, location, adUri, listItems);
    }

    public final String getAdUri() {
        return this.adUri;
    }

    public final String getDate() {
        return this.date;
    }

    public final List getListItems() {
        return this.listItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BugsReportUiModel)) return false;

        BugsReportUiModel bugsReportUiModel = (BugsReportUiModel) o;

        if (!Intrinsics.areEqual(date, bugsReportUiModel.date)) return false;

        if (!Intrinsics.areEqual(location, bugsReportUiModel.location)) return false;

        if (!Intrinsics.areEqual(adUri, bugsReportUiModel.adUri)) return false;

        if (!Intrinsics.areEqual(listItems, bugsReportUiModel.listItems)) return false;

        return true;
    }

    public final String getLocation() {
        return this.location;
    }

    @Override
    public int hashCode() {
        int result;
        result = date.hashCode();
        result = result * 31 + location.hashCode();
        // A null adUri adds 0, so a null URI and a URI whose string hash is 0 hash the same yet
        // stay unequal under equals.
        result = result * 31 + (adUri == null ? 0 : adUri.hashCode());
        result = result * 31 + listItems.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BugsReportUiModel(date=" + date + ", location=" + location + ", adUri=" + adUri + ", listItems=" + listItems + ')';
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter
    public BugsReportUiModel(String date, String location, String adUri, List listItems, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each argument whose bit is clear passes through as given, so a null for a non-null field
        // with its bit clear fails the constructor's check.
        this((mask & 1) != 0 ? "" : date, (mask & 2) != 0 ? "" : location, (mask & 4) != 0 ? null : adUri, (mask & 8) != 0 ? CollectionsKt.emptyList() : listItems);
    }
}
