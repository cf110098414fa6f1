/*
 * Tells the user how many unlocks they have newly earned, putting the count into an HTML-formatted
 * title. The count reaches the dialog only through the secondary constructor, which display()
 * uses. An instance built with the no-argument constructor has a null count, and onCreateView then
 * dismisses it straight away. The button and the outside area both dismiss the dialog, after which
 * any registered dismiss listener is called.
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

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager

import com.velmerel.student.R
import com.velmerel.student.databinding.DialogUnlockAwardAlertBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SingleDelayedClickListener

class UnlockAwardDialog(): BaseDialogFragment() {
    private var _binding: DialogUnlockAwardAlertBinding? = null
    private val binding get() = _binding!!

    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Stays null when the no-argument constructor is used, because it is kept only in this field
     * and not in the fragment's arguments.
     */
    private var newUnlockCount: Int? = null

    constructor(newUnlockCount: Int) : this() {
        this.newUnlockCount = newUnlockCount
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogUnlockAwardAlertBinding.inflate(inflater)

        // Without a count (e.g. when recreated by the system) there is nothing to show.
        if (newUnlockCount == null) {
            dismiss()
            // onCreateView must still return a non-null View, so the empty root is returned while
            // the dismissal proceeds.
            return binding.root
        }

        // The count is passed as the format argument, and the formatted string is then parsed as
        // HTML in legacy mode. For example, with 3 the resource's placeholder becomes 3 before the
        // markup is applied.
        binding.title.text = HtmlCompat.fromHtml(getString(R.string.unlock_award_notify_dialog_title, newUnlockCount), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The message text does not depend on the count.
        binding.message.text = getString(R.string.unlock_award_notify_dialog_message_referee)

        binding.button.setOnClickListener(SingleDelayedClickListener { 
            Log.d(TAG, "Clicked on the 'okay' button.")
            dismiss()
        })
        binding.touchOutside.setOnClickListener(SingleDelayedClickListener { 
            Log.d(TAG, "Clicked on the fake surroundings")
            // Here a tap outside the card closes the dialog, so this dialog has two ways to
            // dismiss it.
            dismiss()
        })
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners are detached while the binding is still set; after _binding is nulled, binding
        // would throw.
        binding.button.setOnClickListener(null)
        binding.touchOutside.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Full width, content height; window!! assumes the dialog already has a window in
            // onStart.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Invoked after the fragment's own dismiss handling, and only if a listener was set.
        onDismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    companion object {
        private const val TAG = "UnlockAwardDialog"

        fun display(fragmentManager: FragmentManager?, newUnlockCount: Int): UnlockAwardDialog {
            val dialog = UnlockAwardDialog(newUnlockCount)
            // Throws if fragmentManager is null; TAG is used as the fragment tag.
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }
}
