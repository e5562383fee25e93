/*
 * Holds a feature name and an app-launch count as one immutable value; equality compares both
 * fields.
 */
package com.rensavel.android.common.nortato.model

data class NortaTo(
    val featureName:String,
    val numAppLaunchesBeforeFeatureActivated:Int
)
