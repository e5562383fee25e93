/*
 * Decodes a news payload from the NewsList and Availability keys; an absent NewsList becomes an
 * empty list.
 */
package com.rensavel.android.features.media.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsListModel(
    @SerialName("NewsList")
    val newsList: List<NewsModel> = emptyList(),
    @SerialName("Availability")
    val availability: String,
)
