/*
 * Serializable list of province and country exclusions, defaulting to the single entry qc with ca.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_GDPRExclusionList")
@Serializable
data class GdprExclusionConfig(val list: List<GdprExclusion> = listOf(GdprExclusion("qc", "ca")))
