/*
 * Shows a full-screen, paged list of past chat conversations grouped under day headers, with
 * actions to open, share, rename and delete each one. The list lives in the shared view model's
 * historyElements. The adapter is built on that list, and every change mutates it and then
 * notifies the adapter. A fetch is started through fetchChatHistory, which runs
 * getConversationsPage in historyFetchScope. That converts the page into header and conversation
 * elements, and processNewHistory either replaces or appends them. The enableUI setter drives the
 * close button, the shimmer and the list visibility. Async callbacks re-check isAdded and
 * _binding, because the binding only exists between onCreateView and onDestroyView.
 */
package com.velmerel.student.ace

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.app.ShareCompat
import com.apollographql.apollo3.api.Optional
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatHistoryElement
import com.velmerel.student.api.data.AceChatRecentConversation
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.DialogAceChatHistoryBinding
import com.velmerel.student.general.ConfirmDeleteDialog
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.SnackBarUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Must be shown through display so that the deletion callback is set; clicking a conversation
 * leaves the choice in aceViewModel.clickedRecentChat before dismissing.
 */
class AceChatHistoryDialog : BaseDialogFragment() {
    /**
     * Invoked only after a successful delete whose id matches aceViewModel.getConversationId().
     */
    var deletedCurrentChatEvent: () -> Unit = {}
    /**
     * Scoped to the ace_graph navigation graph, so the same instance is shared with other
     * destinations in that graph rather than owned by this dialog.
     */
    internal val aceViewModel: AceViewModel by hiltNavGraphViewModels(R.id.ace_graph)
    private var _binding: DialogAceChatHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; coroutine and animation callbacks
     * test _binding first.
     */
    private val binding: DialogAceChatHistoryBinding
        get() = _binding!!
    /**
     * Tracks the one page fetch that is current; a new fetch cancels it, and processNewHistory
     * drops results once it is no longer active.
     */
    private var historyFetch: Job? = null
    internal var historyListAdapter: AceChatHistoryListAdapter? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * False disables the close button and, through the key listener, the back key; true hides the
     * shimmer. List visibility follows whether historyElements is empty in both cases. The field
     * is stored even when no view exists.
     */
    private var enableUI = true
        set(value) {
            if (_binding != null) {
                binding.closeButton.isEnabled = value
                if (value) {
                    binding.chatHistoryShimmerContainer.visibility = View.GONE
                }
                if (aceViewModel.historyElements.isNotEmpty()) {
                    binding.chatHistoryRecyclerview.visibility = View.VISIBLE
                } else {
                    binding.chatHistoryRecyclerview.visibility = View.GONE
                }
            }
            field = value
        }
    private var historyFetchJob = Job()
    /**
     * Runs on the main dispatcher, so the view updates after the suspending network call need no
     * thread switch.
     */
    private val historyFetchScope = CoroutineScope(Dispatchers.Main + historyFetchJob)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the full-screen style applies before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogAceChatHistoryBinding.inflate(inflater)
        historyListAdapter = AceChatHistoryListAdapter(aceViewModel.historyElements)
        binding.chatHistoryRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.chatHistoryRecyclerview.adapter = historyListAdapter
        // The next page is requested only when no fetch is active, so repeated end-of-list
        // callbacks during one load do not advance the page index twice.
        historyListAdapter?.onEndOfListReached = {
            Log.d(TAG, "Reached end of list!")
            if (historyFetch?.isActive != true) {
                attemptHistoryFetchMore()
            }
        }
        historyListAdapter?.onConversationClicked = { recentChat ->
            handleConversationClicked(recentChat)
        }
        historyListAdapter?.showDialogOverlay = { showDialog ->
            showOrHideDialogOverlay(showDialog)
        }
        // Reuses a cached share URL when there is one. Otherwise the progress overlay is shown
        // while the URL is requested, and any exception hides it again through
        // handleShareResponseError.
        historyListAdapter?.onShareConversation = { conversationId ->
            lifecycleScope.launch {
                try {
                    val cachedUrl = aceViewModel.getCachedUrl(conversationId)
                    if (cachedUrl != null) {
                        launchShareChatIntent(cachedUrl)
                    } else {
                        binding.progressOverlay.visibility = View.VISIBLE
                        getShareUrlAndHandleResponse(conversationId)
                    }
                } catch (t: Exception) {
                    handleShareResponseError()
                }
            }
        }

        // Started here, not in onViewCreated, because the binding already exists and the shimmer
        // must show on first draw.
        launchInitialFetch()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Returning true consumes the back release while enableUI is false, so the dialog cannot
        // be closed during a full reload; all other keys fall through.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (!enableUI) {
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        // Once renaming completes, the title is read from
        // aceViewModel.currentRenameConversationTitleInput and must be non-null there. The
        // matching element is replaced at its index by a copy, since the element is not modified
        // in place.
        historyListAdapter?.onRenameConversation = { conversationId, currentTitle ->
            AceChatRenameDialog.display(parentFragmentManager, currentTitle, conversationId) {
                // on rename complete, update our history elements list
                val conversationHistoryElement = aceViewModel.historyElements.find {
                    it.conversation?.id == conversationId
                }

                conversationHistoryElement?.let { element ->
                    // update conversation
                    val updatedConversation = element.conversation?.copy(
                        text = aceViewModel.currentRenameConversationTitleInput!!
                    )

                    // replace element in history elements list
                    val updatedElement = element.copy(
                        conversation = updatedConversation
                    )

                    aceViewModel.historyElements[
                        aceViewModel.historyElements.indexOf(element)
                    ] = updatedElement
                }
                historyListAdapter?.notifyDataSetChanged()
            }
        }

        historyListAdapter?.onDeleteConversationClicked = { conversationId, isShared ->
            displayDeleteRecentChatDialog(conversationId, isShared)
        }
    }

    override fun onDestroyView() {
        // Cancelling the pending fetch keeps it from touching views after the binding is cleared
        // below.
        if (historyFetch != null && !historyFetch!!.isCancelled) {
            historyFetch?.cancel()
            historyFetch = null
        }
        // History is emptied on every view teardown, so the next opening starts again from page 1.
        aceViewModel.clearHistoryData()
        historyListAdapter?.notifyDataSetChanged()
        dialog?.setOnKeyListener(null)
        binding.closeButton.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Set in onStart because the dialog window exists by then; both dimensions fill the
            // screen.
            it.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
            )
            it.window!!.setWindowAnimations(R.style.AppTheme_SlideFromTop)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal path: close button, back key or a clicked conversation.
        onDismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    internal fun launchInitialFetch() {
        // initiate first page fetch
        binding.chatHistoryShimmerContainer.visibility = View.VISIBLE
        // Page numbering starts at 1; attemptHistoryFetchMore stops once this reaches
        // totalHistoryPages.
        aceViewModel.historyPageIndex = 1
        fetchChatHistory()
    }

    private fun fetchChatHistory(appendResults: Optional<Boolean> = Optional.Absent) {
        // Only a full reload locks the UI; appending a page leaves the current list usable.
        if (appendResults.getOrNull() != true) {
            enableUI = false
        }
        // Keeps one fetch in flight; the replaced job's results are later discarded by the
        // isCancelled and isActive checks.
        if (historyFetch != null && !historyFetch!!.isCancelled) {
            historyFetch?.cancel()
            historyFetch = null
        }
        historyFetch = historyFetchScope.launch {
            getConversationsPage(appendResults)
        }
    }

    private fun attemptHistoryFetchMore() {
        // With totalHistoryPages 3, index 2 advances to 3 and appends, while index 3 returns here.
        // A response without a body sets the total to 0, which stops paging.
        if (aceViewModel.historyPageIndex >= aceViewModel.totalHistoryPages) {
            return
        }
        aceViewModel.historyPageIndex++
        fetchChatHistory(Optional.presentIfNotNull(true))
    }

    private suspend fun getConversationsPage(
        appendResults: Optional<Boolean> = Optional.Absent
    ) {
        // On failure, a full reload empties the list while an append keeps what is already shown.
        // Either way the UI is re-enabled and an error snackbar appears, unless the dialog is
        // already gone.
        val response = try {
            aceViewModel.getConversations(aceViewModel.historyPageIndex)
        } catch (t: Exception) {
            // dialog was closed already
            if (!isAdded) return
            Log.e(TAG, "Failure", t)
            if (appendResults.getOrNull() != true) {
                binding.chatHistoryRecyclerview.scrollToPosition(0)
                aceViewModel.historyElements.clear()
                historyListAdapter?.notifyDataSetChanged()
            }
            enableUI = true

            SnackBarUtil.alertSnackbar(requireActivity(), binding.root, R.string.error_general)
            return
        }

        // The suspension may have outlived the view, or this fetch may have been replaced by a
        // newer one.
        if (!isAdded || _binding == null || historyFetch?.isCancelled == true) {
            // dialog closed already
            return
        }

        // A missing body yields an empty page, so a full reload then shows an empty, hidden list.
        val resultChatConversations = response.body()?.conversations?.toMutableList() ?: mutableListOf()
        val newHistoryElements = convertAceChatConversationsToHistoryElements(resultChatConversations)
        aceViewModel.totalHistoryPages = response.body()?.total_pages ?: 0
        processNewHistory(newHistoryElements, appendResults)
    }

    private fun processNewHistory(
        newHistory: List<AceChatHistoryElement>?,
        appendResults: Optional<Boolean> = Optional.Absent
    ) {
        // Checked again because this runs after the suspension and only the still-active fetch may
        // write to the list.
        if (historyFetch?.isActive != true || _binding == null || !isAdded) {
            return
        }
        if (newHistory != null) {
            Log.d(TAG, "Fetched ${newHistory.size} conversations.")
            // Appending adds after existing entries; a replacement scrolls to the top first so the
            // position is valid for the shorter list.
            if (appendResults.getOrNull() == true) {
                aceViewModel.historyElements.addAll(newHistory)
                historyListAdapter?.notifyDataSetChanged()
            } else {
                if (_binding != null) {
                    binding.chatHistoryRecyclerview.scrollToPosition(0)
                }
                aceViewModel.historyElements.clear()
                aceViewModel.historyElements.addAll(newHistory)
                historyListAdapter?.notifyDataSetChanged()
            }
        } else {
            Log.e(TAG, "Chat history fetch failed!")
            SnackBarUtil.alertSnackbar(requireActivity(), binding.root, R.string.error_general)
        }
        enableUI = true
    }

    private fun handleConversationClicked(conversation: AceChatRecentConversation) {
        Log.e(TAG, "Clicked conversation ${conversation.id}")
        // The selection is stored in the shared view model before dismissing, so whatever handles
        // the dismissal can read it there.
        aceViewModel.clickedRecentChat = conversation
        dismiss()
    }

    private fun convertAceChatConversationsToHistoryElements(
        chatConversations: List<AceChatRecentConversation?>
    ): List<AceChatHistoryElement> {
        // A date header element is inserted before the first conversation of each new local day,
        // followed by the conversation elements.
        val historyElements = mutableListOf<AceChatHistoryElement>()
        // parser for ISO8601 dates GMT/UTC
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }

        // Seeded with the last header already in the list, so an appended page that continues the
        // same day adds no duplicate header.
        var dateTable: Date? = aceViewModel.historyElements
            .findLast { it.date != null }?.date

        chatConversations.forEach { conversation ->
            val date = convertCreateStringToCreateDate(
                simpleDateFormat,
                conversation?.latest_message_date
            )
            // Conversations with a missing or unparseable latest_message_date produce no element
            // at all.
            if (date != null) {
                if (dateTable == null) {
                    historyElements.add(AceChatHistoryElement(date = date))
                    historyElements.add(AceChatHistoryElement(conversation = conversation))
                    dateTable = date
                } else {
                    val firstLocalDate = convertToLocalDateViaInstant(dateTable!!)
                    val secondLocalDate = convertToLocalDateViaInstant(date)
                    // Compared as calendar days in the device zone. In a zone five hours behind
                    // UTC, times of 23:00Z and 01:00Z the next day give 0 and share a header; any
                    // non-zero difference, earlier or later, starts a new one.
                    val diff = ChronoUnit.DAYS.between(firstLocalDate, secondLocalDate)

                    if (diff == 0L) {
                        // safe to add to same day block
                        historyElements.add(AceChatHistoryElement(conversation = conversation))
                    } else {
                        // new date
                        historyElements.add(AceChatHistoryElement(date = date))
                        historyElements.add(AceChatHistoryElement(conversation = conversation))
                        dateTable = date
                    }
                }
            }
        }
        return historyElements
    }

    private fun convertCreateStringToCreateDate(
        dateFormat: SimpleDateFormat,
        createdAt: String?,
    ): Date? = if (createdAt != null) {
        try {
            dateFormat.parse(createdAt)
        } catch (e: ParseException) {
            Log.e(TAG, "Failed to parse create date.")
            null
        }
    } else {
        null
    }

    /**
     * Turns an absolute instant into the calendar date seen in the device's current time zone.
     */
    private fun convertToLocalDateViaInstant(dateToConvert: Date): LocalDate {
        return dateToConvert.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    }

    private fun showOrHideDialogOverlay(shouldShow: Boolean) {
        if (shouldShow) {
            // show overlay with animation
            binding.dialogOverlay.visibility = View.VISIBLE
            binding.dialogOverlay.alpha = 0f
            binding.dialogOverlay.animate().alpha(1f)
                .setDuration(SHARE_OVERLAY_VISIBILITY_ANIMATION)
                .setListener(null)
        } else {
            // fade out overlay
            binding.dialogOverlay.animate().alpha(0f)
                .setDuration(SHARE_OVERLAY_VISIBILITY_ANIMATION)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The fade can finish after the view is destroyed, when the binding is no
                        // longer available.
                        if (_binding == null || !isAdded) return
                        binding.dialogOverlay.visibility = View.GONE
                    }
                })
        }
    }

    private fun displayDeleteRecentChatDialog(
        id: Long,
        isShared: Boolean,
    ) {
        // The "also remove shared link" checkbox is offered only when the conversation has a
        // cached share URL or is marked shared.
        ConfirmDeleteDialog.display(
            activity?.supportFragmentManager,
            getString(R.string.ace_chat_confirm_delete_dialog_header),
            getString(R.string.ace_chat_confirm_delete_dialog_body),
            aceViewModel.getCachedUrl(id.toInt()) != null || isShared,
            getString(R.string.ace_chat_confirm_delete_dialog_checkbox_option)
        ).setOnDeleteClickListener { checkboxChecked ->
            // initiate delete
            lifecycleScope.launch {
                binding.progressOverlay.visibility = View.VISIBLE

                // Remote removal happens when the chat was never shared, or when the user ticked
                // the box; a shared chat with the box unticked gives false.
                val removeRemote = (aceViewModel.getCachedUrl(id.toInt()) == null && !isShared) ||
                        checkboxChecked
                val response = aceViewModel.deleteConversationById(id, removeRemote)

                binding.progressOverlay.visibility = View.GONE
                if (response.isSuccessful) {
                    aceViewModel.postTriggerEvent(AceUserEvent.CBT_RCT_CONV_DELETED)
                    EventsUtil.logTappedAceChatDelete()
                    // The Long id is narrowed to Int to compare with the view model's current
                    // conversation id.
                    if (aceViewModel.getConversationId() == id.toInt()) {
                        // tell listener that we have deleted the current visible chat
                        deletedCurrentChatEvent.invoke()
                    }

                    // After a delete the whole list is cleared and reloaded from page 1 instead of
                    // removing the single row.
                    aceViewModel.clearHistoryData()
                    launchInitialFetch()

                    SnackBarUtil.successSnackbar(
                        requireActivity(),
                        binding.root,
                        R.string.ace_chat_confirm_delete_dialog_success
                    )
                } else {
                    SnackBarUtil.alertSnackbar(
                        requireActivity(),
                        binding.root,
                        R.string.error_ace_chat_delete
                    )
                }
            }
        }
    }

    companion object {
        fun display(
            fragmentManager: FragmentManager?,
            deletedCurrentChatEvent: () -> Unit
        ): AceChatHistoryDialog {
            return AceChatHistoryDialog().apply {
                // Requires a non-null fragment manager; the callback is assigned on the returned
                // instance right after show is called.
                show(fragmentManager!!, TAG)
                this.deletedCurrentChatEvent = deletedCurrentChatEvent
            }
        }

        private const val SHARE_OVERLAY_VISIBILITY_ANIMATION = 500L
        private const val TAG = "AceChatHistoryDialog"
    }

    internal suspend fun getShareUrlAndHandleResponse(conversationId: Int) {
        // Expected to fill the URL cache; success is judged only by reading the cache back, and
        // null counts as failure.
        aceViewModel.postGetShareUrl(conversationId)
        val newCacheValue = aceViewModel.getCachedUrl(conversationId)
        if (newCacheValue != null) {
            // worked!
            launchShareChatIntent(newCacheValue)
            if (isAdded && _binding != null) {
                binding.progressOverlay.visibility = View.GONE
            }
        } else {
            handleShareResponseError()
        }
    }

    internal fun launchShareChatIntent(shareUrl: String) {
        // The shared event is posted before the chooser opens; CBT_CONV_SHARE_MODAL follows only
        // if startChooser throws nothing.
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_RCT_CONV_SHARED)
        EventsUtil.logTappedAceChatShare()
        // firing off the share intent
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

    internal fun handleShareResponseError() {
        // Guarded because it runs from coroutines that may finish after the dialog's view is gone.
        if (isAdded && _binding != null) {
            binding.progressOverlay.visibility = View.GONE
            SnackBarUtil.alertSnackbar(requireActivity(), binding.root, R.string.error_ace_chat_share)
        }
    }
}
