/*
 * Holds twelve immutable Apollo Optional values (exists, status, id, three timestamps named
 * createdAt, updatedAt and publishedAt, firstPublishedAt, publishedVersion, name, marketUrl,
 * locale and or) with value-based equals, hashCode and toString. The mask constructor decides per
 * slot whether to keep the caller's value or store Optional.Absent, then passes all twelve to the
 * main constructor. That constructor null-checks every argument before assigning any field. The
 * result is a fully built object whose fields are final and never null. What the Optionals wrap is
 * not checked here.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarketReferenceFilterInput {
    /**
     * Field order matters: it fixes the mask bit for each slot, the fold order in hashCode and the
     * print order in toString.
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
    private final Optional marketUrl;
    private final Optional locale;
    private final Optional or;

    public MarketReferenceFilterInput() {
        // 4095 = 2^12 - 1 sets all twelve bits, so every placeholder null becomes Optional.Absent.
        // The final null only marks the mask overload.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public MarketReferenceFilterInput(Optional exists, Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional name, Optional marketUrl, Optional locale, Optional or) {
        // All twelve checks run before any assignment. One null argument, even the last, aborts
        // construction with that parameter's name.
        Intrinsics.checkNotNullParameter(exists, "exists");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
        Intrinsics.checkNotNullParameter(firstPublishedAt, "firstPublishedAt");
        Intrinsics.checkNotNullParameter(publishedVersion, "publishedVersion");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(marketUrl, "marketUrl");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(or, "or");
        this.exists = exists;
        this.status = status;
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.publishedAt = publishedAt;
        this.firstPublishedAt = firstPublishedAt;
        this.publishedVersion = publishedVersion;
        this.name = name;
        this.marketUrl = marketUrl;
        this.locale = locale;
        this.or = or;
    }

    // Each set bit of mask replaces the matching argument with an absent value.
    public MarketReferenceFilterInput(Optional exists, Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional name, Optional marketUrl, Optional locale, Optional or, int mask, DefaultConstructorMarker marker) {
        // Bit k (value 2^k) maps to the k-th parameter counting from zero. For example, mask 2048
        // blanks only or, and mask 3 (1+2) blanks exists and status while keeping the other ten
        // arguments.
        this((mask & 1) != 0 ? Optional.Absent.INSTANCE : exists, (mask & 2) != 0 ? Optional.Absent.INSTANCE : status, (mask & 4) != 0 ? Optional.Absent.INSTANCE : id, (mask & 8) != 0 ? Optional.Absent.INSTANCE : createdAt, (mask & 16) != 0 ? Optional.Absent.INSTANCE : updatedAt, (mask & 32) != 0 ? Optional.Absent.INSTANCE : publishedAt, (mask & 64) != 0 ? Optional.Absent.INSTANCE : firstPublishedAt, (mask & 128) != 0 ? Optional.Absent.INSTANCE : publishedVersion, (mask & 256) != 0 ? Optional.Absent.INSTANCE : name, (mask & 512) != 0 ? Optional.Absent.INSTANCE : marketUrl, (mask & 1024) != 0 ? Optional.Absent.INSTANCE : locale, (mask & 2048) != 0 ? Optional.Absent.INSTANCE : or);
    }

    public final Optional getExists() {
        return this.exists;
    }

    public final Optional getStatus() {
        return this.status;
    }

    public final Optional getId() {
        return this.id;
    }

    public final Optional getCreatedAt() {
        return this.createdAt;
    }

    public final Optional getUpdatedAt() {
        return this.updatedAt;
    }

    public final Optional getPublishedAt() {
        return this.publishedAt;
    }

    public final Optional getFirstPublishedAt() {
        return this.firstPublishedAt;
    }

    public final Optional getPublishedVersion() {
        return this.publishedVersion;
    }

    public final Optional getName() {
        return this.name;
    }

    public final Optional getMarketUrl() {
        return this.marketUrl;
    }

    public final Optional getLocale() {
        return this.locale;
    }

    public final Optional getOr() {
        return this.or;
    }

    @Override
    public int hashCode() {
        // The 31-multiplier chain over twelve fields overflows int quickly and wraps. That is
        // harmless here, because only consistency with equals is needed and both use the same
        // twelve fields.
        return (((((((((((((((((((((this.exists.hashCode() * 31) + this.status.hashCode()) * 31) + this.id.hashCode()) * 31) + this.createdAt.hashCode()) * 31) + this.updatedAt.hashCode()) * 31) + this.publishedAt.hashCode()) * 31) + this.firstPublishedAt.hashCode()) * 31) + this.publishedVersion.hashCode()) * 31) + this.name.hashCode()) * 31) + this.marketUrl.hashCode()) * 31) + this.locale.hashCode()) * 31) + this.or.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketReferenceFilterInput)) {
            return false;
        }
        MarketReferenceFilterInput marketReferenceFilterInput = (MarketReferenceFilterInput) other;
        // Short-circuits on the first unequal slot. An instance left entirely at defaults equals
        // any other default-built instance.
        return Intrinsics.areEqual(this.exists, marketReferenceFilterInput.exists) && Intrinsics.areEqual(this.status, marketReferenceFilterInput.status) && Intrinsics.areEqual(this.id, marketReferenceFilterInput.id) && Intrinsics.areEqual(this.createdAt, marketReferenceFilterInput.createdAt) && Intrinsics.areEqual(this.updatedAt, marketReferenceFilterInput.updatedAt) && Intrinsics.areEqual(this.publishedAt, marketReferenceFilterInput.publishedAt) && Intrinsics.areEqual(this.firstPublishedAt, marketReferenceFilterInput.firstPublishedAt) && Intrinsics.areEqual(this.publishedVersion, marketReferenceFilterInput.publishedVersion) && Intrinsics.areEqual(this.name, marketReferenceFilterInput.name) && Intrinsics.areEqual(this.marketUrl, marketReferenceFilterInput.marketUrl) && Intrinsics.areEqual(this.locale, marketReferenceFilterInput.locale) && Intrinsics.areEqual(this.or, marketReferenceFilterInput.or);
    }

    @Override
    public String toString() {
        // Lists all twelve slots in declaration order, each shown through its Optional's toString.
        return "MarketReferenceFilterInput(exists=" + this.exists + ", status=" + this.status + ", id=" + this.id + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", publishedAt=" + this.publishedAt + ", firstPublishedAt=" + this.firstPublishedAt + ", publishedVersion=" + this.publishedVersion + ", name=" + this.name + ", marketUrl=" + this.marketUrl + ", locale=" + this.locale + ", or=" + this.or + ')';
    }
}
