/*
 * Serializable remote setting for the overview feed: an ordered list of grid item kinds for the
 * mobile layout, which defaults to an empty list when no layout is given.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_HomeItems")
@Serializable
class OverviewFeedRemoteConfig(
    val layout: LayoutConfig = LayoutConfig(listOf())
) {

    /**
     * Entries in mobile may be null, so code reading this list must handle null items.
     */
    @Serializable
    class LayoutConfig(
        val mobile: List<GridConfigItem?>
    )

    @Serializable
    enum class GridConfigItem {
        VACATION_BANNER,
        TABBED_CURRENT_WEATHER,
        STORM_CENTRE,
        NEWS_HORIZONTAL_SCROLL,
        BANNER_AD,
        SECONDARY_OBS_SCROLL,
        OUTDOORS,
        HOURLY,
        NOTIFICATION_CTA,
        BOX_AD,
        SHORT_TERM,
        LONG_TERM,
        HISTORICAL,
        MAPS,
        VACATION,
        EXPLORE,
        PHOTO_GALLERY,
        NEWS_GRID,
        GEN_AI_SEARCH,
    }
}
