/*
 * Holds tracking fields for a news item, where every field is nullable and defaults to null.
 */
package com.rensavel.android.features.media.news.model

import com.rensavel.weathereyeandroid.core.model.data.NewsModel

data class NewsTrackingModel(
    val id: String? = null,
    val title: String? = null,
    val category: String? = null,
    val author: String? = null,
    val keyword: String? = null,
    val source: String? = null,
    val sponsor: String? = null,
    val pageName: String? = null,
    val productView: String? = null
) {
    /**
     * Copies only id, title and category from the NewsModel, and the other six fields stay null.
     */
    constructor(model: NewsModel) : this(id = model.id, title = model.title, category = model.category)
}
