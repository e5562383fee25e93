/*
 * Decodes location, search, warning and long-term forecast models and checks the values they
 * derive. Location JSON goes through kotlinx.serialization with unknown keys ignored, alongside a
 * Gson read of the point-cast key. Search results go through LocationModelMapper, which yields one
 * list of locations per profile. The old warnings model goes through a plain Jackson ObjectMapper.
 * The long-term cell is assembled with its Builder before its precipitation getters are read.
 */
package com.rensavel.models

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.location.model.LocationType
import com.rensavel.android.features.locationsearch.model.LocationModelMapper
import com.rensavel.android.features.locationsearch.model.LocationSearchResultModel
import com.rensavel.android.features.settings.model.Temperature
import com.rensavel.android.features.settings.model.Unit
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel
import com.rensavel.weathereyeandroid.core.model.data.WarningsModel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LocationAndForecastModelsTest {

    /**
     * ignoreUnknownKeys lets the stored payload's Extra key through, since a default Json rejects
     * unknown keys.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun storedLocationDecodesAndDerivesItsTypeAdNameAndUnits() {
        val location = json.decodeFromString(
            LocationModel.serializer(),
            """{"DataCode":"CAON0696","SearchCode":"CAON0696__","Type":"City","pointCast":true,"Name":"Toronto",
               "AdLocation":"toronto","AdCountryProv":"caon","TempUnit":"Fahrenheit","friendlyURL":"/en/on/toronto","Extra":1}"""
        )
        assertEquals("Toronto", location.name)
        // pointCast true makes the type PointCast even though Type says City.
        assertEquals(LocationType.PointCast, location.locationType)
        // AdLocation and AdCountryProv are joined with a hyphen.
        assertEquals("toronto-caon", location.getAdLocationName())
        // Splitting /en/on/toronto on slashes gives an empty first part, so index 2 is on.
        assertEquals("on", location.getFriendlyURLPart(2))
        // A stored TempUnit of Fahrenheit yields Imperial as the preferred system unit.
        assertEquals(Unit.Imperial, location.nonNullPreferredSystemUnit)

        location.isFollowMe = true
        // Once set, follow-me outranks point cast.
        assertEquals(LocationType.FollowMe, location.locationType)
        // Gson (the widget and bundle path) reads the point-cast flag under the same key.
        assertTrue(Gson().fromJson("""{"pointCast":true}""", LocationModel::class.java).isPointCast)
        // A default-constructed location with no stored unit falls back to Celcius.
        assertEquals(Temperature.Celcius, LocationModel().nonNullPreferredTempUnit)
    }

    @Test
    fun searchResultsMapToLocationsWithSearchCodeTypeAndPointCast() {
        val result = json.decodeFromString(
            LocationSearchResultModel.serializer(),
            """{"profile":[{"name":"park","location":[
                 {"code":"CAPK0001","dataCode":"CAON0696","postalCode":"M5V","gridIndex3km":42,"name":"High Park"},
                 {"code":"CAON0696","dataCode":"CAON0696","name":"Toronto"}]}]}"""
        )
        // single() requires exactly one profile, and destructuring takes that profile's first two
        // locations.
        val (park, city) = LocationModelMapper.convertToLocationModels(result).single()
        // The park's search code joins code, data code and postal code with underscores.
        assertEquals("CAPK0001_CAON0696_M5V", park.searchCode)
        assertEquals(LocationType.PointCast, park.locationType)
        // The numeric gridIndex3km 42 is carried as the string 42.
        assertEquals("42", park.gridIndexForSubscription)
        // The city, which has no postal code, expects one code followed by two empty parts.
        assertEquals("CAON0696__", city.searchCode)
        assertFalse(city.isPointCast)
        // The city entry takes the type named by its profile, park.
        assertEquals(LocationType.Park, city.locationType)
    }

    @Test
    fun oldWarningsModelReadsItsJacksonKeysAndNeverGivesANullList() {
        val mapper = ObjectMapper()
        // A plain ObjectMapper fails on unknown properties by default, so reading past Unknown
        // shows the model itself ignores them.
        val warnings = mapper.readValue(
            """{"Warnings":[{"Id":"w1","Type":"warning","Name":"Heat"}],"Extended":"more","Unknown":true}""",
            WarningsModel::class.java
        )
        assertEquals("Heat", warnings.warnings.single().name)
        assertEquals("more", warnings.extended)
        // An empty object still yields an empty warnings list, not null.
        assertTrue(mapper.readValue("{}", WarningsModel::class.java).warnings.isEmpty())
    }

    @Test
    fun longTermCellSplitsItsPrecipitationIntoDayAndNightWithTheCellPop() {
        val cell = LongTermCellViewModel.Builder()
            .generalValues(LongTermCellViewModel.GeneralValues("t", "Mon", "12", "6 mm", 6.0, null, null, 0))
            .dayValues(LongTermCellViewModel.DayValues(null, 1, "20", "22", "Rain", "5 mm", 5.0, null, null, "80%", "10", "20", 3))
            .nightValues(LongTermCellViewModel.NightValues(null, 2, "10", "8", "Snow", null, null, "2 cm", 2.0, "60%", "5", "15"))
            .build()
        // The pop set on the cell after build is what both halves report, over the day's 80% and
        // the night's 60%.
        cell.pop = "70%"

        val day = cell.dayPrecipitationModel
        val night = cell.nightPrecipitationModel
        // The day half carries its rain value and the night half its snow text and value.
        assertEquals(5.0, day.rainValue!!, 0.0)
        assertEquals("2 cm", night.snow)
        assertEquals(2.0, night.snowValue!!, 0.0)
        assertEquals("70%", day.pop)
        assertEquals("70%", night.pop)
        // The id joins the second and third general values, Mon and 12.
        assertEquals("Mon12", cell.id)
    }
}
