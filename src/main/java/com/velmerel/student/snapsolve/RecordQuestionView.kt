package com.velmerel.student.snapsolve

import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore

suspend fun SnapQuestionFragment.recordQuestionView(question: QuestionBySlugQuery.QuestionBySlug) {
    // Throws when no user is stored; callers must be signed in.
    val userId = UserStore.getUser()?.id!!

    snapsolveViewModel.mutateQuestionViewed(userId, question.id.toInt())

    // try to store metadata in RecentBooks table if not null
    snapsolveViewModel.loadedQuestion!!.let {
        // Skipped if the question has no metadata entries; only the first entry's book is used.
        val book = it.questionMetadata.firstOrNull()?.book
        if (book != null) {
            snapsolveViewModel.insertIntoRecentBooks(book, userId)

            // keep the most recent books and remove the rest
            val maxRecentBooksCount = requireActivity().resources.getInteger(R.integer.book_search_result_max)
            snapsolveViewModel.cleanupRecentBooks(userId, maxRecentBooksCount)
        }
    }
}
