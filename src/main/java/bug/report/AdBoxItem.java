/*
 * Immutable list entry keyed by a string id; equals, hashCode and toString depend on the id alone,
 * so instances with matching ids are interchangeable.
 */
package bug.report;

import kotlin.jvm.internal.Intrinsics;

public final class AdBoxItem extends BaseItem {

    private final String id;

    public AdBoxItem(String id) {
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
        // An AdBannerItem with the same id is still unequal, because the instanceof check requires
        // this exact type.
        if (!(o instanceof AdBoxItem)) return false;

        AdBoxItem adBoxItem = (AdBoxItem) o;

        if (!Intrinsics.areEqual(getId(), adBoxItem.getId())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return "AdBoxItem(id=" + getId() + ')';
    }
}
