/*
 * Passes each call straight to SearchQueryDao with the same arguments and returns its result, so
 * ordering, replace-on-conflict and trimming behave exactly as the DAO queries define. The DAO is
 * supplied through constructor injection.
 */
package com.velmerel.student.general.data

import javax.inject.Inject

class SearchQueryRepository @Inject constructor(private val searchQueryDao: SearchQueryDao) {
    suspend fun getAllRecentSearches() = searchQueryDao.getAllRecentSearches()
    suspend fun getRecentSearchesByUserId(userId: Int, count: Int) = searchQueryDao.getRecentSearchesByUserId(userId, count)
    suspend fun insert(search: SearchQuery) = searchQueryDao.insert(search)
    suspend fun insert(searchList: List<SearchQuery>) = searchQueryDao.insert(searchList)
    suspend fun deleteAll() = searchQueryDao.deleteAll()
    suspend fun deleteAllExceptMostRecent(userId: Int, fetchCountMax: Int) = searchQueryDao.deleteAllExceptMostRecent(userId, fetchCountMax)
}
