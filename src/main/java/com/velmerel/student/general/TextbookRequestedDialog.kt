/*
 * Shows a full-width dialog with a transparent window background, telling the user about a
 * requested textbook. The close button dismisses through the normal queued path, while the got-it
 * button dismisses at once. Taps on the outside area are only logged, so only the two buttons
 * close the dialog. The view binding exists only between onCreateView and onDestroyView. Callers
 * open the dialog through display() and may set a listener that runs after the fragment's own
 * dismiss handling.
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

import com.velmerel.student.databinding.DialogTextbookRequestedAlertBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SingleDelayedClickListener

class TextbookRequestedDialog: BaseDialogFragment() {
    private var _binding: DialogTextbookRequestedAlertBinding? = null
    /**
     * Throws if read before onCreateView sets the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent container; the returned root becomes the dialog's content
        // view.
        _binding = DialogTextbookRequestedAlertBinding.inflate(inflater)

        binding.buttonClose.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the 'close' button.")
            dismiss()
        })
        binding.buttonGotIt.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the 'got it' button'")
            // dismissNow removes the fragment synchronously, so it is gone when this click handler
            // returns, unlike dismiss() on the close button.
            dismissNow()
        })
        // The listener consumes taps on this view, so touching the area around the card leaves the
        // dialog open.
        binding.touchOutside.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the fake surroundings")
            // Do nothing at all.
        })
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners are detached before the binding is nulled, because reading binding afterwards
        // would throw.
        binding.buttonClose.setOnClickListener(null)
        binding.touchOutside.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Stretches the window to screen width with content height; window!! requires the
            // dialog to already have a window here.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With a transparent window, only the layout's own backgrounds are drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the fragment has handled its own dismissal; it is
        // skipped if none was set.
        onDismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    companion object {
        private const val TAG = "TextbookRequestedDialog"

        fun display(fragmentManager: FragmentManager?): TextbookRequestedDialog {
            val dialog = TextbookRequestedDialog()
            // Throws if fragmentManager is null; TAG is used as the fragment tag.
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }
}
