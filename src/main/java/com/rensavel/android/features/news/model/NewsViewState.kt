/*
 * Describes what the news screen shows: built items, an error, or nothing yet.
 */
package com.rensavel.android.features.news.model

sealed class NewsViewState {
    class Success(val items: List<NewsScreenItem>) : NewsViewState()
    class Error(val exception: Exception?) : NewsViewState()
    object None : NewsViewState()
}
