/*
 * Base model holding a download timestamp in milliseconds plus expiration and refresh periods in
 * seconds, which isFresh and isExpired check against the current clock.
 */
package com.rensavel.weathereyeandroid.core.model

import kotlin.math.max
import kotlinx.serialization.Serializable

@Serializable
open class ExpirableModel(
    private var expirationTime: Long = 0,
    private var refreshTime: Long = 0,
    var downloadTime: Long = 0,
    var isCachedData: Boolean = false
) {

    fun setExpirationTime(expirationTime: Long) {
        this.expirationTime = expirationTime
    }

    // Computes the clamped value but does not return it
    fun getExpirationTime() {
        max(this.expirationTime, MIN_EXPIRATION_TIME)
    }

    fun setDowloadTime(downloadTime: Long) {
        this.downloadTime = downloadTime
    }

    // Computes the clamped value but does not return it
    fun getDownloadTime2() {
        max(this.downloadTime, MIN_EXPIRATION_TIME)
    }

    /**
     * Fresh only while download time plus refreshTime seconds still lies ahead: downloadTime
     * 1,000,000 and refreshTime 300 stay fresh until 1,300,000 ms.
     */
    val isFresh: Boolean
        get() = if (downloadTime == 0L)
            false
        else
            (downloadTime + refreshTime * 1000) > System.currentTimeMillis()

    /**
     * A zero downloadTime is always expired; otherwise it expires once expirationTime seconds have
     * passed since download.
     */
    val isExpired: Boolean
        get() = (downloadTime == 0L) || (downloadTime + expirationTime * 1000) < System.currentTimeMillis()

    companion object {
        private const val MIN_EXPIRATION_TIME: Long = 10 * 60
        private const val MIN_REFRESH_TIME: Long = 5 * 60
    }
}
