/*
 * Renders outdoor report models as RecyclerView rows, diffing submitted lists with the shared
 * callback from OutdoorReportDiffs. onCreateViewHolder inflates a row binding and gives each
 * holder the view model. onBindViewHolder routes through bindItem to the holder's bind, which
 * fills the icon, title, activity-level text and colour. bind also wires a click that passes the
 * bound model back to the view model.
 */
package outdoor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.reports.overview.OutdoorReportsViewModel;
import app.ui.binding2.OutdoorReportsItemBinding;

import com.rensavel.android.features.reports.model.OutdoorReportsModel;

import kotlin.jvm.internal.Intrinsics;

public final class OutdoorReportsAdapter extends ListAdapter {
    /**
     * Kept only to hand to each holder, which calls onReportClicked when its row is tapped.
     */
    private final OutdoorReportsViewModel reportButtonsPresenter;

    public OutdoorReportsAdapter(OutdoorReportsViewModel outdoorReportsViewModel) {
        super(OutdoorReportDiffs.getDiffCallback());
        Intrinsics.checkNotNullParameter(outdoorReportsViewModel, "reportButtonsPresenter");
        this.reportButtonsPresenter = outdoorReportsViewModel;
    }

    /**
     * getItem returns the entry at position i in the current list; a null entry fails the check
     * here before bind runs.
     */
    public void bindItem(OutdoorReportViewHolder outdoorReportViewHolder, int i) {
        Intrinsics.checkNotNullParameter(outdoorReportViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        outdoorReportViewHolder.bind((OutdoorReportsModel) item);
    }

    @Override
    public OutdoorReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching to the parent, because RecyclerView adds the row itself;
        // attaching here would add it twice.
        OutdoorReportsItemBinding inflate = OutdoorReportsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026     false,\n            )");
        OutdoorReportsViewModel outdoorReportsViewModel = this.reportButtonsPresenter;
        return new OutdoorReportViewHolder(inflate, outdoorReportsViewModel);
    }

    public static final class OutdoorReportViewHolder extends RecyclerView.ViewHolder {
        private final OutdoorReportsItemBinding binding;
        private final OutdoorReportsViewModel reportButtonsPresenter;

        public OutdoorReportViewHolder(OutdoorReportsItemBinding outdoorReportsItemBinding, OutdoorReportsViewModel outdoorReportsViewModel) {
            super(outdoorReportsItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(outdoorReportsItemBinding, "binding");
            Intrinsics.checkNotNullParameter(outdoorReportsViewModel, "reportButtonsPresenter");
            this.binding = outdoorReportsItemBinding;
            this.reportButtonsPresenter = outdoorReportsViewModel;
        }

        /**
         * Receives the holder and model explicitly, so a click reports the model captured at the
         * latest bind, not whatever the adapter holds at that position now.
         */
        private static final void onReportClick(OutdoorReportViewHolder outdoorReportViewHolder, OutdoorReportsModel outdoorReportsModel, View view) {
            Intrinsics.checkNotNullParameter(outdoorReportViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(outdoorReportsModel, "$data");
            outdoorReportViewHolder.reportButtonsPresenter.onReportClicked(outdoorReportsModel);
        }

        public final void bind(OutdoorReportsModel outdoorReportsModel) {
            Intrinsics.checkNotNullParameter(outdoorReportsModel, "data");
            OutdoorReportsItemBinding outdoorReportsItemBinding = this.binding;
            outdoorReportsItemBinding.reportIcon.setImageResource(outdoorReportsModel.getReportIcon());
            // getReportTitle is a string resource id resolved through the row's context, whereas
            // the activity-level title is set as given.
            outdoorReportsItemBinding.reportTitle.setText(this.binding.getRoot().getContext().getString(outdoorReportsModel.getReportTitle()));
            outdoorReportsItemBinding.activityLevel.setText(outdoorReportsModel.getActivityLevelTitle());
            outdoorReportsItemBinding.activityIndicator.setBackgroundColor(outdoorReportsModel.getActivityLevelColorInt());
            // A fresh listener replaces the previous one on every bind, so a recycled row never
            // reports its old model.
            outdoorReportsItemBinding.getRoot().setOnClickListener(view -> onReportClick(this, outdoorReportsModel, view));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((OutdoorReportViewHolder) viewHolder, i);
    }
}
