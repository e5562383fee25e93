/*
 * News model listener that ignores its argument and does nothing.
 */
package com.rensavel.android.features.news.composables

import com.rensavel.android.features.media.model.NewsModel

private val NoOpNewsModelListener: (NewsModel) -> Unit = {}
