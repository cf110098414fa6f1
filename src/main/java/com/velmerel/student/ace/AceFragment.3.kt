package com.velmerel.student.ace

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velmerel.student.R
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.databinding.PopupMenuAceChatBinding
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AceFragment : Hilt_AceFragment() {

    companion object

    private var _binding: FragmentAceBinding? = null

    private var aceChatListAdapter: AceChatListAdapter? = null

    private var textToSpeechSystem: TextToSpeech? = null

    private lateinit var galleryIntentLauncher: ActivityResultLauncher<Intent>

    private var chatFetch: Job? = null

    private var aboutBSD: AboutAceBottomSheetDialog? = null
    private var chatHistoryDialog: AceChatHistoryDialog? = null
    private var aceFeedbackDialog: AceFeedbackDialog? = null
    private lateinit var chatJobScope: CoroutineScope


    /**
     * Back always resets the chat and is reported as handled, so it never pops this screen.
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

    override fun onDestroyView() {
        _binding?.let { binding ->
            binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)
        }

        // The speech engine is shut down and dropped here; a later view must create a new one.
        textToSpeechSystem?.stop()
        textToSpeechSystem?.shutdown()
        textToSpeechSystem = null

        // Cancelling here stops a pending fetch from touching the binding after it is cleared
        // below.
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
        // Cleared before super so nothing after this point can reach the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateActionButtonStates()

        aceViewModel.postTriggerEvent(AceUserEvent.CBT_LANDING)

        val openHistory = arguments?.getBoolean("open_history")
        val openCamera = arguments?.getBoolean("open_camera")
        val openGallery = arguments?.getBoolean("open_gallery")
        val conversationId = arguments?.getString("conversation_id")

        // Only the first matching launch argument is handled. Each key is removed before acting so
        // a recreated view does not repeat the action.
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
                chatFetch = lifecycleScope.launch {
                    aceViewModel.setDataFetching(true)
                    binding.progressOverlay.visibility = View.VISIBLE
                    val response = aceViewModel.processDeeplinkConversationId(conversationId)
                    // The fetch suspends, so the view may be destroyed before it returns; without
                    // this check the binding access below would throw.
                    if (!isAdded || _binding == null) return@launch
                    // A job cancelled while the fetch was in flight must not apply its result, so
                    // a newer chat started meanwhile is not overwritten.
                    chatFetch?.let { if (!it.isActive) return@launch }
                    handleAceChatConversationResponse(response)
                    mainViewModel.setDeepLinkHandler(null)
                }
            }
        }
    }

    override fun onPause() {
        textToSpeechSystem?.stop()
        // The input mode saved earlier is restored because onResume forces adjust-resize on the
        // shared activity window.
        originalSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        if (isAdded) {
            KeyboardUtil.hideKeyboard(requireActivity())
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }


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
        // The image flow starts only when both the original and cropped image URIs are present.
        // Blank strings count as absent, and the PDF URI may be null.
        if ((imageUri != null) && (croppedImageUri != null)) {
            beginNewChat()

            aceViewModel.setSelectedImageUri(imageUri)
            aceViewModel.setCroppedImageUri(croppedImageUri)
            aceViewModel.setSelectedPdfUri(pdfUri)
            aceViewModel.setInImageAttachFlow(true)
        }
    }

    private var originalSoftInputMode: Int? = null

    /**
     * A null value means no fetching state has been set yet, and it leaves the controls as they
     * are.
     */
    fun handleFetchInteraction(isFetching: Boolean?) {
        if (isFetching == null) {
            return
        }

        // Every control that can start a request or open a dialog is disabled while a fetch runs.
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
            // Send and plus are not simply re-enabled; their state depends on the current input
            // text and fetching flag.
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

    private fun showHistoryMenu() {
        // Opening a second history dialog over a visible one is prevented.
        if (chatHistoryDialog?.isVisible == true) {
            return
        }

        textToSpeechSystem?.stop()

        hidePlusOptions()

        aceViewModel.postTriggerEvent(AceUserEvent.CBT_BTN_RECENT)
        EventsUtil.logClickedAceChatHistory()

        // The nav bar stays blocked until the history dialog is dismissed; the dismiss handler
        // re-enables it unless a recent chat is loading.
        mainViewModel.setNavBarClickable(false)

        chatHistoryDialog = AceChatHistoryDialog.display(parentFragmentManager) {
            // The callback may run after the view is gone, so it does nothing once the binding is
            // cleared.
            if (_binding == null || !isAdded) return@display
            beginNewChat()
        }?.apply {
            setOnDismissListener(::onHistoryDialogDismiss)
        }
    }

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
        // Navigating only from the ace destination keeps a repeated tap from pushing the camera
        // screen twice.
        if (currentDestination?.id == R.id.navigation_ace) {
            val action = AceFragmentDirections.actionNavigationAceToNavigationAceCamera()
            findNavController().navigate(action)
        }
    }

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

    private fun handleFolderButton() {
        if (!isAdded || _binding == null) return

        if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) {
            return
        }

        EventsUtil.logTappedFileUpload(appSectionLaunchLocation)

        hidePlusOptions()
        openPdfPicker()
    }

    private fun showMenuPopup() {

        val popupBinding = PopupMenuAceChatBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        val popupWindow = PopupWindow(requireContext()).apply {
            contentView = popupBinding.root
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isFocusable = true
            // A background drawable is set so the focusable popup closes on an outside touch.
            setBackgroundDrawable(ColorDrawable())
            animationStyle = R.style.PopupWindowAnimation
        }

        popupBinding.buttonNewChat.setOnClickListener {
            if (_binding == null || !isAdded) return@setOnClickListener
            // The recycler's enabled flag is used as the fetching indicator; taps made during a
            // fetch are ignored.
            if (!binding.messagesRecyclerview.isEnabled) return@setOnClickListener

            Log.d("AceFragment", "Clicked new chat button")
            // The popup is dismissed before the sign-up check, so it closes even when the sign-up
            // modal takes over.
            popupWindow.dismiss()
            if (showSignUpModal(EventsUtil.SignUpDialogSource.ACE)) {
                return@setOnClickListener
            }

            // Any earlier chat job is cancelled before a new one is started, so only one chat job
            // is active.
            chatFetch?.let {
                if (!it.isCancelled) {
                    it.cancel()
                    chatFetch = null
                }
            }

            chatFetch = chatJobScope.launch {
                showNewChatFlow(this@AceFragment)
            }
        }

        popupBinding.buttonFeedback.setOnClickListener {
            if (_binding == null || !isAdded) return@setOnClickListener
            // The recycler's enabled flag is used as the fetching indicator; taps made during a
            // fetch are ignored.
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

            // The nav bar stays blocked until the feedback dialog is dismissed, where it is
            // re-enabled.
            mainViewModel.setNavBarClickable(false)

            aceFeedbackDialog = AceFeedbackDialog.display(parentFragmentManager)?.apply {
                setOnDismissListener(::onFeedbackDialogDismiss)
            }
        }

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


    private fun onFeedbackDialogDismiss(dialog: DialogInterface) {
        aceViewModel.setDataFetching(false)
        mainViewModel.setNavBarClickable(true)
    }

    private fun onHistoryDialogDismiss(dialog: DialogInterface) {
        if (!isAdded || _binding == null) return

        // When a recent chat was picked, the fetching flag and nav bar are left to loadRecentChat;
        // otherwise they are restored here.
        if (aceViewModel.clickedRecentChat != null) {
            val conversation = aceViewModel.clickedRecentChat
            Log.e("AceFragment", "Clicked conversation ${conversation?.id}")

            loadRecentChat()
        } else {
            aceViewModel.setDataFetching(false)
            mainViewModel.setNavBarClickable(true)
        }
    }

    private fun updateActionButtonStates() {
        val text = binding.userInputText.text
        binding.buttonSend.isEnabled = !text.isNullOrEmpty()
        // Plus and send are mutually exclusive: plus is enabled only while the input is empty and
        // no fetch is running.
        binding.buttonPlus.isEnabled = !binding.buttonSend.isEnabled
                && aceViewModel.dataFetching.value != true

        // If plus becomes disabled while its options are open, the options are collapsed so they
        // cannot be used in a disabled state.
        if (!binding.buttonPlus.isEnabled
            && (binding.buttonPlusOptionsContainer.visibility == View.VISIBLE)) {
            hidePlusOptions()
        }
    }

    private fun hidePlusOptions() {
        binding.buttonPlusOptionsContainer.visibility = View.GONE
        binding.buttonPlus.visibility = View.VISIBLE
    }

    private fun openGallery() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        galleryIntentLauncher.launch(intent)
    }

}
