package com.velmerel.student.ask

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velmerel.student.R
import com.velmerel.student.databinding.BottomSheetDialogTipsForAskingBinding
import com.velmerel.student.util.SingleDelayedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AskQuestionTipsBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: BottomSheetDialogTipsForAskingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null backing field.
     */
    private val binding get() = _binding!!

    // region Lifecycle functions

    // In the onCreate() callback we choose the style of the DialogFragment based on the theme.xml file
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // STYLE_NO_TITLE (1) tells the Dialog to hide it's title bar and STYLE_NO_FRAME (2) makes
        // appearance of dialog transparent around edges, showing only the rounded corners
        setStyle(STYLE_NO_TITLE, R.style.FeedbackPrompt_BottomSheetDialog_Rounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = BottomSheetDialogTipsForAskingBinding.inflate(inflater, container, false)

        // The delayed listener guards against repeated taps calling dismiss more than once.
        binding.closeButton.setOnClickListener(SingleDelayedClickListener {
            Log.e(TAG, "Closing BSD.")
            this.dismiss()
        })

        // Click on the surrounding layout and close the dialog
        binding.bottomSheetLayout.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the fake surroundings")
            this.dismiss()
        })

        // Return the root of the ViewBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog
        // The dialog is only a BottomSheetDialog when the fragment created it normally; the check
        // avoids a cast failure otherwise.
        if (dialog is BottomSheetDialog) {
            val behaviour = dialog.behavior
            // Opens the sheet fully instead of at its collapsed peek height, so all tips show at
            // once.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed view alive.
        _binding = null
        super.onDestroyView()
    }

    // endregion -- Lifecycle functions

    companion object {
        private const val TAG = "AskQuestionTipsBottomSheetDialog"

        fun display(fragmentManager: FragmentManager?): AskQuestionTipsBottomSheetDialog {
            val askQuestionTipsBottomSheetDialog = AskQuestionTipsBottomSheetDialog()
            // A null manager throws here, so callers must pass one that is attached.
            askQuestionTipsBottomSheetDialog.show(fragmentManager!!, TAG)
            return askQuestionTipsBottomSheetDialog
        }
    }
}
