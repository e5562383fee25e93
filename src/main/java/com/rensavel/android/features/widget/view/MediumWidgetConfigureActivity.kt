/*
 * Preview screen for WidgetType.MEDIUM. After the base binding, it fills three hourly slots, each
 * with period, temperature, a formatted feels-like line and an icon, from the first three hourly
 * view models.
 */
package com.rensavel.android.features.widget.view

import android.widget.ImageView
import android.widget.TextView
import com.rensavel.android.features.widget.model.WidgetType
import com.rensavel.android.features.widget.model.WidgetViewModel
import res.DrawableRes
import res.ErrorCode
import res.IdRes

class MediumWidgetConfigureActivity : BaseWidgetConfigureActivity() {
    override fun getWidgetType(): WidgetType = WidgetType.MEDIUM

    override fun bindWidgetViewModel(widgetViewModel: WidgetViewModel) {
        super.bindWidgetViewModel(widgetViewModel)
        // Hourly data
        val hourlyItem0 = widgetViewModel.hourlyViewModels?.getOrNull(0)

        findViewById<TextView>(IdRes.hourlyPeriod0).text = hourlyItem0?.period
        findViewById<TextView>(IdRes.hourlyTemperature0).text = hourlyItem0?.temperature ?: "-"
        // The feels-like value goes through the feelsLikeFormat string resource, with "-"
        // substituted when it is absent, so the formatted text appears even for an empty slot and
        // only the placeholder changes.
        findViewById<TextView>(IdRes.hourlyFeelsLike0).text = getString(ErrorCode.feelsLikeFormat, (hourlyItem0?.feelsLike ?: "-"))

        // A missing slot passes a null URL into the request chain.
        requestManager
            .k(hourlyItem0?.weatherIconUrl)
            .k(DrawableRes.defaultWeatherIcon)
            .into(findViewById<ImageView>(IdRes.hourlyIcon0))

        val hourlyItem1 = widgetViewModel.hourlyViewModels?.getOrNull(1)
        findViewById<TextView>(IdRes.hourlyPeriod1).text = hourlyItem1?.period
        findViewById<TextView>(IdRes.hourlyTemperature1).text = hourlyItem1?.temperature ?: "-"
        findViewById<TextView>(IdRes.hourlyFeelsLike1).text = getString(ErrorCode.feelsLikeFormat, (hourlyItem1?.feelsLike ?: "-"))

        requestManager
            .k(hourlyItem1?.weatherIconUrl)
            .k(DrawableRes.defaultWeatherIcon)
            .into(findViewById<ImageView>(IdRes.hourlyIcon1))

        val hourlyItem2 = widgetViewModel.hourlyViewModels?.getOrNull(2)

        findViewById<TextView>(IdRes.hourlyPeriod2).text = hourlyItem2?.period
        findViewById<TextView>(IdRes.hourlyTemperature2).text = hourlyItem2?.temperature ?: "-"
        findViewById<TextView>(IdRes.hourlyFeelsLike2).text = getString(ErrorCode.feelsLikeFormat, (hourlyItem2?.feelsLike ?: "-"))

        requestManager
            .k(hourlyItem2?.weatherIconUrl)
            .k(DrawableRes.defaultWeatherIcon)
            .into(findViewById<ImageView>(IdRes.hourlyIcon2))
    }
}
