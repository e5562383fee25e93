/*
 * Carries nullable tracking attributes for a news item.
 */
package com.rensavel.android.features.media.model

data class NewsTrackingModel(
    val id: String? = null,
    val title: String? = null,
    val category: String? = null,
    val author: String? = null,
    val keyword: String? = null,
    val source: String? = null,
    val sponsor: String? = null,
    val pageName: String? = null,
    val productView: String? = null,
    val profileType: String? = null
) {
    /**
     * Copies only id, title and category from the NewsModel, so the other seven fields stay null.
     */
    constructor(model: NewsModel) : this(
        id = model.id,
        title = model.title,
        category = model.category
    )
}
