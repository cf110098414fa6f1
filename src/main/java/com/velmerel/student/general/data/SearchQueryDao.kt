/*
 * Room DAO that reads, writes and trims the search-history table. Both reads return rows newest
 * first by searchTime. Both inserts use REPLACE, so a query text that is already stored is
 * overwritten with the incoming user_id and searchTime. Trimming keeps a user's newest rows and
 * deletes the rest.
 */
package com.velmerel.student.general.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchQueryDao {

    @Query(
        "SELECT * FROM searchquery ORDER BY searchTime DESC") //Use to get all recent searches
    suspend fun getAllRecentSearches(): List<SearchQuery>

    @Query("SELECT * FROM searchquery WHERE user_id = :userId ORDER BY searchTime DESC LIMIT :count") //Use to get a user's newest searches, at most count of them
    suspend fun getRecentSearchesByUserId(userId: Int, count: Int): List<SearchQuery>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(query: SearchQuery)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(queryList: List<SearchQuery>)

    @Query("DELETE FROM searchquery")
    suspend fun deleteAll()

    /**
     * The subquery picks the user's newest fetchCountMax query texts, and only that user's rows
     * outside this set are deleted. For example, with 12 rows and fetchCountMax 10, the two oldest
     * rows go, and with fetchCountMax 0 all of the user's rows go. Other users' rows are
     * untouched.
     */
    @Query("DELETE FROM searchquery WHERE user_id = :userId AND query NOT IN (SELECT query FROM searchquery WHERE user_id = :userId ORDER BY searchTime DESC LIMIT :fetchCountMax)")
    suspend fun deleteAllExceptMostRecent(userId: Int, fetchCountMax: Int)
}
