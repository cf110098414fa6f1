package com.velmerel.student.textbooks.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/*
This is the DAO. It needs to be an interface or an abstract class. Room will generate the implementation for this class.
 */
@Dao
interface BookMinifiedDao {
    /**
     * Insert replaces the stored row on a duplicate id, so reinserting a viewed book updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(book: BookMinified)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookList: List<BookMinified>)
    /**
     * Ascending order puts null and older lastViewed values first.
     */
    @Query("SELECT * FROM BOOK_MINIFIED_TABLE ORDER BY lastViewed ASC")
    suspend fun getAllRecentBooks(): List<BookMinified>
    @Query("SELECT * FROM BOOK_MINIFIED_TABLE WHERE user_id = :userId ORDER BY lastViewed DESC LIMIT :count")
    suspend fun getRecentBooksByUserId(userId: Int, count: Int): List<BookMinified>
    /**
     * keyword is wrapped in %, so an empty keyword matches every title.
     */
    @Query("SELECT * FROM BOOK_MINIFIED_TABLE WHERE user_id = :userId AND title LIKE '%' || :keyword || '%' ORDER BY lastViewed DESC LIMIT :count")
    suspend fun getRecentBooksByUserIdWithKeyword(userId: Int, count: Int, keyword: String): List<BookMinified>
    @Query("DELETE FROM BOOK_MINIFIED_TABLE")
    suspend fun deleteAll()
    /**
     * The kept set is chosen among userId's rows only, so another user's rows cannot push
     * this user's books out of it.
     */
    @Query("DELETE FROM BOOK_MINIFIED_TABLE WHERE user_id = :userId AND id NOT IN (SELECT id FROM book_minified_table WHERE user_id = :userId ORDER BY lastViewed DESC LIMIT :fetchCountMax)")
    suspend fun deleteAllExceptMostRecent(userId: Int, fetchCountMax: Int)
}
