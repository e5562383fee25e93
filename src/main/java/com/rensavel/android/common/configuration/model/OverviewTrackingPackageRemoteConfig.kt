/*
 * Remote settings for overview tracking, read under the key cfg_overview_tracking.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * Fields missing from the payload take their defaults: tracking is off and both waits are 5000.
 */
@Serializable
@SerialKey(key = "cfg_overview_tracking")
data class OverviewTrackingPackageRemoteConfig(
    val enabled: Boolean = false,
    val timeoutThreshold: Long = 5000L,
    val timeToWaitBeforeLoggingTimeout: Long = 5000L,
    val logDistinctExceptionForEachCompletedLoadEvent: Boolean = false
)
