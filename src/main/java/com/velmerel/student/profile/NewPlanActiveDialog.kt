/*
 * Shows a full-width alert dialog that dismisses itself about a second after it is resumed, or
 * when its close button is tapped. onCreateView inflates the binding, wires the click listeners
 * and starts closeJob, and onDestroyView undoes all three, so binding can only be read between
 * those two calls. onDismiss passes the event on to any listener given through
 * setOnDismissListener.
 */
package com.velmerel.student.profile

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.velmerel.student.databinding.DialogNewPlanActiveAlertBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SingleDelayedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewPlanActiveDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "NewPlanActiveDialog"

        /**
         * Shows a new instance under TAG. A null manager throws at the !! before anything is
         * shown.
         */
        fun display(fragmentManager: FragmentManager?): NewPlanActiveDialog {
            val exampleDialog = NewPlanActiveDialog()
            exampleDialog.show(fragmentManager!!, TAG)
            return exampleDialog
        }

    }

    private var _binding: DialogNewPlanActiveAlertBinding? = null

    private val binding: DialogNewPlanActiveAlertBinding
        get() {
            return _binding!!
        }

    internal var closeJob: Job? = null

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DialogNewPlanActiveAlertBinding.inflate(inflater)

        binding.buttonClose.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the 'close' button.")
            dismiss()
        })

        // This handler only logs; it never dismisses the dialog.
        binding.touchOutside.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the fake surroundings")
        })

        // Waits until the lifecycle is at least resumed, then sleeps one second before the first
        // check and another second after each later one. Any pass where closeJob is still set and
        // not cancelled calls dismiss, and the cancel in onDestroyView ends the loop.
        closeJob = lifecycleScope.launch {
            whenResumed {
                delay(1000)
                // Checks every second and dismisses while the job is still active.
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
        binding.buttonClose.setOnClickListener(null)
        binding.touchOutside.setOnClickListener(null)

        // Cancelling here stops the auto-close loop before the view and binding go away.
        closeJob?.run {
            if (!isCancelled) {
                cancel()
                closeJob = null
            }
        }

        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Width fills the screen, height follows the content, and a color of 0 makes the
            // window background fully transparent.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }
}
