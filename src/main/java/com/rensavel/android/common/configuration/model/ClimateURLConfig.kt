package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

/**
 * Defaults are the English paths; French values come from climateDefaultFrenchConfig.
 */
@Serializable
data class ClimateURLConfig(
    // URL segments to load in the in-app article WebView
    val urlsToLoadInArticleWebView: List<String> = listOf("/news/climate", "/climate/", "/news/author/"),

    // The base path for climate articles
    val climateBasePath: String = "/en/news/climate",
)
