/*
 * Groups two serializable climate settings objects, each defaulting to a freshly built default
 * instance, so decoding still succeeds when either is absent.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

@Serializable
data class ClimateConfig(
    val newsArticleRedirect: ClimateArticleRedirectConfig = ClimateArticleRedirectConfig(),
    val climateURLConfig: ClimateURLConfig = ClimateURLConfig(),
)
