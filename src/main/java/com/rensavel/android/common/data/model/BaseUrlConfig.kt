/*
 * Holds, in one serializable object, the base URLs the app uses to reach its services, and
 * getWebUrl picks the web site address by language.
 */
package com.rensavel.android.common.data.model

import com.rensavel.android.common.configuration.model.RemoteConfigKey
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills in any field missing from the
 * decoded input; pondUrl and chartsUrl share one default.
 */
@RemoteConfigKey(key = "cfg_baseUrl")
@Serializable
data class BaseUrlConfig(
    val diadUrl: String = "https://data-api.example",
    val servicesUrl: String = "https://services.example",
    val searchUrl: String = "https://search.example",
    val mapsUrl: String = "https://maps.example",
    val prebidUrl: String = "https://prebid.example",
    val twnUrl: String = "https://www.site-en.example",
    val mmUrl: String = "https://www.site-fr.example",
    val pondUrl: String = "https://pond.example",
    val chartsUrl: String = "https://pond.example",
    val appFrameworkUrl: String = "https://appframework.example",
    val calleNorUrl: String = "https://callenor.example"
) {
    /**
     * True returns mmUrl and false returns twnUrl.
     */
    fun getWebUrl(isFrench: Boolean) = if(isFrench) mmUrl else twnUrl
}
