/*
 * Shows short-term forecast periods as RecyclerView rows, each with a period label, an icon, a
 * temperature, an optional feels-like text, a GalreLinView and an optional pop text. setModels
 * resets the shared GalreLinOrchestrator, stores the new list and redraws everything. RecyclerView
 * then calls onCreateViewHolder to inflate rows and onBindViewHolder, which forwards to
 * bindPeriod, to fill them. bindPeriod gives each row's GalreLinView a PrecipitationItem and then
 * reads back hasPrecipitation to set the pop text's bottom margin, so the update has to come
 * first.
 */
package com.rensavel.android.features.weather.shortterm.view.card;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.shortterm.model.ShortTermViewModel;
import com.rensavel.weathereyeandroid.unified.model.PrecipitationItem;

import app.di4.ResourceUtils;
import app.ui.system.TextUtilsKt;

import java.util.List;

import galrelin.GalreLinComputer;
import galrelin.GalreLinOrchestrator;
import galrelin.GalreLinView;

/**
 * Shows at most maxItems periods of the model list. One GalreLinOrchestrator, owned here, is
 * shared by every row this adapter creates.
 */
public final class ShortTermPeriodAdapter extends RecyclerView.Adapter<ShortTermPeriodAdapter.ShortTermPeriodViewHolder> {

    /**
     * This value is not checked; getItemCount returns it unchanged whenever the list has at least
     * this many entries.
     */
    private final int maxItems;
    private final RequestManager requestManager;
    private final LayoutInflater inflater;
    private final GalreLinOrchestrator precipBarStore;
    private final GalreLinComputer galreLinComputer;
    /**
     * Null until setModels is first called; getItemCount reports 0 and bindPeriod does nothing
     * while it is null. The list is stored by reference, not copied.
     */
    private List<ShortTermViewModel> models;

    public ShortTermPeriodAdapter(
            @NonNull Context context,
            int maxItems,
            @NonNull RequestManager requestManager,
            @NonNull GalreLinComputer galreLinComputer
    ) {
        this.maxItems = maxItems;
        this.requestManager = requestManager;
        this.galreLinComputer = galreLinComputer;

        inflater = LayoutInflater.from(context);
        // Created once per adapter and reset by setModels; the GalreLinView of every row points
        // at this same store.
        precipBarStore = new GalreLinOrchestrator();
    }

    @Override
    public ShortTermPeriodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // passed only so that suitable layout params are generated.
        View itemView = inflater.inflate(R.layout.short_term_card_period, parent, false);

        // Each row gets its own GalreLinView, but all of them share precipBarStore.
        return new ShortTermPeriodViewHolder(
                itemView,
                new GalreLinView(
                        galreLinComputer,
                        precipBarStore
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ShortTermPeriodViewHolder viewHolder, int position) {
        // bindPeriod is public, so other code can rebind a holder the same way RecyclerView does.
        bindPeriod(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        if (models != null) {
            int modelsSize = models.size();
            // For example, 7 models with maxItems 4 give 4 rows, and 3 models give 3 rows; models
            // beyond maxItems are never bound.
            return modelsSize >= maxItems ? maxItems : modelsSize;
        }

        return 0;
    }

    public void setModels(@NonNull List<ShortTermViewModel> shortTermViewModels) {
        // reset runs before the new list is stored and before notifyDataSetChanged triggers
        // rebinding, so every rebind updates a store that has already been reset.
        precipBarStore.reset();

        this.models = shortTermViewModels;
        // All rows are invalidated rather than diffed, so every visible row is bound again.
        notifyDataSetChanged();
    }

    /**
     * The position must be below models.size(), and the cap in getItemCount keeps RecyclerView
     * within that range. A null entry leaves the row untouched, so a recycled holder keeps its
     * previous contents.
     */
    public void bindPeriod(@NonNull ShortTermPeriodViewHolder viewHolder, int position) {
        if (models != null) {
            ShortTermViewModel shortTermViewModel = models.get(position);
            if (shortTermViewModel != null) {
                final int backgroundAlphaColor =
                        viewHolder.itemView.getContext()
                                .getResources()
                                .getInteger(shortTermViewModel.getBackgroundOpacityResource());

                viewHolder.itemView.setBackground(
                        ResourceUtils.createColorDrawable(
                                Color.BLACK,
                                backgroundAlphaColor
                        )
                );

                // getTimeOfDayResource returns a string resource id, which is resolved here with
                // the row's context.
                viewHolder.getPeriodView()
                        .setText(
                                viewHolder.itemView.getContext()
                                        .getString(shortTermViewModel.getTimeOfDayResource())
                        );

                requestManager.load(shortTermViewModel.getWeatherIconUrl())
                        .into(viewHolder.getIconView());

                // periodView, iconView and tempView are used without null checks, so the layout
                // must contain them; the feels-like view and the pop view may be absent.
                viewHolder.getTempView().setText(TextUtilsKt.superscriptSuffix(shortTermViewModel.getTemperature()));

                if (viewHolder.getFeelsLikeView() != null) {
                    viewHolder.getFeelsLikeView().setText(
                            viewHolder.itemView.getContext()
                                    .getString(R.string.weather_feels_format, shortTermViewModel.getFeelsLike())
                    );
                }

                // This must run before the pop margin below, which reads hasPrecipitation from
                // this same GalreLinView. The row position is passed into the PrecipitationItem
                // together with the model.
                viewHolder.getPrecipBarViewModel().updateItem(
                        new PrecipitationItem(
                                position,
                                shortTermViewModel
                        )
                );

                final TextView popView = viewHolder.getPopView();
                if (popView != null) {
                    popView.setText(shortTermViewModel.getPop());
                    // The pop view is made visible on every bind, and nothing here hides it, so it
                    // stays visible on recycled rows.
                    popView.setVisibility(View.VISIBLE);


                    ViewGroup.LayoutParams params = popView.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams;
                    // The margin is adjusted only when the params are LinearLayout params.
                    if (params instanceof LinearLayout.LayoutParams) {
                        layoutParams = (LinearLayout.LayoutParams) params;
                    } else {
                        layoutParams = null;
                    }

                    if (layoutParams != null) {
                        // Only the bottom margin changes: it is 0 when the GalreLinView reports
                        // precipitation, otherwise the short_term_period_padding_top dimension in
                        // pixels. The other three margins are written back unchanged.
                        layoutParams.setMargins(
                                layoutParams.leftMargin,
                                layoutParams.topMargin,
                                layoutParams.rightMargin,
                                viewHolder.getPrecipBarViewModel().hasPrecipitation() ?
                                        0 : viewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.short_term_period_padding_top)
                        );
                    }

                    popView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Holds the child views found once per inflated row, along with the row's own GalreLinView.
     */
    public static final class ShortTermPeriodViewHolder extends RecyclerView.ViewHolder {

        private TextView periodView;
        private ImageView iconView;
        private TextView tempView;
        private TextView feelsLikeView;
        private TextView popView;
        private GalreLinView precipBarViewModel;

        public ShortTermPeriodViewHolder(
                @NonNull View itemView,
                @NonNull GalreLinView precipBarViewModel
        ) {
            super(itemView);
            // bindViews receives the inflated row before any lookup here, and the same
            // GalreLinView is then kept and returned by getPrecipBarViewModel.
            precipBarViewModel.bindViews(itemView);
            this.precipBarViewModel = precipBarViewModel;
            periodView = itemView.findViewById(R.id.short_term_period);
            iconView = itemView.findViewById(R.id.short_term_icon);
            tempView = itemView.findViewById(R.id.short_term_temp);
            // If the layout has no feels_like_value or short_term_pop view, findViewById returns
            // null, and bindPeriod checks for that before using them.
            feelsLikeView = itemView.findViewById(R.id.feels_like_value);
            popView = itemView.findViewById(R.id.short_term_pop);
        }

        public TextView getFeelsLikeView() {
            return feelsLikeView;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getPeriodView() {
            return periodView;
        }

        public TextView getPopView() {
            return popView;
        }

        public TextView getTempView() {
            return tempView;
        }

        public GalreLinView getPrecipBarViewModel() {
            return precipBarViewModel;
        }
    }
}
