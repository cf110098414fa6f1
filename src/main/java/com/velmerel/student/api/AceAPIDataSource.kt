/*
 * Wraps the Retrofit service so that each public call returns a retrofit Response instead of
 * throwing: any exception becomes a synthetic HTTP 500 whose body is a small JSON object holding a
 * "message" array with the exception text. The chat call is the exception to plain forwarding: it
 * builds the request, reads the streamed reply line by line, parses each line with a lenient Gson
 * and emits each result as a success in a cold Flow, closing with an error response if anything
 * fails. The other methods forward their arguments, adding fixed client values such as the
 * platform string, a version or an upload origin. File upload is split into two calls, the second
 * sending the id for the same conversation as multipart form fields.
 */
package com.velmerel.student.api

import com.google.gson.GsonBuilder
import com.velmerel.student.api.data.AceAITaskResponse
import com.velmerel.student.api.data.AceAITaskStatusResponse
import com.velmerel.student.api.data.AceChatConversationResponse
import com.velmerel.student.api.data.AceChatConversationsResponse
import com.velmerel.student.api.data.AceChatMessage
import com.velmerel.student.api.data.AceChatMessageSourceType
import com.velmerel.student.api.data.AceChatRenameRequest
import com.velmerel.student.api.data.AceChatRequest
import com.velmerel.student.api.data.AceChatResponse
import com.velmerel.student.api.data.AceChatShareRequest
import com.velmerel.student.api.data.AceChatShareResponse
import com.velmerel.student.api.data.AceChatSourceType
import com.velmerel.student.api.data.AceFeedbackResponse
import com.velmerel.student.api.data.AceImagesResponse
import com.velmerel.student.api.data.AceMessagesResponse
import com.velmerel.student.api.data.AceQuestionResponse
import com.velmerel.student.api.data.AceUploadFilePartOneResponse
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.api.data.AceUserEventsResponse

import java.io.File

import kotlin.text.Charsets

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONObject

import retrofit2.Response

/**
 * Holds only the injected service and keeps no state between calls, so methods may be called in
 * any order apart from the two upload steps.
 */
class AceAPIDataSource(private val aceAPIService: AceAPIService) {
    companion object {
        const val STANDARD_API_SUCCESS_RESPONSE = "ok"
        /**
         * Sent as messageSource only when the chat source is landing_ocr.
         */
        const val OCR_IMAGE_MESSAGE_SOURCE = "OCR"
        /**
         * Sent as the fileUploadOrigin form field in the second upload step.
         */
        const val FILE_UPLOAD_ORIGIN = "MOBILE_APP_ANDROID"
    }

    /**
     * Nothing is sent until the returned Flow is collected, and each collection sends a new
     * request. A collector gets zero or more successful chunk responses, then at most one error
     * response.
     */
    suspend fun streamChat(
        chatMessages: List<AceChatMessage>,
        chatImages: List<String?>,
        askForSubject: Boolean,
        source: AceChatSourceType?
    ): Flow<Response<AceChatResponse>> {
        return flow {
            // The scope gives return@coroutineScope a target, so the block can end right after
            // emitting the 502.
            coroutineScope {
                // Lenient mode lets Gson accept chunks that are not strictly well-formed JSON; a
                // new instance is built for each collection.
                val gson = GsonBuilder().setLenient().create()
                // Example: source landing_ocr gives messageSource "OCR" and source landing_ocr;
                // source null gives messageSource null and falls back to source landing below.
                val chatSource = if (source == AceChatSourceType.landing_ocr) OCR_IMAGE_MESSAGE_SOURCE else null
                // isGuest is always false for requests made here.
                val chatRequest = AceChatRequest(
                    isGuest = false,
                    messages = chatMessages,
                    images = chatImages,
                    subject = askForSubject,
                    source = source ?: AceChatSourceType.landing,
                    messageSource = chatSource
                )

                try {
                    val chatRawResponse = aceAPIService.streamChat(chatRequest)

                    // Any non-success status is reported as 502 carrying the reply's status
                    // message, so a 404, for instance, reaches the collector as 502 and no chunks
                    // are emitted.
                    if (!chatRawResponse.isSuccessful) {
                        emit(createAceChatError(502, chatRawResponse.message()))
                        return@coroutineScope
                    }

                    // If the body is null, responseBody stays null, the loop below never runs and
                    // the flow completes with no emissions.
                    val responseBody = chatRawResponse.body()?.byteStream()?.bufferedReader(Charsets.UTF_8)

                    try {
                        // Each line of the streamed body is one JSON chunk
                        var streamChunk = responseBody?.readLine()
                        while (streamChunk != null) {
                            // Surrounding whitespace is trimmed before parsing; each parsed line
                            // is emitted at once rather than collected first.
                            val decodedMessage = gson.fromJson(streamChunk.trim(), AceChatResponse::class.java)
                            emit(Response.success(decodedMessage))
                            streamChunk = responseBody?.readLine()
                        }
                    } catch (e: Exception) {
                        // A read or parse failure part way through emits a 500 after the chunks
                        // already sent and stops reading the rest of the stream.
                        emit(createAceChatError(500, e.message))
                    } finally {
                        // Closes the reader and its underlying stream on success, failure and
                        // early exit alike.
                        responseBody?.close()
                    }
                } catch (e: Exception) {
                    // Catches failures of the service call itself, such as network errors, and
                    // reports them as 500.
                    emit(createAceChatError(500, e.message))
                }
            }
        }
    }

    /**
     * Builds the body {"message":["<text>"]} with a JSON content type; a null message is
     * interpolated as the text null.
     */
    private fun createAceChatError(code: Int, message: String?): Response<AceChatResponse> {
        return Response.error(
            code,
            "{\"message\":[\"${message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
        )
    }

    /**
     * Every parameter is optional. The enum source is sent as messageType by its name, while the
     * request's own source is fixed to the Android platform string. questionUrl is always null and
     * the message version is fixed.
     */
    suspend fun postMessages(
        userMessage: String? = null,
        assistantMessage: String? = null,
        responseTime: String? = null,
        model: String? = null,
        conversationId: Int? = null,
        messageId: Int? = null,
        metadata: JSONObject? = null,
        source: AceChatMessageSourceType? = null,
        questionId: Int? = null,
        askQuestionId: Int? = null,
        title: String? = null,
        conversationUUID: String? = null,
    ): Response<AceMessagesResponse> {
        return try {
            aceAPIService.postMessages(
                userMessage = userMessage,
                assistantMessage = assistantMessage,
                responseTime = responseTime,
                model = model,
                conversationId = conversationId,
                messageId = messageId,
                metadata = metadata,
                source = "mobile_app/android",
                messageType = source?.name,
                questionUrl = null,
                questionId = questionId,
                askQuestionId = askQuestionId,
                title = title,
                messageAceVersion = "1.0.0",
                conversationUUID = conversationUUID,
            )
        } catch (e: Exception) {
            // Same error shape as createAceChatError, built inline.
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    /**
     * Forwards the option, conversation id and feedback text unchanged.
     */
    suspend fun postFeedback(feedbackOption: Int, conversationId: Int, feedback: String): Response<AceFeedbackResponse> {
        return try {
            aceAPIService.postFeedback(feedbackOption, conversationId, feedback)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    /**
     * Both identifiers are passed as strings unchanged.
     */
    suspend fun postGetQuestion(questionId: String, questionType: String): Response<AceQuestionResponse> {
        return try {
            aceAPIService.postGetQuestion(questionId, questionType)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    /**
     * page and size may be null and are passed through as given.
     */
    suspend fun getConversations(page: Int?, size: Int?): Response<AceChatConversationsResponse> {
        return try {
            aceAPIService.getConversations(page, size)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    /**
     * Forwards problem and solution unchanged.
     */
    suspend fun postGetImage(problem: String, solution: String): Response<AceImagesResponse> {
        return try {
            aceAPIService.postGetImage(problem, solution)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    /**
     * Forwards the three strings unchanged; a failure becomes a 500 response, not an exception.
     */
    suspend fun postGetAIImage(
        problem: String,
        solution: String,
        subject: String
    ): Response<AceAITaskResponse> {
        return try {
            aceAPIService.postGetAIImage(problem, solution, subject)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    /**
     * Looks up a task by the given string id.
     */
    suspend fun getAIImageTaskStatus(taskId: String): Response<AceAITaskStatusResponse> {
        return try {
            aceAPIService.getAIImageTaskStatus(taskId)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    /**
     * Looks up a conversation by numeric id; getConversationByUUID returns the same response type
     * for a string id.
     */
    suspend fun getConversationById(conversationId: Long): Response<AceChatConversationResponse> {
        return try {
            aceAPIService.getConversationById(conversationId)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    suspend fun getConversationByUUID(conversationId: String): Response<AceChatConversationResponse> {
        return try {
            aceAPIService.getConversationByUUID(conversationId)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    /**
     * The success body type is Void, but a caught failure still carries the JSON error body.
     * isHardDelete is passed through unchanged.
     */
    suspend fun deleteConversationById(conversationId: Long, isHardDelete: Boolean): Response<Void> {
        return try {
            aceAPIService.deleteConversationById(conversationId, isHardDelete)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    suspend fun renameConversationById(conversationId: Long, title: String?): Response<AceChatConversationResponse> {
        return try {
            // Building the request inside the try means a failure here also becomes a 500. The
            // title may be null.
            val renameRequest = AceChatRenameRequest(title)
            aceAPIService.renameConversationById(conversationId, renameRequest)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    suspend fun postTriggerEvent(event: AceUserEvent): Response<AceUserEventsResponse> {
        return try {
            // The event is sent by its enum name, the second argument is passed as null and the
            // type is fixed to the Android platform string.
            aceAPIService.postTriggerEvent(
                event = event.name,
                null,
                type = "mobile_app/android"
            )
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    suspend fun postUploadFilePartOne(base64Data: String, conversationId: Int?): Response<AceUploadFilePartOneResponse> {
        return try {
            // saveImage is always 1; conversationId may be null here, unlike in the second step.
            aceAPIService.postUploadFilePartOne(
                saveImage = 1,
                base64Data = base64Data,
                conversationId = conversationId
            )
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    /**
     * Sends four multipart fields, and the service's reply body is typed as a raw String.
     */
    suspend fun postUploadFilePartTwo(uploadedFile: File, conversationId: Int, uniqueFileId: String): Response<String> {
        return try {
            val requestFile = uploadedFile.asRequestBody(uploadedFile::class.java.name.toMediaTypeOrNull())
            // The form field is named "file" and uses the file's own name as the filename. The
            // body is read from disk when the request is written, so an unreadable file fails
            // during the call and is caught below.
            val uploadedFilePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", uploadedFile.name, requestFile)
            val fileUploadOriginPart: MultipartBody.Part = MultipartBody.Part.createFormData("fileUploadOrigin", FILE_UPLOAD_ORIGIN)
            // The id is sent as decimal text, so 42 becomes "42".
            val conversationIdPart: MultipartBody.Part = MultipartBody.Part.createFormData("conversationId", conversationId.toString())
            // uniqueFileId is expected to be the id returned by postUploadFilePartOne for the
            // same conversation.
            val uniqueFileIdPart: MultipartBody.Part = MultipartBody.Part.createFormData("uniqueFileId", uniqueFileId)
            aceAPIService.postUploadFilePartTwo(
                file = uploadedFilePart,
                fileUploadOrigin = fileUploadOriginPart,
                conversationId = conversationIdPart,
                uniqueFileId = uniqueFileIdPart
            )
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    suspend fun postGetShareUrl(conversationId: Int): Response<AceChatShareResponse> {
        return try {
            // Wraps the conversation id in a request object; a failure while building it also
            // becomes a 500.
            val shareRequest = AceChatShareRequest(conversationId)
            aceAPIService.postGetShareUrl(shareRequest)
        } catch (e: Exception) {
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }
}
