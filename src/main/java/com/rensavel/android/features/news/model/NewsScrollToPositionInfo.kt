package com.rensavel.android.features.news.model

import app.analytics.scroll.ScrollPosition

/**
 * Pairs a list index with the scroll percentage that ScrollPosition requires.
 */
data class NewsScrollToPositionInfo(
    val index: Int,
    private val scrollPercentage: Float
) : ScrollPosition() {
    // ScrollPosition is a Java class: its abstract getter is overridden as a function.
    override fun getScrollPercentage(): Float = scrollPercentage
}
