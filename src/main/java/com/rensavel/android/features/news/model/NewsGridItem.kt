/*
 * Groups several NewsUiModels into one screen item whose id joins their ids with ", " (ids "a" and
 * "b" give "a, b").
 */
package com.rensavel.android.features.news.model

import ci.NewsUiModel

data class NewsGridItem(
    val news: List<NewsUiModel>,
    val showHorizontalItem: Boolean,
) : NewsScreenItem(news.joinToString { it.id }, span = 0)
