/*
 * Holds a filter on news article references as a fixed set of Apollo Optional values, each either
 * Optional.Absent, Apollo's marker for a field left out of the input, or a value the caller
 * wrapped. Three constructors fill it, and all of them end in the primary one. The primary one
 * stores its arguments as given, the no-argument form passes Absent for every field, and the mask
 * form swaps chosen arguments for Absent first. Nothing changes the fields afterwards: getters
 * hand them back, and equals, hashCode and toString walk them from exists to or.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;

/**
 * Immutable filter input holding one Optional per filterable field, 27 in all. Adding or removing a
 * field means changing all three constructors, the mask bit table, equals, hashCode and toString
 * together, and keeping one field order in every place.
 */
public final class NewsArticleReferenceFilterInput {
    /**
     * No constructor checks its arguments for null, but hashCode calls hashCode on every field, so
     * a null stored here or in any other field makes hashCode throw NullPointerException. The
     * no-argument and mask constructors only ever substitute Absent, never null.
     */
    private final Optional exists;
    private final Optional status;
    private final Optional id;
    private final Optional createdAt;
    private final Optional updatedAt;
    private final Optional publishedAt;
    private final Optional firstPublishedAt;
    private final Optional publishedVersion;
    private final Optional name;
    private final Optional headline;
    private final Optional url;
    private final Optional effectiveDate;
    private final Optional author;
    private final Optional thumbnail;
    private final Optional visualFlag;
    private final Optional contentCategories;
    private final Optional brand;
    private final Optional market;
    private final Optional summary;
    private final Optional body;
    private final Optional contentSource;
    private final Optional sponsor;
    private final Optional appleNewsSponsor;
    private final Optional relatedLinks;
    private final Optional contentKeywords;
    private final Optional safeForDistribution;
    /**
     * or is stored like every other field; this class never looks at what it wraps and only passes
     * it to lu.s_2.e, hashCode and toString.
     */
    private final Optional or;

    /**
     * Every other constructor delegates here, so these assignments are the single place the fields
     * get their values, and this body does nothing else.
     */
    public NewsArticleReferenceFilterInput(
            Optional exists,
            Optional status,
            Optional id,
            Optional createdAt,
            Optional updatedAt,
            Optional publishedAt,
            Optional firstPublishedAt,
            Optional publishedVersion,
            Optional name,
            Optional headline,
            Optional url,
            Optional effectiveDate,
            Optional author,
            Optional thumbnail,
            Optional visualFlag,
            Optional contentCategories,
            Optional brand,
            Optional market,
            Optional summary,
            Optional body,
            Optional contentSource,
            Optional sponsor,
            Optional appleNewsSponsor,
            Optional relatedLinks,
            Optional contentKeywords,
            Optional safeForDistribution,
            Optional or
    ) {
        // Each argument reference is stored as is, without copying, so the same Optional object
        // may be shared with the caller.
        this.exists = exists;
        this.status = status;
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.publishedAt = publishedAt;
        this.firstPublishedAt = firstPublishedAt;
        this.publishedVersion = publishedVersion;
        this.name = name;
        this.headline = headline;
        this.url = url;
        this.effectiveDate = effectiveDate;
        this.author = author;
        this.thumbnail = thumbnail;
        this.visualFlag = visualFlag;
        this.contentCategories = contentCategories;
        this.brand = brand;
        this.market = market;
        this.summary = summary;
        this.body = body;
        this.contentSource = contentSource;
        this.sponsor = sponsor;
        this.appleNewsSponsor = appleNewsSponsor;
        this.relatedLinks = relatedLinks;
        this.contentKeywords = contentKeywords;
        this.safeForDistribution = safeForDistribution;
        // All fields are final and the reference does not escape before this point, so any thread
        // that later obtains the object sees these values without extra synchronisation.
        this.or = or;
    }


    /**
     * Sets every field to Optional.Absent.INSTANCE. There must be exactly 27 arguments to match the primary
     * constructor. Since all of them are the same value, their order does not matter here.
     */
    public NewsArticleReferenceFilterInput() {
        // Every instance built this way gets the same hashCode, since each field holds the one
        // Optional.Absent.INSTANCE object.
        this(Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE);
    }

    /**
     * Each bit set in {@code mask} replaces the matching argument with an absent value.
     */
    public NewsArticleReferenceFilterInput(
            Optional exists,
            Optional status,
            Optional id,
            Optional createdAt,
            Optional updatedAt,
            Optional publishedAt,
            Optional firstPublishedAt,
            Optional publishedVersion,
            Optional name,
            Optional headline,
            Optional url,
            Optional effectiveDate,
            Optional author,
            Optional thumbnail,
            Optional visualFlag,
            Optional contentCategories,
            Optional brand,
            Optional market,
            Optional summary,
            Optional body,
            Optional contentSource,
            Optional sponsor,
            Optional appleNewsSponsor,
            Optional relatedLinks,
            Optional contentKeywords,
            Optional safeForDistribution,
            Optional or,
            int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker
    ) {
        // Bit n, counting from 0, belongs to the n-th parameter in declaration order: 1 is exists,
        // 2 status, 4 id, and so on up to 67108864 (bit 26) for or. For example, mask 5 sets bits
        // 0 and 2, so exists and id become Optional.Absent.INSTANCE and every other argument is kept as passed.
        // Bits above 26 are ignored, and marker is never read. Inserting a parameter in the middle
        // shifts every later bit, so an existing mask would blank the wrong fields.
        this((mask & 1) != 0 ? Optional.Absent.INSTANCE : exists, (mask & 2) != 0 ? Optional.Absent.INSTANCE : status, (mask & 4) != 0 ? Optional.Absent.INSTANCE : id, (mask & 8) != 0 ? Optional.Absent.INSTANCE : createdAt, (mask & 16) != 0 ? Optional.Absent.INSTANCE : updatedAt, (mask & 32) != 0 ? Optional.Absent.INSTANCE : publishedAt, (mask & 64) != 0 ? Optional.Absent.INSTANCE : firstPublishedAt, (mask & 128) != 0 ? Optional.Absent.INSTANCE : publishedVersion, (mask & 256) != 0 ? Optional.Absent.INSTANCE : name, (mask & 512) != 0 ? Optional.Absent.INSTANCE : headline, (mask & 1024) != 0 ? Optional.Absent.INSTANCE : url, (mask & 2048) != 0 ? Optional.Absent.INSTANCE : effectiveDate, (mask & 4096) != 0 ? Optional.Absent.INSTANCE : author, (mask & 8192) != 0 ? Optional.Absent.INSTANCE : thumbnail, (mask & 16384) != 0 ? Optional.Absent.INSTANCE : visualFlag, (32768 & mask) != 0 ? Optional.Absent.INSTANCE : contentCategories, (65536 & mask) != 0 ? Optional.Absent.INSTANCE : brand, (131072 & mask) != 0 ? Optional.Absent.INSTANCE : market, (262144 & mask) != 0 ? Optional.Absent.INSTANCE : summary, (524288 & mask) != 0 ? Optional.Absent.INSTANCE : body, (1048576 & mask) != 0 ? Optional.Absent.INSTANCE : contentSource, (2097152 & mask) != 0 ? Optional.Absent.INSTANCE : sponsor, (4194304 & mask) != 0 ? Optional.Absent.INSTANCE : appleNewsSponsor, (8388608 & mask) != 0 ? Optional.Absent.INSTANCE : relatedLinks, (16777216 & mask) != 0 ? Optional.Absent.INSTANCE : contentKeywords, (33554432 & mask) != 0 ? Optional.Absent.INSTANCE : safeForDistribution, (67108864 & mask) != 0 ? Optional.Absent.INSTANCE : or);
    }

    /**
     * Like every getter here, returns the stored Optional itself; it is Absent whenever the mask
     * constructor had bit 14 (16384) set, whatever visualFlag was passed.
     */
    public final Optional getVisualFlag() {
        return this.visualFlag;
    }

    /**
     * Bit 22 (4194304) of the mask constructor forces this field to Absent.
     */
    public final Optional getAppleNewsSponsor() {
        return this.appleNewsSponsor;
    }

    public final Optional getAuthor() {
        return this.author;
    }

    public final Optional getBody() {
        return this.body;
    }

    public final Optional getBrand() {
        return this.brand;
    }

    /**
     * Bit 15 (32768) of the mask constructor forces this field to Absent.
     */
    public final Optional getContentCategories() {
        return this.contentCategories;
    }

    /**
     * Compares the 27 field pairs through lu.s_2.e in declaration order, from exists to or. The
     * first pair it rejects returns false, and the result is true only if every pair passes.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // A reference to this same object returns true before any field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check;
        // the class is final, so no subclass instance reaches the field comparisons.
        if (!(obj instanceof NewsArticleReferenceFilterInput)) {
            return false;
        }
        // The instanceof test above guarantees this cast succeeds.
        NewsArticleReferenceFilterInput newsArticleReferenceFilterInput = (NewsArticleReferenceFilterInput) obj;
        // exists is compared first, so a mismatch there returns without touching the other 26
        // fields.
        if (!lu.s_2.e(this.exists, newsArticleReferenceFilterInput.exists)) {
            return false;
        }
        if (!lu.s_2.e(this.status, newsArticleReferenceFilterInput.status)) {
            return false;
        }
        if (!lu.s_2.e(this.id, newsArticleReferenceFilterInput.id)) {
            return false;
        }
        if (!lu.s_2.e(this.createdAt, newsArticleReferenceFilterInput.createdAt)) {
            return false;
        }
        if (!lu.s_2.e(this.updatedAt, newsArticleReferenceFilterInput.updatedAt)) {
            return false;
        }
        if (!lu.s_2.e(this.publishedAt, newsArticleReferenceFilterInput.publishedAt)) {
            return false;
        }
        if (!lu.s_2.e(this.firstPublishedAt, newsArticleReferenceFilterInput.firstPublishedAt)) {
            return false;
        }
        if (!lu.s_2.e(this.publishedVersion, newsArticleReferenceFilterInput.publishedVersion)) {
            return false;
        }
        if (!lu.s_2.e(this.name, newsArticleReferenceFilterInput.name)) {
            return false;
        }
        if (!lu.s_2.e(this.headline, newsArticleReferenceFilterInput.headline)) {
            return false;
        }
        if (!lu.s_2.e(this.url, newsArticleReferenceFilterInput.url)) {
            return false;
        }
        if (!lu.s_2.e(this.effectiveDate, newsArticleReferenceFilterInput.effectiveDate)) {
            return false;
        }
        if (!lu.s_2.e(this.author, newsArticleReferenceFilterInput.author)) {
            return false;
        }
        if (!lu.s_2.e(this.thumbnail, newsArticleReferenceFilterInput.thumbnail)) {
            return false;
        }
        if (!lu.s_2.e(this.visualFlag, newsArticleReferenceFilterInput.visualFlag)) {
            return false;
        }
        if (!lu.s_2.e(this.contentCategories, newsArticleReferenceFilterInput.contentCategories)) {
            return false;
        }
        if (!lu.s_2.e(this.brand, newsArticleReferenceFilterInput.brand)) {
            return false;
        }
        if (!lu.s_2.e(this.market, newsArticleReferenceFilterInput.market)) {
            return false;
        }
        if (!lu.s_2.e(this.summary, newsArticleReferenceFilterInput.summary)) {
            return false;
        }
        if (!lu.s_2.e(this.body, newsArticleReferenceFilterInput.body)) {
            return false;
        }
        if (!lu.s_2.e(this.contentSource, newsArticleReferenceFilterInput.contentSource)) {
            return false;
        }
        if (!lu.s_2.e(this.sponsor, newsArticleReferenceFilterInput.sponsor)) {
            return false;
        }
        if (!lu.s_2.e(this.appleNewsSponsor, newsArticleReferenceFilterInput.appleNewsSponsor)) {
            return false;
        }
        if (!lu.s_2.e(this.relatedLinks, newsArticleReferenceFilterInput.relatedLinks)) {
            return false;
        }
        if (!lu.s_2.e(this.contentKeywords, newsArticleReferenceFilterInput.contentKeywords)) {
            return false;
        }
        if (!lu.s_2.e(this.safeForDistribution, newsArticleReferenceFilterInput.safeForDistribution)) {
            return false;
        }
        // A new field needs its own check before this line, or two filters differing only in that
        // field would compare equal.
        return lu.s_2.e(this.or, newsArticleReferenceFilterInput.or);
    }

    /**
     * Bit 24 (16777216) of the mask constructor forces this field to Absent.
     */
    public final Optional getContentKeywords() {
        return this.contentKeywords;
    }

    public final Optional getContentSource() {
        return this.contentSource;
    }

    public final Optional getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Folds the fields from exists to or as h = h * 31 + field.hashCode(), so both the values and
     * their order shape the result. The int arithmetic wraps silently once the running value
     * passes Integer.MAX_VALUE.
     */
    @Override // java.lang.Object
    public int hashCode() {
        // With exists, status and id hashing to 2, 5 and 7, the first steps give 2, then 2 * 31 +
        // 5 = 67, then 67 * 31 + 7 = 2084. Each of the 24 later fields multiplies the running
        // value by 31 again before adding its own hash.
        return (((((((((((((((((((((((((this.exists.hashCode() * 31 + this.status.hashCode()) * 31
                + this.id.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31
                + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31
                + this.publishedVersion.hashCode()) * 31 + this.name.hashCode()) * 31 + this.headline.hashCode()) * 31
                + this.url.hashCode()) * 31 + this.effectiveDate.hashCode()) * 31 + this.author.hashCode()) * 31
                + this.thumbnail.hashCode()) * 31 + this.visualFlag.hashCode()) * 31
                + this.contentCategories.hashCode()) * 31 + this.brand.hashCode()) * 31 + this.market.hashCode()) * 31
                + this.summary.hashCode()) * 31 + this.body.hashCode()) * 31 + this.contentSource.hashCode()) * 31
                + this.sponsor.hashCode()) * 31 + this.appleNewsSponsor.hashCode()) * 31
                + this.relatedLinks.hashCode()) * 31 + this.contentKeywords.hashCode()) * 31
                + this.safeForDistribution.hashCode()) * 31 + this.or.hashCode();
    }

    /**
     * Bit 11 (2048) of the mask constructor forces this field to Absent.
     */
    public final Optional getEffectiveDate() {
        return this.effectiveDate;
    }

    /**
     * Bit 0 (1) of the mask constructor forces this field to Absent, so mask 1 or any other odd
     * mask yields Absent here whatever exists was passed.
     */
    public final Optional getExists() {
        return this.exists;
    }

    public final Optional getFirstPublishedAt() {
        return this.firstPublishedAt;
    }

    /**
     * Bit 9 (512) of the mask constructor forces this field to Absent.
     */
    public final Optional getHeadline() {
        return this.headline;
    }

    public final Optional getId() {
        return this.id;
    }

    public final Optional getMarket() {
        return this.market;
    }

    public final Optional getName() {
        return this.name;
    }

    /**
     * Bit 26 (67108864), the highest bit the mask constructor tests, forces this field to Absent.
     */
    public final Optional getOr() {
        return this.or;
    }

    public final Optional getPublishedAt() {
        return this.publishedAt;
    }

    public final Optional getPublishedVersion() {
        return this.publishedVersion;
    }

    public final Optional getRelatedLinks() {
        return this.relatedLinks;
    }

    /**
     * Bit 25 (33554432) of the mask constructor forces this field to Absent.
     */
    public final Optional getSafeForDistribution() {
        return this.safeForDistribution;
    }

    public final Optional getSponsor() {
        return this.sponsor;
    }

    /**
     * Bit 1 (2) of the mask constructor forces this field to Absent, so mask 3 blanks both exists
     * and status.
     */
    public final Optional getStatus() {
        return this.status;
    }

    public final Optional getSummary() {
        return this.summary;
    }

    public final Optional getThumbnail() {
        return this.thumbnail;
    }

    public final Optional getUpdatedAt() {
        return this.updatedAt;
    }

    public final Optional getUrl() {
        return this.url;
    }

    /**
     * Builds the text by string concatenation in declaration order, so each Optional prints
     * through its own toString. A null field prints as null instead of throwing as it would in
     * hashCode.
     */
    public String toString() {
        return "NewsArticleReferenceFilterInput(exists=" + this.exists + ", status=" + this.status + ", id=" + this.id + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", publishedAt=" + this.publishedAt + ", firstPublishedAt=" + this.firstPublishedAt + ", publishedVersion=" + this.publishedVersion + ", name=" + this.name + ", headline=" + this.headline + ", url=" + this.url + ", effectiveDate=" + this.effectiveDate + ", author=" + this.author + ", thumbnail=" + this.thumbnail + ", visualFlag=" + this.visualFlag + ", contentCategories=" + this.contentCategories + ", brand=" + this.brand + ", market=" + this.market + ", summary=" + this.summary + ", body=" + this.body + ", contentSource=" + this.contentSource + ", sponsor=" + this.sponsor + ", appleNewsSponsor=" + this.appleNewsSponsor + ", relatedLinks=" + this.relatedLinks + ", contentKeywords=" + this.contentKeywords + ", safeForDistribution=" + this.safeForDistribution + ", or=" + this.or + ")";
    }
}
