package com.rensavel.android.common.tracking.overviewtracking.model

import kotlinx.serialization.Serializable

/**
 * Remote configuration for overview tracking timeouts.
 */
@RemoteConfig(key = "cfg_overview_tracking")
@Serializable
data class OverviewTrackingPackageRemoteConfig(
    val enabled: Boolean = false,
    val timeoutThreshold: Long = 5000L,
    val timeToWaitBeforeLoggingTimeout: Long = 5000L,
    val logDistinctExceptionForEachCompletedLoadEvent: Boolean = false
)
