/*
 * Two location permission states, with no third value for undetermined or partial access.
 */
package com.rensavel.android.common.permission.model

enum class LocationPermissionStatus {
    GRANTED,
    DENIED,
}
