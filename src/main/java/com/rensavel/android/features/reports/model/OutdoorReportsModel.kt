/*
 * Groups one location and ad product with the icon, title and activity-level values shown for an
 * outdoor report.
 */
package com.rensavel.android.features.reports.model

import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.location.model.LocationModel

data class OutdoorReportsModel(
    val location: LocationModel,
    val adProduct: AdProduct,
    val reportIcon: Int,
    val reportTitle: Int,
    val activityLevelColorInt: Int,
    val activityLevelTitle: String
)
