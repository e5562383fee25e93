/*
 * Road surface categories that a highway condition can fall into.
 */
package com.rensavel.android.features.highwayconditions.model

enum class HighwayConditionSurfaceType {
    SNOW,
    ICE,
    CLOSED,
    WET,
    HAZARDOUS,
    CLEAR,
    NONE,
}
