/*
 * Holds the state of the textbook search, book, chapter and question screens in one ViewModel and
 * forwards their network and storage calls. Screens read and write search text, subject, paging
 * counters, result lists, the selected section, cropped-image data and loaded question and answer
 * data through plain getters and setters. The suspend methods pass straight through to the Apollo
 * client, the image-processing and search data sources, the recent-book and recent-search
 * repositories and the injected Algolia book index. reset runs once from init: it clears the
 * Apollo normalized store and returns each group of state to its defaults through clearSearchData,
 * clearCropperData and clearQuestionData, while resetWithOptions(false) keeps the recent lists.
 * The answer and video helpers read only the question fields currently held, so they give useful
 * results only after callers have filled those fields from query results.
 */
package com.velmerel.student.textbooks

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.algolia.search.client.Index
import com.algolia.search.dsl.filters
import com.algolia.search.dsl.query
import com.algolia.search.model.filter.NumericOperator
import com.algolia.search.model.response.ResponseSearch
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.AskQuestionAnswerConfirmationMutation
import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionRequestSolutionMutation
import com.velmerel.student.BookDetailBySlugQuery
import com.velmerel.student.ChapterDetailBySlugQuery
import com.velmerel.student.ConsumeUnlockMutation
import com.velmerel.student.CreateLikeMutation
import com.velmerel.student.FlagAnswerMutation
import com.velmerel.student.FlagAskAnswerMutation
import com.velmerel.student.NeighboringQuestionsQuery
import com.velmerel.student.PaginatedChapterEndQuestionsQuery
import com.velmerel.student.PaginatedQuestionsQuery
import com.velmerel.student.PollGeneratedVideoAnswerMutation
import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.QuestionRecommendedAnswerQuery
import com.velmerel.student.QuestionRequestSolutionMutation
import com.velmerel.student.QuestionViewedMutation
import com.velmerel.student.VideoIsUnlockedQuery
import com.velmerel.student.api.MathPixDataSource
import com.velmerel.student.api.VelmerelAPIDataSource
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.api.data.SearchContentType
import com.velmerel.student.api.data.SearchSubjectType
import com.velmerel.student.api.data.Solution
import com.velmerel.student.ask.data.Answer
import com.velmerel.student.ask.data.QaQuestion
import com.velmerel.student.general.PracticalQuestionViewModel
import com.velmerel.student.general.QAQuestionViewModel
import com.velmerel.student.general.data.AnswerDisplayType
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.general.data.BookMinifiedRepository
import com.velmerel.student.general.data.GeneratedVideoAnswer
import com.velmerel.student.general.data.SearchQuery
import com.velmerel.student.general.data.SearchQueryRepository
import com.velmerel.student.general.data.SolutionStatusStep
import com.velmerel.student.general.data.VideoPlaybackSpeed
import com.velmerel.student.textbooks.data.Book
import com.velmerel.student.textbooks.data.SearchSubject
import com.velmerel.student.textbooks.data.SearchType
import com.velmerel.student.textbooks.data.TextbooksSearchData
import com.velmerel.student.util.RemoteConfigUtil
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements both PracticalQuestionViewModel and QAQuestionViewModel, so the overrides below serve
 * textbook-question and ask-question screens from the same instance. The Algolia Index is chosen
 * by the "BookClientSearch" name.
 */
class TextbooksViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mathPixDataSource: MathPixDataSource,
    private val velmerelAPIDataSource: VelmerelAPIDataSource,
    private val bookMinifiedRepository: BookMinifiedRepository,
    private val searchQueryRepository: SearchQueryRepository,
    @Named("BookClientSearch") private val bookClientSearchIndex: Index
) : ViewModel(), PracticalQuestionViewModel, QAQuestionViewModel {
    /**
     * Null until a screen sets it, and clearSearchData puts it back to null.
     */
    private var searchType: SearchType? = null
    private var selectedSection: ChapterDetailBySlugQuery.Section? = null
    /**
     * init sets this to null rather than false, so readers of dataFetching can tell null, true and
     * false apart.
     */
    private val _dataFetching = MutableLiveData<Boolean>()
    /**
     * Declared var because setSearchText swaps the whole LiveData object, not just its value.
     */
    private var searchText = MutableLiveData<String>()
    private var subject = MutableLiveData<SearchSubject>()
    private var returnToClear: Boolean = false
    private var mathPixData: ProcessImageResponse? = null
    /**
     * Starts at 1f, and clearCropperData restores that value.
     */
    private var croppedImageRatio: Float = 1f
    /**
     * clearSearchData does not reset this field, recentSearchResultMax or unifiedSearchPageMax, so
     * they keep their values across resets until a setter changes them.
     */
    private var algoliaSearchResultMax: Int = 0
    /**
     * Starts and resets at 0, while fetchBookPageIndex and fetchSolutionPageIndex start and reset
     * at 1, so these counters use different bases.
     */
    private var fetchPageIndex: Int = 0
    private var unifiedSearchPageMax: Int = 0
    private var fetchBookPageIndex: Int = 1
    private var fetchSolutionPageIndex: Int = 1

    /**
     * Returns the LiveData object itself, so callers can set values on it directly.
     */
    fun getSearchText(): MutableLiveData<String> = searchText

    /**
     * Replaces the LiveData instance rather than its value. Observers attached to the old instance
     * keep watching that one, and later writes from clearSearchData go only to the new instance.
     */
    fun setSearchText(searchText: MutableLiveData<String>) {
        this.searchText = searchText
    }

    /**
     * Read-only view of _dataFetching, written only by init and setDataFetching.
     */
    val dataFetching: LiveData<Boolean> = _dataFetching

    fun getSubject(): MutableLiveData<SearchSubject> = subject

    /**
     * Swaps the instance in the same way as setSearchText, so observers of the previous object
     * stop receiving updates from this class.
     */
    fun setSubject(subject: MutableLiveData<SearchSubject>) {
        this.subject = subject
    }

    /**
     * clearSearchData sets this back to false.
     */
    fun getReturnToClear() = returnToClear

    fun setReturnToClear(returnToClear: Boolean) {
        this.returnToClear = returnToClear
    }

    /**
     * clearSearchData sets this back to false.
     */
    private var userTriggeredSearching: Boolean = false
    fun getUserTriggeredSearching() = userTriggeredSearching

    fun setUserTriggeredSearching(userTriggeredSearching: Boolean) {
        this.userTriggeredSearching = userTriggeredSearching
    }

    /**
     * The getter hands out this list itself, so edits made by callers change the view model's
     * state.
     */
    private var recentSearchList = mutableListOf<SearchQuery>()
    fun getRecentSearchList() : MutableList<SearchQuery> = recentSearchList

    /**
     * Keeps the caller's list by reference, so a later clearSearchData(true) empties that same
     * list object.
     */
    fun setRecentSearchList(recentSearchList: MutableList<SearchQuery>) {
        this.recentSearchList = recentSearchList
    }

    /**
     * Shared by reference in the same way as recentSearchList and cleared only when
     * clearRecentList is true.
     */
    private var recentBookList = mutableListOf<BookMinified>()
    fun getRecentBookList() : MutableList<BookMinified> = recentBookList

    fun setRecentBookList(recentBookList: MutableList<BookMinified>) {
        this.recentBookList = recentBookList
    }

    private var recentAlgoliaBookList = mutableListOf<TextbooksSearchData>()
    fun getRecentAlgoliaBookList() : MutableList<TextbooksSearchData> = recentAlgoliaBookList

    fun setRecentAlgoliaBookList(recentAlgoliaBookList: MutableList<TextbooksSearchData>) {
        this.recentAlgoliaBookList = recentAlgoliaBookList
    }

    /**
     * Declared val: this list and currentSolutionList are only cleared in place and never
     * replaced, so references held by callers stay valid across resets.
     */
    private val currentBookList = mutableListOf<TextbooksSearchData>()
    fun getCurrentBookList() : MutableList<TextbooksSearchData> = currentBookList

    private val currentSolutionList = mutableListOf<Solution>()
    fun getCurrentSolutionList() : MutableList<Solution> = currentSolutionList

    fun getFetchPageIndex() = fetchPageIndex

    fun setFetchPageIndex(fetchPageIndex: Int) {
        this.fetchPageIndex = fetchPageIndex
    }

    /**
     * Reset to 0 by clearSearchData, together with both current counts below.
     */
    private var totalBookCount: Int = 0
    fun getTotalBookCount() = totalBookCount

    fun setTotalBookCount(totalBookCount: Int) {
        this.totalBookCount = totalBookCount
    }

    private var recentSearchResultMax: Int = 0
    fun getRecentSearchResultMax() = recentSearchResultMax

    fun setRecentSearchResultMax(recentSearchResultMax: Int) {
        this.recentSearchResultMax = recentSearchResultMax
    }

    fun getAlgoliaSearchResultMax() = algoliaSearchResultMax

    fun setAlgoliaSearchResultMax(algoliaSearchResultMax: Int) {
        this.algoliaSearchResultMax = algoliaSearchResultMax
    }

    fun getUnifiedSearchPageMax() = unifiedSearchPageMax

    fun setUnifiedSearchPageMax(unifiedSearchPageMax: Int) {
        this.unifiedSearchPageMax = unifiedSearchPageMax
    }

    fun getFetchBookPageIndex() = fetchBookPageIndex

    fun setFetchBookPageIndex(fetchBookPageIndex: Int) {
        this.fetchBookPageIndex = fetchBookPageIndex
    }

    fun getFetchSolutionPageIndex() = fetchSolutionPageIndex

    fun setFetchSolutionPageIndex(fetchSolutionPageIndex: Int) {
        this.fetchSolutionPageIndex = fetchSolutionPageIndex
    }

    private var totalCurrentBookCount: Int = 0
    fun getTotalCurrentBookCount() = totalCurrentBookCount

    fun setTotalCurrentBookCount(totalCurrentBookCount: Int) {
        this.totalCurrentBookCount = totalCurrentBookCount
    }

    private var totalCurrentSolutionsCount: Int = 0
    fun getTotalCurrentSolutionsCount() = totalCurrentSolutionsCount

    fun setTotalCurrentSolutionsCount(totalCurrentSolutionsCount: Int) {
        this.totalCurrentSolutionsCount = totalCurrentSolutionsCount
    }

    /**
     * Returns the book set through setBook, or null after any reset.
     */
    fun getBook() = book

    fun setBook(book: Book?) {
        this.book = book
    }

    private var book: Book? = null
    /**
     * Every reset returns both navigation flags to false.
     */
    private var returningFromBook: Boolean = false
    private var returningFromQuestion: Boolean = false

    fun getReturningFromBook() = returningFromBook

    fun setReturningFromBook(returningFromBook: Boolean) {
        this.returningFromBook = returningFromBook
    }

    fun getReturningFromQuestion() = returningFromQuestion

    fun setReturningFromQuestion(returningFromQuestion: Boolean) {
        this.returningFromQuestion = returningFromQuestion
    }

    /**
     * Reset to false by resetWithOptions.
     */
    private var skipInitialSearches: Boolean = false

    fun getSkipInitialSearches() = skipInitialSearches

    fun setSkipInitialSearches(skipInitialSearches: Boolean) {
        this.skipInitialSearches = skipInitialSearches
    }

    /**
     * The original and cropped image URIs are kept separately, and clearCropperData sets both to
     * null.
     */
    private var imageUri: Uri? = null
    private var croppedImageUri: Uri? = null

    fun getImageUri() = imageUri

    fun setImageUri(imageUri: Uri?) {
        this.imageUri = imageUri
    }

    fun getCroppedImageUri() = croppedImageUri

    fun setCroppedImageUri(croppedImageUri: Uri?) {
        this.croppedImageUri = croppedImageUri
    }

    fun getCroppedImageRatio() = croppedImageRatio

    fun setCroppedImageRatio(croppedImageRatio: Float) {
        this.croppedImageRatio = croppedImageRatio
    }

    /**
     * Returns whatever ProcessImageResponse was last set, or null after clearCropperData.
     */
    fun getMathPixData() = mathPixData

    fun setMathPixData(mathPixData: ProcessImageResponse?) {
        this.mathPixData = mathPixData
    }

    fun getSelectedSection() = selectedSection

    /**
     * Holds a section from a ChapterDetailBySlugQuery result, and resetWithOptions sets it to
     * null.
     */
    fun setSelectedSection(selectedSection: ChapterDetailBySlugQuery.Section?) {
        this.selectedSection = selectedSection
    }

    fun getSearchType() = searchType

    fun setSearchType(searchType: SearchType?) {
        this.searchType = searchType
    }

    /**
     * The playback flags belong to the interfaces, and clearQuestionData sets both back to false.
     */
    override var videoPlaybackStarted: Boolean = false

    override var videoPlaybackEnded: Boolean = false

    /**
     * This question and answer state is filled by callers from the queries below, and
     * clearQuestionData sets each field to null.
     */
    override var loadedAskQuestion: QaQuestion? = null

    override var generatedAskVideoAnswer: GeneratedVideoAnswer? = null

    override var loadedTextbookQuestion: QuestionBySlugQuery.QuestionBySlug? = null

    override var generatedTextbookVideoAnswer: GeneratedVideoAnswer? = null

    override var bestAnswer: QuestionBySlugQuery.Answer? = null

    override var recommendedAnswer: QuestionRecommendedAnswerQuery.RecommendedAnswer? = null

    override var neighboringQuestions: NeighboringQuestionsQuery.NeighboringQuestions? = null

    override var textAnswer: QuestionBySlugQuery.Textanswer? = null

    override var aiTextAnswer: QuestionBySlugQuery.SelectedAnswer? = null

    override var textbookSolutionStatusStep: SolutionStatusStep? = null

    /**
     * Reset to DEFAULT by resetWithOptions but not by clearQuestionData, so it survives a
     * question-only clear.
     */
    override var playbackSpeed: VideoPlaybackSpeed = VideoPlaybackSpeed.DEFAULT

    /**
     * Like playbackSpeed, this is reset only by resetWithOptions.
     */
    override var promptReviewAfterRotation: Boolean = false

    /**
     * Runs after every property initializer above, so reset can touch every field. Because it sets
     * LiveData values, the view model must be created on the main thread, where setValue is
     * allowed.
     */
    init {
        // Null, not false, because no fetch has started yet.
        _dataFetching.value = null
        subject.value = SearchSubject.ALL
        // This also clears the Apollo normalized store, so building the view model drops any
        // results already cached by the injected client.
        reset()
    }

    /**
     * Interface entry point that always clears the recent lists as well.
     */
    override fun reset() {
        resetWithOptions()
    }

    /**
     * Clears the cache first, then search, navigation, cropper and question state. Pass
     * clearRecentList = false to keep recentSearchList, recentBookList and recentAlgoliaBookList.
     * Call it on the main thread because clearSearchData sets LiveData values.
     */
    fun resetWithOptions(clearRecentList: Boolean = true) {
        // Removes every record from the normalized store, so queries that would read the cache
        // find nothing and must go to the network.
        apolloClient.apolloStore.clearAll()

        clearSearchData(clearRecentList)
        book = null
        returningFromBook = false
        returningFromQuestion = false
        skipInitialSearches = false
        selectedSection = null
        playbackSpeed = VideoPlaybackSpeed.DEFAULT
        promptReviewAfterRotation = false

        clearCropperData()
        clearQuestionData()
    }

    private fun clearSearchData(clearRecentList: Boolean = true) {
        // Writes to the current LiveData instance, which may be one passed in through
        // setSearchText.
        searchText.value = null
        searchType = null
        // Returns the subject to ALL to match init; fetchBooksFromAlgolia adds no subject filter
        // for ALL.
        subject.value = SearchSubject.ALL
        returnToClear = false
        userTriggeredSearching = false
        // Clears the recent lists in place, so list objects handed out by the getters or passed to
        // the setters are emptied too.
        if (clearRecentList) {
            recentSearchList.clear()
            recentBookList.clear()
            recentAlgoliaBookList.clear()
        }
        currentBookList.clear()
        currentSolutionList.clear()

        // Restarts paging from the first page of each kind and zeroes the counts, so the next
        // fetch starts a fresh result set.
        fetchPageIndex = 0
        totalBookCount = 0
        fetchBookPageIndex = 1
        fetchSolutionPageIndex = 1
        totalCurrentBookCount = 0
        totalCurrentSolutionsCount = 0
    }

    /**
     * Public so a screen can drop the image and crop data without a full reset.
     */
    fun clearCropperData() {
        imageUri = null
        croppedImageUri = null
        croppedImageRatio = 1f
        mathPixData = null
    }

    /**
     * resetWithOptions also calls this method. It leaves playbackSpeed and
     * promptReviewAfterRotation unchanged.
     */
    override fun clearQuestionData() {
        loadedTextbookQuestion = null
        generatedTextbookVideoAnswer = null
        bestAnswer = null
        loadedAskQuestion = null
        generatedAskVideoAnswer = null
        recommendedAnswer = null
        neighboringQuestions = null
        textAnswer = null
        aiTextAnswer = null
        videoPlaybackStarted = false
        videoPlaybackEnded = false
        textbookSolutionStatusStep = null
    }

    /**
     * Textbook text wins over AI text. TEXTBOOK is chosen when textAnswer.text is non-empty; it is
     * not trimmed, so "  " counts. Otherwise AI is chosen when aiTextAnswer has non-blank trimmed
     * text or non-empty steps, and otherwise the result is null. Example: textAnswer null, AI text
     * "  " and empty steps give null.
     */
    override fun getAnswerDisplayType(): AnswerDisplayType? {
        return when {
            !textAnswer?.text.isNullOrEmpty() -> {
                AnswerDisplayType.TEXTBOOK
            }
            !aiTextAnswer?.text?.trim().isNullOrEmpty() || !aiTextAnswer?.steps.isNullOrEmpty() -> {
                AnswerDisplayType.AI
            }
            else -> {
                null
            }
        }
    }

    /**
     * Picks the first accepted answer when that list is non-empty, and otherwise the first
     * recommendation. Within the chosen entry, qaAnswer wins over practicalAnswer. If the first
     * accepted answer has neither, the result is null and recommendations are not checked.
     */
    override fun getBestAskQuestionAnswer(): Answer? {
        return when {
            loadedAskQuestion?.acceptedAnswers?.isNotEmpty() == true -> {
                // first() cannot throw here because the branch condition saw a non-empty list. let
                // is called without ?., so its argument is typed nullable, hence the safe calls
                // inside.
                loadedAskQuestion?.acceptedAnswers?.first().let { firstAcceptedAnswer ->
                    when {
                        firstAcceptedAnswer?.qaAnswer != null -> {
                            firstAcceptedAnswer.qaAnswer
                        }
                        else -> {
                            firstAcceptedAnswer?.practicalAnswer
                        }
                    }
                }
            }

            // Reached only when acceptedAnswers is null or empty.
            loadedAskQuestion?.recommendations?.isNotEmpty() == true -> {
                loadedAskQuestion?.recommendations?.first().let { firstRecommendation ->
                    when {
                        firstRecommendation?.qaAnswer != null -> {
                            firstRecommendation.qaAnswer
                        }
                        else -> {
                            firstRecommendation?.practicalAnswer
                        }
                    }
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Applies the same textbook-over-AI rule as getAnswerDisplayType, but to the answer chosen by
     * getBestAskQuestionAnswer. The result is null when no answer is chosen or the answer has no
     * text and no steps.
     */
    override fun getVisibleAskTextAnswerDisplayType(): AnswerDisplayType? {
        return getBestAskQuestionAnswer()?.let { bestAnswer ->
            when {
                !bestAnswer.textbookAnswerText.isNullOrEmpty() -> {
                    AnswerDisplayType.TEXTBOOK
                }
                !bestAnswer.aiTextAnswer?.text?.trim().isNullOrEmpty() || !bestAnswer.aiTextAnswer?.steps.isNullOrEmpty() -> {
                    AnswerDisplayType.AI
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Needs both the remote-config switch and a playable generated video.
     */
    override fun showTextbookAIVideo(): Boolean {
        return RemoteConfigUtil.getShowAIVideo() && hasValidTextbookAIVideo()
    }

    /**
     * A video counts as playable only when errors is null or blank, it is encoded and active, and
     * videoUrl is non-blank. A null generatedTextbookVideoAnswer gives false because the isEncoded
     * == true check fails.
     */
    override fun hasValidTextbookAIVideo(): Boolean {
        return generatedTextbookVideoAnswer?.errors.isNullOrBlank() && generatedTextbookVideoAnswer?.isEncoded == true && generatedTextbookVideoAnswer?.isActive == true && !generatedTextbookVideoAnswer?.videoUrl.isNullOrBlank()
    }

    /**
     * True only for an active answer whose isEncoded is explicitly false. A null answer or a null
     * isEncoded gives false.
     */
    override fun shouldGenerateTextbookAIVideo(): Boolean {
        return generatedTextbookVideoAnswer?.isEncoded == false && generatedTextbookVideoAnswer?.isActive == true
    }

    /**
     * The same gate as showTextbookAIVideo, applied to the ask-question video.
     */
    override fun showAskAIVideo(): Boolean {
        return RemoteConfigUtil.getShowAIVideo() && hasValidAskAIVideo()
    }

    /**
     * Uses the same four conditions as hasValidTextbookAIVideo, applied to
     * generatedAskVideoAnswer.
     */
    override fun hasValidAskAIVideo(): Boolean {
        return generatedAskVideoAnswer?.errors.isNullOrBlank() && generatedAskVideoAnswer?.isEncoded == true && generatedAskVideoAnswer?.isActive == true && !generatedAskVideoAnswer?.videoUrl.isNullOrBlank()
    }

    override fun shouldGenerateAskAIVideo(): Boolean {
        return generatedAskVideoAnswer?.isEncoded == false && generatedAskVideoAnswer?.isActive == true
    }

    /**
     * Sets LiveData.value, so call it on the main thread. Passing null returns the value to its
     * initial state.
     */
    fun setDataFetching(dataFetching: Boolean?) {
        _dataFetching.value = dataFetching
    }

    /**
     * Runs with whatever fetch policy the client is configured with, unlike the NetworkFirst calls
     * further down.
     */
    suspend fun queryBookDetailBySlug(slug: String): ApolloResponse<BookDetailBySlugQuery.Data> {
        return apolloClient.query(BookDetailBySlugQuery(slug)).execute()
    }

    suspend fun queryChapterDetailBySlug(slug: String): ApolloResponse<ChapterDetailBySlugQuery.Data> {
        return apolloClient.query(ChapterDetailBySlugQuery(slug)).execute()
    }

    /**
     * Null section or chapter IDs become absent variables and are left out of the request.
     * keywords is always absent.
     */
    suspend fun queryPaginatedQuestionsByChapter(
        sectionID: Int?,
        chapterID: Int?,
        page: Int,
        count: Int
    ): ApolloResponse<PaginatedQuestionsQuery.Data> {
        return apolloClient.query(
            PaginatedQuestionsQuery(
                sectionID = Optional.presentIfNotNull(sectionID),
                chapterID = Optional.presentIfNotNull(chapterID),
                count = Optional.presentIfNotNull(count),
                page = Optional.presentIfNotNull(page),
                keywords = Optional.absent()
            )
        ).execute()
    }

    /**
     * Works like queryPaginatedQuestionsByChapter but takes no section, and a null chapterID is
     * left out.
     */
    suspend fun queryPaginatedChapterEndQuestionsByChapter(
        chapterID: Int?,
        page: Int,
        count: Int
    ): ApolloResponse<PaginatedChapterEndQuestionsQuery.Data> {
        return apolloClient.query(
            PaginatedChapterEndQuestionsQuery(
                chapterID = Optional.presentIfNotNull(chapterID),
                count = Optional.presentIfNotNull(count),
                page = Optional.presentIfNotNull(page),
                keywords = Optional.absent()
            )
        ).execute()
    }

    /**
     * NetworkFirst asks the server first and falls back to cached data only when the network
     * request fails.
     */
    override suspend fun queryQuestionBySlug(slug: String): ApolloResponse<QuestionBySlugQuery.Data> {
        return apolloClient.query(QuestionBySlugQuery(slug))
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()
    }

    /**
     * Polls for a practical question: questionId is set and askQuestionId is absent.
     * pollGeneratedQAVideoAnswer fills the opposite pair.
     */
    override suspend fun pollGeneratedPracticalVideoAnswer(
        questionId: Int,
        studentId: Int
    ): ApolloResponse<PollGeneratedVideoAnswerMutation.Data> {
        return apolloClient.mutation(
            PollGeneratedVideoAnswerMutation(
                askQuestionId = Optional.absent(),
                questionId = Optional.presentIfNotNull(questionId),
                userId = studentId
            )
        ).fetchPolicy(FetchPolicy.NetworkFirst).execute()
    }

    override suspend fun queryRecommendedAnswerById(questionId: Int): ApolloResponse<QuestionRecommendedAnswerQuery.Data> {
        return apolloClient.query(QuestionRecommendedAnswerQuery(questionId))
            .execute()
    }

    override suspend fun queryNeighboringQuestionsById(questionId: Int): ApolloResponse<NeighboringQuestionsQuery.Data> {
        return apolloClient.query(NeighboringQuestionsQuery(Optional.presentIfNotNull(questionId)))
            .execute()
    }

    /**
     * An ApolloException is logged and swallowed and the response is discarded, so callers never
     * learn whether the view was recorded.
     */
    override suspend fun mutateQuestionViewed(studentId: Int, questionId: Int) {
        try {
            apolloClient.mutation(
                QuestionViewedMutation(
                    studentId,
                    questionId
                )
            ).execute()
        } catch (e: ApolloException) {
            Log.e("TextbooksViewModel", "Failure", e)
        }
    }

    /**
     * Returns the raw response, so callers must check its errors and data themselves.
     */
    override suspend fun mutateCreateLike(answerId: Int, studentId: Int): ApolloResponse<CreateLikeMutation.Data> {
        return apolloClient.mutation(
            CreateLikeMutation(
                answerID = answerId,
                studentID = studentId
            )
        ).execute()
    }

    /**
     * comment and status are passed through unchanged. flagAskAnswer below does the same for ask
     * answers.
     */
    override suspend fun flagAnswer(answerId: Int, studentId: Int, comment: String, status: String): ApolloResponse<FlagAnswerMutation.Data> {
        return apolloClient.mutation(
            FlagAnswerMutation(
                answerId = answerId,
                studentId = studentId,
                comment = comment,
                status = status
            )
        ).execute()
    }

    override suspend fun flagAskAnswer(answerId: Int, studentId: Int, comment: String, status: String): ApolloResponse<FlagAskAnswerMutation.Data> {
        return apolloClient.mutation(
            FlagAskAnswerMutation(
                answerId = answerId,
                studentId = studentId,
                comment = comment,
                status = status
            )
        ).execute()
    }

    /**
     * NetworkFirst, so the detail reflects the server whenever it is reachable.
     */
    override suspend fun queryAskQuestionDetail(questionSlug: String): ApolloResponse<AskQuestionDetailBySlugQuery.Data> {
        return apolloClient.query(AskQuestionDetailBySlugQuery(questionSlug))
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()
    }

    override suspend fun pollGeneratedQAVideoAnswer(
        askQuestionId: Int,
        studentId: Int
    ): ApolloResponse<PollGeneratedVideoAnswerMutation.Data> {
        return apolloClient.mutation(
            PollGeneratedVideoAnswerMutation(
                askQuestionId = Optional.presentIfNotNull(askQuestionId),
                questionId = Optional.absent(),
                userId = studentId
            )
        ).fetchPolicy(FetchPolicy.NetworkFirst).execute()
    }

    /**
     * Returns the server's videoIsUnlocked flag, or null when the request throws ApolloException
     * or returns no data. NetworkOnly keeps a cached unlock state from being used.
     */
    override suspend fun queryVideoIsUnlocked(
        studentId: Int,
        questionId: Int?,
        askQuestionId: Int?
    ): Boolean? {
        val response = try {
            apolloClient.query(
                VideoIsUnlockedQuery(
                    studentId = studentId,
                    questionId = Optional.presentIfNotNull(questionId),
                    askQuestionId = Optional.presentIfNotNull(askQuestionId)
                )
            ).fetchPolicy(FetchPolicy.NetworkOnly).execute()
        } catch (e: ApolloException) {
            // Logged at debug level, while mutateQuestionViewed logs its failures at error level.
            Log.d("TextbooksViewModel", "Failure", e)
            return null
        }
        return response.data?.videoIsUnlocked
    }

    /**
     * A null questionId or askQuestionId becomes an absent variable, so only the IDs given are
     * sent.
     */
    override suspend fun consumeUnlock(
        studentId: Int,
        questionId: Int?,
        askQuestionId: Int?
    ): ApolloResponse<ConsumeUnlockMutation.Data> {
        return apolloClient.mutation(
            ConsumeUnlockMutation(
                studentId = studentId,
                questionId = Optional.presentIfNotNull(questionId),
                askQuestionId = Optional.presentIfNotNull(askQuestionId)
            )
        ).execute()
    }

    override suspend fun askQuestionAnswerConfirmation(
        studentId: Int,
        askQuestionId: Int
    ): ApolloResponse<AskQuestionAnswerConfirmationMutation.Data> {
        return apolloClient.mutation(
            AskQuestionAnswerConfirmationMutation(studentId, askQuestionId)
        ).execute()
    }

    override suspend fun questionRequestSolution(questionId: Int, studentId: Int): ApolloResponse<QuestionRequestSolutionMutation.Data> {
        return apolloClient.mutation(
            QuestionRequestSolutionMutation(
                questionId,
                studentId
            )
        ).execute()
    }

    /**
     * The mutation's parameters are named questionId and userId, and askQuestionId and studentId
     * are mapped onto them.
     */
    override suspend fun askQuestionRequestSolution(
        askQuestionId: Int,
        studentId: Int
    ): ApolloResponse<AskQuestionRequestSolutionMutation.Data> {
        return apolloClient.mutation(
            AskQuestionRequestSolutionMutation(
                questionId = askQuestionId,
                userId = studentId
            )
        ).execute()
    }

    /**
     * Passes the encoded image string unchanged to the image-processing data source.
     */
    suspend fun postProcessImage(encodedImageData: String) = mathPixDataSource.postProcessImage(encodedImageData)

    /**
     * By default, searches all content types and subjects with a resultSize of
     * DEFAULT_SEARCH_RESULT_SIZE (100). page and pagination stay null unless given.
     */
    suspend fun postSearch(search: String, page: Int? = null, pagination: Int? = null, contentType: SearchContentType = SearchContentType.all, subjectType: SearchSubjectType = SearchSubjectType.all, resultSize: Int = DEFAULT_SEARCH_RESULT_SIZE, userId: String? = null) = velmerelAPIDataSource.postSearch(search, page, pagination, contentType, subjectType, resultSize, userId)

    /**
     * A null or empty keyword calls the two-argument repository overload, which applies no keyword
     * filter.
     */
    suspend fun getRecentBooksByUserId(userId: Int, count: Int, keyword: String? = null): List<BookMinified> {
        // Wrap the keyword in wildcards for a LIKE match
        val query = if (!keyword.isNullOrEmpty()) {
            "${RECENT_BOOK_QUERY_PREFIX_POSTFIX}${keyword}${RECENT_BOOK_QUERY_PREFIX_POSTFIX}"
        } else {
            null
        }
        return query?.let { bookMinifiedRepository.getRecentBooksByUserId(userId, count, it) } ?: bookMinifiedRepository.getRecentBooksByUserId(userId, count)
    }

    /**
     * Copies the book's id, title, author, edition, image URL and slug, and stamps the record with
     * the current time.
     */
    override suspend fun insertIntoRecentBooks(book: QuestionBySlugQuery.Book, userId: Int) {
        bookMinifiedRepository.insert(
            BookMinified(book.id, userId, OffsetDateTime.now(), book.title, book.author, book.edition, book.imageUrl, book.slug)
        )
    }

    /**
     * Passes fetchCountMax unchanged to the repository's deleteAllExceptMostRecent for this user.
     */
    override suspend fun cleanupRecentBooks(userId: Int, fetchCountMax: Int) =
        bookMinifiedRepository.deleteAllExceptMostRecent(userId, fetchCountMax)

    suspend fun getRecentSearchesByUserId(userId: Int, count: Int) = searchQueryRepository.getRecentSearchesByUserId(userId, count)

    /**
     * Stores the raw search text with the current time, with no trimming or duplicate check here.
     */
    suspend fun insertIntoRecentSearches(search: String, userId: Int) {
        searchQueryRepository.insert(
            SearchQuery(userId, OffsetDateTime.now(), search)
        )
    }

    suspend fun cleanupRecentSearches(userId: Int, fetchCountMax: Int) = searchQueryRepository.deleteAllExceptMostRecent(userId, fetchCountMax)

    /**
     * pageIndex becomes Algolia's page, which counts from 0, and count becomes hitsPerPage.
     * Example: pageIndex 2 with count 20 asks for hits 41 to 60. A null keyword leaves the query
     * text unset.
     */
    suspend fun fetchBooksFromAlgolia(subjectID: Int, pageIndex: Int, count: Int, keyword: String?): ResponseSearch {
        val query = query(keyword) {
            page = pageIndex
            hitsPerPage = count
        }
        // SearchSubject.ALL skips the filter. Any other ID, for example 7, adds the numeric filter
        // id_subject = 7.
        if (subjectID != SearchSubject.ALL.id) {
            query.filters {
                and {
                    comparison("id_subject", NumericOperator.Equals, subjectID)
                }
            }
        }
        // No exception is caught here, so search failures reach the caller.
        return bookClientSearchIndex.search(query)
    }

    companion object {
        /**
         * Default resultSize for postSearch.
         */
        private const val DEFAULT_SEARCH_RESULT_SIZE = 100
        /**
         * Added before and after the keyword by getRecentBooksByUserId.
         */
        private const val RECENT_BOOK_QUERY_PREFIX_POSTFIX = "%"
    }
}
