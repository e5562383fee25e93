/*
 * Groups NewsUiModels into one screen item whose id joins their ids, so "a" and "b" give "a, b";
 * span is 0.
 */
package com.rensavel.android.features.news.model

import ci.NewsUiModel

data class NewsSubFeaturedItem(
    val news: List<NewsUiModel>,
) : NewsScreenItem(news.joinToString { it.id }, span = 0)
