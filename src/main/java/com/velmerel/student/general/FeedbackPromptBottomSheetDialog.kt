/*
 * A bottom sheet asks the user to rate their experience, then swaps in either a store-review
 * choice for the enjoyable answer or a free-text feedback form for the frustrating one. The field
 * closeReason starts at NEED_TO_PROMPT_LATER and becomes DEFAULT once either answer is picked, and
 * onDismiss passes it to completionCallback. The form's send button is enabled only when the
 * trimmed text is at least the minimum length. Sending hands the text to the activity-scoped
 * MainViewModel, opens FeedbackThanksDialog with the callback, and clears the callback here so it
 * fires once, from the thanks dialog.
 */
package com.velmerel.student.general

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.databinding.BottomSheetDialogFeedbackPromptBinding
import com.velmerel.student.general.ui.EmojiExcludeInputFilter
import com.velmerel.student.general.ui.NoNewlineInputFilter
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.data.AppReviewPromptCloseReason
import dagger.hilt.android.AndroidEntryPoint

/**
 * A bottom sheet dialog that collects app feedback from the user.
 */
@AndroidEntryPoint
class FeedbackPromptBottomSheetDialog(
        private var completionCallback: ((AppReviewPromptCloseReason) -> Unit)? = null
): Hilt_FeedbackPromptBottomSheetDialog() {
    companion object {
        private const val TAG = "FeedbackPromptBottomSheetDialog"
        /**
         * The check uses the trimmed length, so "  hello  " counts as 5 characters and the send
         * button stays disabled.
         */
        private const val FEEDBACK_CHARACTER_LENGTH_MIN = 20

        /**
         * checkNotNull throws IllegalStateException when fragmentManager is null. The dialog is
         * shown under TAG, and the instance is returned to the caller.
         */
        fun display(fragmentManager: FragmentManager?, completionCallback: ((AppReviewPromptCloseReason) -> Unit)? = null): FeedbackPromptBottomSheetDialog {
            val appReviewBSD = FeedbackPromptBottomSheetDialog(completionCallback)
            appReviewBSD.show(checkNotNull(fragmentManager), TAG)
            return appReviewBSD
        }
    }
    /**
     * The view model belongs to the host activity, so the submission call goes to an object that
     * outlives this sheet.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private var _binding: BottomSheetDialogFeedbackPromptBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView, which is why the flow
     * methods check _binding first.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * This is the value reported if the sheet is closed before a mood button is pressed.
     */
    private var closeReason: AppReviewPromptCloseReason = AppReviewPromptCloseReason.NEED_TO_PROMPT_LATER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FeedbackPrompt_BottomSheetDialog_Rounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetDialogFeedbackPromptBinding.inflate(inflater, container, false)

        // Resetting here means a recreated view starts again from NEED_TO_PROMPT_LATER.
        closeReason = AppReviewPromptCloseReason.NEED_TO_PROMPT_LATER
        binding.closeButton.setOnClickListener(SingleDelayedClickListener {
            Log.e(TAG, "Closing BSD.")
            dismiss()
        })
        // Set up the click listeners for the main flow.
        binding.buttonFrustrating.setOnClickListener(SingleDelayedClickListener {
            Log.e(TAG, "Experience was frustrating.")
            showNegativeFlow()
        })
        binding.buttonEnjoyable.setOnClickListener(SingleDelayedClickListener {
            Log.e(TAG, "Experience was enjoyable.")
            showPositiveFlow()
        })
        binding.buttonSure.isActivated = true
        binding.buttonSure.setOnClickListener(SingleDelayedClickListener {
            Log.e(TAG, "Launching review prompt via Play Store.")
            // requireActivity throws once the fragment is detached, so a late click does nothing.
            if (isAdded) {
                AppReviewUtil.displayReviewPrompt(requireActivity())
                dismiss()
            }
        })
        binding.buttonNotNow.setOnClickListener(SingleDelayedClickListener {
            Log.e(TAG, "Clicked the 'Not Now' option and closing the BSD.")
            dismiss()
        })
        binding.buttonSend.setOnClickListener(SingleDelayedClickListener {
            Log.e(TAG, "Clicked the 'Send' option to submit feedback.")
            if (isAdded) {
                val androidVersion = getString(R.string.profile_android_version, Build.VERSION.SDK_INT)
                val appVersion = getString(R.string.profile_version_info, "4.6.3 (113)")
                mainViewModel.submitAppFeedback(androidVersion, appVersion, binding.feedbackText.text?.trim().toString())
                // The thanks dialog takes over the callback. Nulling it here stops onDismiss below
                // from invoking it a second time.
                FeedbackThanksDialog.display(fragmentManager, completionCallback)
                completionCallback = null
                dismiss()
            }
        })
        // Set up the input filters and keyboard action for the 'feedback' text field.
        binding.feedbackText.filters = binding.feedbackText.filters.toMutableList().apply {
            add(NoNewlineInputFilter())
            add(EmojiExcludeInputFilter())
        }.toTypedArray()
        // The multi-line flag is set, while newline characters are still rejected by
        // NoNewlineInputFilter.
        binding.feedbackText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // Any key-down event or the send IME action triggers a send, but only while the button is
        // enabled. Returning true consumes the event.
        binding.feedbackText.setOnEditorActionListener { _, actionId, event ->
            if ((event?.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEND) && binding.buttonSend.isEnabled) {
                binding.buttonSend.callOnClick()
                true
            } else {
                false
            }
        }
        binding.feedbackText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                validateFeedbackText()
            }
        })
        // Running the check once at the start disables the send button while the field is still
        // empty.
        validateFeedbackText()

        return binding.root
    }

    override fun onDestroyView() {
        // Clear the view binding
        _binding = null
        super.onDestroyView()
    }

    /**
     * Validates the 'feedback' field and enables or disables the 'send' button
     * based on the validation.
     */
    private fun validateFeedbackText() {
        val feedbackText = binding.feedbackText.text?.trim()
        // For example, 25 characters with spaces around them trim to 19, so send stays off. One
        // more character gives 20 and turns it on.
        val enableSend = feedbackText != null && feedbackText.isNotBlank() && feedbackText.length >= FEEDBACK_CHARACTER_LENGTH_MIN
        binding.buttonSend.isActivated = enableSend
        binding.buttonSend.isEnabled = enableSend
    }

    private fun showPositiveFlow() {
        // A delayed click can arrive after the view is destroyed or the fragment is detached, so
        // this returns early in either case.
        if (_binding == null || !isAdded) {
            return
        }
        closeReason = AppReviewPromptCloseReason.DEFAULT
        binding.titleText.text = context?.getString(R.string.feedback_request_bsd_main_positive_title)
        binding.bodyText.text = context?.getString(R.string.feedback_request_bsd_main_positive_body)
        binding.moodContainer.visibility = View.GONE
        binding.positiveContainer.visibility = View.VISIBLE
    }

    private fun showNegativeFlow() {
        if (_binding == null || !isAdded) {
            return
        }
        closeReason = AppReviewPromptCloseReason.DEFAULT
        binding.titleText.text = context?.getString(R.string.feedback_request_bsd_main_negative_title)
        // Unlike the positive flow, the body text is hidden here so the feedback form takes its
        // place.
        binding.bodyText.visibility = View.GONE
        binding.moodContainer.visibility = View.GONE
        binding.negativeContainer.visibility = View.VISIBLE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal path, but the callback is null after a send.
        completionCallback?.invoke(closeReason)
    }
}
