/*
 * Serializable sponsorship event item for the weather detail list, holding a background image and
 * click and impression URLs read from the JSON keys clickURL and impressionURL.
 */
package com.rensavel.android.common.sponsorshipcontent.model

import com.rensavel.android.features.weather.common.model.IdentifiableWeatherDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing a sponsorship event
 */
@Serializable
data class SponsorshipEventModel(
    val backgroundImage: String?,
    @SerialName("clickURL")
    val clickUrl: String?,
    @SerialName("impressionURL")
    val impressionUrl: String = "",
    override var isExpanded: Boolean = false,
    override val backgroundOpacityResource: Int = 0
) : IdentifiableWeatherDetailItem {
    /**
     * The id is copied from the impression URL, so two events with the same URL, or both lacking
     * it (empty default), get equal ids.
     */
    override val id: String = impressionUrl
}
