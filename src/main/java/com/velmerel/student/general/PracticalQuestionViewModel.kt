/*
 * Declares the contract for the practical question screen on top of VideoPlayerViewModel. It has
 * suspend GraphQL queries and mutations, plus mutable state that the screen keeps between calls.
 * Most calls hand back the raw ApolloResponse, so callers read data and errors themselves.
 * queryVideoIsUnlocked instead reduces its result to a nullable Boolean, and mutateQuestionViewed
 * returns nothing. The remaining functions derive answer display and video decisions from the held
 * state, or maintain the recent books list for a user.
 */
package com.velmerel.student.general

import com.apollographql.apollo3.api.ApolloResponse
import com.velmerel.student.ConsumeUnlockMutation
import com.velmerel.student.CreateLikeMutation
import com.velmerel.student.FlagAnswerMutation
import com.velmerel.student.NeighboringQuestionsQuery
import com.velmerel.student.PollGeneratedVideoAnswerMutation
import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.QuestionRecommendedAnswerQuery
import com.velmerel.student.QuestionRequestSolutionMutation
import com.velmerel.student.general.data.AnswerDisplayType
import com.velmerel.student.general.data.GeneratedVideoAnswer
import com.velmerel.student.general.data.SolutionStatusStep

interface PracticalQuestionViewModel : VideoPlayerViewModel {
    suspend fun queryQuestionBySlug(slug: String) : ApolloResponse<QuestionBySlugQuery.Data>
    suspend fun queryRecommendedAnswerById(questionId: Int) : ApolloResponse<QuestionRecommendedAnswerQuery.Data>
    /**
     * Either questionId or askQuestionId may be null, so one call covers both kinds of question.
     * A null result means the state is unknown (failed request or no data).
     */
    suspend fun queryVideoIsUnlocked(studentId: Int, questionId: Int?, askQuestionId: Int?) : Boolean?
    suspend fun queryNeighboringQuestionsById(questionId: Int) : ApolloResponse<NeighboringQuestionsQuery.Data>
    /**
     * Has no return value, so callers cannot see whether the view was recorded.
     */
    suspend fun mutateQuestionViewed(studentId: Int, questionId: Int)
    /**
     * This and the next function take questionId before studentId, the reverse of
     * mutateQuestionViewed and consumeUnlock, so positional arguments need care.
     */
    suspend fun questionRequestSolution(questionId: Int, studentId: Int) : ApolloResponse<QuestionRequestSolutionMutation.Data>
    suspend fun pollGeneratedPracticalVideoAnswer(questionId: Int, studentId: Int) : ApolloResponse<PollGeneratedVideoAnswerMutation.Data>
    /**
     * status and comment are plain Strings, so the type enforces no set of allowed values.
     */
    suspend fun flagAnswer(answerId: Int, studentId: Int, comment: String, status: String) : ApolloResponse<FlagAnswerMutation.Data>
    suspend fun mutateCreateLike(answerId: Int, studentId: Int) : ApolloResponse<CreateLikeMutation.Data>
    /**
     * Takes the same nullable id pair as queryVideoIsUnlocked but returns the full response rather
     * than a Boolean.
     */
    suspend fun consumeUnlock(studentId: Int, questionId: Int?, askQuestionId: Int?) : ApolloResponse<ConsumeUnlockMutation.Data>

    var videoPlaybackStarted: Boolean
    var videoPlaybackEnded: Boolean

    var bestAnswer: QuestionBySlugQuery.Answer?

    var textAnswer: QuestionBySlugQuery.Textanswer?
    var aiTextAnswer: QuestionBySlugQuery.SelectedAnswer?

    var recommendedAnswer: QuestionRecommendedAnswerQuery.RecommendedAnswer?

    var neighboringQuestions: NeighboringQuestionsQuery.NeighboringQuestions?

    var loadedTextbookQuestion: QuestionBySlugQuery.QuestionBySlug?
    var generatedTextbookVideoAnswer: GeneratedVideoAnswer?
    var textbookSolutionStatusStep: SolutionStatusStep?

    fun reset()

    fun clearQuestionData()

    /**
     * Returns null when neither a textbook nor an AI text answer has been loaded.
     */
    fun getAnswerDisplayType(): AnswerDisplayType?

    suspend fun insertIntoRecentBooks(book: QuestionBySlugQuery.Book, userId: Int)
    /**
     * fetchCountMax is passed through as given; no range is declared here.
     */
    suspend fun cleanupRecentBooks(userId: Int, fetchCountMax: Int)

    /**
     * These three checks take no arguments, so their answers come from the implementation's state,
     * not from the caller.
     */
    fun showTextbookAIVideo(): Boolean
    fun shouldGenerateTextbookAIVideo(): Boolean
    fun hasValidTextbookAIVideo(): Boolean
}
