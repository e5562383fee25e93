/*
 * Round-trips models through an Android Parcel under Robolectric and compares them by equality.
 * TimeModel is decoded from JSON and read back through its CREATOR. Species is checked both with
 * and without its optional Index.
 */
package com.rensavel.models

import android.os.Parcel
import com.rensavel.android.common.model.TimeModel
import com.rensavel.android.features.reports.common.model.DiadTimeModel
import com.rensavel.android.features.reports.pollen.model.Index
import com.rensavel.android.features.reports.pollen.model.Species
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelModelsTest {

    /**
     * Writes, rewinds to position 0 so the reader starts at the first field, reads, then recycles
     * the parcel even if either side throws.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun timeKeepsLocalAndUtcApartThroughJsonAndParcel() {
        // The value is decoded as TimeModel but held as DiadTimeModel, so writeToParcel is called
        // through that type.
        val time: DiadTimeModel = Json.decodeFromString<TimeModel>("""{"local":"2024-01-02T08:00:00-05:00","utc":"2024-01-02T13:00:00Z"}""")
        val copy = roundTrip({ time.writeToParcel(it, 0) }, { TimeModel.CREATOR.createFromParcel(it) })
        assertEquals(time, copy)
        // utc survives as its own string, separate from local.
        assertEquals("2024-01-02T13:00:00Z", copy.utc)
    }

    @Test
    fun speciesCarriesItsOptionalIndexThroughAParcel() {
        val species = Species(Index("High", 4), "Birch")
        assertEquals(species, roundTrip({ species.writeToParcel(it, 0) }, { Species.Creator().createFromParcel(it) }))
        // A null Index checks the absent case of the optional field.
        val bare = Species(null, "Grass")
        assertEquals(bare, roundTrip({ bare.writeToParcel(it, 0) }, { Species.Creator().createFromParcel(it) }))
    }
}
