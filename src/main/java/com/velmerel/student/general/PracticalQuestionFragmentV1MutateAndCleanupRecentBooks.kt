package com.velmerel.student.general

import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore

suspend fun PracticalQuestionFragmentV1.`mutateAndCleanupRecentBooks`(question: QuestionBySlugQuery.QuestionBySlug) {
        val user = UserStore.getUser()!!
        practicalQuestionViewModel.mutateQuestionViewed(user.id, question.id.toInt())
        // The question view is recorded before this point, so a question with no book still counts
        // as viewed, as does one with no metadata entries.
        val book = question.questionMetadata.firstOrNull()?.book ?: return
        practicalQuestionViewModel.insertIntoRecentBooks(book, user.id)


        // Trimming runs after the insert, so the newly added book is kept within the configured
        // maximum.
        val maxBookSearchCount =
            requireActivity().resources.getInteger(R.integer.book_search_result_max)
        practicalQuestionViewModel.cleanupRecentBooks(user.id, maxBookSearchCount)
    }
