/*
 * RecyclerView adapter that shows at most maxItems hourly forecast cards. Each card gets its
 * period, icon, temperature, feels-like and pop text, and a background built from the model's
 * opacity. Each holder owns a GalreLinView that combines the adapter's GalreLinComputer with the
 * shared cache. On bind, that view receives a PrecipitationItem, and its answer sets the pop
 * view's bottom margin. submitHourlyModels swaps the whole list and rebinds every card.
 */
package com.rensavel.android.features.weather.hourly.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel;
import com.rensavel.weathereyeandroid.unified.model.PrecipitationItem;

import java.util.List;

import lu.s_2;

import app.ui.system.TextUtilsKt;

import galrelin.GalreLinComputer;
import galrelin.GalreLinOrchestrator;
import galrelin.GalreLinView;

import app.di4.ResourceUtils;

/**
 * Hourly cards, capped at maxItems. Every holder shares one GalreLinOrchestrator, which is reset
 * whenever a new list is submitted.
 */
public final class HourlyCardAdapter extends RecyclerView.Adapter {
    /**
     * Upper bound on the number of cards shown, however long the submitted list is.
     */
    private final int maxItems;
    private final RequestManager requestManager;
    private final GalreLinComputer galreLinComputer;
    private final GalreLinOrchestrator galreLinCache = new GalreLinOrchestrator();
    /**
     * Starts with the value from au.s_2.m(). Only submitHourlyModels replaces it, and it stores
     * the caller's list reference.
     */
    private List hourlyViewModels = au.s_2.m();

    public static final class HourlyCardViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView temperatureView;
        private TextView periodView;
        private final GalreLinView viewModel;
        private TextView feelsLikeView;
        private TextView popView;

        /**
         * The feels-like and pop views are read without the checks applied to the other three, and
         * every use of them is null-guarded, so a layout without them still binds.
         */
        public HourlyCardViewHolder(View view, GalreLinView viewModel) {
            super(view);
            this.viewModel = viewModel;
            View findViewById = view.findViewById(R.id.textview_period);
            s_2.i(findViewById, "itemView.findViewById(R.id.textview_period)");
            this.periodView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.imageview_icon);
            s_2.i(findViewById2, "itemView.findViewById(R.id.imageview_icon)");
            this.iconView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.textview_temperature);
            s_2.i(findViewById3, "itemView.findViewById(R.id.textview_temperature)");
            this.temperatureView = (TextView) findViewById3;
            this.feelsLikeView = (TextView) view.findViewById(R.id.textview_feels_like);
            this.popView = (TextView) view.findViewById(R.id.textview_pop);
            // The GalreLinView is given the item view only after the holder's own view lookups.
            viewModel.bindViews(view);
        }

        public final TextView getFeelsLikeView() {
            return this.feelsLikeView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getPeriodView() {
            return this.periodView;
        }

        public final TextView getPopView() {
            return this.popView;
        }

        public final TextView getTemperatureView() {
            return this.temperatureView;
        }

        public final GalreLinView getViewModel() {
            return this.viewModel;
        }
    }

    public HourlyCardAdapter(int maxItems, RequestManager requestManager, GalreLinComputer galreLinComputer) {
        s_2.j(requestManager, "requestManager");
        s_2.j(galreLinComputer, "galreLinComputer");
        this.maxItems = maxItems;
        this.requestManager = requestManager;
        this.galreLinComputer = galreLinComputer;
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and maxItems. For example, 30 models with maxItems
        // 24 give 24 cards, and 10 models give 10.
        return this.hourlyViewModels.size() >= this.maxItems ? this.maxItems : this.hourlyViewModels.size();
    }

    public void onBindViewHolder(HourlyCardViewHolder viewHolder, int i) {
        s_2.j(viewHolder, "viewHolder");
        // Positions stay below getItemCount, which never exceeds the list size, so this lookup is
        // within range.
        HourlyViewModel hourlyViewModel = (HourlyViewModel) this.hourlyViewModels.get(i);
        // The background is a drawable built from a fixed color and the model's opacity resource.
        viewHolder.itemView.setBackground(ResourceUtils.createColorDrawable(-16777216, hourlyViewModel.getBackgroundOpacityResource()));
        viewHolder.getPeriodView().setText(hourlyViewModel.getPeriod());
        // Hands the model's icon URL and the icon view to requestManager.
        this.requestManager.k(hourlyViewModel.getWeatherIconUrl()).x0(viewHolder.getIconView());
        // The temperature string is passed through superscriptSuffix before display.
        viewHolder.getTemperatureView().setText(TextUtilsKt.superscriptSuffix(hourlyViewModel.getTemperature()));
        TextView feelsLikeView = viewHolder.getFeelsLikeView();
        if (feelsLikeView != null) {
            feelsLikeView.setText(viewHolder.itemView.getContext().getString(R.string.weather_feels_format, hourlyViewModel.getFeelsLike()));
        }
        TextView popView = viewHolder.getPopView();
        if (popView != null) {
            popView.setText(hourlyViewModel.getPop());
        }
        // Pop is made visible on every bind, so a recycled holder always shows it.
        TextView popView2 = viewHolder.getPopView();
        if (popView2 != null) {
            popView2.setVisibility(View.VISIBLE);
        }
        // The holder's GalreLinView receives this position and model before hasPrecipitation is
        // read below.
        viewHolder.getViewModel().updateItem(new PrecipitationItem(i, hourlyViewModel));
        TextView popView3 = viewHolder.getPopView();
        ViewGroup.LayoutParams layoutParams = popView3 != null ? popView3.getLayoutParams() : null;
        LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 != null) {
            // Only the bottom margin changes: it is the hourly_card_period_padding_top offset when
            // there is no precipitation, and 0 otherwise. The other three margins are kept.
            layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.topMargin, layoutParams2.rightMargin, !viewHolder.getViewModel().hasPrecipitation() ? viewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.hourly_card_period_padding_top) : 0);
        }
        TextView popView4 = viewHolder.getPopView();
        if (popView4 != null) {
            // Setting the params back on the view makes the changed margin take effect.
            popView4.setLayoutParams(layoutParams2);
        }
    }

    @Override
    public HourlyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        s_2.j(parent, "parent");
        // Each holder gets its own GalreLinView, but all of them share galreLinCache.
        return new HourlyCardViewHolder(TextUtilsKt.inflateView(R.layout.hourly_card_period, parent, false), new GalreLinView(this.galreLinComputer, this.galreLinCache));
    }

    public final void submitHourlyModels(List hourlyViewModels) {
        s_2.j(hourlyViewModels, "hourlyViewModels");
        // The cache is reset before the new list is stored and the cards are rebound.
        this.galreLinCache.reset();
        this.hourlyViewModels = hourlyViewModels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Bridge from the generic adapter signature. Every holder comes from onCreateViewHolder,
        // so the cast holds.
        onBindViewHolder((HourlyCardViewHolder) holder, i);
    }
}
