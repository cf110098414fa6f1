/*
 * Room queries over recent_books_table. Reads sort newest lastViewed first, inserts overwrite rows
 * with the same book_id, and deleteAllExceptMostRecent trims one user's history to a cap.
 */
package com.velmerel.student.general.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BookMinifiedDao {
    @Query("SELECT * FROM recent_books_table ORDER BY lastViewed DESC")
    suspend fun getAllRecentBooks(): List<BookMinified>

    /**
     * SQLite sorts NULL as smallest, so rows whose lastViewed was never set come last under DESC
     * and are the first cut by the count limit.
     */
    @Query("SELECT * FROM recent_books_table WHERE user_id=(:userId) ORDER BY lastViewed DESC LIMIT (:count)")
    suspend fun getRecentBooksByUserId(userId: Int, count: Int): List<BookMinified>

    /**
     * keyword reaches LIKE exactly as passed, so callers must add % wildcards themselves; without
     * them only whole-field matches hit, case-insensitive for ASCII.
     */
    @Query("SELECT * FROM recent_books_table WHERE user_id=(:userId) AND (author LIKE (:keyword) OR title LIKE (:keyword)) ORDER BY lastViewed DESC LIMIT (:count)")
    suspend fun getRecentBooksByUserIdWithKeyword(userId: Int, count: Int, keyword: String): List<BookMinified>

    /**
     * book_id is the only primary key, so re-inserting a book replaces the whole row, its user_id
     * included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(book: BookMinified)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookList: List<BookMinified>)

    @Query("DELETE FROM recent_books_table")
    suspend fun deleteAll()

    /**
     * With 25 rows for userId and fetchCountMax 20, the 5 oldest by lastViewed are deleted; rows
     * of other users are left alone.
     */
    @Query("DELETE FROM recent_books_table WHERE user_id=(:userId) AND book_id NOT IN (SELECT book_id FROM recent_books_table WHERE user_id=(:userId) ORDER BY lastViewed DESC LIMIT (:fetchCountMax))")
    suspend fun deleteAllExceptMostRecent(userId: Int, fetchCountMax: Int)
}
