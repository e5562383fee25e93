/*
 * Holds a serializable set of service base URLs, each with a default, and picks the web host by
 * language.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization treats each one as optional, so
 * input that omits a key keeps that field's default rather than failing.
 */
@Serializable
@SerialKey(key = "cfg_baseUrl")
data class BaseUrlConfig(
    val diadUrl: String = "https://api.provider.example",
    val servicesUrl: String = "https://services.provider.example",
    val searchUrl: String = "https://search.provider.example",
    val prebidUrl: String = "https://prebid.brand-en.example",
    val twnUrl: String = "https://www.brand-en.example",
    val mmUrl: String = "https://www.brand-fr.example",
    val pondUrl: String = "https://pond.brand-en.example",
    val chartsUrl: String = "https://pond.brand-en.example",
    val appFrameworkUrl: String = "https://appframework.provider.example",
    val calleNorUrl: String = "https://callenor.provider.example",
    val fuseBaseImageUrl: String = "https://maps-basemap.provider.example",
    val fuseTileImageUrl: String = "https://maps-api.provider.example",
    val uupUrl: String = "https://uup.provider.example"
) {
    /**
     * A true flag selects mmUrl and false selects twnUrl, so with the defaults getWebUrl(true)
     * returns the brand-fr host.
     */
    fun getWebUrl(isFrench: Boolean) = if (isFrench) mmUrl else twnUrl
}
