@file:JvmName("ClimateModuleRemoteConfigKt")

package com.rensavel.android.common.configuration.model

// French configuration defaults used by ClimateModuleRemoteConfig
internal val climateDefaultFrenchConfig = ClimateConfig(
    newsArticleRedirect = ClimateArticleRedirectConfig(
        categoryPrefix = "climate-",
        source = "/ca/amp/nouvelles/article",
        destination = "/fr/nouvelles/climat/[category]",
    ),
    climateURLConfig = ClimateURLConfig(
        urlsToLoadInArticleWebView = listOf("/nouvelles/climat", "/climat/", "/nouvelles/auteur/"),
        climateBasePath = "/fr/nouvelles/climat",
    ),
)
