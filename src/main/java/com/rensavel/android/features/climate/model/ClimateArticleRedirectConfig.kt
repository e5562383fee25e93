/*
 * Serializable redirect settings: a category prefix, a source path, and a destination containing a
 * literal [category] token; absent fields take these defaults.
 */
package com.rensavel.android.features.climate.model

import kotlinx.serialization.Serializable

@Serializable
data class ClimateArticleRedirectConfig(
    val categoryPrefix: String = "climate-",
    val source: String = "/ca/amp/news/article",
    val destination: String = "/en/news/climate/[category]",
)
