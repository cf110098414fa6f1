/*
 * Full-screen dialog that loads one image from a URL into its image view with Coil and closes on a
 * button tap. The URL lives only in a field set by the one-argument constructor, so a dialog
 * re-created through the no-argument constructor has no URL and dismisses itself with an error
 * snackbar. The view binding exists from onCreateView until onDestroyView clears it. The companion
 * display method builds the dialog and shows it under a fixed tag.
 */
package com.velmerel.student.ask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import coil.Coil
import coil.request.ImageRequest
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogAskImageViewerBinding
import com.velmerel.student.util.SnackBarUtil

class AskQuestionImageDialog : DialogFragment {
    private var imageUrl: String? = null
    private var _binding: DialogAskImageViewerBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView has cleared
     * the backing field.
     */
    private val binding: DialogAskImageViewerBinding get() = _binding!!

    /**
     * The fragment manager re-creates fragments through this constructor, and that path leaves
     * imageUrl null.
     */
    constructor() : super()
    constructor(imageUrl: String) : super() {
        this.imageUrl = imageUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogAskImageViewerBinding.inflate(inflater)

        // A missing URL dismisses at once but still returns the inflated root, because
        // onCreateView must return a view.
        if (imageUrl == null) {
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            return binding.root
        }
        val imageView: ImageView = binding.questionImage
        // The load runs asynchronously and draws straight into the image view when it finishes.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(imageUrl).target(imageView).build()
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        binding.buttonClose.setOnClickListener(null)
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window is sized in onStart, once the dialog exists, and is taken to be non-null
            // here.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    companion object {
        private const val TAG = "AskQuestionImageDialog"
        /**
         * A null fragmentManager makes the !! below throw instead of showing the dialog.
         */
        fun display(fragmentManager: FragmentManager?, imageUrl: String): AskQuestionImageDialog {
            val exampleDialog = AskQuestionImageDialog(imageUrl)
            exampleDialog.show(fragmentManager!!, TAG)
            return exampleDialog
        }
    }
}
