/*
 * The two card shapes that SeasonalRemoteConfig's shape string selects between.
 */
package com.rensavel.android.features.seasonal.model

enum class SeasonalItemShape {
    Circle,
    Rectangle
}
