/*
 * Exercises the app's Room database in Robolectric, in two parts. An in-memory instance covers the
 * widget table: partial updates stamp the row, and invalidation clears the alert count and hourly
 * JSON but keeps the welleTro JSON. A file-backed instance covers the CNP settings, which must
 * survive closing and reopening and are deleted by location key.
 */
package com.rensavel.models

import android.content.Context
import androidx.room.Room
import app.cnp.CnpData
import com.rensavel.android.common.data.database.TwnDatabase
import com.rensavel.android.features.widget.model.WidgetModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's database through its own Room classes: TwnDatabase_Impl, WidgetModelDao_Impl, CnpDaoImpl. */
@RunWith(RobolectricTestRunner::class)
class TwnDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a widget row with all cached JSON null and no alerts; only the id varies.
     */
    private fun widget(id: Int) = WidgetModel(
        widgetId = id, widgetType = 2, isBackgroundEnabled = true, transparencyLevel = 40,
        placeCode = "CAON0696", locationName = "Ottawa", alertCount = 0,
        hourlyViewModelsJson = null, observationViewModelJson = null, welleTroViewModelJson = null,
        followMe = false,
    )

    @Test
    fun widgetDataUpdatesStampTheRowAndInvalidationKeepsTheStormData() {
        // Room throws on main-thread queries unless allowMainThreadQueries is set, and the test
        // calls the DAO from that thread.
        val db = Room.inMemoryDatabaseBuilder(context, TwnDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.widgetModelDao()
        dao.insert(widget(7))
        dao.updateHourly(7, "[hourly]", 1_000L)
        dao.updateWelleTro(7, "{storm}", 2_000L)
        dao.updateAlerts(7, 3)
        // Invalidation runs after the updates, so the checks below show what it clears and what it
        // keeps.
        dao.invalidateData(7)
        dao.setDeleted(7, true)

        val row = dao.getByWidgetId(7)!!
        // The widgetType passed as 2 reads back as typeId.
        assertEquals(2, row.typeId)
        assertTrue(row.isBackgroundEnabled)
        assertEquals(0, row.alertCount)
        assertNull(row.hourlyViewModelsJson)
        assertEquals("{storm}", row.welleTroViewModelJson)
        assertTrue(row.deleted)
        // The stamp ends above 2000, the last value passed in, so a later call writes its own
        // time.
        assertTrue(row.lastUpdatedTimestamp > 2_000L)
        // An unknown id gives null.
        assertNull(dao.getByWidgetId(8))

        dao.delete(7)
        assertTrue(dao.listAll().isEmpty())
        db.close()
    }

    @Test
    fun cnpSettingsSurviveReopeningTheFileAndAreDeletedByLocationKey() = runBlocking {
        val name = "twn-test.db"
        // Removes any file left by an earlier run, so the count below sees exactly these two rows.
        context.deleteDatabase(name)
        var db = Room.databaseBuilder(context, TwnDatabase::class.java, name).build()
        db.cnpDao().insert2(CnpData("k1", "CAON0696", true, false, false, false, true, false, false, false, false, 3))
        db.cnpDao().insert2(CnpData("k2", "CAON0696", false, false, false, false, false, false, false, false, false, 0))
        db.close()

        // Reopening checks the file against the schema the entities declare.
        db = Room.databaseBuilder(context, TwnDatabase::class.java, name).allowMainThreadQueries().build()
        assertEquals(2, db.cnpDao().getByPlaceCode("CAON0696").size)
        db.cnpDao().deleteByLocationKeys(listOf("k2"))
        val left = db.cnpDao().getAll()
        // Only k2 is removed, even though both rows share the place code.
        assertEquals(listOf("k1"), left.map { it.locationKey })
        assertTrue(left[0].isRainEnabled)
        assertEquals(3, left[0].gridIndex)
        assertNull(db.cnpDao().getByLocationKey("k2"))
        db.close()
    }
}
