package com.rensavel.android.features.alerts.model

import kotlinx.serialization.Serializable

/**
 * A posted notification's id and when it was shown. The entry keeps the same notification from
 * being shown again until it is stale (a day old), and is pruned from the stored list after that.
 */
@Serializable
data class SeenNotificationDetails(val id: Int, val seenAt: Long) {
    fun isStale(now: Long): Boolean = now - seenAt > STALE_AFTER_MILLIS

    companion object {
        private const val STALE_AFTER_MILLIS = 24L * 60 * 60 * 1000
    }
}
