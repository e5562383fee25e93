/*
 * Preview screen for WidgetType.LARGE. After the base binding, it fills the wind and humidity
 * views from the observation view model, then fills three hourly slots with period, temperature,
 * condition and icon.
 */
package com.rensavel.android.features.widget.view

import android.widget.ImageView
import android.widget.TextView
import com.rensavel.android.features.widget.model.WidgetType
import com.rensavel.android.features.widget.model.WidgetViewModel
import res.DrawableRes
import res.IdRes

class LargeWidgetConfigureActivity : BaseWidgetConfigureActivity() {
    override fun getWidgetType(): WidgetType = WidgetType.LARGE

    override fun bindWidgetViewModel(widgetViewModel: WidgetViewModel) {
        super.bindWidgetViewModel(widgetViewModel)
        // Wind
        val windItem = widgetViewModel.observationViewModel
        findViewById<TextView>(IdRes.windUnits).text = windItem?.windUnits
        findViewById<TextView>(IdRes.windSpeed).text = windItem?.windSpeed ?: "-"
        findViewById<TextView>(IdRes.windGust).text = windItem?.windGust ?: "-"
        // The gust reuses windUnits, so speed and gust always show the same unit.
        findViewById<TextView>(IdRes.windGustUnits).text = windItem?.windUnits
        findViewById<TextView>(IdRes.windDirection).text = windItem?.windDirection

        // Humidity
        findViewById<TextView>(IdRes.humidity).text = windItem?.humidity ?: "-"
        // The percent sign depends on the observation, not on the humidity value: a null
        // observation gives "-" with no unit, while an observation with null humidity gives "-"
        // and "%".
        findViewById<TextView>(IdRes.humidityUnit).text =
            if (windItem != null) {
                "%"
            } else {
                ""
            }

        // Hourly data
        val hourlyItem0 = widgetViewModel.hourlyViewModels?.getOrNull(0)

        findViewById<TextView>(IdRes.hourlyPeriod0).text = hourlyItem0?.period
        findViewById<TextView>(IdRes.hourlyTemperature0).text = hourlyItem0?.temperature ?: "-"
        findViewById<TextView>(IdRes.hourlyCondition0).text = hourlyItem0?.condition

        requestManager
            .k(hourlyItem0?.weatherIconUrl)
            .k(DrawableRes.defaultWeatherIcon)
            .into(findViewById<ImageView>(IdRes.hourlyIcon0))

        val hourlyItem1 = widgetViewModel.hourlyViewModels?.getOrNull(1)
        findViewById<TextView>(IdRes.hourlyPeriod1).text = hourlyItem1?.period
        findViewById<TextView>(IdRes.hourlyTemperature1).text = hourlyItem1?.temperature ?: "-"
        findViewById<TextView>(IdRes.hourlyCondition1).text = hourlyItem1?.condition

        requestManager
            .k(hourlyItem1?.weatherIconUrl)
            .k(DrawableRes.defaultWeatherIcon)
            .into(findViewById<ImageView>(IdRes.hourlyIcon1))

        val hourlyItem2 = widgetViewModel.hourlyViewModels?.getOrNull(2)

        findViewById<TextView>(IdRes.hourlyPeriod2).text = hourlyItem2?.period
        findViewById<TextView>(IdRes.hourlyTemperature2).text = hourlyItem2?.temperature ?: "-"
        findViewById<TextView>(IdRes.hourlyCondition2).text = hourlyItem2?.condition

        requestManager
            .k(hourlyItem2?.weatherIconUrl)
            .k(DrawableRes.defaultWeatherIcon)
            .into(findViewById<ImageView>(IdRes.hourlyIcon2))
    }
}
