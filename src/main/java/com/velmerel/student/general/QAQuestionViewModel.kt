/*
 * Declares what a question-and-answer screen's view model offers on top of video playback: suspend
 * calls that each return the raw Apollo response of one GraphQL query or mutation, flags that
 * track playback, and mutable state for the loaded question and its generated video answer.
 * Callers read both data and errors from each returned response themselves.
 */
package com.velmerel.student.general

import com.apollographql.apollo3.api.ApolloResponse
import com.velmerel.student.AskQuestionAnswerConfirmationMutation
import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionRequestSolutionMutation
import com.velmerel.student.ConsumeUnlockMutation
import com.velmerel.student.FlagAskAnswerMutation
import com.velmerel.student.PollGeneratedVideoAnswerMutation
import com.velmerel.student.ask.data.Answer
import com.velmerel.student.ask.data.QaQuestion
import com.velmerel.student.general.data.AnswerDisplayType
import com.velmerel.student.general.data.GeneratedVideoAnswer

interface QAQuestionViewModel : VideoPlayerViewModel {
    fun showAskAIVideo():Boolean
    fun shouldGenerateAskAIVideo():Boolean

    fun hasValidAskAIVideo(): Boolean

    /**
     * Each suspend call runs inside a coroutine and hands back the whole ApolloResponse, so a
     * caller checks both data and errors before using the result.
     */
    suspend fun askQuestionAnswerConfirmation(studentId: Int, askQuestionId: Int):ApolloResponse<AskQuestionAnswerConfirmationMutation.Data>
    suspend fun consumeUnlock(studentId : Int, questionId : Int?, askQuestionId : Int?): ApolloResponse<ConsumeUnlockMutation.Data>
    suspend fun askQuestionRequestSolution(askQuestionId: Int, studentId: Int,):ApolloResponse<AskQuestionRequestSolutionMutation.Data>
    suspend fun queryAskQuestionDetail(questionSlug: String):ApolloResponse<AskQuestionDetailBySlugQuery.Data>
    /**
     * Returns null when the request fails or carries no data, so that case can be told apart from
     * a locked video.
     */
    suspend fun queryVideoIsUnlocked(studentId : Int, questionId : Int?, askQuestionId: Int?,):Boolean?
    suspend fun pollGeneratedQAVideoAnswer(askQuestionId: Int, studentId: Int,):ApolloResponse<PollGeneratedVideoAnswerMutation.Data>

    suspend fun flagAskAnswer(answerId: Int, studentId: Int, comment: String, status: String):ApolloResponse<FlagAskAnswerMutation.Data>

    fun clearQuestionData()

    fun reset()

    /**
     * Declared as var, so both the implementation and its callers may set these playback flags.
     */
    var videoPlaybackStarted : Boolean
    var videoPlaybackEnded : Boolean

    /**
     * Null when no question is held.
     */
    var loadedAskQuestion: QaQuestion?

    fun getBestAskQuestionAnswer(): Answer?

    fun getVisibleAskTextAnswerDisplayType(): AnswerDisplayType?

    var generatedAskVideoAnswer : GeneratedVideoAnswer?
}
