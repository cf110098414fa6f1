/*
 * A dialog thanks the user after feedback is sent and closes from a close button or from a
 * touchOutside view in its own layout. onStart widens the window to full width and makes its
 * background transparent. Every dismissal reports DEFAULT to the callback passed in by
 * FeedbackPromptBottomSheetDialog.
 */
package com.velmerel.student.general

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velmerel.student.databinding.DialogFeedbackThanksBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.data.AppReviewPromptCloseReason

/**
 * Displays a thank you message after the user submits
 * feedback for the app.
 */
class FeedbackThanksDialog(private var completionCallback: ((closeReason: AppReviewPromptCloseReason) -> Unit)? = null): BaseDialogFragment() {
    companion object {
        private const val TAG = "FeedbackThanksDialog"

        // Displays the dialog
        fun display(fragmentManager: FragmentManager?, completionCallback: ((closeReason: AppReviewPromptCloseReason) -> Unit)? = null): FeedbackThanksDialog {
            val feedbackThanksDialog = FeedbackThanksDialog(completionCallback)
            feedbackThanksDialog.show(checkNotNull(fragmentManager), TAG)
            return feedbackThanksDialog
        }
    }

    private var _binding: DialogFeedbackThanksBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The layout is inflated without a parent, so its root layout parameters are not applied
        // from a container.
        _binding = DialogFeedbackThanksBinding.inflate(inflater)
        binding.closeButton.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the 'close' button.")
            dismiss()
        })
        // This view stands in for the area around the dialog, so a tap on it also dismisses the
        // dialog.
        binding.touchOutside.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the fake surroundings")
            dismiss()
        })

        return binding.root
    }

    override fun onDestroyView() {
        // The listeners are detached before the binding reference is dropped.
        binding.closeButton.setOnClickListener(null)
        binding.touchOutside.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // checkNotNull throws if the dialog has no window. Full width with wrapping height
            // lets the layout's own outside area span the screen.
            checkNotNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // DEFAULT is reported whichever button closed the dialog.
        completionCallback?.invoke(AppReviewPromptCloseReason.DEFAULT)
    }
}
