/*
 * Fills one long-term forecast row that has a day column and a night column. The constructor looks
 * up the eight child views once and keeps the Glide RequestManager it is given. bindCell then sets
 * a black background whose opacity comes from an integer resource, sets the weekday and
 * day-of-month text, loads both weather icons through Glide, and fills in the two temperatures
 * with superscriptSuffix applied and the day and night pop texts.
 */
package com.rensavel.android.features.weather.longterm.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel;

import app.di4.ResourceUtils;
import app.ui.system.TextUtilsKt;

public final class LongTermCellViewHolder
    extends LongTermCellBaseViewHolder {

    private TextView dayTextView;
    private TextView shortDateTextView;
    private ImageView iconImageView;
    private ImageView nightIconImageView;
    private TextView maxTempTextView;
    private TextView nightMaxTempTextView;
    private TextView popTextView;
    private TextView nightPopTextView;
    private final RequestManager requestManager;

    public LongTermCellViewHolder(
        @NonNull View itemView,
        @NonNull RequestManager requestManager
    ) {
        super(itemView);
        this.requestManager = requestManager;

        // The views are looked up once per holder, not on every bind, and the holder keeps them
        // for reuse.
        dayTextView = itemView.findViewById(R.id.textview_day);
        shortDateTextView = itemView.findViewById(R.id.textview_short_date);
        iconImageView = itemView.findViewById(R.id.imageview_icon);
        nightIconImageView = itemView.findViewById(R.id.imageview_icon_night);
        maxTempTextView = itemView.findViewById(R.id.textview_max_temp);
        nightMaxTempTextView = itemView.findViewById(R.id.textview_max_temp_night);
        popTextView = itemView.findViewById(R.id.textview_pop);
        nightPopTextView = itemView.findViewById(R.id.textview_pop_night);
    }

    @Override
    public void bindCell(LongTermCellViewModel longTermCellViewModel) {

        // The view model supplies an integer resource id, not the value itself; getInteger
        // resolves it to the int that is passed to createColorDrawable along with Color.BLACK.
        int backgroundAlphaColor =
            itemView.getResources()
                .getInteger(longTermCellViewModel.getBackgroundOpacityResource());

        // The background is replaced on every bind, so a recycled row never keeps the previous
        // cell's opacity.
        itemView.setBackground(
            ResourceUtils.createColorDrawable(
                Color.BLACK,
                backgroundAlphaColor
            )
        );

        dayTextView.setText(longTermCellViewModel.getDayOfWeek());
        shortDateTextView.setText(longTermCellViewModel.getDayOfMonth());
        // Glide loads the image asynchronously into the ImageView, and calling into() on a reused
        // view cancels that view's earlier request.
        requestManager.load(longTermCellViewModel.getDayWeatherIconUrl())
            .l()
            .into(iconImageView);
        requestManager.load(longTermCellViewModel.getNightWeatherIconUrl())
            .l()
            .into(nightIconImageView);
        // A null day temperature is not passed to superscriptSuffix; instead the text is set to
        // null, which a TextView shows as empty. The night temperature goes to superscriptSuffix
        // without this check.
        maxTempTextView.setText(longTermCellViewModel.getDayTemperature() != null ? TextUtilsKt.superscriptSuffix(longTermCellViewModel.getDayTemperature()) : null);
        nightMaxTempTextView.setText(TextUtilsKt.superscriptSuffix(longTermCellViewModel.getNightTemperature()));
        popTextView.setText(longTermCellViewModel.getDayPop());
        nightPopTextView.setText(longTermCellViewModel.getNightPop());
    }
}
