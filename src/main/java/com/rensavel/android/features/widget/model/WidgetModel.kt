package com.rensavel.android.features.widget.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One home-screen widget (table `widget_models`): its type and look, the location it shows and the
 * cached data as JSON, as WidgetModelDao_Impl reads and writes it. A new row has no data yet
 * (timestamp 0), so it counts as expired until the first refresh stamps it.
 */
@Entity(tableName = "widget_models")
class WidgetModel(
    @PrimaryKey val widgetId: Int,
    widgetType: Int,
    val isBackgroundEnabled: Boolean,
    val transparencyLevel: Int,
    val placeCode: String,
    val locationName: String,
    val alertCount: Int,
    val hourlyViewModelsJson: String?,
    val observationViewModelJson: String?,
    val welleTroViewModelJson: String?,
    var deleted: Boolean = false,
    val followMe: Boolean,
    val lastUpdatedTimestamp: Long = 0L,
) {
    val typeId: Int = widgetType
}
