/*
 * Serializable setting tagged with key cfg_thumbnailLoading, whose cache timeout defaults to five
 * minutes when absent.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_thumbnailLoading")
@Serializable
data class ThumbnailLoadingConfig(val cacheTimeoutMinutes: Long = 5)
