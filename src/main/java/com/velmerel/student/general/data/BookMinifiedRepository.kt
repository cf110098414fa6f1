/*
 * Forwards every call to BookMinifiedDao with the arguments unchanged and returns its result, so
 * ordering, replace-on-conflict and trimming rules all come from the DAO queries.
 */
package com.velmerel.student.general.data

import javax.inject.Inject

class BookMinifiedRepository @Inject constructor(private val bookMinifiedDao: BookMinifiedDao) {
    suspend fun getAllRecentBooks(): List<BookMinified> {
        return bookMinifiedDao.getAllRecentBooks()
    }

    suspend fun getRecentBooksByUserId(userId: Int, count: Int): List<BookMinified> {
        return bookMinifiedDao.getRecentBooksByUserId(userId, count)
    }

    /**
     * Differs from the overload above only by keyword, and picks the author/title LIKE query
     * instead of the plain per-user one.
     */
    suspend fun getRecentBooksByUserId(userId: Int, count: Int, keyword: String): List<BookMinified> {
        return bookMinifiedDao.getRecentBooksByUserIdWithKeyword(userId, count, keyword)
    }

    suspend fun insert(book: BookMinified) {
        return bookMinifiedDao.insert(book)
    }

    suspend fun insert(bookList: List<BookMinified>) {
        return bookMinifiedDao.insert(bookList)
    }

    suspend fun deleteAll() {
        return bookMinifiedDao.deleteAll()
    }

    suspend fun deleteAllExceptMostRecent(userId: Int, fetchCountMax: Int) {
        return bookMinifiedDao.deleteAllExceptMostRecent(userId, fetchCountMax)
    }
}
