/*
 * Holds the state of the question currently on screen, whether a textbook question or an ask
 * question, and wraps the GraphQL calls the question screens make through one ApolloClient. The
 * answer and video fields are plain vars; code here only clears them, through clearQuestionData
 * and reset. The display helpers read those fields to pick a text-answer type and to decide
 * whether an AI video is shown or still needs generating. Most network methods return the Apollo
 * response and let ApolloException reach the caller; mutateQuestionViewed and queryVideoIsUnlocked
 * catch it instead.
 */
package com.velmerel.student.ask

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.AskQuestionAnswerConfirmationMutation
import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionRequestSolutionMutation
import com.velmerel.student.ConsumeUnlockMutation
import com.velmerel.student.CreateLikeMutation
import com.velmerel.student.FlagAnswerMutation
import com.velmerel.student.FlagAskAnswerMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.NeighboringQuestionsQuery
import com.velmerel.student.PollGeneratedVideoAnswerMutation
import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.QuestionRecommendedAnswerQuery
import com.velmerel.student.QuestionRequestSolutionMutation
import com.velmerel.student.QuestionViewedMutation
import com.velmerel.student.VideoIsUnlockedQuery
import com.velmerel.student.ask.data.Answer
import com.velmerel.student.ask.data.QaQuestion
import com.velmerel.student.general.PracticalQuestionViewModel
import com.velmerel.student.general.QAQuestionViewModel
import com.velmerel.student.general.data.AnswerDisplayType
import com.velmerel.student.general.data.BaseQuestion
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.general.data.BookMinifiedRepository
import com.velmerel.student.general.data.GeneratedVideoAnswer
import com.velmerel.student.general.data.SolutionStatusStep
import com.velmerel.student.general.data.VideoPlaybackSpeed
import com.velmerel.student.util.RemoteConfigUtil
import java.time.OffsetDateTime
import javax.inject.Inject

/**
 * Implements both question-view-model interfaces, so one instance serves textbook and ask question
 * screens, with separate fields for each kind of answer and video.
 */
class AskViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
    private val bookMinifiedRepository: BookMinifiedRepository
) : ViewModel(), PracticalQuestionViewModel, QAQuestionViewModel {

    companion object {
        /**
         * Default page size for both paginated question queries, sent as a present value, so the
         * server gets 20 unless the caller passes its own count.
         */
        private const val ASK_QUESTION_QUERY_MAX = 20
    }

    override var loadedTextbookQuestion: QuestionBySlugQuery.QuestionBySlug? = null
    override var generatedTextbookVideoAnswer: GeneratedVideoAnswer? = null
    override var bestAnswer: QuestionBySlugQuery.Answer? = null
    override var loadedAskQuestion: QaQuestion? = null
    override var generatedAskVideoAnswer: GeneratedVideoAnswer? = null
    override var recommendedAnswer: QuestionRecommendedAnswerQuery.RecommendedAnswer? = null
    override var neighboringQuestions: NeighboringQuestionsQuery.NeighboringQuestions? = null
    override var textAnswer: QuestionBySlugQuery.Textanswer? = null
    override var aiTextAnswer: QuestionBySlugQuery.SelectedAnswer? = null
    override var videoPlaybackStarted: Boolean = false
    override var videoPlaybackEnded: Boolean = false
    override var promptReviewAfterRotation: Boolean = false

    var viewedQuestionSlug: String? = null
    var viewedQuestionStatus: SolutionStatusStep? = null

    override var playbackSpeed: VideoPlaybackSpeed = VideoPlaybackSpeed.DEFAULT

    override var textbookSolutionStatusStep: SolutionStatusStep? = null

    /**
     * Starts as null rather than false, so observers see null until setDataFetching is first
     * called; it writes through value, which LiveData only allows on the main thread.
     */
    private val _dataFetching = MutableLiveData<Boolean?>().apply { value = null }
    val dataFetching: LiveData<Boolean?> = _dataFetching
    fun setDataFetching(isFetching: Boolean?) {
        _dataFetching.value = isFetching
    }

    /**
     * Paging starts at 1 and reset puts it back to 1; nothing in this class advances it or changes
     * the total or the list.
     */
    var fetchPageIndex: Int = 1
    var totalQuestionCount: Int = 0
    val currentQuestionList: MutableList<BaseQuestion> = mutableListOf()

    /**
     * Construction runs a full reset, which also empties the client's normalized cache, so any
     * other user of the same injected ApolloClient loses its cached records too.
     */
    init {
        reset()
    }

    /**
     * Wider than clearQuestionData: it also clears the Apollo cache, paging, the viewed slug and
     * status, playback speed and the review flag, then clears the per-question fields last.
     */
    override fun reset() {
        apolloClient.apolloStore.clearAll()
        fetchPageIndex = 1
        totalQuestionCount = 0
        viewedQuestionSlug = null
        viewedQuestionStatus = null
        currentQuestionList.clear()
        playbackSpeed = VideoPlaybackSpeed.DEFAULT

        promptReviewAfterRotation = false

        clearQuestionData()
    }

    /**
     * Clears only the per-question answer, video and status fields; paging, playbackSpeed,
     * viewedQuestionSlug and promptReviewAfterRotation stay as they are, so it fits a move between
     * questions within one list.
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
     * Non-empty textbook text wins and is not trimmed, so text of only spaces still gives
     * TEXTBOOK; otherwise AI is chosen when either the trimmed AI text or the step list is
     * non-empty. Example: AI text "  " with no steps gives null, and the same text with one step
     * gives AI.
     */
    override fun getAnswerDisplayType(): AnswerDisplayType? {
        return if (textAnswer?.text?.isNotEmpty() == true) {
            AnswerDisplayType.TEXTBOOK
        } else if (aiTextAnswer?.text?.trim().isNullOrEmpty() &&
            aiTextAnswer?.steps.isNullOrEmpty()
        ) {
            null
        } else {
            AnswerDisplayType.AI
        }
    }

    override fun getBestAskQuestionAnswer(): Answer? {
        // An accepted answer takes precedence; recommendations are only used when none was accepted
        if (loadedAskQuestion?.acceptedAnswers?.isNotEmpty() == true) {
            // Only the first accepted answer is used, preferring its qaAnswer; if that entry has
            // neither answer the result is null and the recommendations are not consulted.
            return loadedAskQuestion?.acceptedAnswers?.first()
                ?.let {
                    it.qaAnswer ?: it.practicalAnswer
                }
        }
        // An empty recommendation list is turned into null by takeIf, so the method returns null
        // instead of throwing on first().
        return loadedAskQuestion?.recommendations?.takeIf {
            it.isNotEmpty()
        }?.run {
            this.first()
                .let {
                    it.qaAnswer
                        ?: it.practicalAnswer
                }
        }
    }

    /**
     * Same rule as getAnswerDisplayType, applied to the answer getBestAskQuestionAnswer picks; a
     * null best answer falls through to the middle branch and yields null.
     */
    override fun getVisibleAskTextAnswerDisplayType(): AnswerDisplayType? {
        val bestAnswer = getBestAskQuestionAnswer()
        return if (bestAnswer?.textbookAnswerText?.isNotEmpty() == true) {
            AnswerDisplayType.TEXTBOOK
        } else if (bestAnswer?.aiTextAnswer?.text?.trim().isNullOrEmpty() &&
            bestAnswer?.aiTextAnswer?.steps.isNullOrEmpty()
        ) {
            null
        } else {
            AnswerDisplayType.AI
        }
    }

    /**
     * The remote flag and a usable video are both required; with the flag off this is false even
     * when the video is ready.
     */
    override fun showTextbookAIVideo(): Boolean =
        RemoteConfigUtil.getShowAIVideo() && hasValidTextbookAIVideo()

    /**
     * Usable means no error text (null or blank), encoded, active and a non-blank URL; with no
     * video object isEncoded is null, so the == true check fails and the result is false.
     */
    override fun hasValidTextbookAIVideo() =
        generatedTextbookVideoAnswer?.errors.isNullOrBlank() &&
            generatedTextbookVideoAnswer?.isEncoded == true &&
            generatedTextbookVideoAnswer?.isActive == true &&
            generatedTextbookVideoAnswer?.videoUrl.isNullOrBlank() == false

    /**
     * True only for an active video whose isEncoded is exactly false; a null isEncoded, or no
     * video at all, gives false, so generation is not requested then.
     */
    override fun shouldGenerateTextbookAIVideo() =
        generatedTextbookVideoAnswer?.isEncoded == false &&
            generatedTextbookVideoAnswer?.isActive == true

    override fun showAskAIVideo(): Boolean =
        RemoteConfigUtil.getShowAIVideo() && hasValidAskAIVideo()

    override fun hasValidAskAIVideo() =
        generatedAskVideoAnswer?.errors.isNullOrBlank() &&
            generatedAskVideoAnswer?.isEncoded == true &&
            generatedAskVideoAnswer?.isActive == true &&
            generatedAskVideoAnswer?.videoUrl.isNullOrBlank() == false

    override fun shouldGenerateAskAIVideo() =
        generatedAskVideoAnswer?.isEncoded == false &&
            generatedAskVideoAnswer?.isActive == true

    /*
        Shared APIs
     */

    suspend fun queryGlobalPaginatedAskQuestions(
        studentID: Optional<Int> = Optional.Absent,
        page: Optional<Int> = Optional.Absent,
        count: Optional<Int> = Optional.presentIfNotNull(ASK_QUESTION_QUERY_MAX)
    ) =
        apolloClient.query(
            GlobalPaginatedAskQuestionsQuery(
                studentID = studentID,
                page = page,
                count = count
            )
        ).fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()

    /**
     * Same paging defaults as queryGlobalPaginatedAskQuestions.
     */
    suspend fun queryGlobalPaginatedRequestedQuestions(
        studentID: Optional<Int> = Optional.Absent,
        page: Optional<Int> = Optional.Absent,
        count: Optional<Int> = Optional.presentIfNotNull(ASK_QUESTION_QUERY_MAX)
    ) =
        apolloClient.query(
            GlobalRequestedPaginatedQuestionsQuery(
                studentId = studentID,
                page = page,
                count = count
            )
        ).fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()

    /**
     * NetworkFirst tries the server first and uses cached data only when the network request
     * fails.
     */
    override suspend fun queryQuestionBySlug(slug: String) =
        apolloClient.query(QuestionBySlugQuery(slug))
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()

    /**
     * Sets questionId and leaves askQuestionId absent; pollGeneratedQAVideoAnswer does the reverse
     * with the same mutation, so exactly one id is sent.
     */
    override suspend fun pollGeneratedPracticalVideoAnswer(questionID: Int, userID: Int) =
        apolloClient.mutation(
            PollGeneratedVideoAnswerMutation(
                askQuestionId = Optional.Absent,
                questionId = Optional.presentIfNotNull(questionID),
                userId = userID
            )
        ).fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()

    /**
     * No fetch policy is set here, so the client's default decides whether the cache is used.
     */
    override suspend fun queryRecommendedAnswerById(questionID: Int) =
        apolloClient.query(
            QuestionRecommendedAnswerQuery(
                questionID = questionID
            )
        ).execute()

    override suspend fun queryNeighboringQuestionsById(questionID: Int) =
        apolloClient.query(
            NeighboringQuestionsQuery(
                questionID = Optional.presentIfNotNull(questionID)
            )
        ).execute()

    /**
     * Errors are logged and swallowed, so a failed view count never reaches the caller; the
     * response itself is discarded.
     */
    override suspend fun mutateQuestionViewed(studentId: Int, questionId: Int) {
        try {
            apolloClient.mutation(
                QuestionViewedMutation(
                    studentId = studentId,
                    questionId = questionId
                )
            ).execute()
        } catch (e: ApolloException) {
            Log.d("SnapsolveViewModel", "Failure", e)
        }
    }

    /**
     * The raw response is returned and any ApolloException propagates to the caller.
     */
    override suspend fun mutateCreateLike(answerId: Int, studentIdentifier: Int) =
        apolloClient.mutation(
            CreateLikeMutation(
                answerID = answerId,
                studentID = studentIdentifier
            )
        ).execute()

    /**
     * Takes the same arguments as flagAskAnswer but sends FlagAnswerMutation; any ApolloException
     * reaches the caller.
     */
    override suspend fun flagAnswer(
        answerId: Int,
        studentIdentifier: Int,
        comment: String,
        status: String
    ) =
        apolloClient.mutation(
            FlagAnswerMutation(
                answerId = answerId,
                studentId = studentIdentifier,
                comment = comment,
                status = status
            )
        ).execute()

    override suspend fun flagAskAnswer(
        answerId: Int,
        studentIdentifier: Int,
        comment: String,
        status: String
    ) =
        apolloClient.mutation(
            FlagAskAnswerMutation(
                answerId = answerId,
                studentId = studentIdentifier,
                comment = comment,
                status = status
            )
        ).execute()

    /**
     * NetworkFirst, as in queryQuestionBySlug, so the detail shown is the server's copy whenever
     * the request succeeds.
     */
    override suspend fun queryAskQuestionDetail(questionSlug: String) =
        apolloClient.query(
            AskQuestionDetailBySlugQuery(
                questionSlug = questionSlug
            )
        ).fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()

    override suspend fun pollGeneratedQAVideoAnswer(questionID: Int, userID: Int) =
        apolloClient.mutation(
            PollGeneratedVideoAnswerMutation(
                askQuestionId = Optional.presentIfNotNull(questionID),
                questionId = Optional.Absent,
                userId = userID
            )
        ).fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()

    /**
     * Each id becomes Optional.Absent when null, so the caller chooses which kind of question is
     * checked by which id it passes.
     */
    override suspend fun queryVideoIsUnlocked(
        studentID: Int,
        questionID: Int?,
        askQuestionID: Int?
    ): Boolean? =
        try {
            // NetworkOnly keeps the unlock state from ever coming from the cache, since it can
            // change after consumeUnlock.
            val response =
                apolloClient.query(VideoIsUnlockedQuery(
                    studentID,
                    Optional.presentIfNotNull(questionID),
                    Optional.presentIfNotNull(askQuestionID)
                )).fetchPolicy(FetchPolicy.NetworkOnly)
                    .execute()
            // A missing data field and a caught failure both yield null, so callers cannot tell
            // "unknown" apart from an error.
            response.data?.videoIsUnlocked
        } catch (e: ApolloException) {
            Log.d("AskViewModel", "Failure", e)
            null
        }

    /**
     * Uses the same optional-id pattern as queryVideoIsUnlocked but lets ApolloException
     * propagate.
     */
    override suspend fun consumeUnlock(
        studentID: Int,
        questionID: Int?,
        askQuestionID: Int?
    ) =
        apolloClient.mutation(
            ConsumeUnlockMutation(
                studentID,
                Optional.presentIfNotNull(questionID),
                Optional.presentIfNotNull(askQuestionID)
            )
        ).execute()

    override suspend fun askQuestionAnswerConfirmation(studentIdentifier: Int, askQuestionId: Int) =
        apolloClient.mutation(
            AskQuestionAnswerConfirmationMutation(
                userId = studentIdentifier,
                questionId = askQuestionId
            )
        ).execute()

    /**
     * Textbook-question counterpart of askQuestionRequestSolution; both send the student as
     * userId.
     */
    override suspend fun questionRequestSolution(questionID: Int, studentID: Int) =
        apolloClient.mutation(
            QuestionRequestSolutionMutation(
                questionId = questionID,
                userId = studentID
            )
        ).execute()

    override suspend fun askQuestionRequestSolution(qaQuestionID: Int, studentID: Int) =
        apolloClient.mutation(
            AskQuestionRequestSolutionMutation(
                questionId = qaQuestionID,
                userId = studentID
            )
        ).execute()

    /**
     * lastViewed is stamped with the device's current time, so each insert of a book records when
     * it was last opened.
     */
    override suspend fun insertIntoRecentBooks(
        book: QuestionBySlugQuery.Book,
        studentIdentifier: Int
    ) {
        bookMinifiedRepository.insert(
            BookMinified(
                id = book.id,
                user_id = studentIdentifier,
                lastViewed = OffsetDateTime.now(),
                title = book.title,
                author = book.author,
                edition = book.edition,
                imageUrl = book.imageUrl,
                slug = book.slug
            )
        )
    }

    /**
     * Passes the student and the limit straight through; which rows stay is decided by the
     * repository method.
     */
    override suspend fun cleanupRecentBooks(studentIdentifier: Int, fetchCountMax: Int) =
        bookMinifiedRepository.deleteAllExceptMostRecent(studentIdentifier, fetchCountMax)

}
