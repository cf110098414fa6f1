package com.velmerel.student.profile

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velmerel.student.databinding.DialogDeleteAccountBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SingleDelayedClickListener

/**
 * Asks the user to confirm the account deletion. The delete button only reports the click; the
 * caller runs the deletion and dismisses the dialog when it ends. The listeners are kept only in
 * fields, so they do not survive recreation.
 */
class DeleteAccountDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "DeleteAccountDialog"

        /**
         * fragmentManager must not be null. The dialog is returned so the caller can attach
         * listeners, which are read at click time.
         */
        fun display(fragmentManager: FragmentManager?): DeleteAccountDialog {
            val dialog = DeleteAccountDialog()
            // Throws when fragmentManager is null. show() commits asynchronously, so listeners set
            // on the returned dialog are in place before the user can click.
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }

    private var _binding: DialogDeleteAccountBinding? = null
    private val binding: DialogDeleteAccountBinding
        get() = _binding!!

    private var onClickListener: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogDeleteAccountBinding.inflate(inflater)

        binding.deleteButton.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the 'delete' button.")
            // Both buttons are disabled while the deletion runs; the caller dismisses the dialog.
            binding.deleteButton.isEnabled = false
            binding.cancelButton.isEnabled = false
            binding.touchOutside.isClickable = false
            // The delete button's view id is passed as the which argument, not a DialogInterface
            // button constant.
            onClickListener?.onClick(dialog, binding.deleteButton.id)
        })
        binding.cancelButton.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the 'cancel' button.")
            dismiss()
        })
        // The touchOutside view stands in for the area around the dialog; tapping it cancels.
        binding.touchOutside.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the fake surroundings")
            dismiss()
        })

        return binding.root
    }

    override fun onDestroyView() {
        // The listeners are cleared before _binding is nulled, because the binding getter throws
        // afterwards.
        binding.deleteButton.setOnClickListener(null)
        binding.cancelButton.setOnClickListener(null)
        binding.touchOutside.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Full width with a transparent background lets the layout draw its own surroundings,
            // including touchOutside. The !! throws if the dialog has no window.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the fragment's own dismiss handling, for cancel, outside taps and a
        // dismiss by the caller alike.
        onDismissListener?.onDismiss(dialog)
    }

    fun setOnClickListener(onClickListener: DialogInterface.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }
}
