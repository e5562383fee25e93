/*
 * Holds one location as the list shows it: name, place code, follow-me and selection flags, and
 * subscription settings.
 */
package com.rensavel.android.features.cnp.model

import locationsettings.LocationSettingsDefaults
import locationsettings.LocationSettingsState

data class CnpLocationUiModel(
    val name: String,
    val placeCode: String,
    val isFollowMe: Boolean,
    val isSelected: Boolean,
    val subscriptions: LocationSettingsState = LocationSettingsDefaults.defaultState(),
)
