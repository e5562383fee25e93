/*
 * Preview screen for WidgetType.CONDENSED. After the base binding, it fills three hourly slots,
 * each with period, temperature and icon views, from the first three hourly view models.
 */
package com.rensavel.android.features.widget.view

import android.widget.ImageView
import android.widget.TextView
import com.rensavel.android.features.widget.model.WidgetType
import com.rensavel.android.features.widget.model.WidgetViewModel
import res.DrawableRes
import res.IdRes

class CondensedWidgetConfigureActivity : BaseWidgetConfigureActivity() {
    /**
     * Starts false and is not changed in this class, so shouldShowCondition returns false.
     */
    private var showHourly: Boolean = false

    override fun getWidgetType(): WidgetType = WidgetType.CONDENSED

    override fun bindWidgetViewModel(widgetViewModel: WidgetViewModel) {
        // The base binding runs first; this method only adds the hourly slots.
        super.bindWidgetViewModel(widgetViewModel)

        // Hourly data
        val hourlyItem0 = widgetViewModel.hourlyViewModels?.getOrNull(0)

        findViewById<TextView>(IdRes.hourlyPeriod0).text = hourlyItem0?.period
        findViewById<TextView>(IdRes.hourlyTemperature0).text = hourlyItem0?.temperature ?: "-"

        // A missing slot passes a null URL into the request chain.
        requestManager
            .k(hourlyItem0?.weatherIconUrl)
            .k(DrawableRes.defaultWeatherIcon)
            .into(findViewById<ImageView>(IdRes.hourlyIcon0))

        val hourlyItem1 = widgetViewModel.hourlyViewModels?.getOrNull(1)
        findViewById<TextView>(IdRes.hourlyPeriod1).text = hourlyItem1?.period
        findViewById<TextView>(IdRes.hourlyTemperature1).text = hourlyItem1?.temperature ?: "-"

        requestManager
            .k(hourlyItem1?.weatherIconUrl)
            .k(DrawableRes.defaultWeatherIcon)
            .into(findViewById<ImageView>(IdRes.hourlyIcon1))

        val hourlyItem2 = widgetViewModel.hourlyViewModels?.getOrNull(2)

        findViewById<TextView>(IdRes.hourlyPeriod2).text = hourlyItem2?.period
        findViewById<TextView>(IdRes.hourlyTemperature2).text = hourlyItem2?.temperature ?: "-"

        requestManager
            .k(hourlyItem2?.weatherIconUrl)
            .k(DrawableRes.defaultWeatherIcon)
            .into(findViewById<ImageView>(IdRes.hourlyIcon2))
    }

    override fun shouldShowCondition(): Boolean = showHourly
}
