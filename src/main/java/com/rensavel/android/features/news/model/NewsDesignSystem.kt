/*
 * Maps device type and orientation to layout values: a grid column count, and Android dimension
 * resource ids for padding. Both flags default to false, so a call with no arguments gets the
 * phone values.
 */
package com.rensavel.android.features.news.model

import com.rensavel.WeatherEyeAndroid.R

object NewsDesignSystem {
    fun getNumberOfColumnsInGrid(isTablet: Boolean = false, isLandscapeOrientation: Boolean = false): Int {
        // Tablet plus landscape is checked first, giving 4; a tablet in portrait gives 3, and any
        // phone gives 2 regardless of orientation.
        return when {
            isTablet && isLandscapeOrientation -> GRID_COLUMNS_TABLET_LANDSCAPE
            isTablet -> GRID_COLUMNS_TABLET
            else -> GRID_COLUMNS_PHONE
        }
    }

    fun getPadding(isTablet: Boolean = false, isLandscapeOrientation: Boolean = false): Int =
        when {
            isTablet && isLandscapeOrientation -> R.dimen.spacing_l
            isTablet -> R.dimen.spacing_m
            else -> R.dimen.spacing_xs
        }

    fun getItemHorizontalPadding(isTablet: Boolean = false): Int {
        return if (isTablet) R.dimen.spacing_s else R.dimen.spacing_s
    }

    fun getItemVerticalPadding(isTablet: Boolean = false): Int {
        return if (isTablet) R.dimen.spacing_xl else R.dimen.spacing_s
    }

    private const val GRID_COLUMNS_PHONE = 2
    private const val GRID_COLUMNS_TABLET = 3
    private const val GRID_COLUMNS_TABLET_LANDSCAPE = 4
}
