package com.rensavel.android.features.reports.airquality.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One entry of an air quality report's "Links"; nothing reads its fields.
 */
@Serializable
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class LearnMoreElementModel : Parcelable
