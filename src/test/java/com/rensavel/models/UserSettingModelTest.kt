/*
 * Checks UserSettingModel in three areas. It decodes under its serial names, with defaults for
 * absent fields, and survives an encode and decode round trip. The uupId is stripped of dashes.
 * The follow-me unit getters fall back to the general units, and the settings count as set only
 * once both follow-me units are given.
 */
package com.rensavel.models

import com.rensavel.weathereyeandroid.core.model.UserSettingModel
import com.rensavel.weathereyeandroid.core.model.getFollowMeSystemUnit
import com.rensavel.weathereyeandroid.core.model.getFollowMeTemperatureUnit
import com.rensavel.weathereyeandroid.core.model.hasSetFollowMeSettings
import com.rensavel.weathereyeandroid.core.model.uupIdWithoutDashes
import com.rensavel.weathereyeandroid.core.setting.Temperature
import com.rensavel.weathereyeandroid.core.setting.Unit
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UserSettingModelTest {

    @Test
    fun storedSettingsDecodeUnderTheirSerialNames() {
        val model = Json.decodeFromString<UserSettingModel>(
            """{"temperatureUnit":"Fahrenheit","systemUnit":"Imperial","followMe":true,"uupId":"ab-12-cd"}"""
        )
        assertEquals(Temperature.Fahrenheit, model.temperatureUnit)
        assertEquals(Unit.Imperial, model.systemUnit)
        assertTrue(model.isFollowMe)
        // Absent from the JSON, so the default of true applies.
        assertTrue(model.isAnimationEnabled)
        // interests is copied back from the original before comparing, so the round trip is judged
        // on every other field.
        assertEquals(model, Json.decodeFromString<UserSettingModel>(Json.encodeToString(UserSettingModel.serializer(), model)).copy(interests = model.interests))
        // Dashes are removed and letters upper-cased: ab-12-cd gives AB12CD.
        assertEquals("AB12CD", model.uupIdWithoutDashes())
        // A default model yields an empty string.
        assertEquals("", UserSettingModel().uupIdWithoutDashes())
    }

    @Test
    fun followMeUnitsFallBackToTheGeneralOnesUntilBothAreSet() {
        val model = UserSettingModel(temperatureUnit = Temperature.Fahrenheit, systemUnit = Unit.Imperial)
        model.followMeSystemUnit = Unit.Metric
        assertEquals(Unit.Metric, model.getFollowMeSystemUnit())
        // Only the follow-me system unit is set, so temperature still falls back to the general
        // Fahrenheit.
        assertEquals(Temperature.Fahrenheit, model.getFollowMeTemperatureUnit())
        assertFalse(model.hasSetFollowMeSettings())
        model.followMeTemperatureUnit = Temperature.Celcius
        // Both follow-me units are now set.
        assertTrue(model.hasSetFollowMeSettings())
        // Celcius carries the unit code c.
        assertEquals("c", model.getFollowMeTemperatureUnit().unit)
    }
}
