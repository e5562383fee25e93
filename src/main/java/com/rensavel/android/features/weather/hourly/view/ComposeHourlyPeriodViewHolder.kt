/*
 * Shows one hourly period in a RecyclerView row by rendering a Compose HourlyCard, wrapped in
 * SemanticsCard, into the holder's ComposeView.
 */
package com.rensavel.android.features.weather.hourly.view

import androidx.compose.ui.platform.ComposeView
import app.forecast.adapter.ExpandableComposeViewHolder
import theme.SemanticsCard
import com.rensavel.android.common.model.ExpandableViewModel
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel
import common.isLargeScreen
import composables.HourlyCard

class ComposeHourlyPeriodViewHolder(val composeView: ComposeView):
        ExpandableComposeViewHolder(composeView) {

    /**
     * The model is cast to HourlyViewModel, so any other ExpandableViewModel throws here. Each
     * bind replaces the previous Compose content, and the large-screen flag is read again from the
     * view's context.
     */
    override fun bind(model: ExpandableViewModel, onClicked: () -> Unit) {
        setBackgroundColor(model.backgroundOpacityResource)
        composeView.setContent {
            SemanticsCard{
                HourlyCard(model as HourlyViewModel,composeView.context.isLargeScreen(), onClicked)
            }
        }
    }
}
