/*
 * Holds one navigation flag, forced redirect, which is on unless a caller passes false.
 */
package com.rensavel.android.features.weather.share.model.dynamiclinks

data class NavigationInfo(
    val enableForcedRedirect: Boolean = true
)
