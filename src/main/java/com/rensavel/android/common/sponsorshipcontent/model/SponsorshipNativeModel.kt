package com.rensavel.android.common.sponsorshipcontent.model

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.rensavel.android.features.weather.common.model.IdentifiableWeatherDetailItem
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Data class representing a sponsorship native ad
 *
 * @property adContent The content of the google ad
 * @property isExpanded Whether the card is expanded or not
 * @property backgroundOpacityResource The background opacity resource. Defaulted to -1.
 */
@Serializable
data class SponsorshipNativeModel(
    @Contextual val adContent: NativeCustomFormatAd,
    override var isExpanded: Boolean = false,
    override val backgroundOpacityResource: Int = -1,
) : IdentifiableWeatherDetailItem {
    /**
     * Without a customFormatId, each instance gets a random id, so a copy() or a rebuilt model
     * gets a different id from the original.
     */
    override val id: String = adContent.customFormatId ?: UUID.randomUUID().toString()
}
