/*
 * Holds default map settings: zoom level limits, a seek bar speed, a time step skip count, and
 * separate radar and cloud bounding boxes for North America and Europe.
 */
package com.rensavel.android.features.maps.model

/**
 * Because it is a data class, a caller can override one setting with copy and keep every other
 * default.
 */
data class MapConfig(
    val defaultZoomLevel: Float = 8f,
    val maxZoomLevel: Float = 15.0f,
    val minZoomLevel: Float = 1.0f,
    val seekBarSpeed: Int = 1500,
    val timeStepSkipCount: Int = 1,

    // North America bounding box
    val radarNaBoundingBox: BoundingBox = BoundingBox(
        -134.747293, -50.664982,
        58.155242, 23.148606
    ),

    // Europe bounding box
    val radarEuropeBoundingBox: BoundingBox = BoundingBox(
        -12.09, 15.98,
        61.26, 32.63
    ),
    val cloudNaBoundingBox: BoundingBox = BoundingBox(
        -180.0, -20.0,
        75.0, 1.0
    ),
    val cloudEuropeBoundingBox: BoundingBox = BoundingBox(
        -25.0, 55.0,
        71.0, 29.0
    )
)
