package com.rensavel.telemetry.database

import androidx.room.RoomDatabase
import app.events.EventDao

/**
 * The telemetry events waiting to be uploaded (table `events`); TelemetryDatabase_Impl is the
 * Room implementation that Room.databaseBuilder loads.
 */
abstract class TelemetryDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
}
