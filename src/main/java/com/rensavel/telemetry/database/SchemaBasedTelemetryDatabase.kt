/*
 * Abstract Room database whose subclasses must supply a SchemaDao accessor.
 */
package com.rensavel.telemetry.database

import androidx.room.RoomDatabase
import dao.SchemaDao

abstract class SchemaBasedTelemetryDatabase: RoomDatabase() {
    abstract fun schemaDao(): SchemaDao
}
