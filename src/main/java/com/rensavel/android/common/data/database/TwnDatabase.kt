package com.rensavel.android.common.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cnp.CnpDao
import com.rensavel.android.features.widget.model.WidgetModelDao

/**
 * The app's database: the widgets (`widget_models`) and the CNP alert settings of each location
 * (`cnp`). TwnDatabase_Impl is the Room implementation that Room.databaseBuilder loads; one instance
 * serves the whole process.
 */
abstract class TwnDatabase : RoomDatabase() {
    abstract fun widgetModelDao(): WidgetModelDao

    abstract fun cnpDao(): CnpDao

    companion object {
        private const val DATABASE_NAME = "twn_database"

        @Volatile
        private var instance: TwnDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): TwnDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, TwnDatabase::class.java, DATABASE_NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
