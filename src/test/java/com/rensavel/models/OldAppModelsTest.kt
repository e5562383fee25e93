/*
 * Reads the old Java LocationModel and ExpirableModel with a plain Jackson ObjectMapper and checks
 * their derived values. These are the ad location name, built from its two parts, and the fallback
 * times used when expiration and refresh are zero.
 */
package com.rensavel.models

import com.fasterxml.jackson.databind.ObjectMapper
import com.rensavel.WeatherEyeAndroid.core.model.ExpirableModel
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The old app's Java models as Jackson reads them from the web service's capitalized keys. */
class OldAppModelsTest {

    private val mapper = ObjectMapper()

    @Test
    fun adLocationNameJoinsTheProvinceOnlyWhenBothArePresent() {
        val location = mapper.readValue("""{"AdLocation":"toronto","AdCountryProv":"caon","Extra":1}""", LocationModel::class.java)
        // With both parts present, the name is location-province.
        assertEquals("toronto-caon", location.adLocationName)
        location.adCountryProv = ""
        // An empty province leaves the location alone.
        assertEquals("toronto", location.adLocationName)
        location.adLocation = null
        // A null location gives an empty string, not null.
        assertEquals("", location.adLocationName)
    }

    @Test
    fun zeroTimesFallBackToTenMinutesExpiryAndFiveMinutesFreshness() {
        val now = System.currentTimeMillis()
        val model = mapper.readValue("""{"DownloadTime":${now - 400_000},"ExpirationTime":0,"RefreshTime":0}""", ExpirableModel::class.java)
        // At 400 s old with zero times, the model is within the 600 s fallback expiry but past the
        // 300 s fallback freshness.
        assertFalse(model.isExpired)
        assertFalse(model.isFresh)
        model.downloadTime = now - 100_000
        // 100 s is within the 300 s freshness.
        assertTrue(model.isFresh)
        model.downloadTime = 0
        // A zero download time counts as expired and not fresh.
        assertTrue(model.isExpired)
        assertFalse(model.isFresh)
    }
}
