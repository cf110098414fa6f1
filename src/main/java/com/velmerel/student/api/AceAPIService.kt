/*
 * Declares the Retrofit calls to the Ace API. They cover streamed chat, image lookup, AI-image
 * task creation and polling, share links, feedback, questions, user events, message logging, file
 * uploads in two encodings, and listing, fetching, renaming and deleting conversations. Each
 * method is a suspend function returning a Retrofit Response, so an HTTP error status comes back
 * as a value for the caller to check and is not thrown. Paths are relative and resolve against the
 * Retrofit base URL, and the AceAPIInterceptor headers apply only if that interceptor is on the
 * OkHttp client used.
 */
package com.velmerel.student.api

import com.velmerel.student.api.data.AceAITaskResponse
import com.velmerel.student.api.data.AceAITaskStatusResponse
import com.velmerel.student.api.data.AceChatConversationResponse
import com.velmerel.student.api.data.AceChatConversationsResponse
import com.velmerel.student.api.data.AceChatRenameRequest
import com.velmerel.student.api.data.AceChatRequest
import com.velmerel.student.api.data.AceChatShareRequest
import com.velmerel.student.api.data.AceChatShareResponse
import com.velmerel.student.api.data.AceFeedbackResponse
import com.velmerel.student.api.data.AceImagesResponse
import com.velmerel.student.api.data.AceMessagesResponse
import com.velmerel.student.api.data.AceQuestionResponse
import com.velmerel.student.api.data.AceUploadFilePartOneResponse
import com.velmerel.student.api.data.AceUserEventsResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface AceAPIService {

    /*
        Sends a chat request to the AceAPI service and streams the response.
        Headers added through [AceAPIInterceptor]:
            - UserId = id of the logged-in user (omitted when unknown)
            - JWT-Token = the user's JWT token (omitted when empty)
            - ForceAuth = true (when both of the above are sent)
     */
    @Streaming
    @POST("chat/v1")
    suspend fun streamChat(
        @Body body: AceChatRequest
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("ace-api/v1/images/")
    suspend fun postGetImage(
        @Field("problem") problem: String,
        @Field("solution") solution: String,
    ): Response<AceImagesResponse>

    @FormUrlEncoded
    @POST("ace-api/v1/ai-images/")
    suspend fun postGetAIImage(
        @Field("problem") problem: String,
        @Field("solution") solution: String,
        @Field("subject") subject: String,
    ): Response<AceAITaskResponse>

    /**
     * The task id is URL-encoded into the path, and a trailing slash is kept.
     */
    @GET("ace-api/v1/ai-images/{task_id}/")
    suspend fun getAIImageTaskStatus(
        @Path("task_id") taskId: String,
    ): Response<AceAITaskStatusResponse>

    /**
     * Body endpoints serialize the request object with whatever converter the Retrofit instance
     * has registered.
     */
    @POST("ace-api/v1/share/")
    suspend fun postGetShareUrl(
        @Body body: AceChatShareRequest
    ): Response<AceChatShareResponse>

    @FormUrlEncoded
    @POST("ace-api/v1/feedbacks/")
    suspend fun postFeedback(
        @Field("feedback_option") feedbackOption: Int,
        @Field("conversation_id") conversationId: Int,
        @Field("feedback") feedback: String,
    ): Response<AceFeedbackResponse>

    @FormUrlEncoded
    @POST("ace-api/v1/questions/")
    suspend fun postGetQuestion(
        @Field("question_id") questionId: String,
        @Field("type") questionType: String,
    ): Response<AceQuestionResponse>

    /**
     * Retrofit omits a form field whose value is null, so a null questionId sends no question_id
     * key at all.
     */
    @FormUrlEncoded
    @POST("ace-api/v1/userevents/")
    suspend fun postTriggerEvent(
        @Field("event") event: String,
        @Field("question_id") questionId: String?,
        @Field("type") type: String,
    ): Response<AceUserEventsResponse>

    /**
     * Every nullable parameter is dropped from the form when null, so only source is always
     * present. The metadata JSONObject is sent as its string form.
     */
    @FormUrlEncoded
    @POST("ace-api/v1/messages/")
    suspend fun postMessages(
        @Field("user_message") userMessage: String?,
        @Field("assistant_message") assistantMessage: String?,
        @Field("response_time") responseTime: String?,
        @Field("model") model: String?,
        @Field("conversation_id") conversationId: Int?,
        @Field("message_id") messageId: Int?,
        @Field("metadata") metadata: JSONObject?,
        @Field("question_url") questionUrl: String?,
        @Field("source") source: String,
        @Field("message_type") messageType: String?,
        @Field("question_id") questionId: Int?,
        @Field("ask_question_id") askQuestionId: Int?,
        @Field("title") title: String?,
        @Field("message_ace_version") messageAceVersion: String?,
        @Field("conversation_uuid") conversationUUID: String?,
    ): Response<AceMessagesResponse>

    /**
     * This shares its path with postUploadFilePartOne. The two differ in encoding: this one posts
     * multipart parts, and that one posts form fields carrying base64 data.
     */
    @Multipart
    @POST("ace-api/v1/files/")
    suspend fun postUploadFilePartTwo(
        @Part file: MultipartBody.Part,
        @Part fileUploadOrigin: MultipartBody.Part,
        @Part conversationId: MultipartBody.Part,
        @Part uniqueFileId: MultipartBody.Part
    ): Response<String>

    /**
     * A null conversationId omits the field entirely rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("ace-api/v1/files/")
    suspend fun postUploadFilePartOne(
        @Field("saveImage") saveImage: Int,
        @Field("base64Data") base64Data: String,
        @Field("conversationId") conversationId: Int?,
    ): Response<AceUploadFilePartOneResponse>

    @GET("ace-api/v1/conversations/{conversation_id}/")
    suspend fun getConversationById(
        @Path("conversation_id") conversationId: Long
    ): Response<AceChatConversationResponse>

    /**
     * This uses the same path template as getConversationById but fills the segment with a string
     * instead of a Long.
     */
    @GET("ace-api/v1/conversations/{conversation_id}/")
    suspend fun getConversationByUUID(
        @Path("conversation_id") conversationId: String
    ): Response<AceChatConversationResponse>

    /**
     * Null page or size is left out of the query string.
     */
    @GET("ace-api/v1/conversations/")
    suspend fun getConversations(
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): Response<AceChatConversationsResponse>

    @PATCH("ace-api/v1/conversations/{conversation_id}/")
    suspend fun renameConversationById(
        @Path("conversation_id") conversationId: Long,
        @Body requestBody: AceChatRenameRequest
    ): Response<AceChatConversationResponse>

    /**
     * The hard flag is appended as hard=true or hard=false, and the Void type means no response
     * body is parsed.
     */
    @DELETE("ace-api/v1/conversations/{conversation_id}/")
    suspend fun deleteConversationById(
        @Path("conversation_id") conversationId: Long,
        @Query("hard") isHardDelete: Boolean
    ): Response<Void>
}
