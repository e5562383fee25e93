/*
 * Bundles twenty Apollo Optional conditions into one immutable filter value. Callers either pass
 * all twenty to the full constructor or use the masked constructor, which swaps each flagged
 * position for Optional.Absent.INSTANCE and then delegates; the no-argument constructor flags all
 * twenty. Getters hand back the stored Optional objects, and equals, hashCode and toString each
 * walk all twenty fields in constructor order.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class has no setters or copy method, so changing a filter means building a new instance
 * through one of the constructors.
 */
public final class VacationFilterInput {
    /**
     * Fields are declared alphabetically, while the constructors, equals, hashCode and toString
     * all use the parameter order starting with status. Edit these against the constructor order.
     */
    private final Optional climateDescription;
    private final Optional contentfulName;
    private final Optional countryCode;
    private final Optional countryRegion;
    private final Optional createdAt;
    private final Optional firstPublishedAt;
    private final Optional heroImage;
    private final Optional id;
    private final Optional locationDisplayName;
    private final Optional newsArticles;
    /**
     * Stored as orClause in Java but named "or" in the null-check message and in toString.
     */
    private final Optional orClause;
    private final Optional pageType;
    private final Optional photoGallery;
    private final Optional placecode;
    private final Optional publishedAt;
    private final Optional publishedVersion;
    private final Optional status;
    private final Optional updatedAt;
    private final Optional urlSlug;
    private final Optional videoId;

    public VacationFilterInput() {
        // 1048575 is 2^20 − 1, which has the low 20 bits set, one per parameter. Every condition
        // therefore takes Optional.Absent.INSTANCE.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048575, null);
    }

    /**
     * All twenty parameters share the type Optional and are passed by position. Reordering them
     * compiles cleanly but silently sends values to the wrong fields.
     */
    public VacationFilterInput(Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional contentfulName, Optional pageType, Optional locationDisplayName, Optional urlSlug, Optional countryCode, Optional placecode, Optional countryRegion, Optional climateDescription, Optional heroImage, Optional newsArticles, Optional photoGallery, Optional videoId, Optional orClause) {
        // Checks run in parameter order, and the first null throws with that parameter's name
        // before any field is assigned, so a partly built instance never exists.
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
        // orClause is checked last, matching its final place in the parameter list and its mask
        // bit 524288.
        Intrinsics.checkNotNullParameter(orClause, "or");
        // Each argument is stored by reference with no conversion, so the getters return the very
        // objects the caller passed in.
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
        // The assignment order mirrors the parameter list, which makes a dropped or doubled field
        // easy to spot against the checks above.
        this.orClause = orClause;
    }

    public VacationFilterInput(Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional contentfulName, Optional pageType, Optional locationDisplayName, Optional urlSlug, Optional countryCode, Optional placecode, Optional countryRegion, Optional climateDescription, Optional heroImage, Optional newsArticles, Optional photoGallery, Optional videoId, Optional orClause, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k (value 2^k) of i selects parameter k + 1: 1 is status, 2 is id, 4 is createdAt,
        // and so on up to 524288 for orClause. A set bit swaps that argument for Optional.Absent.INSTANCE, and a
        // clear bit keeps the caller's value. For example, i = 48 replaces publishedAt and
        // firstPublishedAt, and i = 1048574 keeps only status.
        this((i & 1) != 0 ? Optional.Absent.INSTANCE : status, (i & 2) != 0 ? Optional.Absent.INSTANCE : id, (i & 4) != 0 ? Optional.Absent.INSTANCE : createdAt, (i & 8) != 0 ? Optional.Absent.INSTANCE : updatedAt, (i & 16) != 0 ? Optional.Absent.INSTANCE : publishedAt, (i & 32) != 0 ? Optional.Absent.INSTANCE : firstPublishedAt, (i & 64) != 0 ? Optional.Absent.INSTANCE : publishedVersion, (i & 128) != 0 ? Optional.Absent.INSTANCE : contentfulName, (i & 256) != 0 ? Optional.Absent.INSTANCE : pageType, (i & 512) != 0 ? Optional.Absent.INSTANCE : locationDisplayName, (i & 1024) != 0 ? Optional.Absent.INSTANCE : urlSlug, (i & 2048) != 0 ? Optional.Absent.INSTANCE : countryCode, (i & 4096) != 0 ? Optional.Absent.INSTANCE : placecode, (i & 8192) != 0 ? Optional.Absent.INSTANCE : countryRegion, (i & 16384) != 0 ? Optional.Absent.INSTANCE : climateDescription, (i & 32768) != 0 ? Optional.Absent.INSTANCE : heroImage, (i & 65536) != 0 ? Optional.Absent.INSTANCE : newsArticles, (i & 131072) != 0 ? Optional.Absent.INSTANCE : photoGallery, (i & 262144) != 0 ? Optional.Absent.INSTANCE : videoId, (i & 524288) != 0 ? Optional.Absent.INSTANCE : orClause);
    }

    /**
     * Getters return the stored Optional unchanged and are listed alphabetically. A field left out
     * through the mask reads back as Optional.Absent.INSTANCE, not null.
     */
    public final Optional getClimateDescription() {
        return this.climateDescription;
    }

    public final Optional getContentfulName() {
        return this.contentfulName;
    }

    public final Optional getCountryCode() {
        return this.countryCode;
    }

    public final Optional getCountryRegion() {
        return this.countryRegion;
    }

    /**
     * createdAt is the third constructor parameter, so its mask bit is 4.
     */
    public final Optional getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Compares the twenty fields with Intrinsics.areEqual in constructor order and returns false
     * at the first mismatch. Because the class is final, the instanceof test cannot admit a
     * subclass, which keeps the check symmetric. Two instances from the no-argument constructor
     * are equal, since each field holds the same Optional.Absent.INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VacationFilterInput)) {
            return false;
        }
        VacationFilterInput other2 = (VacationFilterInput) other;
        // status is tested first, so filters that differ in status fail fast without touching the
        // other nineteen fields.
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
        // orClause is compared last, so a filter that differs only in its or clause still runs all
        // nineteen earlier comparisons.
        if (!Intrinsics.areEqual(this.orClause, other2.orClause)) {
            return false;
        }
        // Reaching this line means all twenty pairs matched. A new field needs its own comparison
        // above, or instances that differ only in that field would count as equal.
        return true;
    }

    /**
     * getFirstPublishedAt and getPublishedAt read separate fields, which use mask bits 32 and 16
     * respectively.
     */
    public final Optional getFirstPublishedAt() {
        return this.firstPublishedAt;
    }

    public final Optional getHeroImage() {
        return this.heroImage;
    }

    public final Optional getId() {
        return this.id;
    }

    /**
     * Folds the fields as h = h * 31 + field hash, from status through orClause, so status carries
     * the factor 31^19. int arithmetic wraps silently at that size, which affects only the spread
     * of values; equal objects still hash alike because the same twenty fields feed both methods.
     */
    public int hashCode() {
        // For the first two steps, a status hash of 3 and an id hash of 4 give 3 * 31 + 4 = 97,
        // which is then multiplied by 31 before the createdAt hash is added.
        return (((((((((((((((((((((((((((((((((((((this.status.hashCode() * 31) + this.id.hashCode()) * 31) + this.createdAt.hashCode()) * 31) + this.updatedAt.hashCode()) * 31) + this.publishedAt.hashCode()) * 31) + this.firstPublishedAt.hashCode()) * 31) + this.publishedVersion.hashCode()) * 31) + this.contentfulName.hashCode()) * 31) + this.pageType.hashCode()) * 31) + this.locationDisplayName.hashCode()) * 31) + this.urlSlug.hashCode()) * 31) + this.countryCode.hashCode()) * 31) + this.placecode.hashCode()) * 31) + this.countryRegion.hashCode()) * 31) + this.climateDescription.hashCode()) * 31) + this.heroImage.hashCode()) * 31) + this.newsArticles.hashCode()) * 31) + this.photoGallery.hashCode()) * 31) + this.videoId.hashCode()) * 31) + this.orClause.hashCode();
    }

    public final Optional getLocationDisplayName() {
        return this.locationDisplayName;
    }

    public final Optional getNewsArticles() {
        return this.newsArticles;
    }

    /**
     * The or clause is a single Optional like the others, and nothing in this class inspects what
     * it contains.
     */
    public final Optional getOrClause() {
        return this.orClause;
    }

    public final Optional getPageType() {
        return this.pageType;
    }

    public final Optional getPhotoGallery() {
        return this.photoGallery;
    }

    /**
     * placecode is the thirteenth parameter and uses mask bit 4096.
     */
    public final Optional getPlacecode() {
        return this.placecode;
    }

    public final Optional getPublishedAt() {
        return this.publishedAt;
    }

    public final Optional getPublishedVersion() {
        return this.publishedVersion;
    }

    /**
     * status is the first constructor parameter, so mask bit 1 controls it.
     */
    public final Optional getStatus() {
        return this.status;
    }

    public final Optional getUpdatedAt() {
        return this.updatedAt;
    }

    public final Optional getUrlSlug() {
        return this.urlSlug;
    }

    /**
     * videoId is the nineteenth parameter and uses mask bit 262144.
     */
    public final Optional getVideoId() {
        return this.videoId;
    }

    /**
     * Copies each field into a local before concatenating. The output lists fields in constructor
     * order under their Java names, except orClause, which is printed as or.
     */
    public String toString() {
        Optional status = this.status;
        Optional id = this.id;
        Optional createdAt = this.createdAt;
        Optional updatedAt = this.updatedAt;
        Optional publishedAt = this.publishedAt;
        Optional firstPublishedAt = this.firstPublishedAt;
        Optional publishedVersion = this.publishedVersion;
        Optional contentfulName = this.contentfulName;
        Optional pageType = this.pageType;
        Optional locationDisplayName = this.locationDisplayName;
        Optional urlSlug = this.urlSlug;
        Optional countryCode = this.countryCode;
        Optional placecode = this.placecode;
        Optional countryRegion = this.countryRegion;
        Optional climateDescription = this.climateDescription;
        Optional heroImage = this.heroImage;
        Optional newsArticles = this.newsArticles;
        Optional photoGallery = this.photoGallery;
        Optional videoId = this.videoId;
        Optional orClause = this.orClause;
        // Each Optional is rendered through its own toString, so absent and present conditions
        // appear in whatever form Optional prints.
        return "VacationFilterInput(status=" + status + ", id=" + id + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", publishedAt=" + publishedAt + ", firstPublishedAt=" + firstPublishedAt + ", publishedVersion=" + publishedVersion + ", contentfulName=" + contentfulName + ", pageType=" + pageType + ", locationDisplayName=" + locationDisplayName + ", urlSlug=" + urlSlug + ", countryCode=" + countryCode + ", placecode=" + placecode + ", countryRegion=" + countryRegion + ", climateDescription=" + climateDescription + ", heroImage=" + heroImage + ", newsArticles=" + newsArticles + ", photoGallery=" + photoGallery + ", videoId=" + videoId + ", or=" + orClause + ")";
    }
}
