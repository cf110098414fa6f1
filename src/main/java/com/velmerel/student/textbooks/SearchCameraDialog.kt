/*
 * Shows the camera screen of the textbook search and keeps the captured image URI in a
 * TextbooksViewModel scoped to the textbooks navigation graph, where the crop dialog reads it
 * back. The listener given to display is passed on to SearchCropDialog when cropping starts. When
 * the dialog has no listener, it dismisses itself at once and shows an error snackbar. The PDF
 * hooks do nothing here.
 */
package com.velmerel.student.textbooks

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.velmerel.student.R
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchCameraDialog : Hilt_SearchCameraDialog {

    /**
     * The base class reads this tag, and display passes the same constant to show().
     */
    override val TAG: String
        get() = Companion.TAG

    /**
     * Scoped to textbooks_graph, so SearchCropDialog gets the same instance and sees the URI set
     * here.
     */
    private val textbooksViewModel by hiltNavGraphViewModels<TextbooksViewModel>(R.id.textbooks_graph)

    /**
     * Null when the fragment was built by the no-arg constructor, such as when the framework
     * recreates it, and onCreateView treats that as an error.
     */
    private var searchCameraDialogClickListeners: SearchCameraDialogClickListeners? = null

    constructor(): super()

    constructor(searchCameraDialogClickListeners: SearchCameraDialogClickListeners): this() {
        this.searchCameraDialogClickListeners = searchCameraDialogClickListeners
    }

    companion object {

        private const val TAG = "SearchCameraDialog"

        /**
         * Throws a NullPointerException when fragmentManager is null, because of the !!.
         */
        fun display(fragmentManager: FragmentManager?, searchCameraDialogClickListeners: SearchCameraDialogClickListeners): SearchCameraDialog {
            val dialog = SearchCameraDialog(searchCameraDialogClickListeners)
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Without a listener the recognized text has nowhere to go, so the dialog closes even if
        // state was already saved and returns the root view.
        if (searchCameraDialogClickListeners == null) {
            dismissAllowingStateLoss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            return binding.root
        }

        // Keep the camera preview below the toolbar
        val params = binding.cameraContainer.layoutParams as ConstraintLayout.LayoutParams
        // The top margin is the toolbar height in pixels, truncated to an int, so 56.7 becomes 56.
        params.setMargins(
            0,
            resources.getDimension(R.dimen.toolbar_v1_height).toInt(),
            0,
            0
        )
        binding.cameraContainer.layoutParams = params
        // Asks for a new layout pass so the changed margin takes effect.
        binding.cameraContainer.requestLayout()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The toolbar, back button and gallery entry are shown, and the keyboard and folder
            // entries are hidden.
            cameraToolbarContainer.isVisible = true
            backButton.isVisible = true
            aceKeyboardContainer.isGone = true
            aceFolderContainer.isGone = true
            aceGalleryContainer.isVisible = true
        }
    }

    override fun getImageUri(): Uri? = textbooksViewModel.getImageUri()

    override fun setImageUri(uri: Uri?) {
        textbooksViewModel.setImageUri(uri)
    }

    override fun navigateToPhotoCropper() {
        // Inside run, this is the listener, so the crop dialog gets the same callback; when there
        // is no listener, nothing opens.
        searchCameraDialogClickListeners?.run { SearchCropDialog.display(parentFragmentManager, this) }
    }

    override fun navigateToPdfViewer() = Unit

    override fun setPdfUri(pdfUri: Uri?) = Unit
}
