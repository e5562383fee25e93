/*
 * Serializable climate URL settings: path fragments listed for the article web view plus a base
 * path, each defaulting when absent.
 */
package com.rensavel.android.features.climate.model

import kotlinx.serialization.Serializable

@Serializable
data class ClimateURLConfig(
    val urlsToLoadInArticleWebView: Array<String> = arrayOf(
        "/news/climate",
        "/climate/",
        "/news/author/",
    ),
    val climateBasePath: String = "/en/news/climate",
)
