/*
 * Runs the snapsolve crop screen. It keeps no image state of its own: the selected image, the crop
 * result, the crop ratio, the selected PDF and the processing result all live in the
 * SnapsolveViewModel scoped to the snapsolve graph, so other screens of that graph see the same
 * values. Signed-out users are stopped at the cropper flow button with a sign-up modal, and
 * signed-in users fall through to the inherited flow. navigateToResults picks the results or
 * no-results screen by whether the recognized text is blank. Back press and resetStack both clear
 * the shared view model.
 */
package com.velmerel.student.snapsolve

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.velmerel.student.AppFeature
import com.velmerel.student.MainActivity
import com.velmerel.student.R
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.util.EventsUtil
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response

@AndroidEntryPoint
class SnapCropFragment : Hilt_SnapCropFragment() {
    // Shared with the other snapsolve screens through the nav graph's back stack entry
    private val snapsolveViewModel: SnapsolveViewModel by hiltNavGraphViewModels(R.id.snapsolve_graph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.snapsolveButtonContainer.visibility = View.VISIBLE
    }

    override fun resetStack() = snapsolveViewModel.reset()

    /**
     * Clears the shared snapsolve state and returns true, which reports the back press as handled.
     */
    override fun handleOnBackPressed(): Boolean {
        snapsolveViewModel.reset()
        return true
    }

    override fun TAG(): String = "SnapCropFragment"

    override var imageUri: Uri?
        get() = snapsolveViewModel.selectedImageUri
        set(value) {
            snapsolveViewModel.selectedImageUri = value
        }

    override var croppedImageUri: Uri?
        get() = snapsolveViewModel.croppedImageUri
        set(value) {
            snapsolveViewModel.croppedImageUri = value
        }

    override var croppedImageRatio: Float
        get() = snapsolveViewModel.croppedImageRatio
        set(value) {
            snapsolveViewModel.croppedImageRatio = value
        }

    /**
     * There is no setter, so this screen can read the selected PDF but cannot change it.
     */
    override val pdfUri: Uri?
        get() = snapsolveViewModel.selectedPdfUri

    override var mathPixData: ProcessImageResponse?
        get() = snapsolveViewModel.mathPixData
        set(value) {
            snapsolveViewModel.mathPixData = value
        }

    override suspend fun postProcessImage(encodedString: String): Response<ProcessImageResponse> =
        snapsolveViewModel.postProcessImage(encodedString)

    override fun handleCropperFlowButton() {
        // This is the login gate. Guests get the sign-up modal tagged with the snapsolve feature
        // and source, and the inherited cropper flow does not run for them.
        if (!mainViewModel.isLoggedIn()) {
            (requireActivity() as MainActivity).apply {
                showSignUpModal(AppFeature.SNAPSOLVE, EventsUtil.SignUpDialogSource.SNAPSOLVE)
            }
        } else {
            super.handleCropperFlowButton()
        }
    }

    override fun logTappedSolveButton() {
        EventsUtil.logTappedSnapsolveSolve()
    }

    override fun logTappedAceChatWithUsButton() {
        EventsUtil.logTappedAceChatWithUs()
    }

    override fun navigateToResults() {
        // Skips calls that arrive after the view is destroyed or the fragment is detached, when
        // the binding and nav controller are no longer usable.
        if (!isAdded || _binding == null) return

        val currentDestination = findNavController().currentDestination
        // Navigates only while the crop screen is the current destination, so a repeated call
        // after navigation has already happened does not fire a crop action from another
        // destination.
        if (currentDestination?.id != R.id.navigation_snap_crop) return

        EventsUtil.logAskedQuestion(EventsUtil.AppSectionParam.SNAPSOLVE)
        // Null data, null text and empty or whitespace-only text all go to no results. For
        // example, text " " is blank and leads to no results, while "x+1" leads to results.
        val action = if (mathPixData?.text.isNullOrBlank()) {
            SnapCropFragmentDirections.actionNavigationSnapCropToNavigationSnapNoResults()
        } else {
            SnapCropFragmentDirections.actionNavigationSnapCropToNavigationSnapResults()
        }
        findNavController().navigate(action)
    }

    /**
     * Keeps the bottom bar hidden when leaving for the snap PDF screen. Any other destination, or
     * a null destination, makes this true, so the bar is shown again.
     */
    override fun shouldShowBottomNavBarOnDestroy() =
        findNavController().currentDestination?.id != R.id.navigation_snap_pdf

    override fun shouldHideBottomNavBarOnCreate() = true
}
