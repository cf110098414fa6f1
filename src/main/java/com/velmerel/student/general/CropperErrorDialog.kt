package com.velmerel.student.general

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.velmerel.student.R
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SingleDelayedClickListener

/**
 * Alert shown when the cropper cannot use an image: the message says why, and the button or a tap
 * around the card closes it.
 */
class CropperErrorDialog() : BaseDialogFragment() {

    @StringRes
    private var messageResId: Int? = null

    /**
     * The message lives only in a field, so a dialog recreated by the system shows the layout's
     * own text.
     */
    constructor(@StringRes messageResId: Int) : this() {
        this.messageResId = messageResId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.dialog_cropper_error_alert, container, false)
        messageResId?.let { root.findViewById<TextView>(R.id.message).setText(it) }
        root.findViewById<View>(R.id.button).setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the 'ok' button.")
            dismiss()
        })
        root.findViewById<View>(R.id.touch_outside).setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the fake surroundings")
            dismiss()
        })
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        private const val TAG = "CropperErrorDialog"

        fun display(fragmentManager: FragmentManager?, @StringRes messageResId: Int): CropperErrorDialog {
            val dialog = CropperErrorDialog(messageResId)
            // Throws if no FragmentManager is given; TAG doubles as the fragment tag.
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }
}
