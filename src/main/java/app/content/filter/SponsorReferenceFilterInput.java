/*
 * Holds a filter on sponsor references as Apollo Optional values, filled by one of three
 * constructors that all end in the primary one. The primary one stores its arguments as given, the
 * no-argument form passes Absent for every field, and the mask form blanks chosen arguments first.
 * The getters return the stored Optionals, and equals, hashCode and toString walk the fields in
 * declaration order, starting at exists and ending at or.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;

/**
 * Immutable filter input with 16 Optional fields. The constructors, mask bits, equals, hashCode and
 * toString all follow one field order and must change together.
 */
public final class SponsorReferenceFilterInput {
    /**
     * No constructor checks for null, while hashCode calls hashCode on each field, so a null
     * stored here or elsewhere makes hashCode throw NullPointerException.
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
    private final Optional adTag;
    private final Optional image;
    private final Optional linkText;
    private final Optional linkUrl;
    private final Optional linkTrackingText;
    private final Optional market;
    private final Optional or;

    /**
     * Every other constructor delegates here, so these assignments are the single place the fields
     * get their values.
     */
    public SponsorReferenceFilterInput(
            Optional exists,
            Optional status,
            Optional id,
            Optional createdAt,
            Optional updatedAt,
            Optional publishedAt,
            Optional firstPublishedAt,
            Optional publishedVersion,
            Optional name,
            Optional adTag,
            Optional image,
            Optional linkText,
            Optional linkUrl,
            Optional linkTrackingText,
            Optional market,
            Optional or
    ) {
        // Argument references are stored without copying, so the same Optional object may be
        // shared with the caller.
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


    /**
     * Instances from this constructor all get the same hashCode, since every field holds the one
     * Optional.Absent.INSTANCE object.
     */
    public SponsorReferenceFilterInput() {
        // Sets all 16 fields to Optional.Absent.INSTANCE. The argument count must match the primary constructor.
        this(Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, Optional.Absent.INSTANCE, Optional.Absent.INSTANCE);
    }

    /**
     * Each bit set in {@code mask} replaces the matching argument with an absent value.
     */
    public SponsorReferenceFilterInput(
            Optional exists,
            Optional status,
            Optional id,
            Optional createdAt,
            Optional updatedAt,
            Optional publishedAt,
            Optional firstPublishedAt,
            Optional publishedVersion,
            Optional name,
            Optional adTag,
            Optional image,
            Optional linkText,
            Optional linkUrl,
            Optional linkTrackingText,
            Optional market,
            Optional or,
            int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker
    ) {
        // Bit n, counting from 0, blanks the n-th parameter: 1 is exists, 512 (bit 9) adTag, 16384
        // (bit 14) market and 32768 (bit 15) or. Mask 514 sets bits 1 and 9, so status and adTag
        // become Optional.Absent.INSTANCE and the rest pass through. Bits 16 and up match no test
        // and are ignored, and marker is never read.
        this((mask & 1) != 0 ? Optional.Absent.INSTANCE : exists, (mask & 2) != 0 ? Optional.Absent.INSTANCE : status, (mask & 4) != 0 ? Optional.Absent.INSTANCE : id, (mask & 8) != 0 ? Optional.Absent.INSTANCE : createdAt, (mask & 16) != 0 ? Optional.Absent.INSTANCE : updatedAt, (mask & 32) != 0 ? Optional.Absent.INSTANCE : publishedAt, (mask & 64) != 0 ? Optional.Absent.INSTANCE : firstPublishedAt, (mask & 128) != 0 ? Optional.Absent.INSTANCE : publishedVersion, (mask & 256) != 0 ? Optional.Absent.INSTANCE : name, (mask & 512) != 0 ? Optional.Absent.INSTANCE : adTag, (mask & 1024) != 0 ? Optional.Absent.INSTANCE : image, (mask & 2048) != 0 ? Optional.Absent.INSTANCE : linkText, (mask & 4096) != 0 ? Optional.Absent.INSTANCE : linkUrl, (mask & 8192) != 0 ? Optional.Absent.INSTANCE : linkTrackingText, (mask & 16384) != 0 ? Optional.Absent.INSTANCE : market, (32768 & mask) != 0 ? Optional.Absent.INSTANCE : or);
    }

    /**
     * Returns the stored Optional itself; it is Absent when the mask constructor had bit 9 (512)
     * set, whatever adTag was passed.
     */
    public final Optional getAdTag() {
        return this.adTag;
    }

    public final Optional getCreatedAt() {
        return this.createdAt;
    }

    public final Optional getExists() {
        return this.exists;
    }

    public final Optional getFirstPublishedAt() {
        return this.firstPublishedAt;
    }

    public final Optional getId() {
        return this.id;
    }

    public final Optional getImage() {
        return this.image;
    }

    public final Optional getLinkText() {
        return this.linkText;
    }

    public final Optional getLinkTrackingText() {
        return this.linkTrackingText;
    }

    public final Optional getLinkUrl() {
        return this.linkUrl;
    }

    /**
     * Bit 14 (16384) of the mask constructor forces this field to Absent.
     */
    public final Optional getMarket() {
        return this.market;
    }

    public final Optional getName() {
        return this.name;
    }

    /**
     * Bit 15 (32768), the highest bit the mask constructor tests, forces this field to Absent.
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

    public final Optional getStatus() {
        return this.status;
    }

    public final Optional getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * Compares the 16 field pairs through lu.s_2.e in declaration order. The first rejected pair
     * returns false, and only a full pass returns true.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            // A reference to this same object returns true before any field is compared.
            return true;
        }
        if (!(obj instanceof SponsorReferenceFilterInput)) {
            // instanceof is false for null, so equals(null) returns false; the class is final, so
            // no subclass instance can pass this test.
            return false;
        }
        // The instanceof test above guarantees this cast succeeds.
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
        // A new field needs its own check before this line, or two filters that differ only in
        // that field would compare equal.
        return lu.s_2.e(this.or, sponsorReferenceFilterInput.or);
    }

    /**
     * Folds the fields from exists to or as h = h * 31 + field.hashCode() in int arithmetic, which
     * wraps silently on overflow, so field order changes the result.
     */
    @Override // java.lang.Object
    public int hashCode() {
        // With exists, status and id hashing to 1, 2 and 3, the first steps give 1, then 1 * 31 +
        // 2 = 33, then 33 * 31 + 3 = 1026. The remaining 13 fields repeat the same multiply and
        // add.
        return ((((((((((((((this.exists.hashCode() * 31 + this.status.hashCode()) * 31
                + this.id.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31
                + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31
                + this.publishedVersion.hashCode()) * 31 + this.name.hashCode()) * 31 + this.adTag.hashCode()) * 31
                + this.image.hashCode()) * 31 + this.linkText.hashCode()) * 31 + this.linkUrl.hashCode()) * 31
                + this.linkTrackingText.hashCode()) * 31 + this.market.hashCode()) * 31 + this.or.hashCode();
    }

    /**
     * Concatenation prints each Optional through its own toString in declaration order. A null
     * field prints as null, so unlike hashCode this does not throw.
     */
    public String toString() {
        return "SponsorReferenceFilterInput(exists=" + this.exists + ", status=" + this.status + ", id=" + this.id + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", publishedAt=" + this.publishedAt + ", firstPublishedAt=" + this.firstPublishedAt + ", publishedVersion=" + this.publishedVersion + ", name=" + this.name + ", adTag=" + this.adTag + ", image=" + this.image + ", linkText=" + this.linkText + ", linkUrl=" + this.linkUrl + ", linkTrackingText=" + this.linkTrackingText + ", market=" + this.market + ", or=" + this.or + ")";
    }
}
