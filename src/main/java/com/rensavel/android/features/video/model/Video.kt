/*
 * Describes one video record decoded with kotlinx.serialization, mapping snake_case and
 * abbreviated JSON keys to properties through SerialName. The shot date is parsed by a custom
 * serializer. duration, image and mediaId have no defaults, so decoding fails when any of them is
 * absent. The class members derive a thumbnail, an ad-free flag and a live flag from the decoded
 * fields.
 */
package com.rensavel.android.features.video.model

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Video (
    @SerialName("brightcove_id")
    val brightcoveId: String? = null,
    val category: String? = null,
    val city: String? = null,
    val country: String? = null,
    @Serializable(with = VideoDateshotSerializer::class)
    val dateshot: Date? = null,
    @SerialName("delivery_type")
    val deliveryType: String? = null,
    val description: String? = null,
    val duration: Long,
    val economics: String? = null,
    @SerialName("feedid")
    val feedId: String? = null,
    val image: String,
    val images: List<Image>? = listOf(),
    val language: String? = null,
    val link: String? = null,
    @SerialName("mediaid")
    val mediaId: String,
    val originalName: String? = null,
    val owner: String? = null,
    val province: String? = null,
    val pubdate: Long? = null,
    val sources: List<Source>? = null,
    val tags: String? = null,
    val title: String? = null,
    val tracks: List<Track>? = listOf(),
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("updated_by_type")
    val updatedByType: String? = null,
    @SerialName("livestream_channel_id")
    val liveStreamChannelId: String? = null,
    @SerialName("ns_st_ci") val uniqueId: String? = null,
    @SerialName("ns_st_pr") val programTitle: String? = null,
    @SerialName("ns_st_stc") val channelId: String? = null,
    @SerialName("ns_st_sn") val seasonNumber: String? = null,
    @SerialName("ns_st_tep") val episodeNumber: String? = null,
    var analyticsPlayerId: String? = null,
) {
    // Uses the src of the first entry in images, and falls back to image when that src is
    // unavailable.
    val thumbnailImage: String
        get() = images?.firstOrNull()?.src ?: image

    fun isAdFree(): Boolean {
        return economics == EconomicsType.FREE.type
    }

    // Live only when it has no duration or is tagged "live", and it has a live stream channel.
    fun isLive(): Boolean {
        // The tag check is a substring match. Duration 120 with tags "news" returns false at once.
        // Duration 120 with tags "livestock" goes on to the channel check, and a non-empty
        // liveStreamChannelId then gives true.
        return when {
            (duration != 0L && !(tags != null && tags.contains("live"))) -> false
            (liveStreamChannelId?.isNotEmpty() == true) -> true
            else -> false
        }
    }
}
