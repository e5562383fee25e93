/*
 * Decodes a JSON object whose "News" key holds a NewsListModel, which is null when the key is
 * absent.
 */
package com.rensavel.android.features.media.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsWrapper(
        @SerialName("News")
        val news: NewsListModel? = null
)
