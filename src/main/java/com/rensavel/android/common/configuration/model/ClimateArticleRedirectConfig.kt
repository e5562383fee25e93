/*
 * Holds three serializable strings with defaults, so fields missing from decoded input keep these
 * values; destination includes a [category] placeholder.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

@Serializable
data class ClimateArticleRedirectConfig(
    val categoryPrefix: String = "climate-",
    val source: String = "/ca/amp/news/article",
    val destination: String = "/en/news/climate/[category]",
)
