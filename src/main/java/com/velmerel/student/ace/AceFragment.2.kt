package com.velmerel.student.ace

import android.os.Bundle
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
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.SingleDelayedAction
import com.velmerel.student.util.SingleDelayedClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "AceFragment"

@AndroidEntryPoint
class AceFragment : FullscreenFragment() {

    companion object

    private var _binding: FragmentAceBinding? = null

    private var originalSoftInputMode: Int? = null
    private var aceChatListAdapter: AceChatListAdapter? = null
    private var aceGlobalPromptListAdapter: AceGlobalPromptListAdapter? = null

    lateinit var chatFetch : Job

    private var textToSpeechSystem: TextToSpeech? = null

    private var textToSpeechWorking: Boolean = false

    // Bottom Sheet Handling
    private var aboutBSD: AboutAceBottomSheetDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAceBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.aceViewModel = aceViewModel

        aceViewModel.dataFetching.observe(viewLifecycleOwner) {
            // The postponed enter transition is started only once the view is attached, since the
            // observer can fire before the root has a parent.
            if (binding.root.parent != null) {
                startPostponedEnterTransition()
            }
        }

        aceViewModel.enableShare.observe(viewLifecycleOwner) { isEnabled ->
            if (isAdded && _binding != null) {
                binding.shareButton.isEnabled = isEnabled
            }
        }

        aceViewModel.currentConversationTitle.observe(viewLifecycleOwner) { title ->
            binding.aceToolbarTitle.text = title ?: ""
        }

        // The activity's soft input mode is saved here so it can be put back when this screen is
        // left.
        originalSoftInputMode = requireActivity().window?.attributes?.softInputMode

        setupTextToSpeechSystem()

        binding.playAudioButton.setOnClickListener(SingleDelayedClickListener{
            Log.d(TAG, "Clicked play audio button")
            if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) return@SingleDelayedClickListener

            // Audio reads the newest message that is both shown to the user and marked as Ace's,
            // not simply the last item in the list.
            val visibleMessage = aceViewModel.chatMessages.findLast { !it.hideFromUser && it.showAce }

            // Nothing is spoken until the speech engine reports it is ready; QUEUE_FLUSH cuts off
            // any message still playing.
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
                // State loss is allowed because the dismissal can run after the activity has saved
                // its state.
                aboutBSD?.dismissAllowingStateLoss()
                aboutBSD = null
            }

            // The dialog is hosted by the activity's fragment manager, so it is not tied to this
            // fragment's view lifecycle.
            aboutBSD = AboutAceBottomSheetDialog.display(requireActivity().supportFragmentManager)
        })

        binding.historyMenu.setOnClickListener(SingleDelayedClickListener{
            Log.d(TAG, "Clicked chat history button")
            if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) return@SingleDelayedClickListener
            showHistoryMenu()
        })

        binding.menuButton.setOnClickListener(SingleDelayedClickListener{
            // Clicks are delayed, so the fragment may already be gone when this runs.
            if (!isAdded || _binding == null) return@SingleDelayedClickListener

            // Ignore clicks while the message list is disabled
            if (!binding.messagesRecyclerview.isEnabled) {
                return@SingleDelayedClickListener
            }
            Log.d(TAG, "Clicked menu button")
            showMenuPopup()
        })

        // Raw input type keeps the text multi-line without changing the IME's action button, which
        // stays available as a send key.
        binding.userInputText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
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

            // The plus button is swapped for the attachment options container; the two are never
            // visible together from this handler.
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

        // The adapter shares the view model's message list, so changes made through the view model
        // show up here without copying.
        aceChatListAdapter = AceChatListAdapter(
                aceViewModel.chatMessages,
                binding.messagesRecyclerview
        )
        binding.messagesRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.messagesRecyclerview.adapter = aceChatListAdapter

        aceChatListAdapter?.setOnMessageClicked { _, message ->
            SingleDelayedAction(action = { aceViewModel.onMessageClicked(message) }).invoke()
        }

        aceChatListAdapter?.setOnLinkClicked { _, message, linkKey ->
            SingleDelayedAction(action = { aceViewModel.onLinkClicked(message, linkKey) }).invoke()
        }

        aceChatListAdapter?.setOnGuidedPromptClicked { index, message,  prompt ->
            SingleDelayedAction(action = { aceViewModel.onGuidedPromptClicked(prompt, index, message) }).invoke()
        }

        // Related questions and global prompts reuse the normal send path by placing the prompt in
        // the input box first, so the same checks and logging apply.
        aceChatListAdapter?.setOnRelatedQuestionClicked { _, _, prompt ->
            SingleDelayedAction(action = {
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
        aceGlobalPromptListAdapter?.setOnItemClicked {
            SingleDelayedAction(action = {
                binding.userInputText.setText(it)
                sendInputChatToAce()
            }).invoke()
        }

        binding.backButton.setOnClickListener(DelayedClickListener{
            requireActivity().onBackPressed()
        })

        handleDeepLinkUris()

        // A passed conversation id means an existing chat is being opened, so no new chat is
        // started for it.
        val conversationId = arguments?.getString("conversation_id")

        // Start a new chat only when no conversation was passed in
        // In the image attach flow, send the image instead of starting a new chat
        if (!aceViewModel.inImageAttachFlow) {
            if (conversationId == null) {
                // The new chat starts only once the fragment is resumed, and chatFetch is assigned
                // only on this path, so it stays uninitialized when a conversation id was passed
                // in or an image is being sent.
                chatFetch = lifecycleScope.launchWhenResumed { beginNewChat() }
            }
        } else {
            // The flag is cleared before sending so that a later recreation of the view starts or
            // resumes a chat normally instead of sending the image again.
            aceViewModel.inImageAttachFlow = false
            attemptToSendImageToAce()
        }

        binding.shareButton.setOnClickListener(SingleDelayedClickListener{
            // Sharing runs in a coroutine because shareAceChat is called as suspending work.
            lifecycleScope.launch {
                shareAceChat(this@AceFragment)
            }
        })

        binding.startNewChatButton.setOnClickListener(SingleDelayedClickListener{
            beginNewChat()
        })

        return binding.root
    }

}
