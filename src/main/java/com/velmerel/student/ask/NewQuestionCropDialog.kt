/*
 * Runs the image-cropping step of the ask-question flow as a dialog, keeping the picked image, the
 * cropped image and the text-recognition result in the activity-scoped NewQuestionViewModel, so
 * the host screen can read them after the dialog closes. display() builds the dialog with a
 * completion listener and shows it. When the base class finishes, navigateToResults dismisses the
 * dialog and then calls that listener. If the framework recreates the dialog through the
 * no-argument constructor, no listener exists, so the dialog closes itself and shows an error.
 */
package com.velmerel.student.ask

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.velmerel.student.R
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response

@AndroidEntryPoint
class NewQuestionCropDialog : Hilt_NewQuestionCropDialog {

    companion object {
        private const val TAG = "NewQuestionCropDialog"

        /**
         * Builds the dialog with its listener and shows it under TAG; a null fragmentManager
         * throws at the !! before anything is shown.
         */
        fun display(fragmentManager: FragmentManager?, newQuestionCropperCompleteClickListener: NewQuestionCropperCompleteClickListener): NewQuestionCropDialog {
            val dialog = NewQuestionCropDialog(newQuestionCropperCompleteClickListener)
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }

    private var newQuestionCropperCompleteClickListener: NewQuestionCropperCompleteClickListener? = null
    private val newQuestionViewModel: NewQuestionViewModel by activityViewModels()

    /**
     * The fragment framework recreates fragments through this constructor, which leaves the
     * listener null.
     */
    constructor()

    constructor(newQuestionCropperCompleteClickListener: NewQuestionCropperCompleteClickListener) : this() {
        this.newQuestionCropperCompleteClickListener = newQuestionCropperCompleteClickListener
    }

    override fun TAG(): String {
        return NewQuestionCropDialog.TAG
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Without a listener the cropped result could not be delivered, so the dialog closes at
        // once and shows a retry-later snackbar.
        if (newQuestionCropperCompleteClickListener == null) {
            dismissAllowingStateLoss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.useButtonContainer.visibility = View.VISIBLE
    }

    override val pdfUri: Uri?
        get() = null

    /**
     * Image and recognition state live in the activity-scoped view model, so the values outlive
     * this dialog and are shared with other fragments of the same activity.
     */
    override var imageUri: Uri?
        get() = newQuestionViewModel.selectedImageUri
        set(imageUri) {
            newQuestionViewModel.selectedImageUri = imageUri
        }

    override var croppedImageUri: Uri?
        get() = newQuestionViewModel.croppedImageUri
        set(croppedImageUri) {
            newQuestionViewModel.croppedImageUri = croppedImageUri
        }

    /**
     * The ratio always reads 0, and any value written to it is discarded.
     */
    override var croppedImageRatio: Float
        get() = 0f
        set(croppedImageRatio) {
            // The ratio is not stored here
        }

    override var mathPixData: ProcessImageResponse?
        get() = newQuestionViewModel.mathPixData
        set(mathPixData) {
            newQuestionViewModel.mathPixData = mathPixData
        }

    /**
     * Forwards the encoded image through the view model to MathPixDataSource and returns its raw
     * Retrofit response.
     */
    override suspend fun postProcessImage(encodedString: String): Response<ProcessImageResponse> {
        return newQuestionViewModel.postProcessImage(encodedString)
    }

    /**
     * Both return false, so this dialog leaves the bottom navigation bar as it is on create and on
     * destroy.
     */
    override fun shouldHideBottomNavBarOnCreate(): Boolean {
        return false
    }

    override fun shouldShowBottomNavBarOnDestroy(): Boolean {
        return false
    }

    override fun navigateToResults() {
        // Returns early if the fragment is detached or its view is already gone, so a late call
        // after teardown does nothing.
        if (!isAdded || _binding == null) return

        // Dismisses first and then notifies. The listener reads the cropped result from the shared
        // view model, not from this dialog.
        dismissAllowingStateLoss()
        newQuestionCropperCompleteClickListener?.onCroppedImageSelected()
    }

    override fun logTappedSolveButton() {
        // No events logged for solving within the ask flow
    }

    override fun logTappedAceChatWithUsButton() {
        // No event logged here
    }
}
