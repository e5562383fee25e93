@file:JvmName("ClimateModuleRemoteConfigKt")

package com.rensavel.android.common.configuration.model

// French configuration defaults used by ClimateModuleRemoteConfig
internal val climateDefaultFrenchConfig = ClimateConfig(
    articleRedirect = ClimateArticleRedirectConfig(
        deepLinkPostIdPrefix = "climate-",
        urlToDetectArticle = "/ca/amp/nouvelles/article",
        articleRedirectUrl = "/fr/nouvelles/climat/[category]",
    ),
    urls = ClimateURLConfig(
        urlsToLoadInArticleWebView = listOf("/nouvelles/climat", "/climat/", "/nouvelles/auteur/"),
        climateBasePath = "/fr/nouvelles/climat",
    ),
)
