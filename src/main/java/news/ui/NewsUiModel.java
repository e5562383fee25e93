/*
 * Immutable value holder pairing a news item's display fields with its source NewsModel, with
 * value equality over all five fields. The constructor throws if id, imageUrl, title or newsModel
 * is null. featured has no getter and is read only by equals, hashCode and toString.
 */
package news.ui;

import com.rensavel.android.features.media.model.NewsModel;

import kotlin.jvm.internal.Intrinsics;

public final class NewsUiModel {
    private final String id;
    private final boolean featured;
    private final String imageUrl;
    private final String title;
    private final NewsModel newsModel;

    public NewsUiModel(String id, boolean featured, String imageUrl, String title, NewsModel newsModel) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(newsModel, "newsModel");
        this.id = id;
        this.featured = featured;
        this.imageUrl = imageUrl;
        this.title = title;
        this.newsModel = newsModel;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final NewsModel getNewsModel() {
        return this.newsModel;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Compares fields in declaration order using the null-safe Intrinsics.areEqual and returns
     * false at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsUiModel)) {
            return false;
        }
        NewsUiModel otherModel = (NewsUiModel) other;
        if (!Intrinsics.areEqual(this.id, otherModel.id)) {
            return false;
        }
        if (this.featured != otherModel.featured) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, otherModel.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, otherModel.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.newsModel, otherModel.newsModel);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them: ((((id·31 +
        // f)·31 + imageUrl)·31 + title)·31 + newsModel). Here f is 1 when featured and 0
        // otherwise, and the ternary returns that same 0 or 1. For example, featured=true adds 1
        // before the next multiply, while false adds 0.
        int idHash = id.hashCode() * 31;
        int featuredHash = featured ? 1 : 0;
        return (((idHash + (featuredHash != 0 ? 1 : featuredHash)) * 31 + imageUrl.hashCode()) * 31 + title.hashCode()) * 31 + newsModel.hashCode();
    }

    @Override
    public String toString() {
        return "NewsUiModel(id=" + this.id + ", featured=" + this.featured + ", imageUrl=" + this.imageUrl + ", title=" + this.title + ", newsModel=" + this.newsModel + ")";
    }
}
