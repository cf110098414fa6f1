package com.velmerel.student.ask

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.velmerel.student.R
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewQuestionCameraDialog(): Hilt_NewQuestionCameraDialog() {

    /**
     * This constructor is not used when the system recreates the fragment; the no-argument path
     * leaves the listener null.
     */
    constructor(
        newQuestionCropperCompleteClickListener: NewQuestionCropperCompleteClickListener
    ) : this() {
        this.newQuestionCropperCompleteClickListener = newQuestionCropperCompleteClickListener
    }

    override val TAG: String get() = "NewQuestionCameraDialog"

    /**
     * Stays null after recreation, which onCreateView treats as an error and closes the dialog.
     */
    private var newQuestionCropperCompleteClickListener: NewQuestionCropperCompleteClickListener? = null

    private val newQuestionViewModel by activityViewModels<NewQuestionViewModel>()

    companion object {
        private const val TAG = "NewQuestionCameraDialog"

        fun display(fragmentManager: FragmentManager?, newQuestionCropperCompleteClickListener: NewQuestionCropperCompleteClickListener): NewQuestionCameraDialog {
            val newQuestionCameraDialog = NewQuestionCameraDialog(newQuestionCropperCompleteClickListener)
            newQuestionCameraDialog.show(fragmentManager!!, TAG)
            return newQuestionCameraDialog
        }
    }

    // region Lifecycle functions

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate and set the layout for the fragment
        super.onCreateView(inflater, container, savedInstanceState)

        // Check to make sure the parameters are correct
        if(newQuestionCropperCompleteClickListener == null) {
            // Dismisses at once and returns the root so the framework still receives a view.
            dismissAllowingStateLoss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            return binding.root
        }

        // Add margin above cameraContainer, so that the ConstraintLayout toolbarContainer will not overlay
        // The container sits inside a ConstraintLayout, so its params are ConstraintLayout's
        val params = binding.cameraContainer.layoutParams as ConstraintLayout.LayoutParams
        // Top margin = toolbar height
        params.setMargins(0, resources.getDimension(R.dimen.toolbar_v1_height).toInt(), 0, 0)
        binding.cameraContainer.layoutParams = params // This is what applies the params
        // Last step was to request a layout
        binding.cameraContainer.requestLayout()

        // Return the root of the ViewBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the toolbar and back button and hides the keyboard, folder and gallery entry
        // points this flow does not offer.
        binding.cameraToolbarContainer.visibility = View.VISIBLE
        binding.backButton.visibility = View.VISIBLE
        binding.aceKeyboardContainer.visibility = View.GONE
        binding.aceFolderContainer.visibility = View.GONE
        binding.aceGalleryContainer.visibility = View.GONE
    }

    // endregion -- Lifecycle functions

    // region Getter / Setter methods

    override fun getImageUri(): Uri? = newQuestionViewModel.selectedImageUri

    /**
     * The URI lives in the activity-scoped view model, so it outlasts this dialog and stays
     * readable by the crop step.
     */
    override fun setImageUri(imageUri: Uri?) {
        newQuestionViewModel.selectedImageUri = imageUri
    }

    /**
     * Ignored because this flow takes images only, not PDFs.
     */
    override fun setPdfUri(pdfUri: Uri?) {
    }

    // endregion -- Getter / Setter methods

    // region Navigation functions

    // Launch the cropper dialog as a fragment
    override fun navigateToPhotoCropper() {
        // Navigate to NewQuestionCropDialog
        if (newQuestionCropperCompleteClickListener != null) NewQuestionCropDialog.display(parentFragmentManager, newQuestionCropperCompleteClickListener!!)
    }

    /**
     * Left empty since the PDF path is never offered here.
     */
    override fun navigateToPdfViewer() {
        // The new ask question dialog does not support uploading PDF documents
    }

    // endregion -- Navigation functions
}
