/*
 * Marks a question as viewed for the signed-in student, then records the question's book among
 * that student's recent books.
 */
package com.velmerel.student.textbooks

import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore

suspend fun QuestionFragment.recordQuestionViewed(question: QuestionBySlugQuery.QuestionBySlug) {
    val currentUser = UserStore.user
    // Requires a signed-in user; the !! throws when UserStore.user is null.
    val studentId = currentUser!!.id
    val questionId = question.id.toInt()

    textbooksViewModel.mutateQuestionViewed(studentId, questionId)

    // Needs a loaded question, or this throws.
    val questionData = textbooksViewModel.loadedQuestion!!.questionMetadata.firstOrNull()
    val book = questionData?.book
    // Empty metadata or a missing book returns here, after the view is already recorded.
    if (book == null) {
        return
    }

    textbooksViewModel.insertIntoRecentBooks(book, studentId)

    val size = requireActivity().resources.getInteger(R.integer.book_search_result_max)

    // Runs after the insert, so the new book is included.
    textbooksViewModel.cleanupRecentBooks(studentId, size)
}
