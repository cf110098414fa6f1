/*
 * Book gathers several query result shapes into one textbook value. Each secondary constructor
 * copies the shared fields from one result type, then fills in the chapters and question count
 * from whatever that result carries. Where a result has no chapter data, the constructor uses an
 * empty list and zero. Every constructor applies !! to its argument or to its nested book, so a
 * null input throws NullPointerException instead of making a partial Book.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.BookDetailBySlugQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.PaginatedBooksBySubjectQuery
import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.RecentlyViewedBooksQuery

/**
 * slug is the only var property, so it is the only field that can change after construction.
 */
data class Book(
    val id: String, val title: String, val isbn: Double?, val author: String,
    val edition: Int, val imageUrl: String, var slug: String, val hasQuestionsAtChapterEnd: Boolean,
    val chapters: List<Chapter>, val questionCount: Int

) {
    /**
     * The safe call yields null when recentBook is null, and the following !! then throws.
     * Chapters are sorted ascending by number, so numbers 3, 1, 2 become 1, 2, 3. A null
     * questionCount falls back to 0.
     */
    constructor(recentBook: RecentlyViewedBooksQuery.RecentlyViewedBook?) : this(
        recentBook?.book!!.id, recentBook.book!!.title, recentBook.book!!.isbn, recentBook.book!!.author, recentBook.book!!.edition,
        recentBook.book!!.imageUrl, recentBook.book!!.slug, recentBook.book!!.hasQuestionsAtChapterEnd,
        recentBook.book!!.chapters.map { Chapter(it) }.sortedBy { it.number },
        recentBook.questionCount ?: 0
    )

    /**
     * The question count is always 0 here, whatever the result holds.
     */
    constructor(paginatedBookBySubject: PaginatedBooksBySubjectQuery.PaginatedBooksBySubject?) : this(
        paginatedBookBySubject?.book!!.id, paginatedBookBySubject.book!!.title, paginatedBookBySubject.book!!.isbn,
        paginatedBookBySubject.book!!.author, paginatedBookBySubject.book!!.edition,
        paginatedBookBySubject.book!!.imageUrl, paginatedBookBySubject.book!!.slug,
        paginatedBookBySubject.book!!.hasQuestionsAtChapterEnd,
        paginatedBookBySubject.book!!.chapters.map { Chapter(it) }.sortedBy { it.number },
        0
    )

    /**
     * This result carries no chapters, so chapters is empty and questionCount is 0.
     */
    constructor(requestedQuestionBook: GlobalRequestedPaginatedQuestionsQuery.Book?) : this(
        requestedQuestionBook!!.id, requestedQuestionBook.title, requestedQuestionBook.isbn, requestedQuestionBook.author,
        requestedQuestionBook.edition, requestedQuestionBook.imageUrl, requestedQuestionBook.slug,
        requestedQuestionBook.hasQuestionsAtChapterEnd, listOf(), 0
    )

    /**
     * The slug comes from the parameter rather than from bookDetail. questionCount is the size of
     * bookQuestions, so three entries give 3.
     */
    constructor(bookDetail: BookDetailBySlugQuery.Book?, slug: String) : this(
        bookDetail!!.id, bookDetail.title, bookDetail.isbn, bookDetail.author, bookDetail.edition, bookDetail.imageUrl, slug,
        bookDetail.hasQuestionsAtChapterEnd, bookDetail.chapters.map { Chapter(it) }.sortedBy { it.number },
        bookDetail.bookQuestions.size
    )

    /**
     * This has the same empty chapters and zero count as the requested-question constructor.
     */
    constructor(book: QuestionBySlugQuery.Book?) : this(
        book!!.id,
        book.title,
        book.isbn,
        book.author,
        book.edition,
        book.imageUrl,
        book.slug,
        book.hasQuestionsAtChapterEnd,
        listOf(),
        0
    )

    constructor(testPrepBook: QuestionBySlugQuery.TestPrepBook?) : this(
        testPrepBook!!.id,
        testPrepBook.title,
        testPrepBook.isbn,
        testPrepBook.author,
        testPrepBook.edition,
        testPrepBook.imageUrl,
        testPrepBook.slug,
        testPrepBook.hasQuestionsAtChapterEnd,
        listOf(),
        0
    )

    constructor(testPrepBook: GlobalRequestedPaginatedQuestionsQuery.TestPrepBook?) : this(
        testPrepBook!!.id,
        testPrepBook.title,
        testPrepBook.isbn,
        testPrepBook.author,
        testPrepBook.edition,
        testPrepBook.imageUrl,
        testPrepBook.slug,
        testPrepBook.hasQuestionsAtChapterEnd,
        listOf(),
        0
    )
}
