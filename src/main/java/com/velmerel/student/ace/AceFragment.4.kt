package com.velmerel.student.ace

import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.api.data.AceChatMessageSourceType
import com.velmerel.student.api.data.AceUploadFilePartOneResponse
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.util.BitmapLoaderUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint
class AceFragment : Hilt_AceFragment() {

    var _binding: FragmentAceBinding? = null
    private var aceChatListAdapter: AceChatListAdapter? = null
    private var textToSpeechSystem: TextToSpeech? = null
    var chatFetch: Job? = null

    private lateinit var chatJobScope: CoroutineScope

    private val pdfIntentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                if (result.data != null) {
                    // Only a non-null returned URI opens the cropper; a cancelled or empty pick
                    // does nothing.
                    result.data?.data?.let { selectedPdfUri ->
                        Intent(requireActivity(), CropperActivity::class.java).apply {
                            putExtra(Constants.IntentExtras.EXTRA_IMAGE_STREAM_URI,
                                selectedPdfUri)
                            // This extra marks the cropper launch as coming from the Ace chat.
                            putExtra(Constants.IntentExtras.EXTRA_FOR_ACE_CHAT_IMAGE, true)
                            startActivity(this)
                        }
                    }
                }
            }
        }

    private fun openPdfPicker() {
        val pdfIntent = Intent()
        pdfIntent.type = "application/pdf"
        pdfIntent.action = Intent.ACTION_GET_CONTENT
        pdfIntentLauncher.launch(pdfIntent)
    }

    // UI EVENT: Start a new chat
    internal fun beginNewChat() {
        aceViewModel.setConversationTitle(getString(R.string.ace_title_new_chat))

        binding.shareButton.isEnabled = false
        binding.deletedChatContainer.isVisible = false
        // The scroll listener is detached so clearing and inserting the default message does not
        // trigger chat scroll handling.
        binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)

        textToSpeechSystem?.stop()
        aceViewModel.clearChatData()
        aceChatListAdapter?.notifyDataSetChanged()

        binding.globalOptionsRecyclerview.isVisible = false

        // Newly started conversations start with a special default message
        var userName = ""
        if (mainViewModel.getUser()?.firstName?.isNotEmpty() == true) {
            userName = getString(R.string.ace_chat_default_message_name,
                mainViewModel.getUser()?.firstName)
        }
        // The greeting is added as the first item after clearing, so position 0 is notified; the
        // name part stays empty when the user has no first name.
        aceViewModel.getChatMessages().add(AceChatMessage(
            role = AceChatRoleType.assistant,
            "",
            content = getString(R.string.ace_chat_default_message, userName),
            showAsComponent = true))
        // Only the single greeting insertion is announced after the full data set change above.
        aceChatListAdapter?.notifyItemInserted(0)
    }

    // UI EVENT: Quick chat from global options
    internal fun sendGlobalMessage(message: String) {
        // Quick chat, guided and related buttons first post a tracking event when the button text
        // maps to a known AceUserEvent, then send the text as a message.
        AceUserEvent.fromButtonText(message)?.let { aceViewModel.postTriggerEvent(it) }
        sendMessageToAce(message, AceChatMessageSourceType.dynamic_button)
    }

    // UI EVENT: Guided chat from guided prompt was selected
    internal fun sendGuidedPromptMessage(message: String) {
        AceUserEvent.fromButtonText(message)?.let { aceViewModel.postTriggerEvent(it) }
        sendMessageToAce(message, AceChatMessageSourceType.button, true)
    }

    // UI EVENT: Related Question from a generated response button was selected
    internal fun sendRelatedQuestionMessage(message: String) {
        AceUserEvent.fromButtonText(message)?.let { aceViewModel.postTriggerEvent(it) }
        sendMessageToAce(message, AceChatMessageSourceType.dynamic_button, true)
    }

    // Input chat sent to Ace
    private fun sendInputChatToAce() {
        sendMessageToAce(
            aceViewModel.getChatInput().value as String,
            AceChatMessageSourceType.user
        )
    }

    // Uploaded image sent to Ace
    private fun sendUploadedImageToAce(uploadResponse: AceUploadFilePartOneResponse) {
        // A blank OCR text sends the fixed marker "NOT_TEXT_FOUND" instead of the title, so the
        // message is never empty.
        val messageContent = if (uploadResponse.data.isBlank()) {
            "NOT_TEXT_FOUND"
        } else {
            uploadResponse.title
        }

        sendMessageToAce(
            message = messageContent,
            messageSource = AceChatMessageSourceType.image_ocr,
            uploadResponse = uploadResponse
        )
    }

    // UI EVENT: On link text pressed
    internal fun sendLinkTextMessage(linkText: String) {
        // Only the two fixed labels get their own wording; any other link text is asked about
        // generically.
        val userMessage = when (linkText) {
            "Concept Definition" -> {
                "Give me more information about \"$linkText\""
            }
            "Common Mistakes" -> {
                "Common examples of mistake of \"$linkText\""
            }

            else -> {
                "Tell me more about \"$linkText\""
            }
        }

        sendMessageToAce(
            message = userMessage,
            AceChatMessageSourceType.link
        )
    }

    // UI EVENT: On send button pressed for an image attached to chat
    private fun attemptToSendImageToAce() {
        // [Validate]: Prevent race conditions
        if (!isAdded || _binding == null) {
            return
        }
        // Both the original and the cropped image must be present, since the size check reads the
        // original (or PDF) and the upload reads the cropped one.
        if (aceViewModel.getSelectedImageUri() == null ||
            aceViewModel.getCroppedImageUri() == null) {
            return
        }

        requireActivity().let {
            KeyboardUtil.hideKeyboard(it)
        }

        textToSpeechSystem?.stop()
        hidePlusOptions()
        attemptUploadImageToAcePartOne() //-----> START UPLOAD PROCESS
    }
    private fun attemptUploadImageToAcePartOne() {
        // [Trigger]: Cancel any pending job
        chatFetch?.run { if (!isCancelled) { cancel(); chatFetch = null } }

        // [Session]: Start new job
        chatFetch = chatJobScope.launch {
            // The fetching flag is set before validation, so every early exit below must reset it;
            // the post-response guard at the view check returns without resetting it.
            aceViewModel.setDataFetching(true)

            // [Validate]: Check image file size
            var imageFileSize = 0
            try {
                // The PDF takes precedence over the image for the size check, so a picked PDF is
                // measured by its own size even though only the cropped image bitmap is uploaded
                // in part one.
                val imageUri =
                    aceViewModel.getSelectedPdfUri() ?: aceViewModel.getSelectedImageUri()!!
                when (imageUri.scheme) {
                    ContentResolver.SCHEME_CONTENT -> {
                        val cursor = checkNotNull(requireContext().contentResolver.query(
                            imageUri,
                            null,
                            null,
                            null,
                            null
                        ))
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        cursor.moveToFirst()
                        // The size column is read as a string and parsed to Int; a missing column,
                        // empty cursor or null value throws and falls through to the catch,
                        // leaving the size at 0.
                        imageFileSize = cursor.getString(sizeIndex).toInt()
                    }

                    ContentResolver.SCHEME_FILE -> {
                        imageFileSize = imageUri.path?.let {
                            val imageFile = File(it)
                            imageFile.length().toInt()
                        }!!
                    }
                }
            } catch (e: Exception) {
                Log.e("AceFragment",
                    "Failed to open imageUri/pdfUri to determine file size")
            }
            // [Validate]: Check file size within limits (5MB)
            if (imageFileSize <= 0 || imageFileSize > 5 * 1024 * 1024) {
                // Sizes of zero or less also land here, which includes the case where the size
                // lookup above threw and left imageFileSize at 0, so an unreadable file shows the
                // same "too large" alert as an oversized one.
                aceViewModel.setDataFetching(false)
                SnackBarUtil.alertSnackbar(
                    requireActivity(), binding.root,
                    if (aceViewModel.getSelectedPdfUri() == null) {
                        R.string.error_image_too_large_ace
                    } else {
                        R.string.error_file_too_large_ace
                    })
                return@launch
            }

            // [Process]: Prepare image content
            binding.progressOverlay.isVisible = true

            val contentResolver = requireContext().contentResolver
            val imageBitmap = BitmapLoaderUtil.loadBitmap(
                contentResolver, aceViewModel.getCroppedImageUri())

            //Api[Chat]: Attempt to upload image with Ace
            val chatResponse: Response<AceUploadFilePartOneResponse>? = try {
                aceViewModel.postUploadFilePartOne(requireContext(), imageBitmap!!)
            } catch (_: Exception) { null }

            // [Validate]: Stop if the view is gone or the job is no longer active
            if (!isAdded || _binding == null || chatFetch?.isActive != true) {
                return@launch
            }

            // --- HANDLE RESPONSE --- :

            binding.progressOverlay.isVisible = false

            // A response counts as usable only with a non-blank imageUrl; an HTTP success with an
            // empty body or blank URL takes the error path.
            if (chatResponse != null && chatResponse.isSuccessful &&
                chatResponse.body() != null && chatResponse.body()?.imageUrl?.isNotBlank() == true) {

                // [Add]: Set Image
                chatResponse.body()?.localImageUri = aceViewModel.getCroppedImageUri().toString()

                // [Track]: Post the image processed event when there is no error
                if (chatResponse.body()?.error.isNullOrBlank()) {
                    aceViewModel.postTriggerEvent(AceUserEvent.CBT_IMAGE_PROCESSED)
                }

                // [Process]: Set conversation id
                aceViewModel.setConversationId(chatResponse.body()!!.conversationId)

                val imageUri =
                    aceViewModel.getSelectedPdfUri() ?: aceViewModel.getSelectedImageUri()

                // Part two runs in lifecycleScope, not in chatFetch, so cancelling chatFetch for a
                // new upload does not stop an already started part-two upload; it does not block
                // sending the chat message below.
                lifecycleScope.launch {
                    attemptUploadImageToAcePartTwo(imageUri, chatResponse.body()?.uniqueFileId)
                }
                // [Send]: Send Ace a message
                sendUploadedImageToAce(chatResponse.body()!!)
                // Clear the PDF cropper data as it is no longer needed
                aceViewModel.clearPdfCropperData()
            } else {
                aceViewModel.setDataFetching(false)

                SnackBarUtil.alertSnackbar(
                    requireActivity(), binding.root, R.string.error_image_attach_processing
                )
            }
        }
    }
    // Upload the selected file for the given unique file id
    internal suspend fun attemptUploadImageToAcePartTwo(fileUri: Uri?, uniqueFileId: String?) {
        //Api[Chat]: Attempt to upload file with Ace
        val chatResponse: Response<String>? = try {
            // Missing URI or file id throws inside the try and is logged as a failed upload rather
            // than crashing the caller.
            aceViewModel.postUploadFilePartTwo(requireContext(), fileUri!!, uniqueFileId!!)
        } catch (_: Exception) { null }

        if (chatResponse != null && chatResponse.isSuccessful &&
            chatResponse.body() != null && chatResponse.body().equals("ok", ignoreCase = true)) {
            Log.d("AceFragment", "Successfully uploaded file with uniqueFileId: $uniqueFileId")
        } else {
            Log.e("AceFragment", "Failed to upload file with uniqueFileId: $uniqueFileId")
        }
    }
}
