/*
 * Carries sample questions decoded from the fetched response body.
 */
package com.rensavel.android.features.weather.genAI.domain.model

import kotlinx.serialization.Serializable

/**
 * A missing field decodes to an empty list.
 */
@Serializable
data class GenAiSampleQuestionsModel(val sampleQuestions: List<String> = emptyList())
