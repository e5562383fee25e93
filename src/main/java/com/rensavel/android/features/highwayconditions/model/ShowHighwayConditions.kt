/*
 * Carries the location whose highway conditions should be shown.
 */
package com.rensavel.android.features.highwayconditions.model

import com.rensavel.android.features.location.model.LocationModel

data class ShowHighwayConditions(val locationModel: LocationModel)
