package app.content.filter;

import apollo.api.execution.h0_2;

/**
 * Immutable filter input with 16 h0_2 fields. The constructors, mask bits, equals, hashCode and
 * toString all follow one field order and must change together.
 */
public final class SponsorReferenceFilterInput {
    private final h0_2 exists;
    private final h0_2 status;
    private final h0_2 id;
    private final h0_2 createdAt;
    private final h0_2 updatedAt;
    private final h0_2 publishedAt;
    private final h0_2 firstPublishedAt;
    private final h0_2 publishedVersion;
    private final h0_2 name;
    private final h0_2 adTag;
    private final h0_2 image;
    private final h0_2 linkText;
    private final h0_2 linkUrl;
    private final h0_2 linkTrackingText;
    private final h0_2 market;
    private final h0_2 or;

    /**
     * Stores the arguments as given, with no null check. A null field makes hashCode throw.
     */
    public SponsorReferenceFilterInput(
            h0_2 exists,
            h0_2 status,
            h0_2 id,
            h0_2 createdAt,
            h0_2 updatedAt,
            h0_2 publishedAt,
            h0_2 firstPublishedAt,
            h0_2 publishedVersion,
            h0_2 name,
            h0_2 adTag,
            h0_2 image,
            h0_2 linkText,
            h0_2 linkUrl,
            h0_2 linkTrackingText,
            h0_2 market,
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
        this.adTag = adTag;
        this.image = image;
        this.linkText = linkText;
        this.linkUrl = linkUrl;
        this.linkTrackingText = linkTrackingText;
        this.market = market;
        this.or = or;
    }


    public SponsorReferenceFilterInput() {
        // Sets all 16 fields to h0_2.a_2.b. The argument count must match the primary constructor.
        this(h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b,
                h0_2.a_2.b, h0_2.a_2.b, h0_2.a_2.b);
    }

    /**
     * Each bit set in {@code mask} replaces the matching argument with an absent value.
     */
    public SponsorReferenceFilterInput(
            h0_2 exists,
            h0_2 status,
            h0_2 id,
            h0_2 createdAt,
            h0_2 updatedAt,
            h0_2 publishedAt,
            h0_2 firstPublishedAt,
            h0_2 publishedVersion,
            h0_2 name,
            h0_2 adTag,
            h0_2 image,
            h0_2 linkText,
            h0_2 linkUrl,
            h0_2 linkTrackingText,
            h0_2 market,
            h0_2 or,
            int mask,
            lu.j_2 marker
    ) {
        // Bit n, counting from 0, maps to the n-th parameter: 1 is exists, 2 status, and so on
        // through 16384 for market and 32768 (bit 15) for or. For example, mask 32769 sets bits 0
        // and 15, so exists and or are blanked and the rest are kept. Higher bits are ignored, and
        // marker is never read. Inserting a parameter shifts every later bit.
        this((mask & 1) != 0 ? h0_2.a_2.b : exists, (mask & 2) != 0 ? h0_2.a_2.b : status, (mask & 4) != 0 ? h0_2.a_2.b : id, (mask & 8) != 0 ? h0_2.a_2.b : createdAt, (mask & 16) != 0 ? h0_2.a_2.b : updatedAt, (mask & 32) != 0 ? h0_2.a_2.b : publishedAt, (mask & 64) != 0 ? h0_2.a_2.b : firstPublishedAt, (mask & 128) != 0 ? h0_2.a_2.b : publishedVersion, (mask & 256) != 0 ? h0_2.a_2.b : name, (mask & 512) != 0 ? h0_2.a_2.b : adTag, (mask & 1024) != 0 ? h0_2.a_2.b : image, (mask & 2048) != 0 ? h0_2.a_2.b : linkText, (mask & 4096) != 0 ? h0_2.a_2.b : linkUrl, (mask & 8192) != 0 ? h0_2.a_2.b : linkTrackingText, (mask & 16384) != 0 ? h0_2.a_2.b : market, (32768 & mask) != 0 ? h0_2.a_2.b : or);
    }

    public final h0_2 getAdTag() {
        return this.adTag;
    }

    public final h0_2 getCreatedAt() {
        return this.createdAt;
    }

    public final h0_2 getExists() {
        return this.exists;
    }

    public final h0_2 getFirstPublishedAt() {
        return this.firstPublishedAt;
    }

    public final h0_2 getId() {
        return this.id;
    }

    public final h0_2 getImage() {
        return this.image;
    }

    public final h0_2 getLinkText() {
        return this.linkText;
    }

    public final h0_2 getLinkTrackingText() {
        return this.linkTrackingText;
    }

    public final h0_2 getLinkUrl() {
        return this.linkUrl;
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

    public final h0_2 getStatus() {
        return this.status;
    }

    public final h0_2 getUpdatedAt() {
        return this.updatedAt;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // This is the identity shortcut. After it, fields are checked in declaration order, and
        // the method returns false at the first mismatch reported by lu.s_2.e.
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof test admits only this exact type.
        if (!(obj instanceof SponsorReferenceFilterInput)) {
            return false;
        }
        SponsorReferenceFilterInput sponsorReferenceFilterInput = (SponsorReferenceFilterInput) obj;
        if (!lu.s_2.e(this.exists, sponsorReferenceFilterInput.exists)) {
            return false;
        }
        if (!lu.s_2.e(this.status, sponsorReferenceFilterInput.status)) {
            return false;
        }
        if (!lu.s_2.e(this.id, sponsorReferenceFilterInput.id)) {
            return false;
        }
        if (!lu.s_2.e(this.createdAt, sponsorReferenceFilterInput.createdAt)) {
            return false;
        }
        if (!lu.s_2.e(this.updatedAt, sponsorReferenceFilterInput.updatedAt)) {
            return false;
        }
        if (!lu.s_2.e(this.publishedAt, sponsorReferenceFilterInput.publishedAt)) {
            return false;
        }
        if (!lu.s_2.e(this.firstPublishedAt, sponsorReferenceFilterInput.firstPublishedAt)) {
            return false;
        }
        if (!lu.s_2.e(this.publishedVersion, sponsorReferenceFilterInput.publishedVersion)) {
            return false;
        }
        if (!lu.s_2.e(this.name, sponsorReferenceFilterInput.name)) {
            return false;
        }
        if (!lu.s_2.e(this.adTag, sponsorReferenceFilterInput.adTag)) {
            return false;
        }
        if (!lu.s_2.e(this.image, sponsorReferenceFilterInput.image)) {
            return false;
        }
        if (!lu.s_2.e(this.linkText, sponsorReferenceFilterInput.linkText)) {
            return false;
        }
        if (!lu.s_2.e(this.linkUrl, sponsorReferenceFilterInput.linkUrl)) {
            return false;
        }
        if (!lu.s_2.e(this.linkTrackingText, sponsorReferenceFilterInput.linkTrackingText)) {
            return false;
        }
        if (!lu.s_2.e(this.market, sponsorReferenceFilterInput.market)) {
            return false;
        }
        return lu.s_2.e(this.or, sponsorReferenceFilterInput.or);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the 16 fields in declaration order with a multiplier of 31, and int overflow
        // wraps. For example, fields hashing to 1, 2 and 3 in turn give (1*31+2)*31+3 = 1026
        // before the next field is added. This must cover the same fields as equals, and a null
        // field throws here.
        return ((((((((((((((this.exists.hashCode() * 31 + this.status.hashCode()) * 31
                + this.id.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31
                + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31
                + this.publishedVersion.hashCode()) * 31 + this.name.hashCode()) * 31 + this.adTag.hashCode()) * 31
                + this.image.hashCode()) * 31 + this.linkText.hashCode()) * 31 + this.linkUrl.hashCode()) * 31
                + this.linkTrackingText.hashCode()) * 31 + this.market.hashCode()) * 31 + this.or.hashCode();
    }

    public String toString() {
        // Fields print in declaration order. String concatenation shows a null field as "null".
        return "SponsorReferenceFilterInput(exists=" + this.exists + ", status=" + this.status + ", id=" + this.id + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", publishedAt=" + this.publishedAt + ", firstPublishedAt=" + this.firstPublishedAt + ", publishedVersion=" + this.publishedVersion + ", name=" + this.name + ", adTag=" + this.adTag + ", image=" + this.image + ", linkText=" + this.linkText + ", linkUrl=" + this.linkUrl + ", linkTrackingText=" + this.linkTrackingText + ", market=" + this.market + ", or=" + this.or + ")";
    }
}
