/*
 * Represents an ad slot as a screen item, using adId as its id and span 0.
 */
package com.rensavel.android.features.news.model

data class NewsScreenAd(
    val adId: String
) : NewsScreenItem(adId, span = 0)
