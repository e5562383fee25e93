/*
 * Shows outdoor reports as a recycler list inside a location card, fed from the view model's live
 * reports. While resumed, the card observes those reports. Each update rebuilds a list in a fixed
 * product order, hands it to the adapter and shows the card only when the store holds a report.
 * onPause removes the observer, so resume and pause calls must be paired.
 */
package outdoor;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.HasBounds;
import app.reports.overview.OutdoorReportsViewModel;
import app.ui.system.TextUtilsKt;
import app.weather.view.BaseWidget;
import app.weather.view.LocationCard;

import kotlin.collections.CollectionsKt;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.reports.model.OutdoorReportsModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class OutdoorReportCard extends LocationCard implements HasBounds {
    private OutdoorReportsAdapter adapter;
    private final View itemView;

    private final LifecycleOwner lifecycleOwner;
    private final Observer<OutdoorReportsStore> observer;
    private final ViewGroup parent;
    private final OutdoorReportsViewModel reportButtonsPresenter;
    private final RecyclerView recyclerView;

    public OutdoorReportCard(ViewGroup viewGroup, OutdoorReportsViewModel outdoorReportsViewModel, LifecycleOwner lifecycleOwner) {
        super();
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(outdoorReportsViewModel, "reportButtonsPresenter");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.parent = viewGroup;
        this.reportButtonsPresenter = outdoorReportsViewModel;
        this.lifecycleOwner = lifecycleOwner;
        View inflateView = TextUtilsKt.inflateView(R.layout.outdoor_card, viewGroup, false);
        this.itemView = inflateView;
        // getView() returns itemView, so this lookup relies on itemView having been assigned on
        // the line above.
        View findViewById = getView().findViewById(R.id.reports_recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.reports_recycler_view)");
        this.recyclerView = (RecyclerView) findViewById;
        // The adapter must exist before the observer runs and before setupRecyclerView, since both
        // read this.adapter.
        this.adapter = new OutdoorReportsAdapter(outdoorReportsViewModel);
        this.observer = new Observer<OutdoorReportsStore>() {
            @Override
            public final void onChanged(OutdoorReportsStore outdoorReportsStore) {
                Intrinsics.checkNotNullParameter(outdoorReportsStore, "reportTypeToOutdoorReportModel");
                // This list fixes display order as air quality, pollen, UV, bugs. getReport
                // returns null for a product not yet added, so entries may be null.
                Iterable<AdProduct> products = (Iterable<AdProduct>) CollectionsKt.listOf(new AdProduct[]{AdProduct.ReportsAirQuality,
                        AdProduct.ReportsPollen, AdProduct.ReportsUv, AdProduct.ReportsBugs});
                Collection<OutdoorReportsModel> reports = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
                for (AdProduct product : products) {
                    reports.add(outdoorReportsStore.getReport(product));
                }
                OutdoorReportCard.this.adapter.submitList(CollectionsKt.e0(reports));
                // Visibility follows the store, not the list: a store holding only a pollen report
                // makes hasReports true, so the card shows.
                BaseWidget.setVisible$default(OutdoorReportCard.this, outdoorReportsStore.hasReports(), null, 2, null);
            }
        };
        setupRecyclerView();
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView2 = this.recyclerView;
        // Nested scrolling is turned off so the list does not take part in a parent's nested
        // scroll.
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setAdapter(this.adapter);
    }

    @Override
    public Rect getBounds() {
        // Insets left and right by spacing_xs with zero top and bottom; a spacing_xs of 8 px gives
        // Rect(8, 0, 8, 0).
        int dimensionPixelSize = this.parent.getResources().getDimensionPixelSize(R.dimen.spacing_xs);
        return new Rect(dimensionPixelSize, 0, dimensionPixelSize, 0);
    }

    @Override
    public View getView() {
        return this.itemView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same observer instance is registered each time, so removeObserver in onPause
        // detaches exactly this one.
        this.reportButtonsPresenter.getReports().observe(this.lifecycleOwner, this.observer);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing explicitly stops updates while paused even if the lifecycle owner itself is
        // still active.
        this.reportButtonsPresenter.getReports().removeObserver(this.observer);
    }
}
