/*
 * Holds the library screen's state: a LiveData fetching flag and caller-managed lists of recent
 * books and questions. Recent books come from the repository, optionally filtered by a keyword
 * wrapped in "%" on both sides. Asked and requested questions come from two GraphQL queries that
 * always request page 1 with five items, network first. reset() empties Apollo's normalized cache
 * and both lists, and init runs it so each instance starts empty.
 */
package com.velmerel.student.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Optional.Absent
import com.apollographql.apollo3.api.Optional.Companion.presentIfNotNull
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.general.data.BaseQuestion
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.general.data.BookMinifiedRepository
import javax.inject.Inject

class LibraryViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
    private val bookMinifiedRepository: BookMinifiedRepository,
) : ViewModel() {

    companion object {
        private const val ASK_PAGINATION_INDEX_START = 1
        private const val ASK_QUESTION_QUERY_MAX = 5
        private const val TEXTBOOK_RECENT_MAX = 10
        private const val RECENT_BOOK_QUERY_PREFIX_POSTFIX = "%"
    }

    /**
     * Stays null until setDataFetching(true/false) is called, so observers can tell "not yet
     * started" apart from "finished".
     */
    private val _dataFetching: MutableLiveData<Boolean> = MutableLiveData()
    val dataFetching: LiveData<Boolean> get() = _dataFetching

    var recentSearchResultMax = 0
    var recentBookList = mutableListOf<BookMinified>()
    val recentQuestionList: MutableList<BaseQuestion> = mutableListOf()

    /**
     * The flag is reset before the cache is cleared. clearAll drops every record in this client's
     * store, not just the records of this screen's queries.
     */
    init {
        setDataFetching(null)
        reset()
    }

    fun reset() {
        apolloClient.apolloStore.clearAll()
        recentBookList.clear()
        recentQuestionList.clear()
    }

    fun setDataFetching(fetching: Boolean?) {
        // Assigning LiveData.value must happen on the main thread; a background coroutine would
        // have to use postValue instead.
        _dataFetching.value = fetching
    }

    suspend fun getRecentBooksByUserId(userId: Int, keyword: String? = null): List<BookMinified> {
        // Example: keyword "bio" gives "%bio%". A null or "" keyword gives null and uses the
        // overload without a pattern, but a blank " " still gives "% %".
        val prefixPostfixResult = if (keyword.isNullOrEmpty())
            null
        else
            RECENT_BOOK_QUERY_PREFIX_POSTFIX + keyword + RECENT_BOOK_QUERY_PREFIX_POSTFIX

        return if (prefixPostfixResult == null)
            bookMinifiedRepository.getRecentBooksByUserId(userId, TEXTBOOK_RECENT_MAX)
        else bookMinifiedRepository.getRecentBooksByUserId(
            userId,
            TEXTBOOK_RECENT_MAX,
            prefixPostfixResult
        )
    }

    suspend fun queryGlobalPaginatedAskQuestions(
        studentID: Optional<Int> = Absent,
    ): ApolloResponse<GlobalPaginatedAskQuestionsQuery.Data> {
        // NetworkFirst tries the server and falls back to cached records only if the network call
        // fails. When studentID is Absent, the variable is omitted from the request.
        return apolloClient.query(
            GlobalPaginatedAskQuestionsQuery(
                studentID = studentID,
                page = presentIfNotNull(ASK_PAGINATION_INDEX_START),
                count = presentIfNotNull(ASK_QUESTION_QUERY_MAX),
            )
        )
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()
    }

    suspend fun queryGlobalPaginatedRequestedQuestions(
        studentID: Optional<Int> = Absent,
    ): ApolloResponse<GlobalRequestedPaginatedQuestionsQuery.Data> {
        // Identical to the asked-questions call except for the query type and its studentId
        // argument name.
        return apolloClient.query(
            GlobalRequestedPaginatedQuestionsQuery(
                studentId = studentID,
                page = presentIfNotNull(ASK_PAGINATION_INDEX_START),
                count = presentIfNotNull(ASK_QUESTION_QUERY_MAX),
            )
        )
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()
    }
}
