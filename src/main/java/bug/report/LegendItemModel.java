/*
 * Immutable list entry pairing an id with a list of legends; equality and hashing cover both, so
 * entries with the same id but different legends are unequal.
 */
package bug.report;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LegendItemModel extends BaseItem {

    private final String id;

    private final List legends;

    public LegendItemModel(String id, List legends) {
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(legends, "legends");
        // Keeps its own id next to BaseItem's; getId() and every comparison below read this field.
        this.id = id;
        this.legends = legends;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final List getLegends() {
        return this.legends;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LegendItemModel)) return false;

        LegendItemModel legendItemModel = (LegendItemModel) o;

        if (!Intrinsics.areEqual(getId(), legendItemModel.getId())) return false;

        if (!Intrinsics.areEqual(legends, legendItemModel.legends)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = getId().hashCode();
        // Example: an id hashing to 2 and a legend list hashing to 5 give 2 × 31 + 5 = 67.
        result = result * 31 + legends.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LegendItemModel(id=" + getId() + ", legends=" + legends + ')';
    }
}
