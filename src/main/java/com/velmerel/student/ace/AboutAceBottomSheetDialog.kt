/*
 * Shows a rounded, title-less bottom sheet dialog through the static display call. Its view
 * binding exists only between onCreateView and onDestroyView, and both the close button and the
 * surrounding sheet layout dismiss it on click.
 */
package com.velmerel.student.ace

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velmerel.student.R
import com.velmerel.student.databinding.BottomSheetDialogAboutAceBinding
import com.velmerel.student.util.SingleDelayedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutAceBottomSheetDialog : Hilt_AboutAceBottomSheetDialog() {

    private var _binding: BottomSheetDialogAboutAceBinding? = null

    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding: BottomSheetDialogAboutAceBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the rounded theme
        // to apply.
        setStyle(STYLE_NO_TITLE, R.style.FeedbackPrompt_BottomSheetDialog_Rounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = BottomSheetDialogAboutAceBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener(SingleDelayedClickListener {
            Log.e(TAG, "Closing BSD.")

            dismiss()
        })

        // Clicks on the sheet layout around the content dismiss the dialog, just like the close
        // button.
        binding.bottomSheetLayout.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the fake surroundings")

            dismiss()
        })

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding first keeps it from holding the destroyed view hierarchy while the
        // fragment instance lives on.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "AboutAceBottomSheetDialog"

        /**
         * Creates and shows a new instance tagged with TAG; a null manager throws at the !! before
         * anything is shown.
         */
        fun display(fragmentManager: FragmentManager?): AboutAceBottomSheetDialog {
            val feedbackPromptBottomSheetFragment = AboutAceBottomSheetDialog()
            feedbackPromptBottomSheetFragment.show(fragmentManager!!, TAG)
            return feedbackPromptBottomSheetFragment
        }
    }
}
