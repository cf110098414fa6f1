/*
 * Shows a full-width dialog on a transparent window with discard and save buttons and a tappable
 * surrounding area. Title and message come from string resources given at creation, or from the
 * defaults. The caller gets the instance from display and registers save, discard and dismiss
 * listeners on it. Each button disables the UI, then forwards the dialog and its own view id to
 * its listener; a tap on the surrounding area dismisses. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.velmerel.student.general.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogUnsavedChangesBinding
import com.velmerel.student.util.SingleDelayedClickListener

class UnsavedChangesDialog : DialogFragment {

    /**
     * The no-argument form keeps the default title and message resources.
     */
    constructor() : super()

    constructor(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int
    ) : this() {
        this.titleResId = titleResId
        this.messageResId = messageResId
    }

    /**
     * Switches both buttons and the surrounding area together. Without a binding, only the
     * enableUI flag changes.
     */
    private fun setEnableUI(value: Boolean) {
        if(_binding != null) {
            binding.buttonSaveAccount.isEnabled = value
            binding.buttonSaveAccount.isClickable = value

            binding.buttonDiscard.isEnabled = value
            binding.buttonDiscard.isClickable = value

            binding.touchOutside.isClickable = value
        }

        enableUI = value
    }

    private var _binding: DialogUnsavedChangesBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView or after onDestroyView.
     */
    private val binding: DialogUnsavedChangesBinding
        get() = _binding!!

    private var enableUI: Boolean = true

    @StringRes
    private var titleResId: Int = R.string.profile_unsaved_changes_dialog_header

    @StringRes
    private var messageResId: Int = R.string.profile_unsaved_changes_dialog_body

    private var onSaveClickListener: DialogInterface.OnClickListener? = null
    private var onDiscardClickListener: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    companion object {
        private const val TAG = "UnsavedChangesDialog"

        /**
         * fragmentManager must not be null, or the !! throws. Listeners set on the returned
         * instance still apply, since they are read only when a click happens.
         */
        fun display(
            fragmentManager: FragmentManager?,
            @StringRes titleResId: Int,
            @StringRes messageResId: Int
        ): UnsavedChangesDialog {
            val exampleDialog = UnsavedChangesDialog(titleResId, messageResId)
            exampleDialog.show(fragmentManager!!, "UnsavedChangesDialog")
            return exampleDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogUnsavedChangesBinding.inflate(inflater)

        binding.title.text = getString(titleResId)
        binding.message.text = getString(messageResId)

        // Disabling the UI first means a second tap cannot fire another action. Nothing here
        // dismisses the dialog after discard or save.
        binding.buttonDiscard.setOnClickListener(
            SingleDelayedClickListener {
                Log.d(TAG, "Clicked on the 'discard' button.")
                setEnableUI(false)
                onDiscardClickListener?.onClick(this.dialog, binding.buttonDiscard.id)
            }
        )

        binding.buttonSaveAccount.setOnClickListener(
            SingleDelayedClickListener {
                Log.d(TAG, "Clicked on the 'save' button.")
                setEnableUI(false)
                onSaveClickListener?.onClick(this.dialog, binding.buttonSaveAccount.id)
            }
        )

        binding.touchOutside.setOnClickListener(
            SingleDelayedClickListener {
                Log.d(TAG, "Clicked on the fake surroundings")
                this.dismiss()
            }
        )

        return binding.root
    }

    /**
     * Listeners are removed and the binding dropped here, so no click callback or binding access
     * outlives the view.
     */
    override fun onDestroyView() {
        binding.buttonDiscard.setOnClickListener(null)
        binding.buttonSaveAccount.setOnClickListener(null)
        binding.touchOutside.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs in onStart because the dialog window exists by then. The transparent
        // background leaves only the layout's own surrounding area visible.
        dialog?.let {
            // Let the dialog span the full width and wrap its content vertically
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Make the dialog background transparent
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Runs on every dismissal, including the surrounding-area tap, after the fragment's own
     * dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * Passing null clears a listener, and a replacement takes effect on the next click.
     */
    fun setOnDiscardClickListener(onClickListener: DialogInterface.OnClickListener?) {
        onDiscardClickListener = onClickListener
    }

    fun setOnSaveClickListener(onClickListener: DialogInterface.OnClickListener?) {
        onSaveClickListener = onClickListener
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }
}
