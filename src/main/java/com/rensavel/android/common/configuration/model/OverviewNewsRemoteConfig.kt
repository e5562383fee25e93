/*
 * Serializable remote flag for showing storm content in horizontal news; true when the value is
 * absent.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_overviewNews")
@Serializable
class OverviewNewsRemoteConfig(
    val showStormInHorizontalNews: Boolean = true
)
