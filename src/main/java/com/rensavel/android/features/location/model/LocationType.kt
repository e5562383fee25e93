package com.rensavel.android.features.location.model

/** A saved location's kind is the one the core model defines. */
typealias LocationType = com.rensavel.weathereyeandroid.core.model.LocationType
