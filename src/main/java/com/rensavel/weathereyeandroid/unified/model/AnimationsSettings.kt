/*
 * Serializable mutable holder for one animation flag, off by default.
 */
package com.rensavel.weathereyeandroid.unified.model

import kotlinx.serialization.Serializable

@Serializable
class AnimationsSettings {
    var animationEnabled: Boolean = false
}
