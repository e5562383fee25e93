/*
 * Immutable event asking for a news item's details together with its location; equality, hashing
 * and text form all cover both fields.
 */
package app.news.events;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.media.model.NewsModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShowNewsDetails {
    private final LocationModel locationModel;
    private final NewsModel newsModel;

    /**
     * A null location or news model throws before construction completes, so the getters never
     * return null.
     */
    public ShowNewsDetails(LocationModel locationModel, NewsModel newsModel) {
        Intrinsics.checkNotNullParameter(locationModel, "locationModel");
        Intrinsics.checkNotNullParameter(newsModel, "newsModel");
        this.locationModel = locationModel;
        this.newsModel = newsModel;
    }

    public final LocationModel getLocationModel() {
        return this.locationModel;
    }

    public final NewsModel getNewsModel() {
        return this.newsModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another ShowNewsDetails can match; a NewsDeepLinkEvent with identical fields
        // compares unequal.
        if (!(other instanceof ShowNewsDetails)) {
            return false;
        }
        ShowNewsDetails that = (ShowNewsDetails) other;
        if (!Intrinsics.areEqual(this.locationModel, that.locationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newsModel, that.newsModel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals: 31 times the location hash plus the news hash. For
        // hashes 2 and 7 the result is 69.
        int result = this.locationModel.hashCode();
        return (result * 31) + this.newsModel.hashCode();
    }

    @Override
    public String toString() {
        LocationModel locationModel = this.locationModel;
        NewsModel newsModel = this.newsModel;
        return "ShowNewsDetails(locationModel=" + locationModel + ", newsModel=" + newsModel + ")";
    }
}
