/*
 * Pairs an English and a French player identifier string.
 */
package com.rensavel.android.features.video.model

data class VideoPlayerId(val english: String, val french: String)
