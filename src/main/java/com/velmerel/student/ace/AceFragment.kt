/*
 * Runs the AI chat screen. It wires up the input bar, attachment pickers, menus and dialogs. It
 * sends typed text, button prompts and uploaded images or PDFs to aceViewModel, collects the
 * streamed answer, splits it into bubbles, turns its markup into links, guided prompts and related
 * questions, and posts the finished exchange back to the server. Most requests cancel the job held
 * in chatFetch before replacing it, and the code after each network call checks isAdded, _binding
 * and chatFetch.isActive before touching views, so a stale result is dropped. All messages live in
 * aceViewModel.chatMessages, which also holds entries flagged hideFromUser, so adapter positions
 * are computed by filtering those out. Recent chats, deep-linked conversations and image
 * generation (a lookup for biology and chemistry, a polled AI task for physics and calculus) feed
 * the same list, and the dataFetching flag locks the controls while any of them runs.
 */
package com.velmerel.student.ace

import android.app.Activity
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.QUEUE_FLUSH
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.gson.internal.LinkedTreeMap
import com.velmerel.student.AppFeature
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatMessage.Companion.EXTRACT_GUIDED_PROMPT_PATTERN
import com.velmerel.student.ace.data.AceChatMessage.Companion.EXTRACT_LINK_TYPE_0_PATTERN
import com.velmerel.student.ace.data.AceChatMessage.Companion.EXTRACT_LINK_TYPE_1_PATTERN
import com.velmerel.student.ace.data.AceChatMessage.Companion.EXTRACT_RELATED_QUESTION_PATTERN
import com.velmerel.student.ace.data.AceChatMessage.Companion.GUIDED_PROMPT_MATCH_REGEX
import com.velmerel.student.ace.data.AceChatMessage.Companion.LINK_TYPE_0_MATCH_REGEX
import com.velmerel.student.ace.data.AceChatMessage.Companion.LINK_TYPE_1_MATCH_REGEX
import com.velmerel.student.ace.data.AceChatMessage.Companion.RELATED_QUESTION_MATCH_REGEX
import com.velmerel.student.ace.data.AceChatMessage.Companion.SKIP_BUTTON_LIST
import com.velmerel.student.ace.data.AceChatMessage.Companion.SPLIT_BUBBLE_REGEX
import com.velmerel.student.ace.data.AceChatQuestion
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.api.data.AceAITaskResponse
import com.velmerel.student.api.data.AceChatConversationMessage
import com.velmerel.student.api.data.AceChatConversationResponse
import com.velmerel.student.api.data.AceChatImage
import com.velmerel.student.api.data.AceChatImageMetadataParameters
import com.velmerel.student.api.data.AceChatMessageSourceType
import com.velmerel.student.api.data.AceChatResponse
import com.velmerel.student.api.data.AceChatSearchResult
import com.velmerel.student.api.data.AceImagesResponse
import com.velmerel.student.api.data.AceMessagesResponse
import com.velmerel.student.api.data.AceQuestionResponse
import com.velmerel.student.api.data.AceSearchResultType
import com.velmerel.student.api.data.AceUploadFilePartOneResponse
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.databinding.PopupMenuAceChatBinding
import com.velmerel.student.general.ImagePreviewDialog
import com.velmerel.student.util.BitmapLoaderUtil
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.LaTexUtility
import com.velmerel.student.util.SingleDelayedAction
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.VersionHelperUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import java.util.UUID
import java.util.regex.Matcher
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * ACE is a Question and Answer assistant using AI.
 */
@AndroidEntryPoint
class AceFragment : Hilt_AceFragment() {

    /**
     * Ace view model, scoped to the ACE navigation graph.
     */
    internal val aceViewModel: AceViewModel by hiltNavGraphViewModels(R.id.ace_graph)

    // View Binding.
    internal var _binding: FragmentAceBinding? = null
    /**
     * Throws once onDestroyView has set _binding to null, so callbacks and coroutines that can
     * outlive the view check `_binding != null`, usually together with isAdded, before reaching
     * for it.
     */
    internal val binding get() = _binding!!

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
    internal var chatFetch: Job? = null

    companion object {
        const val CONVERSATION_ID_ARGUMENT = "conversation_id"
        const val OPEN_HISTORY_ARGUMENT = "open_history"
        const val OPEN_GALLERY_ARGUMENT = "open_gallery"
        const val OPEN_CAMERA_ARGUMENT = "open_camera"
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes. The size check in attemptUploadImageToAcePartOne
         * writes the same product inline, so a changed limit has to be applied there as well.
         */
        const val IMAGE_UPLOAD_FILE_SIZE_IN_BYTES_MAX = 5 * 1024 * 1024
        const val INVALID_OTHER_SELECTION_VALUE = ""

        /**
         * Delay in milliseconds before a scroll is posted after rows are inserted, so the
         * RecyclerView has laid out the new items before smoothScrollToPosition computes its
         * target.
         */
        private const val MESSAGE_SCROLL_DRAW_DELAY = 500L

        private const val MILLISECONDS_TO_SECONDS = 1000.0
        private const val DUMMY_ACE_CONTENT_TEXT = ""
        /**
         * A conversation fetch that answers with this HTTP status is treated as a deleted chat:
         * handleAceChatConversationResponse shows the deleted-chat container instead of starting a
         * new chat.
         */
        private const val DELETED_RESPONSE_CODE = 404
        private const val POLL_AI_IMAGE_DELAY_MS = 5000L
        /**
         * Retry limit for both image fetchers. Attempts are numbered from 0 and the limit is
         * checked after a failed attempt, so attempts 0, 1, 2 and 3 each send a request: four
         * requests in all before the error bubble appears.
         */
        private const val AI_IMAGE_CREATE_ATTEMPT_MAX = 3
        private const val AI_IMAGE_ATTEMPT_NUMBER_START_INDEX = 0
        /**
         * These two labels match the guided prompt text that sendMessageToAce, handleChatResponse,
         * addImageMessage and createAssistantMessages compare as literal strings. Changing only
         * one side changes which buttons count as image buttons.
         */
        private const val AI_IMAGE_BUTTON_COPY = "Show Image"
        private const val AI_IMAGE_NEXT_BUTTON_COPY = "Show Next Image"

        /**
         * Subject value that means no subject. handleChatResponse compares against the literal
         * "no" and clears chatSubject when it sees it.
         */
        private const val SUBJECT_TO_IGNORE = "no"

        private const val TAG = "AceFragment"

        /**
         * Format template that processQuestionResponse fills with the question's slug for textbook
         * results and passes through ServerAddress.of. The next template is used the same way for
         * ask results.
         */
        private const val URL_VELMEREL_QUESTION_PREVIEW = "https://cdn.learnhub.example/previews/%s.jpg"

        private const val URL_ASK_QUESTION_PREVIEW = "https://cdn.learnhub.example/ask_previews/%s.jpg"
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
     * Soft input mode the activity had before this screen. onResume switches to ADJUST_RESIZE and
     * onPause puts this value back.
     */
    private var originalSoftInputMode: Int? = null

    /**
     * Parent job for chatJobScope. The scope runs on the main dispatcher, so launched blocks can
     * touch views directly, but they are not bound to the view lifecycle; that is why the blocks
     * re-check isAdded and _binding after suspending.
     */
    private var chatJob: CompletableJob = Job()
    private var chatJobScope: CoroutineScope = CoroutineScope(Dispatchers.Main + chatJob)

    /**
     * One-shot listener. handleChatResponse adds it just before scrolling to a new answer; when
     * that scroll settles, it removes itself, redraws the whole list and scrolls further by the
     * message offset padding. Other scroll paths detach it first so the extra nudge does not fire
     * on them.
     */
    private var onChatScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Acts only once scrolling has settled and the view still exists. Removing itself
            // first means only the first idle state after an answer triggers the redraw and extra
            // scroll, and later user scrolls are left alone.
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
                // The bitmap is decoded only to confirm the picked content is a readable image.
                // Only the URI is kept, and the crop screen works from
                // aceViewModel.selectedImageUri.
                var bitmap = null as? Bitmap
                val imagePath = data?.data

                if (imagePath != null) {
                    bitmap =
                        BitmapLoaderUtil.loadBitmap(requireContext().contentResolver, imagePath)

                    if (bitmap != null) {
                        Log.d("AceFragment", "Got an image with path: $imagePath")
                    }
                }

                if (isAdded && _binding != null) {
                    // Navigating only from navigation_ace keeps a late or repeated result from
                    // pushing the crop screen on top of another destination. A null bitmap or a
                    // different current destination falls through to the error snackbar.
                    if (bitmap != null && findNavController().currentDestination?.id == R.id.navigation_ace) {
                        // The crop destination reads this URI from the view model scoped to
                        // ace_graph, so it has to be set before navigate is called.
                        aceViewModel.selectedImageUri = imagePath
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

                if (isAdded && _binding != null) {
                    // No size check happens here. The PDF's size is checked later in
                    // attemptUploadImageToAcePartOne, which measures selectedPdfUri in preference
                    // to selectedImageUri.
                    if (pdfPath != null && findNavController().currentDestination?.id == R.id.navigation_ace) {
                        // Stored before navigating because the PDF destination reads it from the
                        // graph-scoped view model.
                        aceViewModel.selectedPdfUri = pdfPath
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


    /**
     * Builds the view and wires up everything: LiveData observers, click and text listeners, both
     * adapters and their callbacks, deep-link arguments, and the choice of whether a fresh chat
     * starts. All listeners exist before onViewCreated acts on the open_history, open_camera,
     * open_gallery and conversation_id arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAceBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.aceViewModel = aceViewModel

        // Starts the postponed enter transition once dataFetching emits and the root view is
        // attached to a parent.
        aceViewModel.dataFetching.observe(viewLifecycleOwner) {
            if (binding.root.parent != null) {
                startPostponedEnterTransition()
            }
        }
        // The same dataFetching value is also observed through a HandleFetchInteractionRef created
        // with this fragment.
        aceViewModel.dataFetching.observe(viewLifecycleOwner, HandleFetchInteractionRef(this))

        // Share enablement is driven by the view model; beginNewChat and the deleted-chat path
        // also switch it off.
        aceViewModel.enableShare.observe(viewLifecycleOwner) { isEnabled ->
            if (isAdded && _binding != null) {
                binding.shareButton.isEnabled = isEnabled
            }
        }

        aceViewModel.currentConversationTitle.observe(viewLifecycleOwner) { title ->
            binding.aceToolbarTitle.text = title ?: ""
        }

        // Read here, before onResume changes the mode, so onPause can restore what the activity
        // had.
        originalSoftInputMode = requireActivity().window?.attributes?.softInputMode

        setupTextToSpeechSystem()

        // If showSignUpModal returns true, the click stops there. The same guard sits in front of
        // history, send, camera, gallery, folder, new chat and feedback.
        binding.playAudioButton.setOnClickListener(SingleDelayedClickListener{
            Log.d(TAG, "Clicked play audio button")
            if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) return@SingleDelayedClickListener

            // Speaks the newest message that is both visible and flagged showAce. If there is
            // none, or the engine has not reported a supported language, the click does nothing.
            // QUEUE_FLUSH drops whatever is already being spoken.
            val visibleMessage = aceViewModel.chatMessages.findLast { !it.hideFromUser && it.showAce }

            if (visibleMessage != null && textToSpeechWorking) {
                aceViewModel.postTriggerEvent(AceUserEvent.CBT_SON)
                EventsUtil.logClickedAceChatPlayAudio()
                textToSpeechSystem?.speak(visibleMessage.ttsSanitizedContent(), QUEUE_FLUSH, null, null)
            }
        })

        // Show a modal about Ace when the user clicks the powered by link
        binding.poweredByBranding.setOnClickListener(SingleDelayedClickListener{
            Log.d(TAG, "Clicked powered by prompt")

            // Dismiss a dialog that is already showing so only one is displayed
            if (aboutBSD != null && aboutBSD?.isVisible == true) {
                aboutBSD?.dismissAllowingStateLoss()
                aboutBSD = null
            }

            aboutBSD = AboutAceBottomSheetDialog.display(requireActivity().supportFragmentManager)
        })

        binding.historyMenu.setOnClickListener(SingleDelayedClickListener{
            Log.d(TAG, "Clicked chat history button")
            if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) return@SingleDelayedClickListener
            showHistoryMenu()
        })

        binding.menuButton.setOnClickListener(SingleDelayedClickListener{
            // Taps are ignored once the view is gone. The list check below doubles as a busy
            // check, because handleFetchInteraction disables the message list while a request
            // runs.
            if (!isAdded || _binding == null) return@SingleDelayedClickListener

            // Ignore clicks while the message list is disabled
            if (!binding.messagesRecyclerview.isEnabled) {
                return@SingleDelayedClickListener
            }
            Log.d(TAG, "Clicked menu button")
            showMenuPopup()
        })

        binding.userInputText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // With a null event, the left side compares -1 with ACTION_DOWN, so only the IME send
        // action counts; a non-null key event with ACTION_DOWN sends as well. callOnClick goes
        // through the send listener, so the sign-up check and click delay still apply.
        binding.userInputText.setOnEditorActionListener { _, actionId, event ->
            if (event?.action ?: -1 == KeyEvent.ACTION_DOWN ||
                    actionId == EditorInfo.IME_ACTION_SEND) {
                binding.buttonSend.callOnClick()
                return@setOnEditorActionListener true;
            }

            return@setOnEditorActionListener false
        }

        binding.userInputText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every text change re-evaluates the send and plus buttons through
                // updateActionButtonStates.
                updateActionButtonStates()
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        binding.buttonSend.setOnClickListener(SingleDelayedClickListener{
            Log.d(TAG, "Clicked send button")
            if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) return@SingleDelayedClickListener
            sendInputChatToAce()
        })

        binding.buttonPlus.setOnClickListener(DelayedClickListener {
            Log.d(TAG, "Clicked plus button")
            if (!isAdded || _binding == null) return@DelayedClickListener

            // Swaps the plus button for its option row; hidePlusOptions reverses this.
            binding.buttonPlus.visibility = View.GONE
            binding.buttonPlusOptionsContainer.visibility = View.VISIBLE
        })

        binding.buttonCamera.setOnClickListener(SingleDelayedClickListener{
            Log.d(TAG, "Clicked camera button")
            handleCameraButton()
        })

        binding.buttonGallery.setOnClickListener(SingleDelayedClickListener{
            Log.d(TAG, "Clicked gallery button")
            handleGalleryButton()
        })

        binding.buttonFolder.setOnClickListener(SingleDelayedClickListener{
            Log.d(TAG, "Clicked folder button")
            handleFolderButton()
        })

        // The adapter is built from aceViewModel.chatMessages. Code throughout this screen mutates
        // that list and then notifies the adapter at visible-only positions, so the two are
        // expected to stay in step.
        aceChatListAdapter = AceChatListAdapter(
                aceViewModel.chatMessages,
                binding.messagesRecyclerview
        )
        binding.messagesRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.messagesRecyclerview.adapter = aceChatListAdapter

        // A video result opens its question page through a deep link; an image opens the preview.
        aceChatListAdapter?.onMessageClicked = { _, message ->
            SingleDelayedAction(function = {
                if (message.searchResult != null) {
                    // openSearchResult suspends, so it runs in lifecycleScope instead of directly
                    // in the click callback.
                    lifecycleScope.launch { openSearchResult(message) }
                } else if (!message.currentImage?.url.isNullOrEmpty()) {
                    // The !! holds because this branch is taken only when the URL is neither null
                    // nor empty.
                    ImagePreviewDialog.display(parentFragmentManager, message.currentImage?.url!!, R.color.white)
                }
            }).invoke()
        }

        // Each adapter callback is wrapped in SingleDelayedAction and invoked immediately.
        aceChatListAdapter?.onLinkClicked = { _, message, linkKey ->
            SingleDelayedAction(function = LinkOptionClick(this, message, linkKey)).invoke()
        }

        aceChatListAdapter?.onGuidedPromptClicked = { index, message,  prompt ->
            SingleDelayedAction(function = GuidedPromptClick(this, prompt, index, message)).invoke()
        }

        // The prompt is written into the input, and sendInputChatToAce sends whatever chatInput
        // holds with the user source type. It therefore goes out as a visible, typed message
        // rather than through sendRelatedQuestionMessage.
        aceChatListAdapter?.onRelatedQuestionClicked = { _, _, prompt ->
            SingleDelayedAction(function = {
                binding.userInputText.setText(prompt)
                sendInputChatToAce()
            }).invoke()
        }

        // Setup global prompts
        aceGlobalPromptListAdapter = AceGlobalPromptListAdapter(
                aceViewModel.globalPrompts,
                binding.globalOptionsRecyclerview
        )
        binding.globalOptionsRecyclerview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.globalOptionsRecyclerview.adapter = aceGlobalPromptListAdapter
        // Global prompt chips send the same way as related-question clicks: the text goes into the
        // input and is sent as user input.
        aceGlobalPromptListAdapter?.onItemClicked = {
            SingleDelayedAction(function = {
                binding.userInputText.setText(it)
                sendInputChatToAce()
            }).invoke()
        }

        binding.backButton.setOnClickListener(DelayedClickListener{
            requireActivity().onBackPressed()
        })

        handleDeepLinkUris()

        // Read here, before onViewCreated removes the key from the arguments, so a passed
        // conversation suppresses the automatic new chat below.
        val conversationId = arguments?.getString("conversation_id")

        // Start a new chat only when no conversation was passed in
        // In the image attach flow, send the image instead of starting a new chat
        if (!aceViewModel.inImageAttachFlow) {
            if (conversationId == null) {
                // The new chat starts only once the fragment is resumed, and chatFetch is assigned
                // only on this path, so it stays null when a conversation id was passed in or an
                // image is being sent.
                chatFetch = lifecycleScope.launchWhenResumed { beginNewChat() }
            }
        } else {
            // The flag is cleared before sending so the image is sent once. handleDeepLinkUris
            // sets it just above when both image URIs arrived.
            aceViewModel.inImageAttachFlow = false
            attemptToSendImageToAce()
        }

        binding.shareButton.setOnClickListener(SingleDelayedClickListener{
            // Sharing runs in a coroutine because ShareChatTask.run is suspending work.
            lifecycleScope.launch {
                ShareChatTask(this@AceFragment).run()
            }
        })

        // Clears the conversation and shows the greeting again without any network request.
        binding.startNewChatButton.setOnClickListener(SingleDelayedClickListener{
            beginNewChat()
        })

        return binding.root
    }

    /**
     * Clears the view model's conversation and redraws the emptied list, then returns true.
     */
    override fun handleOnBackPressed(): Boolean {
        aceViewModel.reset()
        aceChatListAdapter?.notifyDataSetChanged()
        return true
    }

    override fun resetStack() {
        aceViewModel.reset()
        aceChatListAdapter?.notifyDataSetChanged()
    }

    /**
     * Teardown order matters. The scroll listener is removed while the binding still exists, and
     * the speech engine is stopped and released. Cancelling and nulling chatFetch makes pending
     * checks of chatFetch?.isActive fail, so a fetch that resumes later stops before touching the
     * view. _binding is nulled before super.
     */
    override fun onDestroyView() {
        _binding?.let { binding ->
            binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)
        }

        textToSpeechSystem?.stop()
        textToSpeechSystem?.shutdown()
        textToSpeechSystem = null

        // Only a job not already cancelled is cancelled and cleared; an already cancelled job
        // stays referenced in chatFetch.
        chatFetch?.let {
            if (!it.isCancelled) {
                it.cancel()
                chatFetch = null
            }
        }
        aboutBSD?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
                aboutBSD = null
            }
        }
        _binding = null
        super.onDestroyView()
    }

    /**
     * Handles at most one launch argument, checked in the order history, camera, gallery,
     * conversation id. Each key is removed once used, so the action does not repeat when the view
     * is created again with the same arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateActionButtonStates()

        aceViewModel.postTriggerEvent(AceUserEvent.CBT_LANDING)

        // getBoolean returns false for a missing key, so only an explicit true opens anything.
        val openHistory = arguments?.getBoolean("open_history")
        val openCamera = arguments?.getBoolean("open_camera")
        val openGallery = arguments?.getBoolean("open_gallery")
        val conversationId = arguments?.getString("conversation_id")

        when {
            openHistory == true -> {
                arguments?.remove("open_history")
                showHistoryMenu()
            }
            openCamera == true -> {
                arguments?.remove("open_camera")
                handleCameraButton()
            }
            openGallery == true -> {
                arguments?.remove("open_gallery")
                handleGalleryButton()
            }
            conversationId != null -> {
                arguments?.remove("conversation_id")
                // Loads the deep-linked conversation behind the progress overlay.
                // processDeeplinkConversationId suspends, so the view and job are checked again
                // before the response is applied.
                chatFetch = lifecycleScope.launch {
                    aceViewModel.setDataFetching(true)
                    binding.progressOverlay.visibility = View.VISIBLE
                    val response = aceViewModel.processDeeplinkConversationId(conversationId)
                    if (!isAdded || _binding == null) return@launch
                    // Stops if the job held in chatFetch was cancelled meanwhile; a null chatFetch
                    // does not stop it.
                    chatFetch?.let { if (!it.isActive) return@launch }
                    handleAceChatConversationResponse(response)
                    // Clears the main view model's pending deep link once the conversation has
                    // been applied.
                    mainViewModel.deepLinkHandler = null
                }
            }
        }
    }

    /**
     * Stops speech, restores the soft input mode saved in onCreateView and hides the keyboard
     * before the screen loses focus.
     */
    override fun onPause() {
        textToSpeechSystem?.stop()
        originalSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        if (isAdded) {
            KeyboardUtil.hideKeyboard(requireActivity())
        }

        super.onPause()
    }

    /**
     * ADJUST_RESIZE resizes the window for the keyboard so the input bar stays visible; onPause
     * undoes it.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }


    /**
     * Blank or missing URI strings become null. Only when both the picked and the cropped image
     * URIs are present does it start a new chat, store both URIs plus the optional PDF URI, and
     * set inImageAttachFlow. onCreateView checks that flag right after this call and sends the
     * image.
     */
    private fun handleDeepLinkUris() {
        val imageUri =
            arguments?.getString("image_uri")
                ?.let { if (it.isNotBlank()) Uri.parse(it) else null }
        val croppedImageUri =
            arguments?.getString("cropped_image_uri")
                ?.let { if (it.isNotBlank()) Uri.parse(it) else null }
        val pdfUri =
            arguments?.getString("pdf_uri")
                ?.let { if (it.isNotBlank()) Uri.parse(it) else null }
        if ((imageUri != null) && (croppedImageUri != null)) {
            beginNewChat()

            aceViewModel.selectedImageUri = imageUri
            aceViewModel.croppedImageUri = croppedImageUri
            aceViewModel.selectedPdfUri = pdfUri
            aceViewModel.inImageAttachFlow = true
        }
    }

    /**
     * Null is ignored. True disables every input. False re-enables them, but send and plus go
     * through updateActionButtonStates so they follow the text field instead of being forced on,
     * and the input then takes focus.
     */
    fun handleFetchInteraction(isFetching: Boolean?) {
        if (isFetching == null) {
            return
        }

        if (isFetching) {
            binding.globalOptionsRecyclerview.isEnabled = false
            binding.messagesRecyclerview.isEnabled = false
            binding.userInputText.isEnabled = false
            binding.buttonSend.isEnabled = false
            binding.buttonPlus.isEnabled = false
            binding.buttonCamera.isEnabled = false
            binding.buttonGallery.isEnabled = false
            binding.buttonFolder.isEnabled = false
            binding.playAudioButton.isEnabled = false
            binding.historyMenu.isEnabled = false
            binding.menuButton.isEnabled = false
        } else {
            binding.globalOptionsRecyclerview.isEnabled = true
            binding.messagesRecyclerview.isEnabled = true
            binding.userInputText.isEnabled = true
            updateActionButtonStates()
            binding.buttonCamera.isEnabled = true
            binding.buttonGallery.isEnabled = true
            binding.buttonFolder.isEnabled = true
            binding.playAudioButton.isEnabled = true
            binding.historyMenu.isEnabled = true
            binding.menuButton.isEnabled = true

            binding.userInputText.requestFocus()
        }
    }

    /**
     * A visible history dialog is not opened twice. The nav bar stays unclickable until
     * onHistoryDialogDismiss, or the recent-chat load it starts, switches it back on.
     */
    private fun showHistoryMenu() {
        if (chatHistoryDialog?.isVisible == true) {
            return
        }

        textToSpeechSystem?.stop()

        hidePlusOptions()

        aceViewModel.postTriggerEvent(AceUserEvent.CBT_BTN_RECENT)
        EventsUtil.logClickedAceChatHistory()

        mainViewModel.setNavBarClickable(false)

        // The callback given to display starts a new chat, guarded in case the view is gone by the
        // time it runs.
        chatHistoryDialog = AceChatHistoryDialog.display(parentFragmentManager) {
            if (_binding == null || !isAdded) return@display
            beginNewChat()
        }?.apply {
            setOnDismissListener(::onHistoryDialogDismiss)
        }
    }

    /**
     * Checks the binding and the sign-up modal first. The tap posts the camera trigger event and
     * collapses the option row before navigating to the capture destination.
     */
    private fun handleCameraButton() {
        if (!isAdded || _binding == null) return

        if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) {
            return
        }

        aceViewModel.postTriggerEvent(AceUserEvent.CBT_BTN_CAMERA)
        EventsUtil.logTappedAceCamera()

        hidePlusOptions()

        // Prevent duplicate navigation
        val currentDestination = findNavController().currentDestination
        if (currentDestination?.id == R.id.navigation_ace) {
            val action = AceFragmentDirections.actionNavigationAceToNavigationAceCamera()
            findNavController().navigate(action)
        }
    }

    /**
     * Posts the gallery trigger event and logs an image upload tap for this screen's section
     * before opening the picker.
     */
    private fun handleGalleryButton() {
        if (!isAdded || _binding == null) return

        if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) {
            return
        }

        aceViewModel.postTriggerEvent(AceUserEvent.CBT_BTN_GALLERY)
        EventsUtil.logTappedImageUpload(appSectionLaunchLocation)

        hidePlusOptions()
        openGallery()
    }

    /**
     * Unlike camera and gallery, no trigger event is posted here; only the file upload tap is
     * logged.
     */
    private fun handleFolderButton() {
        if (!isAdded || _binding == null) return

        if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) {
            return
        }

        EventsUtil.logTappedFileUpload(appSectionLaunchLocation)

        hidePlusOptions()
        openPdfPicker()
    }

    /**
     * Builds a new popup on every click, with New chat and Feedback entries. Both entries re-check
     * the binding and ignore taps while the message list is disabled, then dismiss the popup
     * before the sign-up check.
     */
    private fun showMenuPopup() {

        val popupBinding = PopupMenuAceChatBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        val popupWindow = PopupWindow(requireContext()).apply {
            contentView = popupBinding.root
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isFocusable = true
            setBackgroundDrawable(ColorDrawable())
            animationStyle = R.style.PopupWindowAnimation
        }

        popupBinding.buttonNewChat.setOnClickListener {
            if (_binding == null || !isAdded) return@setOnClickListener
            if (!binding.messagesRecyclerview.isEnabled) return@setOnClickListener

            Log.d("AceFragment", "Clicked new chat button")
            popupWindow.dismiss()
            if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) {
                return@setOnClickListener
            }

            // The previous fetch is cancelled so its late result cannot land in the new chat.
            // NewChatAction then runs as the new chatFetch in chatJobScope, so any later request
            // can cancel it in turn.
            chatFetch?.let {
                if (!it.isCancelled) {
                    it.cancel()
                    chatFetch = null
                }
            }

            chatFetch = chatJobScope.launch {
                NewChatAction(this@AceFragment).run()
            }
        }

        popupBinding.buttonFeedback.setOnClickListener {
            if (_binding == null || !isAdded) return@setOnClickListener
            if (!binding.messagesRecyclerview.isEnabled) return@setOnClickListener

            Log.d("AceFragment", "Clicked feedback button")
            popupWindow.dismiss()
            if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) {
                return@setOnClickListener
            }

            if (aceFeedbackDialog?.isVisible == true) {
                return@setOnClickListener
            }

            textToSpeechSystem?.stop()

            EventsUtil.logClickedAceChatFeedback()

            // The nav bar stays locked until onFeedbackDialogDismiss unlocks it and clears
            // dataFetching.
            mainViewModel.setNavBarClickable(false)

            aceFeedbackDialog = AceFeedbackDialog.display(parentFragmentManager)?.apply {
                setOnDismissListener(::onFeedbackDialogDismiss)
            }
        }

        // Gravity 0 means no gravity, so the x and y passed to showAtLocation are absolute screen
        // coordinates for the popup's top-left corner. Example: a menu button at y = 120 with
        // height 48 puts the popup top at 120 + 48 - 6 = 162, overlapping the button by 6 pixels.
        val location = IntArray(2)
        binding.menuButton.getLocationOnScreen(location)
        val anchorPoint = Point().apply {
            x = location[0]
            y = location[1]
        }

        popupWindow.showAtLocation(
            popupBinding.root,
            0,
            anchorPoint.x,
            anchorPoint.y + binding.menuButton.height - 6
        )
    }


    /**
     * Dismissing feedback clears dataFetching, which re-enables the inputs through
     * handleFetchInteraction, and unlocks the nav bar.
     */
    private fun onFeedbackDialogDismiss(dialog: DialogInterface) {
        aceViewModel.setDataFetching(false)
        mainViewModel.setNavBarClickable(true)
    }

    /**
     * If a recent chat was picked in the dialog, loadRecentChat loads it and
     * handleAceChatConversationResponse unlocks the nav bar later. Otherwise both locks are
     * released here.
     */
    private fun onHistoryDialogDismiss(dialog: DialogInterface) {
        if (!isAdded || _binding == null) return

        if (aceViewModel.clickedRecentChat != null) {
            val conversation = aceViewModel.clickedRecentChat
            Log.e("AceFragment", "Clicked conversation ${conversation?.id}")

            loadRecentChat()
        } else {
            aceViewModel.setDataFetching(false)
            mainViewModel.setNavBarClickable(true)
        }
    }

    /**
     * Send is enabled whenever the field has text; plus is enabled only when send is disabled and
     * nothing is being fetched. Example: typing "a" enables send, disables plus and, if the option
     * row was open, collapses it back to the plus button.
     */
    private fun updateActionButtonStates() {
        val text = binding.userInputText.text
        binding.buttonSend.isEnabled = !text.isNullOrEmpty()
        binding.buttonPlus.isEnabled = !binding.buttonSend.isEnabled
                && aceViewModel.dataFetching.value != true

        if (!binding.buttonPlus.isEnabled
            && (binding.buttonPlusOptionsContainer.visibility == View.VISIBLE)) {
            hidePlusOptions()
        }
    }

    /**
     * Restores the collapsed state: options hidden, plus button shown.
     */
    private fun hidePlusOptions() {
        binding.buttonPlusOptionsContainer.visibility = View.GONE
        binding.buttonPlus.visibility = View.VISIBLE
    }

    /**
     * ACTION_GET_CONTENT with an image MIME type lets the user pick from any content provider; the
     * result arrives in galleryIntentLauncher.
     */
    private fun openGallery() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        galleryIntentLauncher.launch(intent)
    }

    /**
     * Same pattern for PDFs; the result arrives in pdfIntentLauncher.
     */
    private fun openPdfPicker() {
        val pdfIntent = Intent()
        pdfIntent.type = "application/pdf"
        pdfIntent.action = Intent.ACTION_GET_CONTENT
        pdfIntentLauncher.launch(pdfIntent)
    }

    // UI EVENT: Start a new chat
    internal fun beginNewChat() {
        // Resets to an empty conversation. The title is set to the new-chat string, share is
        // disabled, the deleted-chat banner is hidden, the one-shot scroll listener is detached,
        // speech is stopped, chat data is cleared and global prompts are hidden.
        aceViewModel.setConversationTitle(getString(R.string.ace_title_new_chat))

        binding.shareButton.isEnabled = false
        binding.deletedChatContainer.isVisible = false
        binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)

        textToSpeechSystem?.stop()
        aceViewModel.clearChatData()
        aceChatListAdapter?.notifyDataSetChanged()

        binding.globalOptionsRecyclerview.isVisible = false

        // Newly started conversations start with a special default message
        var userName = ""
        // The name part is added only when the user has a non-empty first name; otherwise the
        // greeting is formatted with an empty string in its place.
        if (mainViewModel.user?.firstName?.isNotEmpty() == true) {
            userName = getString(R.string.ace_chat_default_message_name,
                mainViewModel.user?.firstName)
        }
        aceViewModel.chatMessages.add(AceChatMessage(
            role = AceChatRoleType.assistant,
            "",
            displayContent = getString(R.string.ace_chat_default_message, userName)))
        // Position 0 relies on the list having just been cleared, so the greeting is the only row.
        aceChatListAdapter?.notifyItemInserted(0)
    }

    // UI EVENT: Quick chat from global options
    internal fun sendGlobalMessage(message: String) {
        // fromButtonText returns null for text without a matching event, in which case only the
        // message is sent. Global prompts go out as visible dynamic_button messages.
        AceUserEvent.fromButtonText(message)?.let { aceViewModel.postTriggerEvent(it) }
        sendMessageToAce(message, AceChatMessageSourceType.dynamic_button)
    }

    // UI EVENT: Guided chat from guided prompt was selected
    internal fun sendGuidedPromptMessage(message: String) {
        // Guided prompts are sent with hideFromUser true: the text is sent, but no user bubble is
        // shown.
        AceUserEvent.fromButtonText(message)?.let { aceViewModel.postTriggerEvent(it) }
        sendMessageToAce(message, AceChatMessageSourceType.button, true)
    }

    // UI EVENT: Related Question from a generated response button was selected
    internal fun sendRelatedQuestionMessage(message: String) {
        // Related questions use the dynamic_button source like global prompts, but they are hidden
        // like guided prompts.
        AceUserEvent.fromButtonText(message)?.let { aceViewModel.postTriggerEvent(it) }
        sendMessageToAce(message, AceChatMessageSourceType.dynamic_button, true)
    }

    // Input chat sent to Ace
    private fun sendInputChatToAce() {
        // Sends the current chatInput value as a typed message. sendMessageToAce clears chatInput
        // once the user message is in the list.
        sendMessageToAce(
            aceViewModel.chatInput.value as String,
            AceChatMessageSourceType.user
        )
    }

    // Uploaded image sent to Ace
    private fun sendUploadedImageToAce(uploadResponse: AceUploadFilePartOneResponse) {
        // When the upload response's data is blank, the fixed marker NOT_TEXT_FOUND is sent as the
        // message text; otherwise the response title is sent. The upload response rides along so
        // the user bubble can show the image.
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
    internal fun sendLinkTextMessage(linkText: String?) {
        // Wraps the tapped link text in a request. Example: "Common Mistakes" becomes Common
        // examples of mistake of "Common Mistakes"; any text other than the two listed becomes
        // Tell me more about "<text>".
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
        // Both URIs are required: the cropped image is uploaded in part one, and the original
        // image (or the PDF) in part two.
        if (aceViewModel.selectedImageUri == null ||
            aceViewModel.croppedImageUri == null) {
            return
        }

        requireActivity().let {
            KeyboardUtil.hideKeyboard(it)
        }

        textToSpeechSystem?.stop()
        hidePlusOptions()
        attemptUploadImageToAcePartOne() //-----> START UPLOAD PROCESS
    }
    /**
     * Part one checks the file size, uploads the cropped bitmap and, on success, starts part two
     * and sends the resulting text to the chat. The check after the upload drops the result if the
     * view is gone or this job was replaced.
     */
    private fun attemptUploadImageToAcePartOne() {
        // [Trigger]: Cancel any pending job
        chatFetch?.run { if (!isCancelled) { cancel(); chatFetch = null } }

        // [Session]: Start new job
        chatFetch = chatJobScope.launch {
            aceViewModel.setDataFetching(true)

            // [Validate]: Check image file size
            var imageFileSize = 0
            try {
                // The PDF, when present, is measured instead of the image, so for a PDF the 5 MB
                // limit applies to the whole document.
                val imageUri =
                    aceViewModel.selectedPdfUri ?: aceViewModel.selectedImageUri!!
                when (imageUri.scheme) {
                    ContentResolver.SCHEME_CONTENT -> {
                        // For content URIs, the size comes from the OpenableColumns.SIZE column,
                        // read as text and parsed. A null cursor, a missing column or an
                        // unparsable value throws and leaves the size at 0.
                        val cursor = checkNotNull(requireContext().contentResolver.query(
                            imageUri,
                            null,
                            null,
                            null,
                            null
                        ))
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        cursor.moveToFirst()
                        imageFileSize = cursor.getString(sizeIndex).toInt()
                    }

                    // For file URIs, the size is the file length; any other scheme leaves the size
                    // at 0.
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
                // A size of 0 means it could not be read, so it is rejected along with anything
                // over 5,242,880 bytes. Example: a 6,000,000-byte PDF shows the file-too-large
                // message, and an unreadable image shows the image-too-large message.
                aceViewModel.setDataFetching(false)
                SnackBarUtil.alertSnackbar(
                    requireActivity(), binding.root,
                    if (aceViewModel.selectedPdfUri == null) {
                        R.string.error_image_too_large_ace
                    } else {
                        R.string.error_file_too_large_ace
                    })
                return@launch
            }

            // [Process]: Prepare image content
            binding.progressOverlay.isVisible = true

            val contentResolver = requireContext().contentResolver
            // The cropped image, not the original, is decoded and uploaded here. A decode failure
            // makes imageBitmap!! throw inside the try, which ends in the processing error
            // snackbar.
            val imageBitmap = BitmapLoaderUtil.loadBitmap(
                contentResolver, aceViewModel.croppedImageUri)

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

            // Success needs a non-null body with a non-blank imageUrl; the error field only
            // decides whether CBT_IMAGE_PROCESSED is posted. The local cropped URI is stored on
            // the body because sendMessageToAce builds the user bubble's image from localImageUri.
            if (chatResponse != null && chatResponse.isSuccessful &&
                chatResponse.body() != null && chatResponse.body()?.imageUrl?.isNotBlank() == true) {

                // [Add]: Set Image
                chatResponse.body()?.localImageUri = aceViewModel.croppedImageUri.toString()

                // [Track]: Post the image processed event when there is no error
                if (chatResponse.body()?.error.isNullOrBlank()) {
                    aceViewModel.postTriggerEvent(AceUserEvent.CBT_IMAGE_PROCESSED)
                }

                // [Process]: Set conversation id
                aceViewModel.setConversationId(chatResponse.body()!!.conversationId)

                val imageUri =
                    aceViewModel.selectedPdfUri ?: aceViewModel.selectedImageUri

                // Part two runs in lifecycleScope, separate from chatFetch, so the cancellation of
                // chatFetch inside sendMessageToAce does not stop the file upload.
                lifecycleScope.launch {
                    attemptUploadImageToAcePartTwo(imageUri, chatResponse.body()?.uniqueFileId)
                }
                // [Send]: Send Ace a message
                sendUploadedImageToAce(chatResponse.body()!!)
                // Clear the PDF cropper data as it is no longer needed
                aceViewModel.clearPdfCropperData()
            } else {
                // On any upload failure, the lock is released and a processing error is shown; no
                // chat message is added.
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
            // Uploads the original file for the uniqueFileId from part one. A null URI or id makes
            // the !! throw inside the try, which is then logged as a failed upload.
            aceViewModel.postUploadFilePartTwo(requireContext(), fileUri!!, uniqueFileId!!)
        } catch (_: Exception) { null }

        // Success means a response body equal to "ok", ignoring case; either way the outcome is
        // only logged and the chat is not changed.
        if (chatResponse != null && chatResponse.isSuccessful &&
            chatResponse.body() != null && chatResponse.body().equals("ok", ignoreCase = true)) {
            Log.d("AceFragment", "Successfully uploaded file with uniqueFileId: $uniqueFileId")
        } else {
            Log.e("AceFragment", "Failed to upload file with uniqueFileId: $uniqueFileId")
        }
    }

    /**
     * Core send path. It cancels the previous fetch, greys out pending guided prompts, removes old
     * error bubbles, optionally adds the version notice, and adds the user message and a thinking
     * placeholder. It then streams the answer and hands the collected chunks to StreamCompletion.
     */
    private fun sendMessageToAce(
        message: String?,
        messageSource: AceChatMessageSourceType,
        hideFromUser: Boolean = false,
        uploadResponse: AceUploadFilePartOneResponse? = null,
    ) {
        if (!isAdded || _binding == null) return

        // Null or blank text returns before anything changes, so no running job is cancelled.
        if (message.isNullOrBlank()) return

        KeyboardUtil.hideKeyboard(requireActivity())

        textToSpeechSystem?.stop()
        hidePlusOptions()

        if (messageSource == AceChatMessageSourceType.user) {
            // Only typed messages post CBT_ENT.
            aceViewModel.postTriggerEvent(AceUserEvent.CBT_ENT)
        }

        chatFetch?.run {
            if (!isCancelled) {
                cancel()
                chatFetch = null
            }
        }

        chatFetch = chatJobScope.launch {
            // Working on the visible-only list makes each index equal to the adapter position
            // passed to notifyItemChanged.
            val oldMessages = aceViewModel.chatMessages.filter { !it.hideFromUser }

            // Clear guided prompts
            aceViewModel.setDataFetching(true)
            // Pending guided prompts are locked by setting the selection to an empty string,
            // except on messages whose prompts include an image button, so Show Image and Show
            // Next Image stay usable after a new question.
            oldMessages.forEachIndexed { index, item ->
                if (item.guidedPrompts.isNotEmpty() && item.selectedGuidedPrompt == null && !item.guidedPrompts.contains(
                        "Show Image"
                    ) && !item.guidedPrompts.contains(
                        "Show Next Image"
                    )
                ) {
                    item.selectedGuidedPrompt = ""
                    aceChatListAdapter?.notifyItemChanged(index)
                }
            }

            // delete existing error messages
            val oldErrorIndices =
                aceViewModel.chatMessages.filter { !it.hideFromUser }.withIndex().filter { it.value.errorMessage }
                    .map { it.index }
            // Every error message is removed from the full list. Positions were taken from the
            // visible list beforehand and are notified from last to first, so one removal does not
            // shift the positions still to come. Example: errors at visible rows 2 and 5 are
            // notified as 5, then 2.
            if (aceViewModel.chatMessages.removeIf { it.errorMessage }) {
                oldErrorIndices.asReversed().forEach {
                    aceChatListAdapter?.notifyItemRemoved(it)
                }
            }

            // Check if version is mismatched and add a chat message with version mismatch object
            if (aceViewModel.notifyOfVersionMismatch) {
                // Cleared before the notice is added, so the version notice appears only once,
                // ahead of the next user message. handleAceChatConversationResponse sets the flag
                // when it loads an older conversation.
                aceViewModel.notifyOfVersionMismatch = false
                val versionMismatchMessage = AceChatMessage(
                    role = AceChatRoleType.assistant,
                    content = "",
                    hideFromServer = true,
                    versionErrorMessage = true,
                )

                aceViewModel.chatMessages.add(versionMismatchMessage)
                aceChatListAdapter?.notifyItemInserted(
                    aceViewModel.chatMessages.count { !it.hideFromUser } - 1
                )
            }

            val userMessage = AceChatMessage(
                role = AceChatRoleType.user,
                content = message,
                hideFromUser = hideFromUser,
            )

            // Add the uploaded image for the user image message
            if (messageSource == AceChatMessageSourceType.image_ocr) {
                // Image uploads attach the upload response and show the locally stored crop in the
                // user bubble.
                userMessage.uploadedImage = uploadResponse
                userMessage.currentImage = AceChatImage(url = uploadResponse?.localImageUri)
                aceViewModel.postTriggerEvent(AceUserEvent.CBT_IMAGE_UPLOADED)
            }

            // Add user message to list
            aceViewModel.chatMessages.add(userMessage)
            // Hidden messages, such as guided prompts and related questions, are added to the list
            // but not announced to the adapter.
            if (!hideFromUser) {
                aceChatListAdapter?.notifyItemInserted(
                    aceViewModel.chatMessages.count { !it.hideFromUser } - 1
                )
                binding.messagesRecyclerview.scrollToPosition(
                    aceViewModel.chatMessages.count { !it.hideFromUser } - 1
                )
            }

            // Add ACE loading message to list
            aceViewModel.chatMessages.add(
                AceChatMessage(
                    role = AceChatRoleType.assistant,
                    content = "",
                    hideFromServer = true,
                    thinkingPlaceholder = true,
                )
            )
            // The placeholder is the last visible row while the answer streams. handleChatResponse
            // removes it with removeLastOrNull, and triggerErrorMessage replaces the last visible
            // message when the request fails.
            aceChatListAdapter?.notifyItemInserted(
                aceViewModel.chatMessages.count { !it.hideFromUser } - 1
            )

            // Scroll to bottom after small delay
            binding.messagesRecyclerview.postDelayed({
                // Scrolls to the last visible row once the delay has passed, detaching the
                // one-shot listener first so it does not fire on this scroll.
                if (!isAdded || _binding == null) return@postDelayed
                binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)
                binding.messagesRecyclerview.smoothScrollToPosition(
                    aceViewModel.chatMessages.count { !it.hideFromUser } - 1
                )
            }, MESSAGE_SCROLL_DRAW_DELAY)

            // The input is cleared once the user message is in the list.
            aceViewModel.chatInput.value = null
            // Monotonic mark from which StreamCompletion measures the total response time.
            val totalResponseTime = TimeSource.Monotonic.markNow()

            // Only typed messages ask the server for a subject, and uploadingImage marks a message
            // that came from an upload. A thrown exception becomes a null flow, which goes to the
            // error path below.
            val flow = try {
                aceViewModel.streamChat(
                    askForSubject = messageSource == AceChatMessageSourceType.user,
                    uploadingImage = uploadResponse != null,
                )
            } catch (e: Exception) {
                null
            }

            if (!isAdded || _binding == null) return@launch

            // If user cancelled mid streaming
            if (chatFetch?.isActive != true) return@launch

            if (flow != null) {
                // These holders are shared between SearchResponseCollector and StreamCompletion:
                // the collector fills them while chunks arrive, and StreamCompletion reads them
                // afterwards. The object holder has no search result until the collector sets one.
                val responseData = mutableListOf<AceChatResponse>()
                val hadStreamError = Ref.BooleanRef()
                val streamBuffer = StringBuffer()
                val searchResult = Ref.ObjectRef<AceChatSearchResult>()

                // The collector gathers the chunks; StreamCompletion then hands the full answer to
                // handleChatResponse, or shows the error message when a chunk failed.
                flow.collect(SearchResponseCollector(responseData, hadStreamError, streamBuffer, searchResult))
                StreamCompletion(
                    hadStreamError, streamBuffer, totalResponseTime, this@AceFragment,
                    userMessage, messageSource, searchResult, responseData
                ).run()
            } else {
                // show error message if there was an error in response
                Log.e("AceFragment", "Error with the response")
                // With no flow, the thinking placeholder, which is the last visible message, is
                // replaced by the generic error bubble, and the lock is released.
                triggerErrorMessage()

                aceViewModel.setDataFetching(false)
            }
        }
    }

    /**
     * Turns a finished answer into chat bubbles and saves the exchange. The user content, answer
     * text and chunk list decide between the error bubble and the normal path. The normal path
     * updates global prompts and subject, splits bubbles, extracts links, guided prompts and
     * related questions, posts the messages, then swaps the thinking placeholder for the new
     * bubbles.
     */
    internal suspend fun handleChatResponse(
        userAceChatMessage: AceChatMessage,
        messageSource: AceChatMessageSourceType?,
        assistantMessage: String,
        searchResult: AceChatSearchResult?,
        fullResponse: List<AceChatResponse>,
        responseTime: Double
    ) {
        // Returns if the view is gone or this job was replaced or cancelled; the same check
        // follows each suspending call below.
        if (!isAdded || _binding == null || chatFetch?.isActive != true) return

        var aceChatQuestion: AceChatQuestion? = null
        // A search result triggers a question lookup. A failed lookup yields a question marked
        // hasError rather than no question, so the bubble still carries a search result.
        if (searchResult != null) {
            val questionContentResponse = try { aceViewModel.postGetQuestion(searchResult.question_id, searchResult.type) } catch (e: Exception) { null }

            // Check again
            if (!isAdded || _binding == null || chatFetch?.isActive != true) return
            aceChatQuestion = if (questionContentResponse?.isSuccessful == true && questionContentResponse.body() != null) {
                processQuestionResponse(searchResult, questionContentResponse.body()!!)
            } else {
                AceChatQuestion(hasError = true)
            }

            // Any missing text, slug, poster_url or duration also marks the question as an error.
            if (aceChatQuestion.text == null || aceChatQuestion.slug == null || aceChatQuestion.poster_url == null || aceChatQuestion.duration == null) {
                aceChatQuestion.hasError = true
            }
        }


        // Both error cases call triggerErrorMessage without an index, which replaces the last
        // visible message, i.e. the thinking placeholder.
        if (userAceChatMessage.content.isBlank()) {
            triggerErrorMessage()
        } else if (
            (assistantMessage.isBlank() && searchResult == null) ||
            fullResponse.isEmpty()
        ) {
            triggerErrorMessage()
        } else {
            // Global prompts come only from the last streamed chunk, and their row is hidden when
            // that chunk has none.
            aceViewModel.globalPrompts.clear()
            val globalGuidedPrompts: List<String>? = fullResponse.lastOrNull()?.global_guided_prompts
            if (globalGuidedPrompts != null) {
                for (globalGuidedPrompt in globalGuidedPrompts) {
                    aceViewModel.globalPrompts.add(globalGuidedPrompt)
                }
            }
            aceGlobalPromptListAdapter?.notifyDataSetChanged()

            if (aceViewModel.globalPrompts.isEmpty()) {
                binding.globalOptionsRecyclerview.visibility = View.GONE
            } else {
                binding.globalOptionsRecyclerview.visibility = View.VISIBLE
            }

            val chatSubjectResponse: String? = fullResponse.lastOrNull()?.subject
            // A blank value or "no" clears the subject; anything else is stored and later tags
            // every bubble and the saved metadata.
            if (chatSubjectResponse.isNullOrBlank() || chatSubjectResponse == "no") {
                aceViewModel.chatSubject = null
            } else {
                aceViewModel.chatSubject = chatSubjectResponse
                Log.d("AceFragment", "Tagging conversation with subject ${aceViewModel.chatSubject}")
            }

            val aceChatMessages = ArrayList<AceChatMessage>()
            // SPLIT_BUBBLE_REGEX splits the answer into bubbles. The first piece becomes the main
            // message, carrying the full answer as content plus the linked question; each further
            // piece becomes its own message flagged hideFromServer. Example: an answer split into
            // three pieces yields three bubbles, and only the first holds the full text.
            val generatedTextSplitMatches = SPLIT_BUBBLE_REGEX.split(assistantMessage)
            val splitBubbleRegexQueue = ArrayDeque(generatedTextSplitMatches)

            val userChatMessage = AceChatMessage(
                role = AceChatRoleType.assistant,
                content = assistantMessage,
                displayContent = splitBubbleRegexQueue.removeFirst().trim(),
                searchResult = aceChatQuestion
            )
            aceChatMessages.add(userChatMessage)

            while (splitBubbleRegexQueue.isNotEmpty()) {
                val chunk = splitBubbleRegexQueue.removeFirst().trim()
                aceChatMessages.add(AceChatMessage(
                    role = AceChatRoleType.assistant,
                    content = chunk,
                    displayContent = chunk,
                    hideFromServer = true
                ))
            }

            val guidedPromptList = fullResponse.lastOrNull()?.guided_prompts?.toMutableList() ?: mutableListOf()
            val relatedQuestionList = ArrayList<String>()

            // The four subjects listed in AIImageSubjects get a Show Image button on the last
            // bubble; attemptImageGeneration routes the same four subjects to an image fetcher.
            when (aceViewModel.chatSubject) {
                "chemistry" -> guidedPromptList.add("Show Image")
                "physics" -> guidedPromptList.add("Show Image")
                "calculus" -> guidedPromptList.add("Show Image")
                "biology" -> guidedPromptList.add("Show Image")
                else -> {
                    // do nothing
                }
            }

            for (aceChatMessage in aceChatMessages) {

                aceChatMessage.subject = aceViewModel.chatSubject

                // Link markup is turned into HTML anchors coloured royal_blue_500, written as a
                // CSS rgb(r, g, b) value.
                if (
                    aceChatMessage.displayContent?.contains(LINK_TYPE_0_MATCH_REGEX) == true ||
                    aceChatMessage.displayContent?.contains(LINK_TYPE_1_MATCH_REGEX) == true
                ) {
                    val embeddedLinkColorListArray = LaTexUtility.colorArrayFromResId(requireContext(), R.color.royal_blue_500)
                    val embeddedLinkColorListRed = embeddedLinkColorListArray[0]
                    val embeddedLinkColorListGreen = embeddedLinkColorListArray[1]
                    val embeddedLinkColorListBlue = embeddedLinkColorListArray[2]
                    val linkedFontColor = "rgb($embeddedLinkColorListRed, $embeddedLinkColorListGreen, $embeddedLinkColorListBlue)"

                    // The matcher scans the text as it was when the matcher was created, while
                    // replacements go into displayContent, so earlier substitutions do not move
                    // the positions of later matches.
                    val extractLinkMatcherType0 = EXTRACT_LINK_TYPE_0_PATTERN.matcher(aceChatMessage.displayContent!!)

                    while (extractLinkMatcherType0.find()) {
                        val sourceLinkReplacement = extractLinkMatcherType0.group()
                        // Bold links drop the leading \textbf{ and the trailing brace. Example:
                        // \textbf{Concept Definition} shows as Concept Definition, and a fresh
                        // UUID maps to that text in embeddedLinksMap for the click callback.
                        var displayLinkReplacement = sourceLinkReplacement.replace("^(\\\\textbf\\{)".toRegex(), "")
                        displayLinkReplacement = displayLinkReplacement.replace("\\}$".toRegex(), "")

                        val linkKey = UUID.randomUUID()
                        val linkedReplacement = generatedInsertedLink(linkKey, displayLinkReplacement, "1.1em", linkedFontColor)
                        aceChatMessage.embeddedLinksMap[linkKey] = displayLinkReplacement
                        aceChatMessage.displayContent = aceChatMessage.displayContent?.replace(sourceLinkReplacement, linkedReplacement)
                    }

                    val extractLinkMatcherType1 = EXTRACT_LINK_TYPE_1_PATTERN.matcher(aceChatMessage.displayContent!!)

                    while (extractLinkMatcherType1.find()) {
                        val sourceLinkReplacement = extractLinkMatcherType1.group()
                        // Starred links drop every "**". Example: **Common Mistakes** becomes
                        // Common Mistakes.
                        val displayLinkReplacement = sourceLinkReplacement.replace("**", "")

                        val linkKey = UUID.randomUUID()
                        val linkedReplacement = generatedInsertedLink(linkKey, displayLinkReplacement, "1.1em", linkedFontColor)
                        aceChatMessage.embeddedLinksMap[linkKey] = displayLinkReplacement
                        aceChatMessage.displayContent = aceChatMessage.displayContent?.replace(sourceLinkReplacement, linkedReplacement)
                    }
                }

                if (aceChatMessage.displayContent?.contains("[[[") == true || aceChatMessage.displayContent?.contains("]]]") == true) {
                    val extractedGuidedPromptMatch = EXTRACT_GUIDED_PROMPT_PATTERN.matcher(aceChatMessage.displayContent!!)

                    while (extractedGuidedPromptMatch.find()) {
                        val extractedGuidedPromptRawValue = extractedGuidedPromptMatch.group()
                        // Triple brackets become single ones so the block parses as a JSON array.
                        // Example: [[["Explain more","Give an example"]]] becomes ["Explain
                        // more","Give an example"]. Each element's JSON text, quotes included, is
                        // checked against SKIP_BUTTON_LIST and then stored with the quotes
                        // removed. A parse failure is logged, and that block adds no prompts.
                        val extractedGuidedPrompt = extractedGuidedPromptRawValue.replace("[[[", "[").replace("]]]", "]").trim()

                        try {
                            val extractedGuidedPromptObjects = JsonParser.parseString(extractedGuidedPrompt).asJsonArray
                            for (extractedGuidedPromptElement in extractedGuidedPromptObjects) {
                                if (!SKIP_BUTTON_LIST.contains(extractedGuidedPromptElement.toString())) {
                                    aceChatMessage.guidedPrompts.add(extractedGuidedPromptElement.toString().replace("\"", ""))
                                }
                            }
                        } catch (err: java.lang.Exception) {
                            Log.e("AceFragment", "Failed to parse the guided prompts blob: ${err.message}")
                        }
                    }

                    // The prompt markup is removed from the text after every block has been read.
                    aceChatMessage.displayContent = aceChatMessage.displayContent?.replace(GUIDED_PROMPT_MATCH_REGEX, "")
                }

                if (aceChatMessage.displayContent?.contains("{{{") == true || aceChatMessage.displayContent?.contains("}}}") == true) {
                    val extractedRelatedQuestionMatch = EXTRACT_RELATED_QUESTION_PATTERN.matcher(aceChatMessage.displayContent!!)

                    while (extractedRelatedQuestionMatch.find()) {
                        val extractedRelatedQuestionRawValue = extractedRelatedQuestionMatch.group()
                        // Triple braces become brackets in the same way. Unlike guided prompts,
                        // related questions collect across all bubbles in relatedQuestionList and
                        // go only to the last bubble.
                        val extractedRelatedQuestion = extractedRelatedQuestionRawValue.replace("{{{", "[").replace("}}}", "]").trim()

                        try {
                            val extractedRelatedQuestionObjects = JsonParser.parseString(extractedRelatedQuestion).asJsonArray
                            for (extractedRelatedQuestionElement in extractedRelatedQuestionObjects) {
                                if (!SKIP_BUTTON_LIST.contains(extractedRelatedQuestionElement.toString())) {
                                    relatedQuestionList.add(extractedRelatedQuestionElement.toString().replace("\"", ""))
                                }
                            }
                        } catch (err: java.lang.Exception) {
                            Log.e("AceFragment", "Failed to parse the related questions blob: ${err.message}")
                        }
                    }

                    aceChatMessage.displayContent = aceChatMessage.displayContent?.replace(RELATED_QUESTION_MATCH_REGEX, "")
                }

                aceChatMessage.displayContent = aceChatMessage.displayContent?.trim()

                // The last bubble receives the related questions and the response's guided
                // prompts, including any Show Image added above.
                if (aceChatMessages.indexOf(aceChatMessage) == aceChatMessages.size - 1) {
                    if (relatedQuestionList.isNotEmpty()) {
                        aceChatMessage.relatedQuestions.addAll(relatedQuestionList)
                    }

                    if (guidedPromptList.isNotEmpty()) {
                        aceChatMessage.guidedPrompts.addAll(guidedPromptList)
                    }
                }
            }

            // Drops any bubble flagged hideFromUser before the bubbles are shown.
            aceChatMessages.removeAll { it.hideFromUser }

            // Metadata saved with the exchange. Example: subject physics with prompts Explain and
            // Show Image gives {"subject":"physics","buttons":["Explain","Show Image"]}. An
            // uploaded image adds image_ocr, and a linked question adds question_id and
            // question_type.
            val metaData = JSONObject()
            if (userAceChatMessage.uploadedImage != null) {
                metaData.put("image_ocr", userAceChatMessage.uploadedImage?.imageUrl)
            }

            if (!aceViewModel.chatSubject.isNullOrBlank()) {
                metaData.put("subject", aceViewModel.chatSubject)
            }

            if (aceChatQuestion != null) {
                metaData.put("question_id", aceChatQuestion.id)
                metaData.put("question_type", aceChatQuestion.type?.name)
            }

            if (guidedPromptList.isNotEmpty()) {
                val guidedPromptArray = JSONArray()
                for (buttonLabel in guidedPromptList) {
                    guidedPromptArray.put(buttonLabel)
                }
                metaData.put("buttons", guidedPromptArray)
            }

            val aceModelSource = fullResponse.lastOrNull()?.model
            // With a pending conversationUUID, the current title is kept; otherwise getChatTitle
            // supplies one. If that is blank, userChatMessage.content, which holds the assistant's
            // full answer, becomes the title.
            val conversationUUID: String? = aceViewModel.conversationUUID
            val conversationTitle: String? = if (conversationUUID != null) {
                aceViewModel.currentConversationTitle.value
            } else {
                aceViewModel.getChatTitle()
            }

            val newConversationTitle =
                if (conversationTitle.isNullOrBlank()) {
                    userChatMessage.content
                } else {
                    conversationTitle
                }
            aceViewModel.setConversationTitle(newConversationTitle)

            val aceChatMessagesResult = try {
                // conversationUUID is cleared only when postMessages returns without throwing, so
                // a failed post keeps it for the next attempt.
                val postMessagesResult = aceViewModel.postMessages(newConversationTitle, userAceChatMessage.content, userChatMessage.content, responseTime, aceModelSource, metaData, messageSource, conversationUUID = conversationUUID)
                aceViewModel.conversationUUID = null
                postMessagesResult
            } catch (e: Exception) { null }

            if (!isAdded || _binding == null || chatFetch?.isActive != true) return

            // A failed save is only logged. The bubbles are still shown, just without a
            // messagesId.
            if (aceChatMessagesResult?.isSuccessful != true || aceChatMessagesResult.body()?.conversation_id == null) {
                Log.e("AceFragment", "Error with the response")
            } else {
                aceViewModel.setConversationId(aceChatMessagesResult.body()?.conversation_id!!)
                userAceChatMessage.messagesId = aceChatMessagesResult.body()?.message_id
                for (aceChatMessage in aceChatMessages) {
                    aceChatMessage.messagesId = aceChatMessagesResult.body()?.message_id
                }
                userChatMessage.messagesId = aceChatMessagesResult.body()?.message_id
            }

            // Removes the thinking placeholder, which is expected to still be the last message.
            // The visible count after removal is the placeholder's former row.
            aceViewModel.chatMessages.removeLastOrNull()
            val chatMessagesSize = aceViewModel.chatMessages.filter { !it.hideFromUser }.size
            aceViewModel.chatMessages.addAll(aceChatMessages)

            // The first new bubble takes the placeholder's row and the rest are inserted after it;
            // these only line up with adapter positions if the adapter lists visible messages alone.
            aceChatListAdapter?.notifyItemChanged(chatMessagesSize)
            // Example: with the placeholder at visible row 4 and three new bubbles, row 4 is
            // changed and two rows are inserted starting at 5.
            aceChatListAdapter?.notifyItemRangeInserted(chatMessagesSize + 1, aceChatMessages.size - 1)

            // The one-shot listener is attached right before scrolling to the first new bubble, so
            // when that scroll settles the listener redraws the list and nudges it by the offset
            // padding.
            binding.messagesRecyclerview.postDelayed({
                if (isAdded && _binding != null) {
                    binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)
                    binding.messagesRecyclerview.addOnScrollListener(onChatScrollListener)
                    binding.messagesRecyclerview.smoothScrollToPosition(chatMessagesSize)
                }
            }, MESSAGE_SCROLL_DRAW_DELAY)

            aceViewModel.setDataFetching(false)
        }
    }

    /**
     * Attempt to generate a wiki/AI image for the clicked message.
     */
    internal fun attemptImageGeneration(adapterPosition: Int, clickedMessage: AceChatMessage) {
        // Starts image generation for a tapped Show Image button. Without a subject, nothing
        // happens. The job locks the inputs, greys out the clicked message's pending prompts,
        // clears old error bubbles, inserts a generating placeholder after the clicked message,
        // finds the stored problem and solution, and hands off by subject.
        if (!isAdded || _binding == null) {
            // the fragment is not active, exit
            return
        }

        if (clickedMessage.subject == null) {
            // no subject provided, exit
            return
        }

        // close keyboard if it's open
        KeyboardUtil.hideKeyboard(requireActivity() as Activity)

        // stop any text to speech
        textToSpeechSystem?.stop()

        // cancel any previous chat fetch if it exists and is not finished yet
        chatFetch?.let {
            if (!it.isCancelled) {
                it.cancel()
                chatFetch = null
            }
        }

        // start new chat fetch job
        chatFetch =
            chatJobScope.launch {
                // lock the send and stop buttons while images are fetched
                aceViewModel.setDataFetching(true)
                // disable prompt in adapter
                aceViewModel.chatMessages.filter { !it.hideFromUser }.forEachIndexed { index, message ->
                    if (message.messagesId == clickedMessage.messagesId
                        && message.guidedPrompts.isNotEmpty()
                        && message.selectedGuidedPrompt == null
                    ) {
                        // Only messages sharing the clicked message's messagesId are greyed out,
                        // unlike sendMessageToAce, which greys out every pending prompt that is
                        // not an image button.
                        message.selectedGuidedPrompt = ""
                        aceChatListAdapter?.notifyItemChanged(index)
                    }
                }
                // remove any preexisting image generation error messages
                val oldErrorPositions =
                    aceViewModel.chatMessages.filter { !it.hideFromUser }.withIndex().filter { e: IndexedValue<AceChatMessage> ->
                        e.value.errorMessage
                    }.map { obj: IndexedValue<AceChatMessage> -> obj.index }
                // Every error message is removed, matching the positions captured above.
                if (aceViewModel.chatMessages.removeIf(HasErrorMessage)) {
                    oldErrorPositions.asReversed().forEach { x ->
                        val pos: Int = x
                        aceChatListAdapter?.notifyItemRemoved(pos)
                    }
                }
                // place generation holding message in chat
                val generatingMessageStub = AceChatMessage(
                    AceChatRoleType.assistant,
                    "",
                    getString(R.string.ace_chat_generating_image_message),
                    aiImageGenerationPlaceholder = true,
                    hideFromServer = true
                )
                var generatingPosition: Int
                // The placeholder goes after the last message sharing the clicked messagesId. A
                // result of 0 is handled like not found, so a match at the very first position
                // also sends the placeholder to the end.
                val clickedMessagePos: Int = aceViewModel.chatMessages.indexOfLast { message: AceChatMessage ->
                    message.messagesId == clickedMessage.messagesId
                }
                if (clickedMessagePos > 0) {
                    // place next to the clicked message
                    aceViewModel.chatMessages.add(
                        clickedMessagePos + 1,
                        generatingMessageStub
                    )
                    // The adapter position is recomputed from the visible list because hidden
                    // messages before the insert point shift full-list indices.
                    generatingPosition =
                        aceViewModel.chatMessages.filter { message: AceChatMessage -> !message.hideFromUser }
                            .indexOf(generatingMessageStub)
                } else {
                    // place at the bottom of the recycler
                    aceViewModel.chatMessages.add(generatingMessageStub)
                    generatingPosition =
                        aceViewModel.chatMessages.filter { message: AceChatMessage -> !message.hideFromUser }.size - 1
                }
                aceChatListAdapter?.notifyItemInserted(generatingPosition)

                // scroll messages_recyclerview to the newly inserted generating message after a delay
                binding.messagesRecyclerview.postDelayed({
                    if (!isAdded || _binding == null) {
                        // the fragment is not active, exit
                        return@postDelayed
                    }
                    binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)

                    // request the recycler to smooth scroll to the generating message
                    val filteredMessHist =
                        aceViewModel.chatMessages.filter { message: AceChatMessage -> !message.hideFromUser }
                    // The bounds check skips the scroll if the list shrank during the delay.
                    if (generatingPosition < filteredMessHist.size) {
                        binding.messagesRecyclerview.smoothScrollToPosition(generatingPosition)
                    }
                }, MESSAGE_SCROLL_DRAW_DELAY)

                // find problem/solution in server message history
                val serverMessageHist =
                    aceViewModel.chatMessages.filter { message: AceChatMessage -> !message.hideFromServer }
                // Split bubbles are flagged hideFromServer, so filtering on that flag leaves the
                // user's question and the main answer with its full text. The user-role match is
                // the problem and the assistant-role match is the solution.
                val problemMessage = serverMessageHist.firstOrNull { message: AceChatMessage ->
                    message.messagesId == clickedMessage.messagesId && message.role === AceChatRoleType.user
                }
                val solutionMessage = serverMessageHist.firstOrNull { message: AceChatMessage ->
                    message.messagesId == clickedMessage.messagesId && message.role === AceChatRoleType.assistant
                }

                // Biology and chemistry go to fetchWikipediaImage, physics and calculus to
                // fetchAIImage; any other subject ends the job without a fetch.
                when (clickedMessage.subject) {
                    "biology", "chemistry" -> fetchWikipediaImage(
                        adapterPosition,
                        clickedMessage,
                        problemMessage,
                        solutionMessage
                    )

                    "physics", "calculus" -> fetchAIImage(
                        adapterPosition,
                        clickedMessage,
                        problemMessage,
                        solutionMessage
                    )
                }
            }
    }

    /**
     * Requests images for the problem and solution, retrying on failure. A null problem or
     * solution makes the !! throw inside the try, which counts as a failed response. A non-empty
     * result is de-duplicated and queued on the clicked message, and addImageMessage shows the
     * first image.
     */
    private suspend fun fetchWikipediaImage(
        adapterPosition: Int,
        clickedMessage: AceChatMessage,
        problemMessage: AceChatMessage?,
        solutionMessage: AceChatMessage?,
        attemptNumber: Int = 0
    ) {
        // trigger post request to backend
        var response: Response<AceImagesResponse>? = null
        try {
            response = aceViewModel.postGetImage(problemMessage?.content!!, solutionMessage?.content!!)
        } catch (e: Exception) {
            // a failed request is handled below as a missing response
        }
        // The requested event is posted for every attempt, retries included.
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_WIKI_IMAGE_REQUESTED)

        // if the user leaves the fragment, then no need to carry on, exit
        val localChatFetch = chatFetch
        // The local copy lets the null and active checks apply to one job even if chatFetch is
        // reassigned in between.
        if (!isAdded
            || _binding == null
            || localChatFetch == null
            || !localChatFetch.isActive
        ) return

        // response not valid, retry or show error
        if (response == null
            || !response.isSuccessful
            || response.body()?.images == null
            || response.body()?.images!!.isEmpty()
        ) {
            Log.e(TAG, "Error with the response...")

            // Recurses with attemptNumber + 1; see AI_IMAGE_CREATE_ATTEMPT_MAX for the resulting
            // request count.
            if (attemptNumber < AI_IMAGE_CREATE_ATTEMPT_MAX) {
                // attempt to generate wiki image again
                Log.d(TAG, "Trying to generate an image again.")
                fetchWikipediaImage(
                    adapterPosition,
                    clickedMessage,
                    problemMessage,
                    solutionMessage,
                    attemptNumber + 1
                )
            } else {
                // didn't work, show error
                Log.d(TAG, "Showing error case")
                // Full-list index of the generating placeholder. If none is found, the -1 makes
                // triggerErrorMessage replace the last visible message instead.
                val generatingImagePlaceholder: Int =
                    aceViewModel.chatMessages.indexOfFirst { message: AceChatMessage ->
                        message.aiImageGenerationPlaceholder
                    }
                triggerErrorMessage(
                    R.string.ace_chat_image_generation_error_message,
                    generatingImagePlaceholder
                )

                // unlock buttons
                aceViewModel.setDataFetching(false)

                // emit fetch failed message
                aceViewModel.postTriggerEvent(AceUserEvent.CBT_WIKI_IMAGE_FAILED)
            }
            return
        }

        // got a wiki response, unique it and insert it in chat
        val uniqueWikiImages: MutableList<AceChatImage> = ArrayList()
        // De-duplicates by URL while keeping order. Example: URLs a, b, a give a, b.
        for (image in response.body()?.images!!) {
            if (uniqueWikiImages.none { it.url == image.url })
                uniqueWikiImages.add(image)
        }
        // The images join the message's queue. addImageMessage shows the first one, and the rest
        // are offered through Show Next Image.
        clickedMessage.images.addAll(uniqueWikiImages)
        addImageMessage(adapterPosition, clickedMessage)

        // emit fetch complete analytics message
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_WIKI_IMAGE_GENERATED)
    }


    // Requests an AI image task and retries on failure until the attempt limit is reached.
    suspend fun fetchAIImage(
        adapterPosition: Int,
        clickedMessage: AceChatMessage,
        problemMessage: AceChatMessage?,
        solutionMessage: AceChatMessage?,
        attemptNumber: Int = 0
    ) {
        // A null problem, solution or subject makes the !! throw inside the try, so the response
        // is null and counts as a failure. The requested event is posted once per attempt.
        val response: Response<AceAITaskResponse>? = try {
            aceViewModel.postGetAIImage(
                problemMessage?.content!!,
                solutionMessage?.content!!,
                clickedMessage.subject!!
            )
        } catch (e: Exception) {
            null
        }
        aceViewModel.postTriggerEvent(event = AceUserEvent.CBT_AI_IMAGE_REQUESTED)
        if (!isAdded || _binding == null || chatFetch == null || chatFetch?.isActive != true) return
        // Reaching a successful response means both messages had content for the request, so the
        // !! below passes. The task id is stored, and handleAIImageFetch takes over polling.
        if (response?.isSuccessful == true && !response?.body()?.task_id.isNullOrEmpty()) {
            clickedMessage.taskId = response?.body()?.task_id
            handleAIImageFetch(
                adapterPosition,
                clickedMessage,
                problemMessage!!,
                solutionMessage!!,
                attemptNumber
            )
        } else {
            Log.e("AceFragment", "Error with the response...")
            if (attemptNumber >= AI_IMAGE_CREATE_ATTEMPT_MAX) {
                Log.d("AceFragment", "Showing error case")
                val messageRemovalIndex =
                    aceViewModel.chatMessages.indexOfFirst { it.aiImageGenerationPlaceholder }
                triggerErrorMessage(
                    R.string.ace_chat_image_generation_error_message,
                    messageRemovalIndex = messageRemovalIndex
                )
                aceViewModel.setDataFetching(false)
                aceViewModel.postTriggerEvent(event = AceUserEvent.CBT_AI_IMAGE_FAILED)
            } else {
                Log.d("AceFragment", "Trying to generate an image again.")
                fetchAIImage(
                    adapterPosition,
                    clickedMessage,
                    problemMessage,
                    solutionMessage,
                    attemptNumber = attemptNumber + 1
                )
            }
        }
    }

    // Stores the next queued image in the message metadata, creating the conversation
    // first if needed, then adds the image message to the chat.
    private suspend fun addImageMessage(
        clickedMessageIndex: Int, clickedMessage: AceChatMessage
    ) {
        if (!isAdded || _binding == null || chatFetch == null || chatFetch?.isActive != true) return
        // Takes the next image off the front of the queue. With an empty queue it is null, and
        // building the metadata then fails inside the try below.
        val imageUrlParameter = clickedMessage.images.removeFirstOrNull()
        val metadataParameters = imageUrlParameter?.let {
            // The metadata is an images array holding one object with url, title, keyword and the
            // three gpt fields under their saveKey names.
            val metadataList = JSONArray().apply {
                val imageMetaDataObject = JSONObject().apply {
                    put(AceChatImageMetadataParameters.url.saveKey, imageUrlParameter.url)
                    put(AceChatImageMetadataParameters.title.saveKey, imageUrlParameter.title)
                    put(AceChatImageMetadataParameters.keyword.saveKey, imageUrlParameter.keyword)
                    put(
                        AceChatImageMetadataParameters.gptReason.saveKey,
                        imageUrlParameter.gpt_reason
                    )
                    put(
                        AceChatImageMetadataParameters.gptComment.saveKey,
                        imageUrlParameter.gpt_comment
                    )
                    put(
                        AceChatImageMetadataParameters.gptHelpfulnessScore.saveKey,
                        imageUrlParameter.gpt_helpfulness_score
                    )
                }
                put(imageMetaDataObject)
            }
            JSONObject().apply { put("images", metadataList) }
        }
        // Stays null if the conversation isn't created or any error occurs below
        var imagePostResponse: Response<AceMessagesResponse>? = null
        try {
            // Creates a new conversation first when a shared conversationUUID is pending
            aceViewModel.conversationUUID?.let { conversationUUID ->
                val chatTitle =
                    aceViewModel.currentConversationTitle.value ?: aceViewModel.getChatTitle() ?: ""
                val messageResponse = aceViewModel.postMessagesForSharedConversationUUID(
                    chatTitle, conversationUUID
                )
                // The UUID is cleared as soon as the creation call returns, whether or not it
                // succeeded; only a successful creation goes on to set the conversation id and
                // post the metadata to its new message.
                aceViewModel.conversationUUID = null
                if (messageResponse.isSuccessful && messageResponse.body()?.conversation_id != null) {
                    aceViewModel.setConversationId(messageResponse.body()?.conversation_id!!)
                    imagePostResponse = aceViewModel.postMessagesMetadata(
                        messageId = messageResponse.body()?.message_id!!,
                        metadata = metadataParameters!!
                    )
                }
            } ?: run {
                // Otherwise the metadata is attached to the clicked message's own messagesId.
                imagePostResponse = aceViewModel.postMessagesMetadata(
                    messageId = clickedMessage.messagesId!!,
                    metadata = metadataParameters!!
                )
            }
        } catch (e: Exception) {
            imagePostResponse = null
        }
        if (!isAdded || _binding == null || chatFetch == null || chatFetch?.isActive != true) return
        // A failed metadata post is only logged; the image is shown anyway.
        if (imagePostResponse?.isSuccessful != true || imagePostResponse?.body()?.message == null) {
            Log.e("AceFragment", "Error with the response")
        }
        // Every image message and generating placeholder in the chat is removed, not just those of
        // the clicked message, so one image row is shown at a time. Positions come from the
        // visible list and are notified in reverse.
        val messageIndexesToRemove =
            aceViewModel.chatMessages.filter { !it.hideFromUser }.withIndex().filter { (_, message) ->
                message.imageMessage || message.aiImageGenerationPlaceholder
            }.map { (index, _) -> index }
        val imageMessagePlaceholderFilter: (AceChatMessage) -> Boolean = { isPlaceholder ->
            isPlaceholder.imageMessage || isPlaceholder.aiImageGenerationPlaceholder
        }
        // Removes the progress indicator
        if (aceViewModel.chatMessages.removeIf(imageMessagePlaceholderFilter)) {
            messageIndexesToRemove.asReversed().forEach { aceChatListAdapter?.notifyItemRemoved(it) }
        }
        // Updates the solution message adapter item if there are more images queued up to be shown
        if (clickedMessage.images.isNotEmpty()) {
            // With images still queued, Show Image is renamed Show Next Image and the selection is
            // cleared so the button stays tappable; the adapter row given by the caller is then
            // refreshed.
            clickedMessage.guidedPrompts.indexOf("Show Image").takeIf { it != -1 }
                ?.let { clickedMessage.guidedPrompts[it] = "Show Next Image" }
            clickedMessage.selectedGuidedPrompt = null
            aceChatListAdapter?.notifyItemChanged(clickedMessageIndex)
        }
        // The image message shares the clicked messagesId, so the next image is placed after it.
        val imageMessage = AceChatMessage(
            role = AceChatRoleType.assistant,
            content = "",
            currentImage = imageUrlParameter,
            imageMessage = true
        ).apply { messagesId = clickedMessage.messagesId }
        val solutionMessageIndex =
            aceViewModel.chatMessages.indexOfLast { it.messagesId == clickedMessage.messagesId }
        // Same placement rule as the generating placeholder: after the last message with that id,
        // with index 0 handled like not found.
        val imageMessageIndex = if (solutionMessageIndex > 0) {
            aceViewModel.chatMessages.add(solutionMessageIndex + 1, imageMessage)
            aceViewModel.chatMessages.filter { !it.hideFromUser }.indexOf(imageMessage)
        } else {
            aceViewModel.chatMessages.add(imageMessage)
            aceViewModel.chatMessages.filter { !it.hideFromUser }.size - 1
        }
        aceChatListAdapter?.notifyItemInserted(imageMessageIndex)
        // Wait 500 ms to compute the exact scroll position
        binding.messagesRecyclerview.postDelayed({
            if (isAdded && _binding != null) {
                // Detach the chat scroll listener before scrolling to the image
                binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)
                val chatMessages = aceViewModel.chatMessages.filter { !it.hideFromUser }
                if (imageMessageIndex < chatMessages.size) {
                    binding.messagesRecyclerview.smoothScrollToPosition(imageMessageIndex)
                }
            }
        }, MESSAGE_SCROLL_DRAW_DELAY)
        aceViewModel.setDataFetching(false)
    }

    /**
     * Shows the next queued image without a new image request. Unlike attemptImageGeneration, it
     * greys out every pending prompt in the chat; it still requires a subject.
     */
    fun attemptNextImageDisplay(adapterPosition: Int, clickedMessage: AceChatMessage) {
        if (isAdded && _binding != null && clickedMessage.subject != null) {
            KeyboardUtil.hideKeyboard(requireActivity())
            textToSpeechSystem?.stop()
            chatFetch?.let {
                if (!it.isCancelled) {
                    it.cancel()
                    chatFetch = null
                }
            }
            chatFetch = chatJobScope.launch {
                aceViewModel.setDataFetching(true)
                fun grayOutGuidedPrompt() {
                    aceViewModel.chatMessages.filter { chatMessage ->
                        !chatMessage.hideFromUser
                    }.forEachIndexed { index, chatMessage ->
                        if (chatMessage.guidedPrompts.isNotEmpty() && chatMessage.selectedGuidedPrompt == null) {
                            // gray out the guided prompts that we haven't selected
                            chatMessage.selectedGuidedPrompt = ""
                            aceChatListAdapter?.notifyItemChanged(index)
                        }
                    }
                }

                grayOutGuidedPrompt()

                addImageMessage(adapterPosition, clickedMessage)
            }
        }
    }

    /**
     * Starts polling only when a task id exists and no images are queued. The caller runs inside
     * the job held in chatFetch, so this cancels that job and hands the work to a new chatFetch
     * running pollAIImageTask.
     */
    fun handleAIImageFetch(adapterPosition: Int, clickedMessage: AceChatMessage, problemMessage: AceChatMessage, solutionMessage: AceChatMessage, attemptNumber: Int) {
        if (clickedMessage.taskId != null && clickedMessage.images.isEmpty()) {
            chatFetch?.let {
                if (!it.isCancelled) {
                    it.cancel()
                    chatFetch = null
                }

            }

            chatFetch = chatJobScope.launch {
                pollAIImageTask(clickedMessage, adapterPosition, problemMessage, solutionMessage, attemptNumber)
            }
        }
    }

    /**
     * Saves the AI task id as message metadata, creating the conversation first when a shared
     * conversationUUID is pending, then replaces the generating placeholder with an image message.
     * Nothing happens unless images are queued and the job is still active.
     */
    suspend fun addAIImageMessage(clickedMessage: AceChatMessage, ) {
        if (isAdded && _binding != null && chatFetch != null  && chatFetch?.isActive == true && clickedMessage.images.isNotEmpty()) {
            val metadataPayload = JSONObject().apply {
                put("ai_image_task_id", clickedMessage.taskId)
            }
            // Same conversation-creation rule as addImageMessage; a failed creation yields a null
            // response, which is only logged.
            val conversationUUID = aceViewModel.conversationUUID

            val imageMetadataRequest = try {
                if (conversationUUID != null) {
                    val solution = aceViewModel.currentConversationTitle.value ?: aceViewModel.getChatTitle() ?: ""
                    val conversationResponse = aceViewModel.postMessagesForSharedConversationUUID(solution, conversationUUID)
                    aceViewModel.conversationUUID = null

                    val conversationId = conversationResponse.body()?.conversation_id
                    if (conversationResponse.isSuccessful && conversationId != null) {
                        aceViewModel.setConversationId(conversationId)


                        val messageId = conversationResponse.body()?.message_id!!
                        aceViewModel.postMessagesMetadata(messageId, metadataPayload)


                    } else {
                        null
                    }
                } else {
                    // we have a preexisting conversation already so go ahead and hit the old route
                    aceViewModel.postMessagesMetadata(clickedMessage.messagesId!!, metadataPayload)

                }
            } catch (e: Exception) {
                null
            }

            if (isAdded && _binding != null && chatFetch != null) {
                if (chatFetch != null && chatFetch?.isActive == true) {
                    if (imageMetadataRequest?.isSuccessful == true && imageMetadataRequest.body()?.message != null) {
                    } else {
                        Log.e("AceFragment", "Error with the response")
                    }
                    // Remove any in progress placeholders
                    val positionsToRemove = aceViewModel.chatMessages.filter { !it.hideFromUser }.withIndex().filter {
                        it.value.aiImageGenerationPlaceholder
                    }.map {
                        it.index
                    }


                    // Only generating placeholders are removed here; earlier image messages stay
                    // in the chat.
                    if (aceViewModel.chatMessages.removeIf {
                            it.aiImageGenerationPlaceholder
                        }) {
                        positionsToRemove.asReversed().forEach {
                            aceChatListAdapter?.notifyItemRemoved(it)
                        }
                    }

                    // Uses the first queued image without removing it from the queue.
                    val aiGeneratedImage = AceChatMessage(AceChatRoleType.assistant, "", currentImage = clickedMessage.images.first())
                    aiGeneratedImage.messagesId = clickedMessage.messagesId

                    var indexOfMessageWithSameMessagesId = -1
                    // Walks backwards from the end. After previous() returns a match, nextIndex()
                    // is that match's index. Example: in a list of six, a match at index 4 gives
                    // 4.
                    val iterator: MutableListIterator<AceChatMessage> = aceViewModel.chatMessages.listIterator(aceViewModel.chatMessages.size)
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().messagesId == clickedMessage.messagesId) {
                            indexOfMessageWithSameMessagesId = iterator.nextIndex()
                            break
                        }
                    }

                    // always add the image
                    val aiGeneratedImagePosition: Int
                    // Index 0 is handled like not found, so the image then goes to the end.
                    if (indexOfMessageWithSameMessagesId > 0) {
                        // add it at the index + 1
                        aceViewModel.chatMessages.add(indexOfMessageWithSameMessagesId + 1, aiGeneratedImage)
                        aiGeneratedImagePosition = aceViewModel.chatMessages.filter {
                            !it.hideFromUser
                        }.indexOf(aiGeneratedImage)
                    } else {
                        // otherwise just add it at the end
                        aceViewModel.chatMessages.add(aiGeneratedImage)
                        val filtered = aceViewModel.chatMessages.filter {
                            !it.hideFromUser
                        }
                        aiGeneratedImagePosition = filtered.size - 1
                    }
                    aceChatListAdapter?.notifyItemInserted(aiGeneratedImagePosition)


                    binding.messagesRecyclerview.postDelayed({
                        if (isAdded && _binding != null) {
                            binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)
                            val filtered = aceViewModel.chatMessages.filter {
                                !it.hideFromUser
                            }
                            if (aiGeneratedImagePosition < filtered.size) {
                                binding.messagesRecyclerview.smoothScrollToPosition(aiGeneratedImagePosition)
                            }
                        }
                    }, MESSAGE_SCROLL_DRAW_DELAY)

                    aceViewModel.setDataFetching(false)
                }
            }
        }
    }

    /**
     * Replaces a message with an error bubble in place, so the adapter gets a change rather than
     * an insert.
     */
    fun triggerErrorMessage(errorResId: Int = R.string.ace_chat_generic_error_message, messageRemovalIndex: Int? = null) {
        // Null or -1 means the last visible message, taken by its index in the full list, since
        // hidden messages before it would shift a visible-only count.
        val questionPosition = if (messageRemovalIndex == null || messageRemovalIndex == -1) {
            aceViewModel.chatMessages.indexOfLast {
                !it.hideFromUser
            }
        } else {
            messageRemovalIndex
        }
        // remove the message at that position
        aceViewModel.chatMessages.removeAt(questionPosition)
        // add a new one with the error message
        val errorMessage = AceChatMessage(AceChatRoleType.assistant, "", getString(errorResId), errorMessage = true)
        // Example: a full list of greeting, hidden user message and thinking placeholder gives
        // index 2. The error bubble takes that slot and is visible row 1, which is then notified
        // as changed.
        aceViewModel.chatMessages.add(questionPosition, errorMessage)
        val filtered = aceViewModel.chatMessages.filter {
            !it.hideFromUser
        }
        val errorPosition = filtered.indexOf(errorMessage)
        aceChatListAdapter?.notifyItemChanged(errorPosition)
    }

    /**
     * Maps a search result and its fetched question to an AceChatQuestion. Textbook and ask types
     * pick different preview templates filled with the question's slug, and an unknown type gives
     * no preview address.
     */
    private fun processQuestionResponse(
        searchResult: AceChatSearchResult,
        responseQuestion: AceQuestionResponse
    ): AceChatQuestion {

        val type = AceSearchResultType.from(searchResult.type)

        val questionPreviewUrl = when (type) {
            AceSearchResultType.textbook -> {
                // The template is filled with slug, while the returned question stores
                // sanitizedSlug.
                ServerAddress.of(String.format(URL_VELMEREL_QUESTION_PREVIEW, responseQuestion.slug))
            }

            AceSearchResultType.ask -> {
                ServerAddress.of(String.format(URL_ASK_QUESTION_PREVIEW, responseQuestion.slug))
            }

            null -> null
        }

        return AceChatQuestion(
            searchResult.question_id,
            type,
            responseQuestion.sanitizedSlug,
            responseQuestion.text,
            questionPreviewUrl,
            responseQuestion.duration
        )
    }

    /**
     * Builds the anchor that is inserted into displayContent. Its onClick passes the link key to
     * window.javascript_bridge.aceMessageLinkCallback, and embeddedLinksMap maps that key back to
     * the link text.
     */
    private fun generatedInsertedLink(
        linkKey: UUID,
        sanitizedLinkContent: String,
        linkFontSizeType: String,
        embeddedLinkColor: String
    ): String {
        return buildString {

            // anchor
            append("<a onClick=\"window.javascript_bridge.aceMessageLinkCallback('$linkKey');\" ")

            // display
            append(
                " style=\"font-weight: ${LaTexUtility.FontWeight.medium.weight}; " +
                        "font-size: $linkFontSizeType; color: $embeddedLinkColor; max-height:20; " +
                        "vertical-align: text-top; white-space: pre-line; margin: 0; padding: 0; " +
                        "padding-bottom: 20px;\" "
            )

            // body
            append(">")
            append(sanitizedLinkContent)
            append("</a>")
        }
    }

    // region recent chat load

    private fun loadRecentChat() = if (
        _binding != null &&
        isAdded &&
        aceViewModel.clickedRecentChat != null
    ) {

        // visibility
        binding.progressOverlay.visibility = View.VISIBLE

        // keyboard
        KeyboardUtil.hideKeyboard(requireActivity())

        // scroll listener
        binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)

        // tts
        textToSpeechSystem?.stop()

        // analytics
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_RCT_CONV_CLICKED)

        // monitor running job
        if (chatFetch != null && !chatFetch!!.isCancelled) {
            // The previous fetch is cancelled so a slower earlier load cannot overwrite this one;
            // the load below becomes the new chatFetch.
            chatFetch?.cancel()
            chatFetch = null
        }

        // receive chat fetch
        chatFetch = chatJobScope.launch {

            // conversation response
            var conversationResponse: Response<AceChatConversationResponse>? = null

            // conversation request
            try {
                // Fetches the conversation picked in the history dialog. An exception leaves the
                // response null, which handleAceChatConversationResponse treats as a failure by
                // starting a new chat and showing a snackbar.
                conversationResponse = aceViewModel.getConversationById(
                    aceViewModel.clickedRecentChat!!.id
                )
            } catch (exception: Exception) {
                // a failed request leaves the response null
            }

            // The chat's text is captured before clickedRecentChat is cleared; it becomes the
            // title if the conversation turns out to be deleted.
            val messageText = aceViewModel.clickedRecentChat?.text

            // clear field
            aceViewModel.clickedRecentChat = null

            // monitor interface state
            if (
                !isAdded ||
                _binding == null ||
                chatFetch == null ||
                !chatFetch!!.isActive
            ) {
                return@launch
            }

            // handle return
            handleAceChatConversationResponse(conversationResponse, messageText)
        }
    } else Unit

    /**
     * Applies a fetched conversation. Success needs a successful response with at least one
     * message: it sets the id, title and subject, flags a version mismatch, hides global prompts
     * and rebuilds the list. Any failure releases the locks; a 404 shows the deleted-chat banner
     * with the passed title, and anything else starts a new chat and shows a snackbar.
     */
    private suspend fun handleAceChatConversationResponse(
        response: Response<AceChatConversationResponse>?,
        conversationTitle: String? = null
    ) = if (
        response != null &&
        response.isSuccessful &&
        response.body() != null &&
        response.body()?.messages?.isNotEmpty() == true
    ) {

        Log.e(
            TAG,
            "Loaded chat: ${response.body()?.title}"
        )

        // ace
        aceViewModel.setConversationId(response.body()?.id!!)
        aceViewModel.setConversationTitle(response.body()?.title)
        aceViewModel.chatSubject = response.body()?.subject
        var conversationAceVersion = response.body()?.aceVersion
        // An empty version string is treated as absent, so no mismatch is flagged.
        if (conversationAceVersion.isNullOrEmpty()) conversationAceVersion = null
        conversationAceVersion?.let {
            // The flag is set when VersionHelperUtil.compare returns -1 for 1.0.0 against the
            // stored version; sendMessageToAce then shows the version notice once, before the next
            // message.
            aceViewModel.notifyOfVersionMismatch = -1 == VersionHelperUtil.compare(
                "1.0.0",
                it
            )
        }

        // global options display
        binding.globalOptionsRecyclerview.visibility = View.GONE

        // process messages
        processRecentChatMessages(response.body()?.messages?.toMutableList()!!)

        // handling finished
        aceViewModel.setDataFetching(false)
        mainViewModel.setNavBarClickable(true)
        // Uses _binding? because processRecentChatMessages suspends and may return after the view
        // is gone.
        _binding?.progressOverlay?.visibility = View.GONE
    } else {

        Log.e(
            TAG,
            "Chat history fetch failed!",
        )

        // handling UI
        if (response != null && response.code() == DELETED_RESPONSE_CODE) {
            // Sharing is disabled for a deleted chat. The title shown is the one passed in, which
            // is null on the deep-link path.
            aceViewModel.setEnableShare(false)
            binding.deletedChatContainer.visibility = View.VISIBLE
            aceViewModel.setConversationTitle(conversationTitle)
        } else {
            beginNewChat()
            SnackBarUtil.alertSnackbar(
                requireActivity(),
                binding.root,
                R.string.error_try_again_later
            )
        }

        // handling finished
        aceViewModel.setDataFetching(false)
        mainViewModel.setNavBarClickable(true)
        binding.progressOverlay.visibility = View.GONE
    }

    /**
     * Rebuilds chatMessages from the stored pairs, each a user message followed by its assistant
     * bubbles and image messages. The fragment and job are checked between suspending steps; if a
     * check fails, the list is left partly filled and not announced. The adapter is refreshed once
     * at the end, and the list scrolls to the last visible row.
     */
    private suspend fun processRecentChatMessages(conversationMessages: List<AceChatConversationMessage>) {

        // clear messages
        aceViewModel.chatMessages.clear()

        // process messages
        for (messagePair in conversationMessages) {

            // create message
            val userChatMessage = createUserMessage(messagePair)

            // evaluate fragment state
            if (
                !isAdded ||
                _binding == null ||
                chatFetch == null ||
                !chatFetch!!.isActive
            ) {
                return
            }

            // add message
            aceViewModel.chatMessages.add(userChatMessage)

            // create messages
            val assistantMessages = createAssistantMessages(messagePair)

            // check if final message
            if (conversationMessages.indexOf(messagePair) == conversationMessages.size - 1) {

                // remove option sets for final message to prevent selection lock
                for (guided in assistantMessages) {
                    // Earlier exchanges keep whatever selection createAssistantMessages gave them
                    // and show their prompts greyed out when that selection is empty.
                    guided.selectedGuidedPrompt = null
                }
            }

            // evaluate fragment state
            if (
                !isAdded ||
                _binding == null ||
                chatFetch == null ||
                !chatFetch!!.isActive
            ) {
                return
            }

            // add messages
            aceViewModel.chatMessages.addAll(assistantMessages)
        }

        // update display
        aceChatListAdapter?.notifyDataSetChanged()

        // delayed scroll to bottom
        binding.messagesRecyclerview.postDelayed(
            {

                if (_binding != null && isAdded) {

                    // remove scroll listener
                    binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)

                    // scroll to bottom
                    binding.messagesRecyclerview.smoothScrollToPosition(
                        aceViewModel.chatMessages.filter { !it.hideFromUser }.size - 1
                    )
                }

            },
            MESSAGE_SCROLL_DRAW_DELAY
        )
    }

    /**
     * Builds the user's half of a stored exchange. Messages sent from a guided prompt button
     * (source "button") are hidden, and an imageOcr metadata entry becomes the bubble's image; a
     * missing or non-string entry throws, is logged and leaves no image.
     */
    private fun createUserMessage(messagePair: AceChatConversationMessage): AceChatMessage {

        // value extraction
        val messageMetadata = messagePair.metadata
        val guidedMessage = messagePair.source == "button"
        val messageImage: AceChatImage? = try {
            AceChatImage(
                url = messageMetadata["imageOcr"] as String
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse message image metadata: ${e.message}")
            null
        }

        // message creation
        return AceChatMessage(
            role = AceChatRoleType.user,
            content = messagePair.userMessage,
            currentImage = messageImage,
            hideFromUser = guidedMessage
        ).apply {
            messagesId = messagePair.id
        }
    }

    // endregion recent chat load

    // Builds the assistant's chat messages for one conversation message: looks up the linked
    // question, parses image, button, guided prompt and related question metadata, and turns
    // embedded link markup into generated links.
    private suspend fun createAssistantMessages(messagePair: AceChatConversationMessage): List<AceChatMessage>  {
        // exceptionMessages collects the image messages built from the metadata; they are appended
        // after the text bubbles at the end.
        val messages = mutableListOf<AceChatMessage>()
        val exceptionMessages = mutableListOf<AceChatMessage>()
        val assistantResponse = messagePair.assistantMessage

        val responseMetadata = messagePair.metadata

        var subject: String? = null

        try {
            // A missing or non-string subject makes the cast throw and leaves the subject null.
            subject = responseMetadata["subject"] as String
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse message subject metadata: ${e.message}")
        }

        var questionType: String? = null
        var questionId: String? = null

        // Question ids may be stored as text or as a number. A number arrives as a Double, and
        // BigDecimal.toPlainString avoids exponent notation: 12345678.0 prints as 1.2345678E7,
        // which becomes 12345678.
        try {
            questionId = responseMetadata["questionId"] as String
            questionType = responseMetadata["questionType"] as String
        } catch (e: Exception) {
            try {
                questionId =
                    BigDecimal((responseMetadata["questionId"] as Double).toString()).toPlainString()
                questionType = responseMetadata["questionType"] as String
            } catch (e: Exception) {
                Log.e(TAG, "Failed to parse message assistant question metadata: ${e.message}")
            }
        }

        var linkedQuestion: AceChatQuestion? = null

        // The question is looked up only when both an id and a non-empty type were read.
        if (questionId != null && questionType != null && questionType.isNotEmpty()) {
            var getMessageResponse: Response<*>? = null

            try {
                getMessageResponse = aceViewModel.postGetQuestion(questionId, questionType)
            } catch (e: Exception) {
                // A failed lookup is handled like an unsuccessful response below
            }

            if ((isAdded && _binding != null) || chatFetch?.isActive == true) {
                if (getMessageResponse?.isSuccessful == true && getMessageResponse.body() != null) {
                    val questionResponse: AceQuestionResponse =
                        getMessageResponse.body() as AceQuestionResponse
                    // No live search result exists here, so one is built from the stored type and
                    // id, with score 0.0, for processQuestionResponse.
                    val fallbackSearchResult = AceChatSearchResult(
                        type = questionType,
                        question_id = questionId,
                        score = 0.0
                    )
                    linkedQuestion =
                        processQuestionResponse(fallbackSearchResult, questionResponse)
                } else {
                    linkedQuestion = AceChatQuestion(hasError = true)
                }

                if (linkedQuestion.text == null || linkedQuestion.slug == null || linkedQuestion.poster_url == null || linkedQuestion.duration == null) {
                    linkedQuestion.hasError = true
                }
            }
        }

        // Everything below runs only while the view and job are alive; otherwise an empty list is
        // returned.
        if (isAdded && _binding != null && chatFetch?.isActive == true) {
            var aceImage: AceChatImage? = null

            try {

                // A single image entry yields one image message.
                aceImage = AceChatImage(url = responseMetadata["image"] as String)

                exceptionMessages.add(AceChatMessage(role = AceChatRoleType.assistant, content = "", hideFromServer = true, currentImage = aceImage))
            } catch (e: Exception) {
                Log.e(TAG, "Failed to parse message image metadata: ${e.message}")

            }

            try {
                // Stored images arrive as a list of LinkedTreeMap entries, and each becomes an
                // image message. The helpfulness score is read as a Double and truncated to an
                // Int.
                val images =
                    responseMetadata["images"] as? ArrayList<LinkedTreeMap<String, Any?>>

                images?.let {
                    for (mappedImage in images) {

                        aceImage = AceChatImage(
                            title = mappedImage[AceChatImageMetadataParameters.title.readKey] as? String,
                            keyword = mappedImage[AceChatImageMetadataParameters.keyword.readKey] as? String,
                            url = mappedImage[AceChatImageMetadataParameters.url.readKey] as? String,
                            gpt_helpfulness_score = (mappedImage[AceChatImageMetadataParameters.gptHelpfulnessScore.readKey] as? Double)?.toInt(),
                            gpt_reason = mappedImage[AceChatImageMetadataParameters.gptReason.readKey] as? String,
                            gpt_comment = mappedImage[AceChatImageMetadataParameters.gptComment.readKey] as? String
                        )

                        exceptionMessages.add(
                            AceChatMessage(
                                role = AceChatRoleType.assistant,
                                content = "",
                                hideFromServer = true,
                                currentImage = aceImage
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to parse message images metadata: ${e.message}")
            }

            // Same bubble split as handleChatResponse: the first piece is the main message with
            // the full text and linked question, and the rest are hideFromServer bubbles.
            val assistantMessageBubbleList: ArrayDeque<String> = ArrayDeque(
                AceChatMessage.SPLIT_BUBBLE_REGEX.split(assistantResponse).toList()
            )

            val assistantMessage = AceChatMessage(
                role = AceChatRoleType.assistant,
                content = assistantResponse,
                displayContent = assistantMessageBubbleList.removeFirst().trim(),
                searchResult = linkedQuestion
            )

            // The id is also set on every bubble in the loop below.
            assistantMessage.messagesId = messagePair.id

            messages.add(assistantMessage)

            while (assistantMessageBubbleList.isNotEmpty()) {
                val aceContent = assistantMessageBubbleList.removeFirst().trim()

                messages.add(
                    AceChatMessage(
                        role = AceChatRoleType.assistant,
                        content = aceContent,
                        displayContent = aceContent,
                        hideFromServer = true
                    )
                )
            }

            var buttonTexts: List<String> = listOf()

            try {
                // Stored buttons play the part of the live response's guided prompts. When they
                // are absent, the cast gives null, buttons!! throws, and the list stays empty with
                // a log line.
                val buttons = responseMetadata["buttons"] as? ArrayList<Any>
                buttonTexts = buttons!!.map { it.toString() }
            } catch (e: Exception) {
                buttonTexts = listOf()
                Log.e(TAG, "Failed to parse message buttons metadata: ${e.message}")
            }

            val relatedQuestions: MutableList<String> = mutableListOf()

            messages.forEach { content ->
                // Apply Message Metadata

                content.subject = subject
                // Each bubble goes through the same link, guided prompt and related-question
                // extraction as handleChatResponse, except that the buttons come from metadata and
                // no Show Image is added by subject.
                content.messagesId = messagePair.id

                // Handle support text links
                if (content.displayContent != null && (AceChatMessage.LINK_TYPE_0_MATCH_REGEX.containsMatchIn(
                        content.displayContent!!
                    ) || AceChatMessage.LINK_TYPE_1_MATCH_REGEX.containsMatchIn(content.displayContent!!))
                ) {
                    val linkColorArray = LaTexUtility.colorArrayFromResId(
                        requireContext(),
                        R.color.royal_blue_500
                    )

                    val linkColor = linkColorArray[0]
                    val linkColorGreen = linkColorArray[1]
                    val linkColorBlue = linkColorArray[2]

                    val embeddedLinkColor = "rgb($linkColor, $linkColorGreen, $linkColorBlue)"

                    // Bold Link Matching

                    var extractLinkTypeMatcher: Matcher =
                        AceChatMessage.EXTRACT_LINK_TYPE_0_PATTERN.matcher(content.displayContent)

                    // The matcher scans the original text, so replacing in displayContent does not
                    // disturb the remaining matches; passing false makes the replace
                    // case-sensitive.
                    while (extractLinkTypeMatcher.find()) {
                        val originalLinkContent = extractLinkTypeMatcher.group()
                        val sanitizedLinkContent = originalLinkContent.replace(
                            "^(\\\\textbf\\{)".toRegex(), ""
                        ).replace("\\}$".toRegex(), "")
                        val linkFontSizeType = "1.1em"
                        val linkKey = UUID.randomUUID()
                        val generatedInsertedLinkHtml = generatedInsertedLink(
                            linkKey,
                            sanitizedLinkContent,
                            linkFontSizeType,
                            embeddedLinkColor
                        )

                        content.embeddedLinksMap[linkKey] = sanitizedLinkContent
                        content.displayContent = content.displayContent?.replace(
                            originalLinkContent,
                            generatedInsertedLinkHtml,
                            false
                        )
                    }

                    // Marked Link Matching

                    extractLinkTypeMatcher =
                        AceChatMessage.EXTRACT_LINK_TYPE_1_PATTERN.matcher(content.displayContent)

                    while (extractLinkTypeMatcher.find()) {
                        val originalLinkContent = extractLinkTypeMatcher.group()
                        val sanitizedLinkContent =
                            originalLinkContent.replace("**", "", false)
                        val linkFontSizeType = "1.1em"
                        val linkKey = UUID.randomUUID()
                        val generatedInsertedLinkHtml = generatedInsertedLink(
                            linkKey,
                            sanitizedLinkContent,
                            linkFontSizeType,
                            embeddedLinkColor
                        )

                        content.embeddedLinksMap[linkKey] = sanitizedLinkContent
                        content.displayContent = content.displayContent?.replace(
                            originalLinkContent,
                            generatedInsertedLinkHtml,
                            false
                        )
                    }

                }

                // Handle Guided Prompts

                if (content.displayContent != null && (content.displayContent!!.contains("[[[") || content.displayContent!!.contains(
                        "]]]"
                    ))
                ) {
                    val extractActionableMatcher: Matcher =
                        AceChatMessage.EXTRACT_GUIDED_PROMPT_PATTERN.matcher(content.displayContent)

                    while (extractActionableMatcher.find()) {
                        val guide = extractActionableMatcher.group()
                        // Example: [[["Explain"]]] becomes ["Explain"] before parsing.
                        val guideString =
                            guide.replace("[[[", "[", false).replace("]]]", "]", false).trim()

                        try {
                            val elementsArray =
                                JsonParser.parseString(guideString).asJsonArray
                            for (element in elementsArray) {
                                if (!AceChatMessage.SKIP_BUTTON_LIST.contains(element.toString())) {
                                    content.guidedPrompts.add(
                                        element.toString().replace("\"", "", false)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "Failed to parse the guided prompts blob: ${e.message}")
                        }
                    }

                    content.displayContent = content.displayContent?.replace(
                        regex = AceChatMessage.GUIDED_PROMPT_MATCH_REGEX,
                        replacement = ""
                    )
                }

                // Handle Related Topics

                if (content.displayContent != null && (content.displayContent!!.contains("{{{") || content.displayContent!!.contains(
                        "}}}"
                    ))
                ) {
                    val extractActionableMatcher: Matcher =
                        AceChatMessage.EXTRACT_RELATED_QUESTION_PATTERN.matcher(content.displayContent)

                    while (extractActionableMatcher.find()) {
                        val guide = extractActionableMatcher.group()
                        // Related questions collect across bubbles and are attached only to the
                        // last one.
                        val guideString =
                            guide.replace("{{{", "[", false).replace("}}}", "]", false).trim()

                        try {
                            val elementsArray =
                                JsonParser.parseString(guideString).asJsonArray
                            for (element in elementsArray) {
                                if (!AceChatMessage.SKIP_BUTTON_LIST.contains(element.toString())) {
                                    relatedQuestions.add(
                                        element.toString().replace("\"", "", false)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(
                                TAG,
                                "Failed to parse the related questions blob: ${e.message}"
                            )
                        }
                    }

                    content.displayContent = content.displayContent?.replace(
                        regex = AceChatMessage.RELATED_QUESTION_MATCH_REGEX,
                        replacement = ""
                    )
                }

                content.displayContent = content.displayContent?.trim()

                // Related questions and metadata buttons are assigned to the last message.

                if (messages.indexOf(content) == messages.size - 1) {
                    if (relatedQuestions.isNotEmpty()) {
                        content.relatedQuestions.addAll(relatedQuestions)
                    }

                    if (buttonTexts.isNotEmpty()) {
                        content.guidedPrompts.addAll(buttonTexts)
                    }
                }

                // Set an empty selected guided prompt unless the prompts offer to show an image and no image messages exist.

                if (content.guidedPrompts.isNotEmpty() && content.selectedGuidedPrompt == null) {
                    // Example: prompts Explain and Show Image with no image messages keep a null
                    // selection, so both stay tappable; when the metadata held an image, the
                    // selection becomes empty and the prompts show greyed out.
                    if (exceptionMessages.isNotEmpty()
                        || (!content.guidedPrompts.contains("Show Image") && !content.guidedPrompts.contains(
                            "Show Next Image"
                        ))
                    ) {
                        content.selectedGuidedPrompt = ""
                    }
                }
            }

            // Removes any bubble that already carries an image; the image messages from the
            // metadata are then appended after the text.
            messages.removeAll { it.currentImage != null }

            // Append the image messages after the text bubbles

            messages.addAll(exceptionMessages)
        }

        return messages
    }

    /**
     * Creates the speech engine. The instance kept in textToSpeechSystem is the one created
     * second; its callback decides textToSpeechWorking and the play button's visibility.
     */
    private fun setupTextToSpeechSystem(){
        textToSpeechSystem =
            TextToSpeech(requireActivity(), TextToSpeech.OnInitListener { status ->
                if (status != TextToSpeech.ERROR) {
                    textToSpeechSystem?.setLanguage(Locale.US)
                }
            })

        // The init callback arrives asynchronously, after onCreateView has continued, so
        // textToSpeechWorking is false until it reports success.
        textToSpeechSystem = TextToSpeech(
            requireContext()
        ) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // The available languages and engines are only logged.
                textToSpeechSystem?.availableLanguages?.forEach { local ->
                    val variant = local.variant
                    Log.i(TAG, "local: $local var: $variant")
                }

                textToSpeechSystem?.engines?.forEach { info ->
                    Log.i(TAG, "info: $info")
                }

                val result = textToSpeechSystem?.setLanguage(Locale.US)
                // Missing language data or an unsupported US English voice disables playback, and
                // the play button is then made invisible, keeping its space in the layout.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e(TAG, "Language not Supported")
                    textToSpeechWorking = false
                } else {
                    textToSpeechWorking = true
                }
            } else {
                Log.e(TAG, "Init Failed")
                textToSpeechWorking = false
            }

            // The callback may run after the view is destroyed, so the binding is checked first.
            if (_binding != null) {
                if (textToSpeechWorking) {
                    binding.playAudioButton.visibility = View.VISIBLE
                } else {
                    binding.playAudioButton.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Asks the view model for a share URL and then reads the cached value; a null value shows the
     * share error.
     */
    internal suspend fun getShareUrlAndHandleResponse() {
        aceViewModel.postGetShareUrl()
        val shareUrl = aceViewModel.getCachedUrl()
        if (shareUrl != null) {
            launchShareChatIntent(shareUrl)
            if (isAdded && _binding != null) {
                binding.progressOverlay.visibility = View.GONE
            }
        } else {
            handleShareResponseError()
        }
    }

    /**
     * Launches shared chat intent.
     * Called after the share URL is returned in getShareUrlAndHandleResponse().
     */
    internal fun launchShareChatIntent(shareUrl: String) {
        // The shared event is posted before the chooser opens, and CBT_CONV_SHARE_MODAL only after
        // it opens without throwing. A failure to start the chooser is only logged.
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_RCT_CONV_SHARED)

        EventsUtil.logTappedAceChatShare()

        try {
            ShareCompat.IntentBuilder(requireContext())
                .setText(shareUrl)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.app_name))
                .startChooser()

            aceViewModel.postTriggerEvent(AceUserEvent.CBT_CONV_SHARE_MODAL)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to show shared modal", e)
        }
    }

    /**
     * Hides the overlay and shows the share error, but only if the view still exists.
     */
    internal fun handleShareResponseError() {
        if (isAdded && _binding != null) {
            binding.progressOverlay.visibility = View.GONE
            SnackBarUtil.alertSnackbar(
                requireActivity(),
                binding.root,
                R.string.error_ace_chat_share
            )
        }
    }

    /**
     * Section reported with the image and file upload taps in handleGalleryButton and
     * handleFolderButton.
     */
    override val appSectionLaunchLocation: EventsUtil.AppSectionParam get() {
        return EventsUtil.AppSectionParam.ACE
    }

    override val appFeature: AppFeature get() {
        return AppFeature.ACE
    }

    /**
     * The four subjects that get image generation. The code compares subjects as string literals,
     * so these names have to match those literals exactly.
     */
    enum class AIImageSubjects {
        biology,
        calculus,
        chemistry,
        physics,
    }
}
