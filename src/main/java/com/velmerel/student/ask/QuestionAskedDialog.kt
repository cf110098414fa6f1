/*
 * Shows a short confirmation dialog after a question is asked, and the dialog closes by itself.
 * Once the fragment is resumed, a coroutine waits one second and calls dismiss, then repeats every
 * second. A full-screen touch area catches taps around the content and only logs them. An optional
 * external listener is told when the dialog is dismissed. onDestroyView cancels the timer job and
 * releases the view binding.
 */
package com.velmerel.student.ask

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.velmerel.student.databinding.DialogQuestionAskedAlertBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SingleDelayedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuestionAskedDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "QuestionAskedDialog"

        fun display(fragmentManager: FragmentManager?): QuestionAskedDialog {
            val dialog = QuestionAskedDialog()
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }

    private var _binding: DialogQuestionAskedAlertBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * onDestroyView cancels and clears this job, and the loop checks it before dismissing.
     */
    internal var closeJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogQuestionAskedAlertBinding.inflate(inflater)

        binding.touchOutside.setOnClickListener(SingleDelayedClickListener(function = {
            Log.d(TAG, "Clicked on the fake surroundings")
        }))

        closeJob = lifecycleScope.launch {
            // whenResumed suspends the block while the lifecycle is below resumed, so dismiss only
            // runs while resumed, first about 1000 ms after resume.
            whenResumed {
                delay(1000)
                // Loops every 1000 ms until lifecycleScope is cancelled; the check skips dismiss
                // once closeJob is cleared or cancelled.
                while (true) {
                    if (closeJob != null && closeJob?.isCancelled == false) {
                        Log.d(TAG, "Auto-closing after 1 second.")
                        dismiss()
                    }
                    delay(1000)
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        binding.touchOutside.setOnClickListener(null)
        // The job is cancelled and nulled only when it is not already cancelled.
        if (closeJob?.isCancelled == false) {
            closeJob?.cancel()
            closeJob = null
        }
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // window!! throws if the dialog has no window. The dialog is stretched to full width
            // with a transparent background so the layout draws its own surroundings.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs after the base dismiss handling, so the external listener is called once the dialog
        // is already closing.
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * The listener is held only in memory, so it is not restored if the dialog is recreated.
     */
    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }
}
