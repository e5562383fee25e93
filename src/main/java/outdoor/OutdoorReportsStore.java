/*
 * Holds at most one outdoor report per ad product, keyed by the report's own product. Adding a
 * second report for the same product replaces the first but keeps its original position in the
 * LinkedHashMap.
 */
package outdoor;

import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.reports.model.OutdoorReportsModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class OutdoorReportsStore {
    private final Map<AdProduct, OutdoorReportsModel> reports = new LinkedHashMap<>();

    public final OutdoorReportsModel getReport(AdProduct adProduct) {
        Intrinsics.checkNotNullParameter(adProduct, "type");
        // Returns null for a product that was never added.
        return this.reports.get(adProduct);
    }

    public final boolean hasReports() {
        return !this.reports.isEmpty();
    }

    public final void addReport(OutdoorReportsModel outdoorReportsModel) {
        Intrinsics.checkNotNullParameter(outdoorReportsModel, "report");
        this.reports.put(outdoorReportsModel.getAdProduct(), outdoorReportsModel);
    }
}
