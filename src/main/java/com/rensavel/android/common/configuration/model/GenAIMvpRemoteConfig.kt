/*
 * Describes the assistant setting, decoded with kotlinx.serialization; it stays off unless decoded
 * input sets enabled.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * Any field missing from the input keeps its default here, including both addresses.
 */
@Serializable
@SerialKey(key = "cfg_genAI")
data class GenAIMvpRemoteConfig(
    val enabled: Boolean = false,
    val url: String = "https://www.forecast-site.example/en/assistant",
    val questionsUrl: String = "https://j.forecast-site.example/genai/sample-questions_en.json",
    val searchBarAnimationsEnabled: Boolean = true
)
