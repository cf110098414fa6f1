/*
 * Room database holding the SearchQuery and BookMinified tables. SearchQuery's OffsetDateTime
 * column needs a type converter, and DateTimeTypeConverter is the one registered. Room generates
 * the implementations of the abstract DAO properties.
 */
package com.velmerel.student.general.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [SearchQuery::class, BookMinified::class], version = 9, exportSchema = false)
@TypeConverters(DateTimeTypeConverter::class)
abstract class VelmerelStudentDatabase : RoomDatabase() {
    abstract val searchQueryDao: SearchQueryDao
    abstract val bookMinifiedDao: BookMinifiedDao

    companion object {
        const val DATABASE_NAME = "velmerel_student_database"
    }
}
