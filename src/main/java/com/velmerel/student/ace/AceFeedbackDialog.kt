package com.velmerel.student.ace

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatFeedbackOption
import com.velmerel.student.api.data.AceFeedbackResponse
import com.velmerel.student.databinding.DialogAceFeedbackBinding
import com.velmerel.student.general.ui.EmojiExcludeInputFilter
import com.velmerel.student.general.ui.NoNewlineInputFilter
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Fragment dialog for Ace Feedback.
 *
 * This uses {@link R.layout.dialog_ace_feedback} as the layout.
 */
@AndroidEntryPoint
class AceFeedbackDialog: Hilt_AceFeedbackDialog() {

    companion object {
        private const val TAG = "AceFeedbackDialog"

        private const val FEEDBACK_CHARACTER_LENGTH_MIN = 10

        /**
         * Passing a null fragmentManager throws a NullPointerException; a caller must supply a
         * non-null one.
         */
        fun display(fragmentManager: FragmentManager?): AceFeedbackDialog {
            return AceFeedbackDialog().apply {
                // Show feedback dialog.
                show(fragmentManager!!, TAG)
            }
        }
    }

    /** View Model. */
    private val aceViewModel: AceViewModel by hiltNavGraphViewModels(R.id.ace_graph)

    /** Binding to the component views. */
    private var _binding: DialogAceFeedbackBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Outside that window it throws.
     */
    private val binding: DialogAceFeedbackBinding get() = _binding!!

    /** An optional listener to use for a callback when the dialog is dismissed. */
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /** The feedback option that the user selected. */
    private var feedbackOption: AceChatFeedbackOption = AceChatFeedbackOption.NO_OPTION_SET

    /** A reference to the fetching data call. */
    private var submitFeedbackJob: Job? = null

    /** Parent job of the feedback scope. */
    private var feedbackJob: CompletableJob = Job()

    // Scope for the feedback request.
    private var feedbackJobScope: CoroutineScope = CoroutineScope(Dispatchers.Main + feedbackJob)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Create binding for the views.
        _binding = DialogAceFeedbackBinding.inflate(inflater, container, false)

        // Observe data fetching.
        aceViewModel.dataFetching.observe(viewLifecycleOwner, this@AceFeedbackDialog::handleFetchInteraction)

        // Set the on click for the close button.
        binding.buttonClose.setOnClickListener(
            SingleDelayedClickListener {
                Log.e(TAG, "Closing dialog.")
                dismiss()
            }
        )

        // Set the onclick for the touch outside.
        binding.touchOutside.setOnClickListener(
            SingleDelayedClickListener {
                Log.d(TAG, "Clicked on the fake surroundings")
                if (isAdded) {
                    dismiss()
                }
            }
        )

        // Set the on click for the positive button.
        binding.buttonPositive.setOnClickListener(
            SingleDelayedClickListener {
                Log.e(TAG, "Marking positive feedback.")
                // Tapping the option that is already selected does nothing, so the icons are not
                // set again.
                if (isAdded && feedbackOption != AceChatFeedbackOption.THUMBS_UP) {
                    binding.buttonPositive.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_filled_royal_blue_600_50dp)
                    )
                    binding.buttonNegative.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_down_cool_500_50dp)
                    )
                    // Set the selected feedback option.
                    feedbackOption = AceChatFeedbackOption.THUMBS_UP
                }
            }
        )

        // Set the on click for the negative button.
        binding.buttonNegative.setOnClickListener(
            SingleDelayedClickListener {
                Log.e(TAG, "Marking negative feedback.")
                // Same guard as for the positive option: repeating the current selection changes
                // nothing.
                if (isAdded && feedbackOption != AceChatFeedbackOption.THUMBS_DOWN) {
                    binding.buttonPositive.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_cool_500_50dp)
                    )
                    binding.buttonNegative.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_down_filled_royal_blue_600_50dp)
                    )
                    // Set the selected feedback option.
                    feedbackOption = AceChatFeedbackOption.THUMBS_DOWN
                }
            }
        )

        // Upload the feedback upon clicking the send button.
        binding.buttonSend.setOnClickListener(
            SingleDelayedClickListener {
                Log.e(TAG, "Clicked the 'Send' option to submit feedback.")
                // Post the feedback.
                if (isAdded) {
                    submitFeedback()
                }
            }
        )

        // Filtering the edit text.
        val filters = binding.feedbackText.filters.toMutableList()
        filters.add(NoNewlineInputFilter())
        filters.add(EmojiExcludeInputFilter())
        // New filters are appended to any filters the layout already declares, so those are kept
        // and applied first.
        binding.feedbackText.setFilters(filters.toTypedArray())
        // Multi-line text input.
        binding.feedbackText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // If a key is pressed down or the send action is hit.
        binding.feedbackText.setOnEditorActionListener { _, i, keyEvent ->
            if ((((keyEvent?.action ?: -1) == KeyEvent.ACTION_DOWN) || i == EditorInfo.IME_ACTION_SEND) && binding.buttonSend.isEnabled) {
                    binding.buttonSend.callOnClick()
                true
            } else {
                false
            }
        }
        binding.feedbackText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validateFeedbackText()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Call the validation initially in case there is pre-existing text.
        validateFeedbackText()

        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before the job is cancelled. The coroutine's isActive check is
        // what stops it from touching the binding after this.
        _binding = null

        // If the feedback job is active, close it down.
        if (submitFeedbackJob != null && !submitFeedbackJob!!.isCancelled) {
            submitFeedbackJob!!.cancel()
            submitFeedbackJob = null
            // Release the shared loading state so later dialogs do not start locked.
            aceViewModel.setDataFetching(false)
        }

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Resize the dialog accordingly and allow the background to be transparent.
        if (dialog != null){
            // Without MATCH_PARENT width, the dialog window keeps its default, narrower width.
            dialog!!.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Call the dialog's dismiss listener.
        if (onDismissListener != null) {
            // This runs after the fragment's own dismissal handling, and on every dismissal:
            // close, outside tap, or successful send.
            onDismissListener!!.onDismiss(dialog)
        }
    }

    /**
     * Set a custom implementation that should be called when the dialog is dismissed.
     * @param onDismissListener The listener to use.
     */
    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Submit all the choices made by the user.
     */
    private fun submitFeedback() {
        // Set data loading.
        aceViewModel.setDataFetching(true)

        // The job runs on Dispatchers.Main, so binding is read on the UI thread; feedbackText is
        // read inside the try so that a failure there ends in the error path instead of escaping.
        submitFeedbackJob = feedbackJobScope.launch {
            val responseObject: Response<AceFeedbackResponse>? = try {
                // Get the text with no leading and trailing white space.
                val feedbackText = binding.feedbackText.text?.trim().toString()

                // Query the API for the response.
                aceViewModel.postFeedback(feedbackOption, feedbackText)
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "Failure", e)
                null
            }

            // Make sure the job is still active.
            if (submitFeedbackJob != null && submitFeedbackJob!!.isActive) {
                val status: String? = responseObject
                    // Check for non breaking errors
                    ?.takeIf { it.isSuccessful }
                    // Get the body.
                    ?.body()
                    // Get the status.
                    ?.status

                // Any failure, whether an exception, a non-2xx response, a missing body or a
                // status other than "ok" in any letter case, falls through to the error branch.
                if (status != null && status.equals("ok", ignoreCase = true)) {
                    // Disable loading.
                    aceViewModel.setDataFetching(false)
                    // Dismiss the current dialog.
                    dismiss()
                    // Notify user of success.
                    SnackBarUtil.successSnackbar(requireActivity(), R.string.ace_chat_feedback_submit_success)
                } else {
                    // Disable loading.
                    aceViewModel.setDataFetching(false)
                    // Display error message.
                    SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_try_again)
                }
            }
        }
    }

    /**
     * Handles the button enables/disables based on if data is being fetched.
     *
     * @param fetchData The flag to be set to fetch data.
     */
    private fun handleFetchInteraction(fetchData: Boolean?) {
        // A null value is ignored, leaving the controls in their current state.
        if (fetchData == null) {
            return
        }

        if (fetchData) {
            binding.buttonPositive.isEnabled = false
            binding.buttonNegative.isEnabled = false
            binding.buttonClose.isEnabled = false
            binding.feedbackText.isEnabled = false
            // Send is turned off while a request runs. When the request finishes, it is not
            // re-enabled directly; validateFeedbackText below decides that from the current text.
            binding.buttonSend.isActivated = false
            binding.buttonSend.isEnabled = false
        } else {
            binding.buttonPositive.isEnabled = true
            binding.buttonNegative.isEnabled = true
            binding.buttonClose.isEnabled = true
            binding.feedbackText.isEnabled = true
            // This recomputes the send button state instead of re-enabling it outright, so text
            // shorter than the minimum stays unsendable.
            validateFeedbackText()
        }
    }

    /**
     * Validates that the editText input field is valid before allowing the user to submit their
     * feedback. A valid input has at least a minimum character count.
     */
    private fun validateFeedbackText() {
        // Get the trimmed text.
        val trimmedText = binding.feedbackText.text?.trim()
        // Set the flag for validity.
        val valid = !trimmedText.isNullOrBlank() &&
                (binding.feedbackText.text?.trim()?.length ?: 0) >= FEEDBACK_CHARACTER_LENGTH_MIN
        // Set the send button active.
        binding.buttonSend.isActivated = valid
        // Enable or Disable the send button.
        binding.buttonSend.isEnabled = valid
    }

}
