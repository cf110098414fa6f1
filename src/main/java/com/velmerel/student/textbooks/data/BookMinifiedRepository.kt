/*
 * Wraps BookMinifiedDao for injection and forwards each suspend call unchanged. Callers therefore
 * get the DAO's rules: getAllRecentBooks returns rows oldest first, and the per-user reads return
 * rows newest first, capped at count. Inserts replace any existing row that has the same id.
 */
package com.velmerel.student.textbooks.data

import javax.inject.Inject

class BookMinifiedRepository @Inject constructor(private val bookMinifiedDao: BookMinifiedDao) {
  suspend fun getAllRecentBooks(): List<BookMinified> = bookMinifiedDao.getAllRecentBooks()

  suspend fun getRecentBooksByUserId(userId: Int, count: Int): List<BookMinified> {
    return bookMinifiedDao.getRecentBooksByUserId(userId, count)
  }

  /**
   * This overload keeps only the rows whose title contains the keyword anywhere.
   */
  suspend fun getRecentBooksByUserId(
    userId: Int,
    count: Int,
    keyword: String
  ): List<BookMinified> {
    return bookMinifiedDao.getRecentBooksByUserIdWithKeyword(userId, count, keyword)
  }

  suspend fun insert(book: BookMinified) {
    bookMinifiedDao.insert(book)
  }

  suspend fun insert(bookList: List<BookMinified>) {
    bookMinifiedDao.insert(bookList)
  }

  suspend fun deleteAll() {
    bookMinifiedDao.deleteAll()
  }

  /**
   * Keeps only this user's fetchCountMax most recently viewed rows and leaves other users' rows
   * untouched.
   */
  suspend fun deleteAllExceptMostRecent(userId: Int, fetchCountMax: Int) {
    bookMinifiedDao.deleteAllExceptMostRecent(userId, fetchCountMax)
  }
}
