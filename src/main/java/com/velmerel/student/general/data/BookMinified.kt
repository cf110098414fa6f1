/*
 * Room entity for one row of recent_books_table, holding a book's display fields and the id of the
 * user who viewed it. Three secondary constructors map a paginated query result, a BookInfo and a
 * Textbook into the same columns. Each of them leaves lastViewed null for the caller to fill in,
 * which is why it is a var.
 */
package com.velmerel.student.general.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velmerel.student.PaginatedRecentlyViewedBooksQuery
import com.velmerel.student.api.data.Textbook
import com.velmerel.student.textbooks.data.BookInfo
import java.time.OffsetDateTime

@Entity(tableName = "recent_books_table")
data class BookMinified(
    @PrimaryKey
    @ColumnInfo(name = "book_id")
    val id: String,

    val user_id: Int,

    var lastViewed: OffsetDateTime?,

    val title: String,

    val author: String,

    val edition: Int,

    val imageUrl: String,

    var slug: String
) {
    /**
     * The !! throws NullPointerException when recentBook or its book is null, and after that check
     * the later recentBook.book reads compile without null checks; a null userId is stored as
     * INVALID_USER_ID.
     */
    constructor(recentBook: PaginatedRecentlyViewedBooksQuery.PaginatedRecentlyViewedBook?, userId: Int?)
            : this(
        id = recentBook?.book!!.id,
        user_id = userId ?: INVALID_USER_ID,
        lastViewed = null,
        title = recentBook.book.title,
        author = recentBook.book.author,
        edition = recentBook.book.edition,
        imageUrl = recentBook.book.imageUrl,
        slug = recentBook.book.slug)

    /**
     * Ids pass through toString, so all three constructors share one String key space, and a book
     * reached through two sources lands on the same row only when the string forms match.
     */
    constructor(bookInfo: BookInfo, userId: Int?)
            : this(
        id = bookInfo.book_id.toString(),
        user_id = userId ?: INVALID_USER_ID,
        lastViewed = null,
        title = bookInfo.title,
        author = bookInfo.author,
        edition = bookInfo.edition,
        imageUrl = bookInfo.image_url,
        slug = bookInfo.slug)

    constructor(textbook: Textbook, userId: Int?)
            : this(
        id = textbook.id.toString(),
        user_id = userId ?: INVALID_USER_ID,
        lastViewed = null,
        title = textbook.title,
        author = textbook.author,
        edition = textbook.edition,
        imageUrl = textbook.imageUrl,
        slug = textbook.slug)

    companion object {
        // Written into user_id when no user id is given, so such rows come back only from user
        // queries asked for -1.
        private const val INVALID_USER_ID = -1
    }
}
