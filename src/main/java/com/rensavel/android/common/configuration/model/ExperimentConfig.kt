/*
 * Serializable pair of experiment test name and variant, tagged cfg_experiment; each field is null
 * when not supplied.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@Serializable
@SerialKey(key = "cfg_experiment")
data class ExperimentConfig(
    val testName: String? = null,
    val testVariant: String? = null
)
