package com.rensavel.android.features.weather.genAI.data.service

import com.rensavel.android.features.weather.genAI.domain.model.GenAiSampleQuestionsModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Callers pass the full URL; returning Response leaves non-2xx status handling to them.
 */
interface GenAiApi {
    /**
     * Fetches the sample questions from the given URL.
     */
    @GET
    suspend fun fetchSampleQuestions(@Url url: String): Response<GenAiSampleQuestionsModel>

}
