/*
 * Declares the Room database that holds only BookMinified rows at schema version 1.
 * DateTimeTypeConverter is registered so that the OffsetDateTime column lastViewed can be stored,
 * and Room supplies the DAO accessor.
 */
package com.velmerel.student.textbooks.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.velmerel.student.general.data.DateTimeTypeConverter

@Database(entities = [BookMinified::class], version = 1, exportSchema = false)
@TypeConverters(DateTimeTypeConverter::class)
abstract class BookMinifiedDatabase : RoomDatabase() {
    abstract val bookMinifiedDao: BookMinifiedDao
    companion object {
        const val DATABASE_NAME = "book_minified_database"
    }
}
