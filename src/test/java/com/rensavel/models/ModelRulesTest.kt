/*
 * Checks three small model rules. Telemetry Category values serialize under hyphenated wire names,
 * in both directions. VideoDateshotSerializer turns date strings into a Date in the device zone,
 * or null. ExpirableModel measures freshness and expiry in seconds counted from a download time in
 * milliseconds.
 */
package com.rensavel.models

import com.rensavel.android.features.video.model.VideoDateshotSerializer
import com.rensavel.telemetry.schema.Category
import com.rensavel.weathereyeandroid.core.model.ExpirableModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

class ModelRulesTest {

    @Test
    fun telemetryCategoriesUseTheirWireNames() {
        val json = Json.encodeToString(ListSerializer(Category.serializer()), listOf(Category.CMSData, Category.Ads))
        assertEquals("""["cms-data","ads"]""", json)
        assertEquals(Category.CMSData, Json.decodeFromString(Category.serializer(), "\"cms-data\""))
    }

    @Test
    fun videoDatesParseWithOneOrTwoSpacesAndOtherwiseAreNull() {
        // The expected Date is built in the system default zone, matching how the zone-less string
        // is read.
        val expected = Date.from(LocalDateTime.of(2023, 3, 5, 14, 7, 9).atZone(ZoneId.systemDefault()).toInstant())
        // Two spaces before a one-digit hour parse, and so does a lowercase pm in the next line.
        assertEquals(expected, Json.decodeFromString(VideoDateshotSerializer, "\"2023-03-05  2:07:09PM\""))
        assertEquals(expected, Json.decodeFromString(VideoDateshotSerializer, "\"2023-03-05 2:07:09pm\""))
        // An unrecognised format yields null instead of an exception.
        assertNull(Json.decodeFromString(VideoDateshotSerializer, "\"5 March 2023\""))
    }

    @Test
    fun freshnessAndExpiryCountSecondsFromTheDownload() {
        val now = System.currentTimeMillis()
        // Downloaded 120 s ago, the model is past its 60 s refresh, so not fresh, but within its
        // 600 s expiry, so not expired.
        val model = ExpirableModel(expirationTime = 600, refreshTime = 60, downloadTime = now - 120_000)
        assertFalse(model.isFresh)
        assertFalse(model.isExpired)
        // 700 s exceeds the 600 s expiry.
        model.downloadTime = now - 700_000
        assertTrue(model.isExpired)
        // A default model counts as expired.
        assertTrue(ExpirableModel().isExpired)
        // A refresh time alone, with the default download time, is not enough to be fresh.
        assertFalse(ExpirableModel(refreshTime = 600).isFresh)
    }
}
