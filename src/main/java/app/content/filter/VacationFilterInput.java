package app.content.filter;

import apollo.api.execution.h0_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds twenty conditions, one per field, and orClause is shown under the name "or". The
 * constructor, equals, hashCode and toString share one order, from status to orClause, which is
 * not the order the fields are declared in. A new condition must be added to all four and to the
 * default mask.
 */
public final class VacationFilterInput {
    private final h0_2 climateDescription;
    private final h0_2 contentfulName;
    private final h0_2 countryCode;
    private final h0_2 countryRegion;
    private final h0_2 createdAt;
    private final h0_2 firstPublishedAt;
    private final h0_2 heroImage;
    private final h0_2 id;
    private final h0_2 locationDisplayName;
    private final h0_2 newsArticles;
    private final h0_2 orClause;
    private final h0_2 pageType;
    private final h0_2 photoGallery;
    private final h0_2 placecode;
    private final h0_2 publishedAt;
    private final h0_2 publishedVersion;
    private final h0_2 status;
    private final h0_2 updatedAt;
    private final h0_2 urlSlug;
    private final h0_2 videoId;

    public VacationFilterInput() {
        // 1048575 is 2^20 − 1, which has the low 20 bits set, one per parameter. Every condition
        // therefore takes h0_2.a_2.b.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048575, null);
    }

    /**
     * All twenty parameters share the type h0_2 and are passed by position. Reordering them
     * compiles cleanly but silently sends values to the wrong fields.
     */
    public VacationFilterInput(h0_2 status, h0_2 id, h0_2 createdAt, h0_2 updatedAt, h0_2 publishedAt, h0_2 firstPublishedAt, h0_2 publishedVersion, h0_2 contentfulName, h0_2 pageType, h0_2 locationDisplayName, h0_2 urlSlug, h0_2 countryCode, h0_2 placecode, h0_2 countryRegion, h0_2 climateDescription, h0_2 heroImage, h0_2 newsArticles, h0_2 photoGallery, h0_2 videoId, h0_2 orClause) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
        Intrinsics.checkNotNullParameter(firstPublishedAt, "firstPublishedAt");
        Intrinsics.checkNotNullParameter(publishedVersion, "publishedVersion");
        Intrinsics.checkNotNullParameter(contentfulName, "contentfulName");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(locationDisplayName, "locationDisplayName");
        Intrinsics.checkNotNullParameter(urlSlug, "urlSlug");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(placecode, "placecode");
        Intrinsics.checkNotNullParameter(countryRegion, "countryRegion");
        Intrinsics.checkNotNullParameter(climateDescription, "climateDescription");
        Intrinsics.checkNotNullParameter(heroImage, "heroImage");
        Intrinsics.checkNotNullParameter(newsArticles, "newsArticles");
        Intrinsics.checkNotNullParameter(photoGallery, "photoGallery");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        // This one is labelled "or", the name toString prints, rather than the field name
        // orClause.
        Intrinsics.checkNotNullParameter(orClause, "or");
        // Fields are assigned only here and are final, so an instance never changes and its equals
        // and hashCode results stay stable.
        this.status = status;
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.publishedAt = publishedAt;
        this.firstPublishedAt = firstPublishedAt;
        this.publishedVersion = publishedVersion;
        this.contentfulName = contentfulName;
        this.pageType = pageType;
        this.locationDisplayName = locationDisplayName;
        this.urlSlug = urlSlug;
        this.countryCode = countryCode;
        this.placecode = placecode;
        this.countryRegion = countryRegion;
        this.climateDescription = climateDescription;
        this.heroImage = heroImage;
        this.newsArticles = newsArticles;
        this.photoGallery = photoGallery;
        this.videoId = videoId;
        this.orClause = orClause;
    }

    public VacationFilterInput(h0_2 status, h0_2 id, h0_2 createdAt, h0_2 updatedAt, h0_2 publishedAt, h0_2 firstPublishedAt, h0_2 publishedVersion, h0_2 contentfulName, h0_2 pageType, h0_2 locationDisplayName, h0_2 urlSlug, h0_2 countryCode, h0_2 placecode, h0_2 countryRegion, h0_2 climateDescription, h0_2 heroImage, h0_2 newsArticles, h0_2 photoGallery, h0_2 videoId, h0_2 orClause, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k (value 2^k) of i selects parameter k + 1: 1 is status, 2 is id, 4 is createdAt,
        // and so on up to 524288 for orClause. A set bit swaps that argument for h0_2.a_2.b, and a
        // clear bit keeps the caller's value. For example, i = 48 replaces publishedAt and
        // firstPublishedAt, and i = 1048574 keeps only status.
        this((i & 1) != 0 ? h0_2.a_2.b : status, (i & 2) != 0 ? h0_2.a_2.b : id, (i & 4) != 0 ? h0_2.a_2.b : createdAt, (i & 8) != 0 ? h0_2.a_2.b : updatedAt, (i & 16) != 0 ? h0_2.a_2.b : publishedAt, (i & 32) != 0 ? h0_2.a_2.b : firstPublishedAt, (i & 64) != 0 ? h0_2.a_2.b : publishedVersion, (i & 128) != 0 ? h0_2.a_2.b : contentfulName, (i & 256) != 0 ? h0_2.a_2.b : pageType, (i & 512) != 0 ? h0_2.a_2.b : locationDisplayName, (i & 1024) != 0 ? h0_2.a_2.b : urlSlug, (i & 2048) != 0 ? h0_2.a_2.b : countryCode, (i & 4096) != 0 ? h0_2.a_2.b : placecode, (i & 8192) != 0 ? h0_2.a_2.b : countryRegion, (i & 16384) != 0 ? h0_2.a_2.b : climateDescription, (i & 32768) != 0 ? h0_2.a_2.b : heroImage, (i & 65536) != 0 ? h0_2.a_2.b : newsArticles, (i & 131072) != 0 ? h0_2.a_2.b : photoGallery, (i & 262144) != 0 ? h0_2.a_2.b : videoId, (i & 524288) != 0 ? h0_2.a_2.b : orClause);
    }

    public final h0_2 getClimateDescription() {
        return this.climateDescription;
    }

    public final h0_2 getContentfulName() {
        return this.contentfulName;
    }

    public final h0_2 getCountryCode() {
        return this.countryCode;
    }

    public final h0_2 getCountryRegion() {
        return this.countryRegion;
    }

    public final h0_2 getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Compares all twenty fields in constructor order and stops at the first difference. A field
     * left out here would let filters that differ only in that field compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VacationFilterInput)) {
            return false;
        }
        VacationFilterInput other2 = (VacationFilterInput) other;
        if (!Intrinsics.areEqual(this.status, other2.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, other2.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, other2.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishedAt, other2.publishedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstPublishedAt, other2.firstPublishedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishedVersion, other2.publishedVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentfulName, other2.contentfulName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageType, other2.pageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationDisplayName, other2.locationDisplayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urlSlug, other2.urlSlug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, other2.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placecode, other2.placecode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryRegion, other2.countryRegion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.climateDescription, other2.climateDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heroImage, other2.heroImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newsArticles, other2.newsArticles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoGallery, other2.photoGallery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoId, other2.videoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orClause, other2.orClause)) {
            return false;
        }
        return true;
    }

    public final h0_2 getFirstPublishedAt() {
        return this.firstPublishedAt;
    }

    public final h0_2 getHeroImage() {
        return this.heroImage;
    }

    public final h0_2 getId() {
        return this.id;
    }

    public int hashCode() {
        // Uses the same field order as equals, starting from status and computing h = h * 31 +
        // next. With twenty fields the int overflows and wraps, so negative results are normal.
        return (((((((((((((((((((((((((((((((((((((this.status.hashCode() * 31) + this.id.hashCode()) * 31) + this.createdAt.hashCode()) * 31) + this.updatedAt.hashCode()) * 31) + this.publishedAt.hashCode()) * 31) + this.firstPublishedAt.hashCode()) * 31) + this.publishedVersion.hashCode()) * 31) + this.contentfulName.hashCode()) * 31) + this.pageType.hashCode()) * 31) + this.locationDisplayName.hashCode()) * 31) + this.urlSlug.hashCode()) * 31) + this.countryCode.hashCode()) * 31) + this.placecode.hashCode()) * 31) + this.countryRegion.hashCode()) * 31) + this.climateDescription.hashCode()) * 31) + this.heroImage.hashCode()) * 31) + this.newsArticles.hashCode()) * 31) + this.photoGallery.hashCode()) * 31) + this.videoId.hashCode()) * 31) + this.orClause.hashCode();
    }

    public final h0_2 getLocationDisplayName() {
        return this.locationDisplayName;
    }

    public final h0_2 getNewsArticles() {
        return this.newsArticles;
    }

    public final h0_2 getOrClause() {
        return this.orClause;
    }

    public final h0_2 getPageType() {
        return this.pageType;
    }

    public final h0_2 getPhotoGallery() {
        return this.photoGallery;
    }

    public final h0_2 getPlacecode() {
        return this.placecode;
    }

    public final h0_2 getPublishedAt() {
        return this.publishedAt;
    }

    public final h0_2 getPublishedVersion() {
        return this.publishedVersion;
    }

    public final h0_2 getStatus() {
        return this.status;
    }

    public final h0_2 getUpdatedAt() {
        return this.updatedAt;
    }

    public final h0_2 getUrlSlug() {
        return this.urlSlug;
    }

    public final h0_2 getVideoId() {
        return this.videoId;
    }

    /**
     * Prints fields in constructor order and uses "or" for orClause, matching the labels given in
     * the constructor.
     */
    public String toString() {
        h0_2 status = this.status;
        h0_2 id = this.id;
        h0_2 createdAt = this.createdAt;
        h0_2 updatedAt = this.updatedAt;
        h0_2 publishedAt = this.publishedAt;
        h0_2 firstPublishedAt = this.firstPublishedAt;
        h0_2 publishedVersion = this.publishedVersion;
        h0_2 contentfulName = this.contentfulName;
        h0_2 pageType = this.pageType;
        h0_2 locationDisplayName = this.locationDisplayName;
        h0_2 urlSlug = this.urlSlug;
        h0_2 countryCode = this.countryCode;
        h0_2 placecode = this.placecode;
        h0_2 countryRegion = this.countryRegion;
        h0_2 climateDescription = this.climateDescription;
        h0_2 heroImage = this.heroImage;
        h0_2 newsArticles = this.newsArticles;
        h0_2 photoGallery = this.photoGallery;
        h0_2 videoId = this.videoId;
        h0_2 orClause = this.orClause;
        return "VacationFilterInput(status=" + status + ", id=" + id + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", publishedAt=" + publishedAt + ", firstPublishedAt=" + firstPublishedAt + ", publishedVersion=" + publishedVersion + ", contentfulName=" + contentfulName + ", pageType=" + pageType + ", locationDisplayName=" + locationDisplayName + ", urlSlug=" + urlSlug + ", countryCode=" + countryCode + ", placecode=" + placecode + ", countryRegion=" + countryRegion + ", climateDescription=" + climateDescription + ", heroImage=" + heroImage + ", newsArticles=" + newsArticles + ", photoGallery=" + photoGallery + ", videoId=" + videoId + ", or=" + orClause + ")";
    }
}
