/*
 * Handles the crop step of the textbook search. Each image-related property delegates to the
 * TextbooksViewModel scoped to the textbooks graph, so the URI captured by the camera dialog, the
 * cropped URI and ratio, and the processing response are all kept in one place. The base class
 * sends the encoded image through postProcessImage, and navigateToResults then closes the dialog
 * and gives the response text to the listener. When no listener is present, the dialog dismisses
 * itself at once, as the camera dialog does.
 */
package com.velmerel.student.textbooks

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.velmerel.student.R
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response

@AndroidEntryPoint
class SearchCropDialog : Hilt_SearchCropDialog {

    /**
     * The same constant that display passes to show().
     */
    override fun TAG(): String = TAG

    private val textbooksViewModel by hiltNavGraphViewModels<TextbooksViewModel>(R.id.textbooks_graph)

    /**
     * Null after the no-arg constructor runs, such as when the framework recreates the fragment,
     * and onCreateView checks for that.
     */
    private var searchCameraDialogClickListeners: SearchCameraDialogClickListeners? = null

    constructor(): super()

    constructor(searchCameraDialogClickListeners: SearchCameraDialogClickListeners): this() {
        this.searchCameraDialogClickListeners = searchCameraDialogClickListeners
    }

    companion object {

        private const val TAG = "SearchCropDialog"

        /**
         * The !! throws when fragmentManager is null.
         */
        fun display(fragmentManager: FragmentManager?, searchCameraDialogClickListeners: SearchCameraDialogClickListeners): SearchCropDialog {
            val dialog = SearchCropDialog(searchCameraDialogClickListeners)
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

        // Without a listener the result could not be delivered, so the dialog closes, allowing
        // state loss, and a snackbar reports the error.
        if (searchCameraDialogClickListeners == null) {
            dismissAllowingStateLoss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            return binding.root
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the use button container, which the base layout leaves hidden unless set here.
        binding.useButtonContainer.isVisible = true
    }

    override fun shouldHideBottomNavBarOnCreate(): Boolean = false

    override fun shouldShowBottomNavBarOnDestroy(): Boolean = false

    /**
     * Reads the URI that SearchCameraDialog stored in the shared view model.
     */
    override var imageUri: Uri?
        get() = textbooksViewModel.getImageUri()
        set(uri) {
            textbooksViewModel.setImageUri(uri)
        }

    override var croppedImageUri: Uri?
        get() = textbooksViewModel.getCroppedImageUri()
        set(uri) {
            textbooksViewModel.setCroppedImageUri(uri)
        }

    override var croppedImageRatio: Float
        get() = textbooksViewModel.getCroppedImageRatio()
        set(ratio) {
            textbooksViewModel.setCroppedImageRatio(ratio)
        }

    /**
     * Always null, because this dialog handles only images.
     */
    override val pdfUri: Uri? get() = null

    /**
     * Holds the processing response, whose text navigateToResults passes on.
     */
    override var mathPixData: ProcessImageResponse?
        get() = textbooksViewModel.getMathPixData()
        set(data) {
            textbooksViewModel.setMathPixData(data)
        }

    /**
     * Returns the raw Retrofit Response, so the caller checks whether the request succeeded.
     */
    override suspend fun postProcessImage(encodedString: String): Response<ProcessImageResponse> = textbooksViewModel.postProcessImage(encodedString)

    override fun logTappedAceChatWithUsButton() = Unit

    override fun logTappedSolveButton() = Unit

    override fun navigateToResults() {
        // The call is ignored unless the fragment is attached and its binding still exists, so
        // dismissing and calling back happen at most while the view is alive.
        if (isAdded && _binding != null) {
            // The dialog is dismissed before the callback runs. When the response or its text is
            // null, the listener gets null, and text such as \(x\) arrives as (x).
            dismissAllowingStateLoss()
            // Recognized text is passed on without backslashes
            searchCameraDialogClickListeners?.onDataReceived(mathPixData?.text?.replace("\\", ""))
        }
    }
}
