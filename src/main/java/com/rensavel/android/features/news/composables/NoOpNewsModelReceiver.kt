/*
 * A private NewsModel handler object; calling it ignores the argument entirely.
 */
package com.rensavel.android.features.news.composables

import com.rensavel.android.features.media.model.NewsModel

private object NoOpNewsModelReceiver : Function1<NewsModel, Unit> {
    override fun invoke(newsModel: NewsModel) {
    }
}
