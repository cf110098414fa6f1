package com.velmerel.student.ace

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.util.BitmapLoaderUtil
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * ACE is a Question and Answer assistant using AI.
 */
@AndroidEntryPoint
class AceFragment : Hilt_AceFragment() {

    /**
     * Ace view model, scoped to the ACE navigation graph.
     */
    private val aceViewModel: AceViewModel by hiltNavGraphViewModels(R.id.ace_graph)

    // View Binding.
    private var _binding: FragmentAceBinding? = null
    /**
     * Valid only between view creation and destruction; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Adapter for the chat messages.
     */
    private var aceChatListAdapter: AceChatListAdapter? = null

    /**
     * Adapter for prompts.
     */
    private var aceGlobalPromptListAdapter: AceGlobalPromptListAdapter? = null

    /**
     * A dialog for the AI to say what it is.
     */
    private var aboutBSD: AboutAceBottomSheetDialog? = null

    /**
     * Dialog for giving feedback on ACE.
     */
    private var aceFeedbackDialog: AceFeedbackDialog? = null

    /* Reference to the dialog with the ACE chat history. */
    private var chatHistoryDialog: AceChatHistoryDialog? = null

    // this performs the initial chat fetch
    private var chatFetch: Job? = null

    companion object {
        const val CONVERSATION_ID_ARGUMENT = "conversation_id"
        const val OPEN_HISTORY_ARGUMENT = "open_history"
        const val OPEN_GALLERY_ARGUMENT = "open_gallery"
        const val OPEN_CAMERA_ARGUMENT = "open_camera"
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes.
         */
        const val IMAGE_UPLOAD_FILE_SIZE_IN_BYTES_MAX = 5 * 1024 * 1024
        const val INVALID_OTHER_SELECTION_VALUE = ""

        private const val MESSAGE_SCROLL_DRAW_DELAY = 500L

        /**
         * Divides a millisecond count to get seconds, e.g. 2500 ms / 1000.0 = 2.5 s.
         */
        private const val MILLISECONDS_TO_SECONDS = 1000.0
        private const val DUMMY_ACE_CONTENT_TEXT = ""
        private const val DELETED_RESPONSE_CODE = 404
        private const val POLL_AI_IMAGE_DELAY_MS = 5000L
        private const val AI_IMAGE_CREATE_ATTEMPT_MAX = 3
        private const val AI_IMAGE_ATTEMPT_NUMBER_START_INDEX = 0
        private const val AI_IMAGE_BUTTON_COPY = "Show Image"
        private const val AI_IMAGE_NEXT_BUTTON_COPY = "Show Next Image"

        private const val SUBJECT_TO_IGNORE = "no"
    }

    /**
     * Controller for text to speech system.
     */
    private var textToSpeechSystem: TextToSpeech? = null

    /**
     * Flag indicating if text to speech is working.
     */
    private var textToSpeechWorking = false  // Is text to speech working?

    /**
     * Null until a mode has been saved.
     */
    private var originalSoftInputMode: Int? = null

    /**
     * Parent of every coroutine in chatJobScope, so cancelling this one job cancels all of them
     * together.
     */
    private var chatJob: CompletableJob = Job()
    /**
     * Coroutines here run on the main thread and may touch views directly.
     */
    private var chatJobScope: CoroutineScope = CoroutineScope(Dispatchers.Main + chatJob)

    /**
     * Registered only after a list update; removes itself on the first idle state so later user
     * scrolls don't trigger a full redraw. The isAdded and _binding checks skip the work once the
     * view is gone.
     */
    private var onChatScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isAdded && _binding != null) {
                // Stop listening
                recyclerView.removeOnScrollListener(this)

                // Then redraw the list
                aceChatListAdapter?.notifyDataSetChanged()

                //  Scroll the list by the message offset padding
                recyclerView.smoothScrollBy(
                    0,
                    resources.getDimensionPixelSize(R.dimen.ace_chat_chat_message_offset_padding)
                )
            }
        }
    }

    /**
     * Launcher for picking an image from the gallery.
     */
    private val galleryIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // Stays null when no URI came back or the loader could not decode it; either case
                // shows the image error.
                var bitmap = null as? Bitmap
                val imagePath = data?.data

                if (imagePath != null) {
                    bitmap =
                        BitmapLoaderUtil.loadBitmap(requireContext().contentResolver, imagePath)

                    if (bitmap != null) {
                        Log.d("AceFragment", "Got an image with path: $imagePath")
                    }
                }

                // The result can arrive after the view is destroyed; binding would then throw, so
                // neither navigation nor the snackbar is attempted.
                if (isAdded && _binding != null) {
                    // Navigates to the crop screen only while still on the ACE destination; a
                    // second result arriving after navigation would otherwise call navigate from
                    // the wrong destination and throw.
                    if (bitmap != null && findNavController().currentDestination?.id == R.id.navigation_ace) {
                        // The URI is stored in the graph-scoped view model so the crop screen, in
                        // the same ACE graph, can read it after navigation.
                        aceViewModel.setSelectedImageUri(imagePath)
                        val action = AceFragmentDirections.actionNavigationAceToNavigationAceCrop()
                        findNavController().navigate(action)
                    } else {
                        SnackBarUtil.alertSnackbar(
                            requireContext(),
                            binding.root,
                            R.string.error_image_taking
                        )
                    }
                }
            }
        }

    /**
     * Launcher for picking a PDF file.
     */
    private val pdfIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val pdfPath = data?.data

                Log.d("AceFragment", "Got a file with path: $pdfPath")

                // Same guard as the gallery result: without a view, binding would throw, so the
                // result is dropped silently.
                if (isAdded && _binding != null) {
                    // A null URI and being off the ACE destination both fall through to the error
                    // snackbar.
                    if (pdfPath != null && findNavController().currentDestination?.id == R.id.navigation_ace) {
                        // Stored before navigating so the PDF screen finds the URI already set
                        // when it opens.
                        aceViewModel.setSelectedPdfUri(pdfPath)
                        val action = AceFragmentDirections.actionNavigationAceToNavigationAcePdf()
                        findNavController().navigate(action)
                    } else {
                        SnackBarUtil.alertSnackbar(
                            requireContext(),
                            binding.root,
                            R.string.error_pdf_select
                        )
                    }
                }
            }
        }

}
