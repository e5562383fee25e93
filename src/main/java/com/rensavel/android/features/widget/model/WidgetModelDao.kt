/*
 * Room queries on widget_models, each keyed by widgetId. The four data updates write either the
 * alert count or one JSON column, and each stamps lastUpdatedTimestamp, which defaults to the
 * current time when the caller omits it. setDeleted, updateLocation and invalidateData leave the
 * stamp unchanged.
 */
package com.rensavel.android.features.widget.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The widgets' rows (WidgetModelDao_Impl is Room's implementation). Each data update stamps the row
 * with the time of the write unless a time is given.
 */
@Dao
interface WidgetModelDao {
    /**
     * REPLACE makes a second insert with the same widgetId overwrite the whole row, so deleted and
     * lastUpdatedTimestamp take the values the new object carries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(widgetModel: WidgetModel)

    @Query("DELETE FROM widget_models WHERE widgetId = :widgetId")
    fun delete(widgetId: Int)

    @Query("UPDATE widget_models SET alertCount = :alertCount, lastUpdatedTimestamp = :lastUpdatedTimestamp WHERE widgetId = :widgetId")
    fun updateAlerts(widgetId: Int, alertCount: Int, lastUpdatedTimestamp: Long = System.currentTimeMillis())

    @Query("UPDATE widget_models SET hourlyViewModelsJson = :hourlyViewModelsJson, lastUpdatedTimestamp = :lastUpdatedTimestamp WHERE widgetId = :widgetId")
    fun updateHourly(widgetId: Int, hourlyViewModelsJson: String?, lastUpdatedTimestamp: Long = System.currentTimeMillis())

    @Query("UPDATE widget_models SET welleTroViewModelJson = :welleTroViewModelJson, lastUpdatedTimestamp = :lastUpdatedTimestamp WHERE widgetId = :widgetId")
    fun updateWelleTro(widgetId: Int, welleTroViewModelJson: String?, lastUpdatedTimestamp: Long = System.currentTimeMillis())

    @Query("UPDATE widget_models SET observationViewModelJson = :observationViewModelJson, lastUpdatedTimestamp = :lastUpdatedTimestamp WHERE widgetId = :widgetId")
    fun updateObservation(widgetId: Int, observationViewModelJson: String?, lastUpdatedTimestamp: Long = System.currentTimeMillis())

    @Query("UPDATE widget_models SET deleted = :deleted WHERE widgetId = :widgetId")
    fun setDeleted(widgetId: Int, deleted: Boolean)

    /**
     * Both values are nullable here and are written as given.
     */
    @Query("UPDATE widget_models SET placeCode = :placeCode, locationName = :locationName WHERE widgetId = :widgetId")
    fun updateLocation(widgetId: Int, placeCode: String?, locationName: String?)

    /**
     * This clears the alert count and the hourly and observation JSON, but keeps
     * welleTroViewModelJson and the timestamp.
     */
    @Query("UPDATE widget_models SET alertCount = 0, hourlyViewModelsJson = null, observationViewModelJson = null WHERE widgetId = :widgetId")
    fun invalidateData(widgetId: Int)

    /**
     * Returns null when no row has this widgetId.
     */
    @Query("SELECT * FROM widget_models WHERE widgetId=:widgetId")
    fun getByWidgetId(widgetId: Int): WidgetModel?

    @Query("SELECT * FROM widget_models")
    fun listAll(): List<WidgetModel>
}
