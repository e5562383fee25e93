/*
 * Stateless singleton DiffUtil callback for weather detail items. Items count as the same entry
 * when their ids are equal under s_2.e. They count as unchanged only when their ids match and
 * their expanded flags are equal, so toggling expansion reports a change for that row. No other
 * field is compared.
 */
package app.forecast;

import androidx.recyclerview.widget.DiffUtil;

import com.rensavel.android.features.weather.common.model.IdentifiableWeatherDetailItem;

import lu.s_2;

public final class WeatherDetailDiffCallback extends DiffUtil.ItemCallback<IdentifiableWeatherDetailItem> {

    public static final WeatherDetailDiffCallback INSTANCE = new WeatherDetailDiffCallback();

    private WeatherDetailDiffCallback() {
    }

    /**
     * Compares ids as well as the expanded flag, so it is false for items with different ids even
     * if both are expanded.
     */
    public boolean hasSameContent(IdentifiableWeatherDetailItem oldItem, IdentifiableWeatherDetailItem newItem) {
        s_2.j(oldItem, "oldItem");
        s_2.j(newItem, "newItem");
        return s_2.e(oldItem.getId(), newItem.getId()) &&
                oldItem.isExpanded() == newItem.isExpanded();
    }

    @Override
    public boolean areContentsTheSame(IdentifiableWeatherDetailItem oldItem, IdentifiableWeatherDetailItem newItem) {
        return hasSameContent(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(IdentifiableWeatherDetailItem oldItem, IdentifiableWeatherDetailItem newItem) {
        return hasSameId(oldItem, newItem);
    }

    /**
     * Decides identity by id alone, so an item keeps its row across lists whatever its expanded
     * state.
     */
    public boolean hasSameId(IdentifiableWeatherDetailItem oldItem, IdentifiableWeatherDetailItem newItem) {
        s_2.j(oldItem, "oldItem");
        s_2.j(newItem, "newItem");
        return s_2.e(oldItem.getId(), newItem.getId());
    }
}
