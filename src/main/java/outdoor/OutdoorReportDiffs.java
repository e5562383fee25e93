/*
 * Supplies the single DiffUtil item callback that OutdoorReportsAdapter uses to compare report
 * lists. Two entries count as the same item when they share an ad product, and as having the same
 * contents when the models are equal.
 */
package outdoor;

import androidx.recyclerview.widget.DiffUtil;

import com.rensavel.android.features.reports.model.OutdoorReportsModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class OutdoorReportDiffs {
    /**
     * One stateless instance is shared by every adapter that asks for it.
     */
    private static final OutdoorReportDiffCallback diffCallback = new OutdoorReportDiffCallback();

    public static final OutdoorReportDiffCallback getDiffCallback() {
        return diffCallback;
    }

    public static final class OutdoorReportDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameAdProduct((OutdoorReportsModel) oldItem, (OutdoorReportsModel) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areReportsEqual((OutdoorReportsModel) oldItem, (OutdoorReportsModel) newItem);
        }

        /**
         * Identity is the product alone, so a refreshed pollen report with new values counts as
         * the same row and is redrawn in place rather than removed and reinserted.
         */
        public boolean isSameAdProduct(OutdoorReportsModel outdoorReportsModel, OutdoorReportsModel outdoorReportsModel2) {
            Intrinsics.checkNotNullParameter(outdoorReportsModel, "oldItem");
            Intrinsics.checkNotNullParameter(outdoorReportsModel2, "newItem");
            return outdoorReportsModel.getAdProduct() == outdoorReportsModel2.getAdProduct();
        }

        /**
         * Intrinsics.areEqual compares with equals, so content comparison depends entirely on
         * OutdoorReportsModel's equals.
         */
        public boolean areReportsEqual(OutdoorReportsModel outdoorReportsModel, OutdoorReportsModel outdoorReportsModel2) {
            Intrinsics.checkNotNullParameter(outdoorReportsModel, "oldItem");
            Intrinsics.checkNotNullParameter(outdoorReportsModel2, "newItem");
            return Intrinsics.areEqual(outdoorReportsModel, outdoorReportsModel2);
        }
    }
}
