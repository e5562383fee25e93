/*
 * Wraps one NewsUiModel as a screen item keyed by its id, passing gridSpan through as the span.
 */
package com.rensavel.android.features.news.model

import androidx.compose.ui.Modifier
import ci.NewsUiModel

data class NewsListItem(
    val newsModel: NewsUiModel,
    val gridSpan: Int,
    val modifier: Modifier = Modifier,
) : NewsScreenItem(newsModel.id, span = gridSpan)
