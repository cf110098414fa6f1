package com.velmerel.student.general

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velmerel.student.databinding.DialogConfirmDeleteBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SingleDelayedClickListener

/**
 * Asks the user to confirm a delete. With showCheckbox, a checkbox offers a further choice whose
 * state goes to the delete listener. The values are kept only in fields, so after system
 * recreation the listener is null and the dialog closes itself.
 */
class ConfirmDeleteDialog : BaseDialogFragment {

    constructor() : super()

    constructor(header: String, body: String, showCheckbox: Boolean, checkboxText: String?) : this() {
        this.header = header
        this.body = body
        this.showCheckbox = showCheckbox
        this.checkboxText = checkboxText
    }

    private var _binding: DialogConfirmDeleteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: DialogConfirmDeleteBinding
        get() = _binding!!

    private var header: String? = null
    private var body: String? = null
    private var showCheckbox = false
    private var checkboxText: String? = null

    private var onDeleteClickListener: ((checkboxChecked: Boolean) -> Unit)? = null

    companion object {
        private const val TAG = "ConfirmDeleteDialog"

        /**
         * fragmentManager must not be null. The dialog is returned so the caller can set the
         * delete listener, which is read at click time.
         */
        fun display(
            fragmentManager: FragmentManager?,
            header: String,
            body: String,
            showCheckbox: Boolean,
            checkboxText: String? = null
        ): ConfirmDeleteDialog {
            val dialog = ConfirmDeleteDialog(header, body, showCheckbox, checkboxText)
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogConfirmDeleteBinding.inflate(inflater)

        if (onDeleteClickListener == null) {
            dismiss()
            return binding.root
        }

        binding.title.text = header
        binding.message.text = body
        binding.checkboxOption.text = checkboxText
        binding.checkboxOption.visibility = if (showCheckbox) View.VISIBLE else View.GONE

        binding.buttonDelete.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the 'delete' button.")
            // A hidden checkbox counts as unchecked.
            onDeleteClickListener?.invoke(showCheckbox && binding.checkboxOption.isChecked)
            dismiss()
        })
        binding.buttonCancel.setOnClickListener(SingleDelayedClickListener {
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
        binding.buttonDelete.setOnClickListener(null)
        binding.buttonCancel.setOnClickListener(null)
        binding.touchOutside.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Full width, content height; the transparent background lets the layout draw its own
            // surroundings.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun setOnDeleteClickListener(onDeleteClickListener: ((checkboxChecked: Boolean) -> Unit)?) {
        this.onDeleteClickListener = onDeleteClickListener
    }
}
