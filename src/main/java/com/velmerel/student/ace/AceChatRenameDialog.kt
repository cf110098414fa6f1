/*
 * Shows a full-screen dialog with an editable conversation title and sends the new title through
 * AceViewModel on save. display sets the title, id and callback on a new instance and shows it.
 * Only the title and id go into the saved state, so a recreated dialog keeps the default callback,
 * which does nothing. A single rename request runs at a time in renameJob, and onDestroyView
 * cancels it. On success, the view model gets the title and an event, the callback runs and the
 * dialog closes; on failure, a snackbar shows.
 */
package com.velmerel.student.ace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.velmerel.student.R
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.DialogAceChatRenameBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SnackBarUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment dialog for renaming a conversation of the Ace chat history.
 *
 * This uses {@link R.layout.dialog_ace_chat_rename} as the layout.
 */
class AceChatRenameDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "AceChatRenameDialog"
        private const val KEY_CURRENT_TITLE = "current_title"
        private const val KEY_CONVERSATION_ID = "conversation_id"

        /**
         * fragmentManager must not be null. onRenamed runs once the server has taken the new
         * title, which the view model then holds in currentRenameConversationTitleInput.
         */
        fun display(
            fragmentManager: FragmentManager?,
            currentTitle: String,
            conversationId: Long,
            onRenamed: () -> Unit
        ): AceChatRenameDialog {
            return AceChatRenameDialog().apply {
                this.currentTitle = currentTitle
                this.conversationId = conversationId
                this.onRenamed = onRenamed
                show(fragmentManager!!, TAG)
            }
        }
    }

    /**
     * Shared with the other screens of the ace_graph navigation graph, so a title stored here is
     * visible to them.
     */
    private val aceViewModel: AceViewModel by hiltNavGraphViewModels(R.id.ace_graph)

    private var _binding: DialogAceChatRenameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private var currentTitle = ""
    private var conversationId = 0L
    /**
     * A function cannot go into the saved state, so a restored dialog keeps this no-op.
     */
    private var onRenamed: () -> Unit = {}
    private var renameJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        savedInstanceState?.let {
            // The current values act as defaults, so a missing key leaves the title empty and the
            // id at 0.
            currentTitle = it.getString(KEY_CURRENT_TITLE, currentTitle)
            conversationId = it.getLong(KEY_CONVERSATION_ID, conversationId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CURRENT_TITLE, currentTitle)
        outState.putLong(KEY_CONVERSATION_ID, conversationId)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists only once the dialog has been created.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogAceChatRenameBinding.inflate(inflater)
        binding.aceChatTitleInput.setText(currentTitle)

        binding.backButton.setOnClickListener(DelayedClickListener {
            dismiss()
        })
        binding.buttonSave.setOnClickListener(DelayedClickListener {
            renameConversation()
        })
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before the binding is cleared, so a late response does not reach a destroyed
        // view.
        renameJob?.cancel()
        _binding = null
        super.onDestroyView()
    }

    private fun renameConversation() {
        // Trimmed first, so a title made only of spaces counts as blank.
        val title = binding.aceChatTitleInput.text?.toString()?.trim()
        // A blank title is not sent, and a second tap waits for the running request.
        if (title.isNullOrEmpty() || renameJob?.isActive == true) return

        KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
        binding.progressOverlay.visibility = View.VISIBLE
        renameJob = lifecycleScope.launch {
            val response = aceViewModel.renameConversationById(conversationId, title)
            // The dialog may have left while the request ran. In that case nothing on screen is
            // touched and the callback does not run.
            if (!isAdded || _binding == null) return@launch

            binding.progressOverlay.visibility = View.GONE
            if (response.isSuccessful) {
                // Stored before onRenamed runs, so the callback can already read the new title
                // from the view model.
                aceViewModel.currentRenameConversationTitleInput = title
                aceViewModel.postTriggerEvent(AceUserEvent.CBT_RCT_CONV_RENAMED)
                onRenamed()
                dismiss()
            } else {
                // The dialog stays open with the typed title, so the user can save again.
                SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_general)
            }
        }
    }
}
