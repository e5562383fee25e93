/*
 * News model callback that ignores its argument and has no effect.
 */
package com.rensavel.android.features.news.composables

import com.rensavel.android.features.media.model.NewsModel

private val NoOpNewsModelCallback: (NewsModel) -> Unit = {}
