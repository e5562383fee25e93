package com.rensavel.android.features.news.model

import app.analytics.scroll.ScrollPosition

/**
 * Pairs a list index with the scroll percentage that ScrollPosition requires.
 */
data class NewsScrollToPositionInfo(
    val index: Int,
    override val scrollPercentage: Float
) : ScrollPosition()
