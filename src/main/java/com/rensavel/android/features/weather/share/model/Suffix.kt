/*
 * Serializable suffix setting whose option is the string SHORT unless another value is given.
 */
package com.rensavel.android.features.weather.share.model

import kotlinx.serialization.Serializable

@Serializable
data class Suffix(val option: String = "SHORT")
