package app.content.filter;

import apollo.api.execution.h0_2;

/**
 * Immutable filter input holding one h0_2 per filterable field, 27 in all. Adding or removing a
 * field means changing all three constructors, the mask bit table, equals, hashCode and toString
 * together, and keeping one field order in every place.
 */
public final class NewsArticleReferenceFilterInput {
    /**
     * Fields are final and set once in the constructor. The getters return the stored references.
     */
    private final h0_2 exists;
    private final h0_2 status;
    private final h0_2 id;
    private final h0_2 createdAt;
    private final h0_2 updatedAt;
    private final h0_2 publishedAt;
    private final h0_2 firstPublishedAt;
    private final h0_2 publishedVersion;
    private final h0_2 name;
    private final h0_2 headline;
    private final h0_2 url;
    private final h0_2 effectiveDate;
    private final h0_2 author;
    private final h0_2 thumbnail;
    private final h0_2 visualFlag;
    private final h0_2 contentCategories;
    private final h0_2 brand;
    private final h0_2 market;
    private final h0_2 summary;
    private final h0_2 body;
    private final h0_2 contentSource;
    private final h0_2 sponsor;
    private final h0_2 appleNewsSponsor;
    private final h0_2 relatedLinks;
    private final h0_2 contentKeywords;
    private final h0_2 safeForDistribution;
    private final h0_2 or;

    /**
     * Stores each argument as given, with no null check. A null is accepted here, but hashCode
     * will then throw, because it calls hashCode on every field.
     */
    public NewsArticleReferenceFilterInput(
            h0_2 exists,
            h0_2 status,
            h0_2 id,
            h0_2 createdAt,
            h0_2 updatedAt,
            h0_2 publishedAt,
            h0_2 firstPublishedAt,
            h0_2 publishedVersion,
            h0_2 name,
            h0_2 headline,
            h0_2 url,
            h0_2 effectiveDate,
            h0_2 author,
            h0_2 thumbnail,
            h0_2 visualFlag,
            h0_2 contentCategories,
            h0_2 brand,
            h0_2 market,
            h0_2 summary,
            h0_2 body,
            h0_2 contentSource,
            h0_2 sponsor,
            h0_2 appleNewsSponsor,
            h0_2 relatedLinks,
            h0_2 contentKeywords,
            h0_2 safeForDistribution,
            h0_2 or
    ) {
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
        this.or = or;
    }


    /**
     * Sets every field to h0_2.a_2.b. There must be exactly 27 arguments to match the primary
     * constructor. Since all of them are the same value, their order does not matter here.
     */
    public NewsArticleReferenceFilterInput() {
        this(h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b);
    }

    /**
     * Each bit set in {@code mask} replaces the matching argument with an absent value.
     */
    public NewsArticleReferenceFilterInput(
            h0_2 exists,
            h0_2 status,
            h0_2 id,
            h0_2 createdAt,
            h0_2 updatedAt,
            h0_2 publishedAt,
            h0_2 firstPublishedAt,
            h0_2 publishedVersion,
            h0_2 name,
            h0_2 headline,
            h0_2 url,
            h0_2 effectiveDate,
            h0_2 author,
            h0_2 thumbnail,
            h0_2 visualFlag,
            h0_2 contentCategories,
            h0_2 brand,
            h0_2 market,
            h0_2 summary,
            h0_2 body,
            h0_2 contentSource,
            h0_2 sponsor,
            h0_2 appleNewsSponsor,
            h0_2 relatedLinks,
            h0_2 contentKeywords,
            h0_2 safeForDistribution,
            h0_2 or,
            int mask,
            lu.j_2 marker
    ) {
        // Bit n, counting from 0, belongs to the n-th parameter in declaration order: 1 is exists,
        // 2 status, 4 id, and so on up to 67108864 (bit 26) for or. For example, mask 5 sets bits
        // 0 and 2, so exists and id become h0_2.a_2.b and every other argument is kept as passed.
        // Bits above 26 are ignored, and marker is never read. Inserting a parameter in the middle
        // shifts every later bit, so an existing mask would blank the wrong fields.
        this((mask & 1) != 0 ? h0_2.a_2.b : exists, (mask & 2) != 0 ? h0_2.a_2.b : status, (mask & 4) != 0 ? h0_2.a_2.b : id, (mask & 8) != 0 ? h0_2.a_2.b : createdAt, (mask & 16) != 0 ? h0_2.a_2.b : updatedAt, (mask & 32) != 0 ? h0_2.a_2.b : publishedAt, (mask & 64) != 0 ? h0_2.a_2.b : firstPublishedAt, (mask & 128) != 0 ? h0_2.a_2.b : publishedVersion, (mask & 256) != 0 ? h0_2.a_2.b : name, (mask & 512) != 0 ? h0_2.a_2.b : headline, (mask & 1024) != 0 ? h0_2.a_2.b : url, (mask & 2048) != 0 ? h0_2.a_2.b : effectiveDate, (mask & 4096) != 0 ? h0_2.a_2.b : author, (mask & 8192) != 0 ? h0_2.a_2.b : thumbnail, (mask & 16384) != 0 ? h0_2.a_2.b : visualFlag, (32768 & mask) != 0 ? h0_2.a_2.b : contentCategories, (65536 & mask) != 0 ? h0_2.a_2.b : brand, (131072 & mask) != 0 ? h0_2.a_2.b : market, (262144 & mask) != 0 ? h0_2.a_2.b : summary, (524288 & mask) != 0 ? h0_2.a_2.b : body, (1048576 & mask) != 0 ? h0_2.a_2.b : contentSource, (2097152 & mask) != 0 ? h0_2.a_2.b : sponsor, (4194304 & mask) != 0 ? h0_2.a_2.b : appleNewsSponsor, (8388608 & mask) != 0 ? h0_2.a_2.b : relatedLinks, (16777216 & mask) != 0 ? h0_2.a_2.b : contentKeywords, (33554432 & mask) != 0 ? h0_2.a_2.b : safeForDistribution, (67108864 & mask) != 0 ? h0_2.a_2.b : or);
    }

    public final h0_2 getVisualFlag() {
        return this.visualFlag;
    }

    public final h0_2 getAppleNewsSponsor() {
        return this.appleNewsSponsor;
    }

    public final h0_2 getAuthor() {
        return this.author;
    }

    public final h0_2 getBody() {
        return this.body;
    }

    public final h0_2 getBrand() {
        return this.brand;
    }

    public final h0_2 getContentCategories() {
        return this.contentCategories;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // This is the same-instance shortcut. After it, fields are compared one by one in
        // declaration order, and the method returns false at the first pair that lu.s_2.e rejects.
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof test admits only this exact type, which keeps
        // equality symmetric.
        if (!(obj instanceof NewsArticleReferenceFilterInput)) {
            return false;
        }
        NewsArticleReferenceFilterInput newsArticleReferenceFilterInput = (NewsArticleReferenceFilterInput) obj;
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
        return lu.s_2.e(this.or, newsArticleReferenceFilterInput.or);
    }

    public final h0_2 getContentKeywords() {
        return this.contentKeywords;
    }

    public final h0_2 getContentSource() {
        return this.contentSource;
    }

    public final h0_2 getCreatedAt() {
        return this.createdAt;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds all 27 fields in declaration order with a multiplier of 31, and int overflow wraps
        // silently. For example, two fields hashing to 2 and 5 give 2*31+5 = 67, and the next
        // field is added to 67*31. This must cover the same fields as equals so that equal objects
        // hash alike. Any null field throws a NullPointerException here.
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

    public final h0_2 getEffectiveDate() {
        return this.effectiveDate;
    }

    public final h0_2 getExists() {
        return this.exists;
    }

    public final h0_2 getFirstPublishedAt() {
        return this.firstPublishedAt;
    }

    public final h0_2 getHeadline() {
        return this.headline;
    }

    public final h0_2 getId() {
        return this.id;
    }

    public final h0_2 getMarket() {
        return this.market;
    }

    public final h0_2 getName() {
        return this.name;
    }

    public final h0_2 getOr() {
        return this.or;
    }

    public final h0_2 getPublishedAt() {
        return this.publishedAt;
    }

    public final h0_2 getPublishedVersion() {
        return this.publishedVersion;
    }

    public final h0_2 getRelatedLinks() {
        return this.relatedLinks;
    }

    public final h0_2 getSafeForDistribution() {
        return this.safeForDistribution;
    }

    public final h0_2 getSponsor() {
        return this.sponsor;
    }

    public final h0_2 getStatus() {
        return this.status;
    }

    public final h0_2 getSummary() {
        return this.summary;
    }

    public final h0_2 getThumbnail() {
        return this.thumbnail;
    }

    public final h0_2 getUpdatedAt() {
        return this.updatedAt;
    }

    public final h0_2 getUrl() {
        return this.url;
    }

    public String toString() {
        // Prints all 27 fields in declaration order, each through its own toString. String
        // concatenation shows a null field as "null".
        return "NewsArticleReferenceFilterInput(exists=" + this.exists + ", status=" + this.status + ", id=" + this.id + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", publishedAt=" + this.publishedAt + ", firstPublishedAt=" + this.firstPublishedAt + ", publishedVersion=" + this.publishedVersion + ", name=" + this.name + ", headline=" + this.headline + ", url=" + this.url + ", effectiveDate=" + this.effectiveDate + ", author=" + this.author + ", thumbnail=" + this.thumbnail + ", visualFlag=" + this.visualFlag + ", contentCategories=" + this.contentCategories + ", brand=" + this.brand + ", market=" + this.market + ", summary=" + this.summary + ", body=" + this.body + ", contentSource=" + this.contentSource + ", sponsor=" + this.sponsor + ", appleNewsSponsor=" + this.appleNewsSponsor + ", relatedLinks=" + this.relatedLinks + ", contentKeywords=" + this.contentKeywords + ", safeForDistribution=" + this.safeForDistribution + ", or=" + this.or + ")";
    }
}
