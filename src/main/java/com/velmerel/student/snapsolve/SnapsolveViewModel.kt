/*
 * Holds the state of the snap-and-solve flow and wraps its GraphQL and image calls. The flow runs
 * from a picked image or PDF page, through cropping and the processed-image result, to search
 * results and then to one loaded textbook or ask question with its answers and generated videos.
 * Screens write the mutable fields, and the display helpers derive what to show from them. Three
 * reset methods clear nested subsets of that state. Most network methods return the raw Apollo
 * response and let exceptions propagate; only mutateQuestionViewed and queryVideoIsUnlocked catch
 * ApolloException.
 */
package com.velmerel.student.snapsolve

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.ApolloCall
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
import com.velmerel.student.NeighboringQuestionsQuery
import com.velmerel.student.PollGeneratedVideoAnswerMutation
import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.QuestionRecommendedAnswerQuery
import com.velmerel.student.QuestionRequestSolutionMutation
import com.velmerel.student.QuestionViewedMutation
import com.velmerel.student.SnapAskQuestionMutation
import com.velmerel.student.VideoIsUnlockedQuery
import com.velmerel.student.api.MathPixDataSource
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.ask.data.Answer
import com.velmerel.student.ask.data.QaQuestion
import com.velmerel.student.general.PracticalQuestionViewModel
import com.velmerel.student.general.QAQuestionViewModel
import com.velmerel.student.general.data.AnswerDisplayType
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.general.data.BookMinifiedRepository
import com.velmerel.student.general.data.GeneratedVideoAnswer
import com.velmerel.student.general.data.SolutionStatusStep
import com.velmerel.student.general.data.VideoPlaybackSpeed
import com.velmerel.student.snapsolve.data.Question
import com.velmerel.student.type.AskQuestionInput
import com.velmerel.student.util.RemoteConfigUtil
import java.time.OffsetDateTime
import javax.inject.Inject

/**
 * Implements both the practical-question and QA-question view model contracts, so one instance
 * serves textbook and ask-question screens alike.
 */
class SnapsolveViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mathPixDataSource: MathPixDataSource,
    private val bookMinifiedRepository: BookMinifiedRepository
) : ViewModel(), PracticalQuestionViewModel, QAQuestionViewModel {

    /**
     * Stamps the entry with the current time, which cleanupRecentBooks relies on to decide which
     * entries are most recent.
     */
    override suspend fun insertIntoRecentBooks(book: QuestionBySlugQuery.Book, userId: Int) {
        val bookMinified = BookMinified(
            book.id, userId, OffsetDateTime.now(), book.title, book.author, book.edition, book.imageUrl, book.slug
        )
        bookMinifiedRepository.insert(bookMinified)
    }

    /**
     * Meant to follow insertIntoRecentBooks so the user's recent-books list stays capped at
     * fetchCountMax entries.
     */
    override suspend fun cleanupRecentBooks(userId: Int, fetchCountMax: Int) {
        bookMinifiedRepository.deleteAllExceptMostRecent(userId, fetchCountMax)
    }

    /**
     * Cleared by reset and clearPdfCropperData but kept by cancelResults, so the user can re-crop
     * the same picture.
     */
    var selectedImageUri: Uri? = null
    var croppedImageUri: Uri? = null
    /**
     * Restored to 1.0f by cancelResults whenever the crop is discarded.
     */
    var croppedImageRatio: Float = 1.0f
    var selectedPdfUri: Uri? = null
    var selectedPdfBitmap: Bitmap? = null
    var pdfPageIndex: Int = 0
    /**
     * Only clearPdfCropperData closes and nulls this renderer; reset and cancelResults leave it
     * and the other PDF fields untouched.
     */
    var pdfRenderer: PdfRenderer? = null
    var mathPixData: ProcessImageResponse? = null
    /**
     * Cleared in place by cancelResults rather than replaced, so any holder of this list reference
     * sees it emptied.
     */
    var searchQuestions: MutableList<Question> = mutableListOf()
    override var videoPlaybackStarted: Boolean = false
    override var videoPlaybackEnded: Boolean = false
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
    override var playbackSpeed = VideoPlaybackSpeed.DEFAULT
    override var promptReviewAfterRotation: Boolean = false

    /**
     * reset also wipes the injected client's normalized cache, so each new instance starts without
     * cached query data in that store.
     */
    init {
        reset()
    }

    /**
     * Resets the playback preferences that clearQuestionData keeps, then delegates to
     * cancelResults and clearQuestionData for the rest.
     */
    override fun reset() {
        apolloClient.apolloStore.clearAll()
        selectedImageUri = null
        playbackSpeed = VideoPlaybackSpeed.DEFAULT
        promptReviewAfterRotation = false
        cancelResults()
        clearQuestionData()
    }

    /**
     * Discards the crop, the processed-image result and the search hits while keeping the selected
     * source image.
     */
    fun cancelResults() {
        croppedImageUri = null
        croppedImageRatio = 1.0f
        mathPixData = null
        searchQuestions.clear()
    }

    /**
     * Leaves playbackSpeed and promptReviewAfterRotation alone, so those preferences survive
     * moving between questions.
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
     * Goes further than cancelResults by also dropping the selected image and all PDF state, and
     * resets the page index to the first page.
     */
    fun clearPdfCropperData() {
        cancelResults()
        selectedImageUri = null
        selectedPdfUri = null
        selectedPdfBitmap = null
        pdfPageIndex = 0
        // The renderer is closed before the reference is dropped so its resources are released.
        pdfRenderer?.close()
        pdfRenderer = null
    }

    /**
     * The textbook text wins, then AI text, then AI steps. For example, an empty textAnswer text
     * with an AI text of "  " and non-empty steps yields AI through the steps branch, because trim
     * turns the spaces into an empty string.
     */
    override fun getAnswerDisplayType(): AnswerDisplayType? {
        return when {
            !textAnswer?.text.isNullOrEmpty() -> AnswerDisplayType.TEXTBOOK
            !aiTextAnswer?.text?.trim().isNullOrEmpty() -> AnswerDisplayType.AI
            !aiTextAnswer?.steps.isNullOrEmpty() -> AnswerDisplayType.AI
            else -> null
        }
    }

    /**
     * Accepted answers take priority over recommendations, and within the first entry qaAnswer is
     * preferred over practicalAnswer. If the first accepted answer has neither, this returns null
     * without falling back to recommendations.
     */
    override fun getBestAskQuestionAnswer(): Answer? {
        if (loadedAskQuestion?.acceptedAnswers.isNullOrEmpty().not()) {
            val answer = loadedAskQuestion?.acceptedAnswers?.first()
            return answer?.qaAnswer ?: answer?.practicalAnswer
        }
        if (loadedAskQuestion?.recommendations.isNullOrEmpty().not()) {
            val recommendation = loadedAskQuestion?.recommendations?.first()
            return recommendation?.qaAnswer ?: recommendation?.practicalAnswer
        }
        return null
    }

    /**
     * Applies the same priority ladder as getAnswerDisplayType, but to the answer chosen by
     * getBestAskQuestionAnswer.
     */
    override fun getVisibleAskTextAnswerDisplayType(): AnswerDisplayType? {
        val displayedAnswer = getBestAskQuestionAnswer()
        return when {
            !displayedAnswer?.textbookAnswerText.isNullOrEmpty() -> AnswerDisplayType.TEXTBOOK
            !displayedAnswer?.aiTextAnswer?.text?.trim().isNullOrEmpty() -> AnswerDisplayType.AI
            !displayedAnswer?.aiTextAnswer?.steps.isNullOrEmpty() -> AnswerDisplayType.AI
            else -> null
        }
    }

    /**
     * Shows the video only when remote config enables AI video and a playable video is already
     * loaded.
     */
    override fun showTextbookAIVideo(): Boolean {
        return RemoteConfigUtil.getShowAIVideo() && hasValidTextbookAIVideo()
    }

    /**
     * All four checks must pass. A null generatedTextbookVideoAnswer gives false, because the
     * errors check passes on null but isEncoded == true does not.
     */
    override fun hasValidTextbookAIVideo(): Boolean {
        return generatedTextbookVideoAnswer?.errors.isNullOrBlank() &&
                generatedTextbookVideoAnswer?.isEncoded == true &&
                generatedTextbookVideoAnswer?.isActive == true &&
                generatedTextbookVideoAnswer?.videoUrl.isNullOrBlank().not()
    }

    /**
     * True only when isEncoded is explicitly false and isActive is explicitly true; a null answer
     * or null flags give false.
     */
    override fun shouldGenerateTextbookAIVideo(): Boolean {
        return generatedTextbookVideoAnswer?.isEncoded == false && generatedTextbookVideoAnswer?.isActive == true
    }

    /**
     * Ask-question counterpart of showTextbookAIVideo, gated by the same remote-config switch.
     */
    override fun showAskAIVideo(): Boolean {
        return RemoteConfigUtil.getShowAIVideo() && hasValidAskAIVideo()
    }

    /**
     * Same four conditions as hasValidTextbookAIVideo, checked against generatedAskVideoAnswer.
     */
    override fun hasValidAskAIVideo(): Boolean {
        return generatedAskVideoAnswer?.errors.isNullOrBlank() &&
                generatedAskVideoAnswer?.isEncoded == true &&
                generatedAskVideoAnswer?.isActive == true &&
                generatedAskVideoAnswer?.videoUrl.isNullOrBlank().not()
    }

    /**
     * Same explicit-false/explicit-true rule as shouldGenerateTextbookAIVideo, applied to the
     * ask-question video.
     */
    override fun shouldGenerateAskAIVideo(): Boolean {
        return generatedAskVideoAnswer?.isEncoded == false && generatedAskVideoAnswer?.isActive == true
    }

    // MARK: - Networking

    suspend fun postProcessImage(encodedString: String) = mathPixDataSource.postProcessImage(encodedString)

    /**
     * Returns the raw Apollo response, so callers must inspect its errors and data and also handle
     * thrown exceptions.
     */
    suspend fun mutateSnapAskQuestion(input: AskQuestionInput) = apolloClient.mutation(SnapAskQuestionMutation(input)).execute()

    /**
     * NetworkFirst makes the client try the server first and fall back to the normalized cache
     * only if the network fetch fails.
     */
    override suspend fun queryQuestionBySlug(slug: String) =
        apolloClient.query(QuestionBySlugQuery(slug)).fetchPolicy(FetchPolicy.NetworkFirst).execute()

    /**
     * Shares its mutation with pollGeneratedQAVideoAnswer. Here the ask-question id is absent and
     * the textbook question id is present, which tells the server which video to poll.
     */
    override suspend fun pollGeneratedPracticalVideoAnswer(questionId: Int, studentId: Int) =
        apolloClient.mutation(PollGeneratedVideoAnswerMutation(Optional.absent(), Optional.presentIfNotNull(questionId), studentId)).
                fetchPolicy(FetchPolicy.NetworkFirst).execute()

    override suspend fun queryRecommendedAnswerById(questionId: Int) =
        apolloClient.query(QuestionRecommendedAnswerQuery(questionId)).execute()

    override suspend fun queryNeighboringQuestionsById(questionId: Int) =
        apolloClient.query(NeighboringQuestionsQuery(Optional.presentIfNotNull(questionId))).execute()

    /**
     * Fire-and-forget: an ApolloException is logged and swallowed, so a failed view record never
     * interrupts the caller.
     */
    override suspend fun mutateQuestionViewed(studentId: Int, questionId: Int) {
        try {
            val mutationCall: ApolloCall<QuestionViewedMutation.Data> =
                apolloClient.mutation(QuestionViewedMutation(studentId, questionId))
            mutationCall.execute()
        } catch (e: ApolloException) {
            Log.d("SnapsolveViewModel", "Failure", e)
        }
    }

    override suspend fun mutateCreateLike(answerId: Int, studentId: Int) =
        apolloClient.mutation(CreateLikeMutation(answerId, studentId)).execute()

    override suspend fun flagAnswer(answerId: Int, studentId: Int, comment: String, status: String) =
        apolloClient.mutation(FlagAnswerMutation(answerId, studentId, comment, status)).execute()

    override suspend fun flagAskAnswer(answerId: Int, studentId: Int, comment: String, status: String) =
        apolloClient.mutation(FlagAskAnswerMutation(answerId, studentId, comment, status)).execute()

    override suspend fun queryAskQuestionDetail(questionSlug: String) =
        apolloClient.query(AskQuestionDetailBySlugQuery(questionSlug)).fetchPolicy(FetchPolicy.NetworkFirst).execute()

    /**
     * Mirror of pollGeneratedPracticalVideoAnswer, with the ask-question id present and the
     * textbook question id absent.
     */
    override suspend fun pollGeneratedQAVideoAnswer(askQuestionId: Int, studentId: Int) =
        apolloClient.mutation(PollGeneratedVideoAnswerMutation(Optional.presentIfNotNull(askQuestionId), Optional.absent(), studentId)).
                fetchPolicy(FetchPolicy.NetworkFirst).execute()

    /**
     * NetworkOnly bypasses the cache so unlock status is always fresh. The result is null either
     * when the response carries no data or when an ApolloException is caught, so callers cannot
     * distinguish the two.
     */
    override suspend fun queryVideoIsUnlocked(studentId: Int, questionId: Int?, askQuestionId: Int?): Boolean? {
        return try {
            val mutationCall = apolloClient.query(
                VideoIsUnlockedQuery(studentId, Optional.presentIfNotNull(questionId), Optional.presentIfNotNull(askQuestionId))
            ).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            return mutationCall.data?.videoIsUnlocked
        } catch (e: ApolloException) {
            Log.d("SnapsolveViewModel", "Failure", e)
            null
        }
    }

    /**
     * presentIfNotNull turns a null id into an absent argument, so callers pass only the id of the
     * question type they are unlocking.
     */
    override suspend fun consumeUnlock(studentId: Int, questionId: Int?, askQuestionId: Int?) =
        apolloClient.mutation(
            ConsumeUnlockMutation(studentId, Optional.presentIfNotNull(questionId), Optional.presentIfNotNull(askQuestionId))
        ).execute()

    override suspend fun questionRequestSolution(questionId: Int, studentId: Int) =
        apolloClient.mutation(QuestionRequestSolutionMutation(questionId, studentId)).execute()

    override suspend fun askQuestionAnswerConfirmation(studentId: Int, askQuestionId: Int) =
        apolloClient.mutation(AskQuestionAnswerConfirmationMutation(studentId, askQuestionId)).execute()

    /**
     * Like the other mutation wrappers, this returns the response unhandled, so callers deal with
     * its errors and exceptions.
     */
    override suspend fun askQuestionRequestSolution(askQuestionId: Int, studentId: Int) =
        apolloClient.mutation(AskQuestionRequestSolutionMutation(askQuestionId, studentId)).execute()
}
