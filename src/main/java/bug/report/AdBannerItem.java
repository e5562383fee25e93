/*
 * Immutable list entry identified only by a string id; equality, hashing and the text form all
 * come from that id, so two banners with the same id compare equal and hash alike.
 */
package bug.report;

import kotlin.jvm.internal.Intrinsics;

public final class AdBannerItem extends BaseItem {

    private final String id;

    public AdBannerItem(String id) {
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdBannerItem)) return false;

        AdBannerItem adBannerItem = (AdBannerItem) o;

        // Compares through getId(), which reads this class's own id field rather than the copy
        // held by BaseItem.
        if (!Intrinsics.areEqual(getId(), adBannerItem.getId())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return "AdBannerItem(id=" + getId() + ')';
    }
}
