/*
 * A serializable dynamic link description: URI prefix, target link, and Android, iOS and
 * navigation settings, each defaulting to a no-argument instance.
 */
package com.rensavel.android.features.weather.share.model

import kotlinx.serialization.Serializable

@Serializable
 data class DynamicLinkInfo(
    val domainUriPrefix: String,
    val link: String,
    val androidInfo: AndroidInfo = AndroidInfo(),
    val iosInfo: IosInfo = IosInfo(),
    val navigationInfo: NavigationInfo = NavigationInfo()
)
