/*
 * Wraps one NewsUiModel as a screen item keyed by the model's id, with span fixed at 0.
 */
package com.rensavel.android.features.news.model

import androidx.compose.ui.Modifier
import ci.NewsUiModel

data class FeaturedNewsItem(
    val newsModel: NewsUiModel,
    val modifier: Modifier = Modifier,
) : NewsScreenItem(newsModel.id, span = 0)
