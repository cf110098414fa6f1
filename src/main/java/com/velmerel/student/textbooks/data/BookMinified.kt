/*
 * Defines the Room row for a viewed book, keyed by its string id and tagged with the user it
 * belongs to. Three secondary constructors map a recently-viewed query entry, a by-subject query
 * entry or a BookInfo into that row. Each of them leaves lastViewed null and stores
 * INVALID_USER_ID when no user id is given.
 */
package com.velmerel.student.textbooks.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velmerel.student.PaginatedBooksBySubjectMinifiedQuery
import com.velmerel.student.PaginatedRecentlyViewedBooksQuery
import java.time.OffsetDateTime

@Entity(tableName = "book_minified_table")
data class BookMinified(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "user_id")
    val user_id: Int,
    var lastViewed: OffsetDateTime?,
    val title: String,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    var slug: String
) {
    /**
     * The nullable entry and its book are force-unwrapped, so a null entry or a null book throws
     * NullPointerException instead of producing a row.
     */
    constructor(recentBook: PaginatedRecentlyViewedBooksQuery.PaginatedRecentlyViewedBook?, userId: Int?): this(
        recentBook?.book!!.id,
        userId ?: INVALID_USER_ID,
        null,
        recentBook.book!!.title,
        recentBook.book!!.author,
        recentBook.book!!.edition,
        recentBook.book!!.imageUrl,
        recentBook.book!!.slug)

    constructor(paginatedBookBySubject: PaginatedBooksBySubjectMinifiedQuery.PaginatedBooksBySubject?, userId: Int?): this(
        paginatedBookBySubject?.book!!.id,
        userId ?: INVALID_USER_ID,
        null,
        paginatedBookBySubject.book!!.title,
        paginatedBookBySubject.book!!.author,
        paginatedBookBySubject.book!!.edition,
        paginatedBookBySubject.book!!.imageUrl,
        paginatedBookBySubject.book!!.slug)

    /**
     * book_id is converted with toString because the primary key is a String.
     */
    constructor(bookInfo: BookInfo, userId: Int?): this(
        bookInfo.book_id.toString(),
        userId ?: INVALID_USER_ID,
        null,
        bookInfo.title,
        bookInfo.author,
        bookInfo.edition,
        bookInfo.image_url,
        bookInfo.slug)

    companion object {
      // The DAO queries filter on user_id, so rows saved with this value are returned only by a
      // query for -1.
      private const val INVALID_USER_ID = -1
    }
}
