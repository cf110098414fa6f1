/*
 * Keeps the state of one chat session and passes requests to AceAPIDataSource, filling in the
 * stored conversation id where a call needs it. The state covers the message list, conversation id
 * and UUID, history paging and image and PDF cropper selections. Screens watch three LiveData
 * fields: fetching, share enablement and title. Messages flagged hideFromServer are left out of
 * the streamed request and out of title lookup. A share link is cached per conversation id once
 * postGetShareUrl succeeds, and getCachedUrl reads it back. init calls reset, which clears the
 * Apollo normalized cache, that link cache and all chat state.
 */
package com.velmerel.student.ace

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatFeedbackOption
import com.velmerel.student.ace.data.AceChatHistoryElement
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.api.AceAPIDataSource
import com.velmerel.student.api.data.AceAITaskResponse
import com.velmerel.student.api.data.AceAITaskStatusResponse
import com.velmerel.student.api.data.AceChatConversationResponse
import com.velmerel.student.api.data.AceChatConversationsResponse
import com.velmerel.student.api.data.AceChatMessageSourceType
import com.velmerel.student.api.data.AceChatRecentConversation
import com.velmerel.student.api.data.AceChatResponse
import com.velmerel.student.api.data.AceChatSourceType
import com.velmerel.student.api.data.AceFeedbackResponse
import com.velmerel.student.api.data.AceImagesResponse
import com.velmerel.student.api.data.AceMessagesResponse
import com.velmerel.student.api.data.AceQuestionResponse
import com.velmerel.student.api.data.AceUploadFilePartOneResponse
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.api.data.AceUserEventsResponse
import com.velmerel.student.util.FileUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.File
import javax.inject.Inject

class AceViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
    private val aceAPIDataSource: AceAPIDataSource
) : ViewModel() {

    /**
     * Has three states, with null meaning nothing has been reported yet; only setDataFetching
     * changes it.
     */
    private val _dataFetching = MutableLiveData<Boolean?>(null)
    val dataFetching: LiveData<Boolean?> = _dataFetching

    /**
     * Starts false and becomes true through setConversationId or setEnableShare; clearChatData
     * does not turn it back off.
     */
    private val _enableShare = MutableLiveData(false)
    val enableShare: LiveData<Boolean> = _enableShare

    /**
     * Starts as an empty string rather than null; only setConversationTitle changes it.
     */
    private val _currentConversationTitle = MutableLiveData<String?>("")
    val currentConversationTitle: LiveData<String?> = _currentConversationTitle

    /**
     * 0 stands for no conversation yet. It is the id sent by postFeedback, postMessages, both
     * upload calls and the share-link calls unless a caller overrides it.
     */
    private var conversationId: Int = 0
    var chatSubject: String? = null
    var clickedRecentChat: AceChatRecentConversation? = null
    var currentRenameConversationTitleInput: String? = null
    var notifyOfVersionMismatch = false
    /**
     * Entries with hideFromServer set stay on screen but are filtered out before streamChat builds
     * its payload and before the title is chosen.
     */
    var chatMessages = mutableListOf<AceChatMessage>()
    var inImageAttachFlow = false
    var selectedImageUri: Uri? = null
    var selectedPdfUri: Uri? = null
    /**
     * Maps a conversation id to its share link. Only reset clears it, so links outlive
     * clearChatData.
     */
    private val cacheShareResponses: MutableMap<Int, String> = mutableMapOf()
    var globalPrompts = mutableListOf<String>()

    // image cropper data
    var croppedImageUri: Uri? = null
    var croppedImageRatio = 1F

    // pdf cropper data
    var selectedPdfBitmap: Bitmap? = null
    var pdfPageIndex = 0
    var pdfRenderer: PdfRenderer? = null

    var chatInput = MutableLiveData<String?>()

    var conversationUUID: String? = null

    /**
     * History pages are numbered from ACE_CONVERSATION_HISTORY_INDEX_START (1), and
     * clearHistoryData restores that start.
     */
    var historyPageIndex = ACE_CONVERSATION_HISTORY_INDEX_START
    var totalHistoryPages = 0
    val historyElements = mutableListOf<AceChatHistoryElement>()

    init {
        reset()
    }

    /**
     * Called from init, so a new instance starts with an empty Apollo store as well as empty chat
     * state.
     */
    fun reset() {
        apolloClient.apolloStore.clearAll()
        cacheShareResponses.clear()
        clearChatData()
    }

    /**
     * Leaves enableShare, the title, conversationUUID and the PDF selection untouched.
     * clearCropperData only clears the image fields; use clearPdfCropperData for the PDF state.
     */
    fun clearChatData() {
        conversationId = 0
        chatSubject = null
        chatMessages.clear()
        globalPrompts.clear()
        chatInput.value = null
        clickedRecentChat = null
        notifyOfVersionMismatch = false
        clearHistoryData()
        inImageAttachFlow = false
        clearCropperData()
    }

    fun clearHistoryData() {
        historyPageIndex = ACE_CONVERSATION_HISTORY_INDEX_START
        totalHistoryPages = 0
        historyElements.clear()
    }

    fun clearCropperData() {
        selectedImageUri = null
        croppedImageUri = null
        croppedImageRatio = 1F
    }

    /**
     * Closes the renderer before dropping the reference so its open document is released. It also
     * clears the image cropper fields first.
     */
    fun clearPdfCropperData() {
        clearCropperData()
        selectedPdfUri = null
        selectedPdfBitmap = null
        pdfPageIndex = 0
        pdfRenderer?.close()
        pdfRenderer = null
    }

    /**
     * Enables sharing for any value passed, including 0.
     */
    fun setConversationId(newConversationId: Int) {
        conversationId = newConversationId
        // we have a valid conversation, enable sharing chat
        _enableShare.value = true
    }

    fun getConversationId(): Int {
        return conversationId
    }

    fun setConversationTitle(title: String?) {
        _currentConversationTitle.value = title
    }

    private fun firstUserChatMessage(): AceChatMessage? {
        return chatMessages.filter { !it.hideFromServer }
            .firstOrNull { chatMessage -> chatMessage.role == AceChatRoleType.user }
    }

    private fun firstAssistantChatMessage(): AceChatMessage? {
        return chatMessages.filter { !it.hideFromServer }
            .firstOrNull { chatMessage -> chatMessage.role == AceChatRoleType.assistant }
    }

    /**
     * If the first visible user message is the IMAGE_UPLOAD_INVALID_DATA_TEXT marker, the first
     * visible assistant reply becomes the title. For example, [user "NOT_TEXT_FOUND", assistant
     * "Here is the solution"] gives "Here is the solution". It returns null when the needed
     * message is missing.
     */
    fun getChatTitle(): String? {
        var chatTitle = firstUserChatMessage()?.content

        if (chatTitle == IMAGE_UPLOAD_INVALID_DATA_TEXT) {
            chatTitle = firstAssistantChatMessage()?.content
        }

        return chatTitle
    }

    suspend fun streamChat(
        askForSubject: Boolean,
        uploadingImage: Boolean
    ): Flow<Response<AceChatResponse>> {
        // Turns each visible message into the API message type, using the role's toString as the
        // role name.
        val messageData = chatMessages.filter {
            !it.hideFromServer
        }.map { chatMessage ->
            com.velmerel.student.api.data.AceChatMessage(
                chatMessage.role.toString(),
                chatMessage.content
            )
        }

        // Uses the same filter as messageData, so both lists have equal length and matching
        // positions. Messages with no uploaded image give null at their position.
        val imageData = chatMessages.filter {
            !it.hideFromServer
        }.map { chatMessage ->
            chatMessage.uploadedImage?.imageUrl
        }

        // An image upload selects the landing_ocr source; every other call uses landing.
        val source =
            if (uploadingImage) AceChatSourceType.landing_ocr else AceChatSourceType.landing

        return aceAPIDataSource.streamChat(messageData, imageData, askForSubject, source)
    }

    suspend fun postFeedback(
        feedbackOption: AceChatFeedbackOption,
        feedback: String
    ): Response<AceFeedbackResponse> {
        // Sends the option's value together with the stored conversationId, which is 0 if none has
        // been set.
        return aceAPIDataSource.postFeedback(feedbackOption.value, conversationId, feedback)
    }

    suspend fun postGetQuestion(
        questionId: String,
        questionType: String
    ): Response<AceQuestionResponse> {
        return aceAPIDataSource.postGetQuestion(questionId, questionType)
    }

    suspend fun postGetImage(problem: String, solution: String): Response<AceImagesResponse> {
        return aceAPIDataSource.postGetImage(problem, solution)
    }

    companion object {
        const val IMAGE_UPLOAD_INVALID_DATA_TEXT = "NOT_TEXT_FOUND"
        const val ACE_CONVERSATION_HISTORY_INDEX_START = 1
        const val DEFAULT_CONVERSATION_HISTORY_PAGE_SIZE = 25
        private const val ACE_BEFORE_CONVERSATION_ID = 0
    }

    /**
     * page may be null and is passed through unchanged. size defaults to 25.
     */
    suspend fun getConversations(
        page: Int?, size: Int? = DEFAULT_CONVERSATION_HISTORY_PAGE_SIZE
    ): Response<AceChatConversationsResponse> {
        return aceAPIDataSource.getConversations(page, size)
    }

    suspend fun postMessages(
        conversationTitle: String?,
        userMessage: String?,
        assistantMessage: String?,
        responseTime: Double,
        model: String?,
        metadata: JSONObject?,
        source: AceChatMessageSourceType?,
        questionId: Int? = null,
        askQuestionId: Int? = null,
        conversationUUID: String? = null
    ): Response<AceMessagesResponse> {
        // The stored conversationId goes in the id slot and the message-id slot is null.
        // responseTime is sent as its toString text, e.g. 1.5 becomes "1.5". The conversationUUID
        // parameter hides the property of the same name, so only the argument is sent.
        return aceAPIDataSource.postMessages(
            userMessage, assistantMessage, responseTime.toString(), model, conversationId,
            null, metadata, source, questionId, askQuestionId, conversationTitle, conversationUUID
        )
    }

    suspend fun postMessagesMetadata(
        messageId: Int,
        metadata: JSONObject?
    ): Response<AceMessagesResponse> {
        // Only messageId and metadata are filled in; every other argument is null, which limits
        // the request to that message's metadata.
        return aceAPIDataSource.postMessages(
            null, null, null, null, null, messageId,
            metadata, null, null, null, null, null
        )
    }

    suspend fun postMessagesForSharedConversationUUID(
        conversationTitle: String?,
        conversationUUID: String? = null
    ): Response<AceMessagesResponse> {
        // Only the title and UUID are filled in. conversationId is passed as null here, not the
        // stored value.
        return aceAPIDataSource.postMessages(
            null, null, null, null, null,
            null, null, null, null, null, conversationTitle, conversationUUID
        )
    }

    // ===== AI Image APIs ====

    suspend fun postGetAIImage(
        problem: String,
        solution: String,
        subject: String
    ): Response<AceAITaskResponse> {
        return aceAPIDataSource.postGetAIImage(problem, solution, subject)
    }

    suspend fun getAIImageTaskStatus(taskId: String): Response<AceAITaskStatusResponse> {
        return aceAPIDataSource.getAIImageTaskStatus(taskId)
    }


    suspend fun getConversationById(conversationId: Long): Response<AceChatConversationResponse> {
        return aceAPIDataSource.getConversationById(conversationId)
    }

    // Accepts either a numeric conversation id or a conversation UUID; returns null on any failure
    suspend fun processDeeplinkConversationId(conversationId: String): Response<AceChatConversationResponse>? {
        // Input that is not a UUID is parsed as a number: "42" requests conversation 42. Other
        // text, including an uppercase UUID, makes toLong throw, and the catch turns that into
        // null.
        return try {
            if (!isValidConversationUUID(conversationId)) {
                val id: Long = conversationId.toLong()
                aceAPIDataSource.getConversationById(id)
            } else {
                // Stored before the request, so the UUID remains set even when the fetch fails or
                // throws.
                this.conversationUUID = conversationId
                val response = aceAPIDataSource.getConversationByUUID(conversationId)
                if (response.isSuccessful && response.body() != null) {
                    val conversation = response.body()?.messages
                    if (!conversation.isNullOrEmpty()) {
                        // The event is posted only when the fetched conversation has at least one
                        // message. Non-successful responses are returned without it.
                        aceAPIDataSource.postTriggerEvent(AceUserEvent.CBT_CONV_SINGLE)
                    }
                    response
                } else {
                    response

                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun isValidConversationUUID(conversationId: String): Boolean {
        // Accepts lowercase hex only, in the 8-4-4-4-12 grouping.
        val uuidPattern =
            "^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$".toRegex()
        return conversationId.isNotEmpty() && conversationId.matches(uuidPattern)
    }

    fun postTriggerEvent(event: AceUserEvent) {
        // Runs without waiting and discards the response, and it ends if viewModelScope is
        // cancelled. Use awaitTriggerEvent when the caller needs the result.
        viewModelScope.launch {
            aceAPIDataSource.postTriggerEvent(event)
        }
    }

    suspend fun awaitTriggerEvent(event: AceUserEvent): Response<AceUserEventsResponse> {
        return aceAPIDataSource.postTriggerEvent(event)
    }

    suspend fun postUploadFilePartOne(
        context: Context,
        croppedImageBitmap: Bitmap
    ): Response<AceUploadFilePartOneResponse>? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The JPEG quality comes from an integer resource. Base64.DEFAULT inserts line breaks into
        // the encoded text.
        croppedImageBitmap.compress(
            Bitmap.CompressFormat.JPEG,
            context.resources.getInteger(R.integer.aws_jpg_image_quality),
            byteArrayOutputStream
        )
        val byteArray = byteArrayOutputStream.toByteArray()
        val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)

        return aceAPIDataSource.postUploadFilePartOne(encoded, conversationId)
    }

    suspend fun postUploadFilePartTwo(
        context: Context,
        contentUri: Uri,
        uniqueFileId: String
    ): Response<String>? {
        // The caller supplies uniqueFileId. The content URI is first turned into a File, which is
        // then uploaded under the stored conversationId.
        val file: File = FileUtil.fileFromContentUri(context, contentUri)
        return aceAPIDataSource.postUploadFilePartTwo(file, conversationId, uniqueFileId)
    }

    suspend fun postGetShareUrl(conversationId: Int? = null) {
        // The same resolved id is used as the cache key below, so getCachedUrl with the same
        // argument finds the link. A failed response or a null link leaves the cache unchanged.
        val response = aceAPIDataSource.postGetShareUrl(conversationId ?: this.conversationId)
        if (response.isSuccessful) {
            response.body()?.let { shareResponse ->
                shareResponse.link?.let {
                    cacheShareResponses[conversationId ?: this.conversationId] = it
                }

            }
        }
    }

    fun getCachedUrl(conversationId: Int? = null): String? {
        // Returns null until postGetShareUrl has stored a link for this id.
        return cacheShareResponses[conversationId ?: this.conversationId]
    }

    suspend fun deleteConversationById(
        conversationId: Long,
        isHardDelete: Boolean
    ): Response<Void> {
        return aceAPIDataSource.deleteConversationById(conversationId, isHardDelete)
    }

    suspend fun renameConversationById(
        conversationId: Long,
        text: String
    ): Response<AceChatConversationResponse> {
        return aceAPIDataSource.renameConversationById(conversationId, text)
    }

    fun setEnableShare(enable: Boolean) {
        _enableShare.value = enable
    }

    fun setDataFetching(fetching: Boolean?) {
        _dataFetching.value = fetching
    }
}
