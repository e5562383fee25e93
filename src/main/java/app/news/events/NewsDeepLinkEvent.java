/*
 * Immutable event carrying a location and a news item, with value equality over both fields.
 */
package app.news.events;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.media.model.NewsModel;

import kotlin.jvm.internal.Intrinsics;

public final class NewsDeepLinkEvent {
    private final LocationModel location;
    private final NewsModel newsModel;

    /**
     * Both arguments are required; a null in either one throws before the fields are set.
     */
    public NewsDeepLinkEvent(LocationModel location, NewsModel newsModel) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(newsModel, "newsModel");
        this.location = location;
        this.newsModel = newsModel;
    }

    public final LocationModel getLocation() {
        return this.location;
    }

    public final NewsModel getNewsModel() {
        return this.newsModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another NewsDeepLinkEvent can be equal; a ShowNewsDetails with the same fields is
        // not.
        if (!(other instanceof NewsDeepLinkEvent)) {
            return false;
        }
        NewsDeepLinkEvent that = (NewsDeepLinkEvent) other;
        // Fields are compared with equals through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newsModel, that.newsModel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as location times 31 plus news; hashes 3 and 5 give 98, and int
        // overflow wraps silently.
        int result = this.location.hashCode();
        return (result * 31) + this.newsModel.hashCode();
    }

    @Override
    public String toString() {
        LocationModel locationModel = this.location;
        NewsModel newsModel = this.newsModel;
        return "NewsDeepLinkEvent(location=" + locationModel + ", newsModel=" + newsModel + ")";
    }
}
