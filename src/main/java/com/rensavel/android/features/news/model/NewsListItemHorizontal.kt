/*
 * Wraps one NewsUiModel as a horizontal screen item, keyed by its id with span 0.
 */
package com.rensavel.android.features.news.model

import androidx.compose.ui.Modifier
import ci.NewsUiModel

data class NewsListItemHorizontal(
    val newsModel: NewsUiModel,
    val modifier: Modifier = Modifier,
) : NewsScreenItem(newsModel.id, span = 0)
