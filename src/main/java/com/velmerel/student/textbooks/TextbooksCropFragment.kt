/*
 * Provides a crop screen for the textbooks flow by overriding superclass hooks. Its four image and
 * result properties keep no state of their own and read and write a TextbooksViewModel shared
 * across the textbooks navigation graph. That lets the values outlive this fragment while the
 * graph stays on the back stack. Recognition requests go through the view model, and results open
 * search with the recognized text as the query.
 */
package com.velmerel.student.textbooks

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController

import com.velmerel.student.R
import com.velmerel.student.api.data.ProcessImageResponse

import dagger.hilt.android.AndroidEntryPoint

import retrofit2.Response

@AndroidEntryPoint
class TextbooksCropFragment : Hilt_TextbooksCropFragment() {

    override fun TAG(): String = "TextbooksCropFragment"

    /**
     * Like the three properties below, this passes straight through to the shared view model.
     */
    override var imageUri: Uri?
        get() = textbooksViewModel.imageUri
        set(value) {
            textbooksViewModel.imageUri = value
        }

    override var croppedImageUri: Uri?
        get() = textbooksViewModel.croppedImageUri
        set(value) {
            textbooksViewModel.croppedImageUri = value
        }

    override var croppedImageRatio: Float
        get() = textbooksViewModel.croppedImageRatio
        set(value) {
            textbooksViewModel.croppedImageRatio = value
        }

    override var mathPixData: ProcessImageResponse?
        get() = textbooksViewModel.mathPixData
        set(value) {
            textbooksViewModel.mathPixData = value
        }

    /**
     * One instance per textbooks_graph back-stack entry, so other screens in that graph see the
     * same values.
     */
    private val textbooksViewModel by hiltNavGraphViewModels<TextbooksViewModel>(
        R.id.textbooks_graph
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.useButtonContainer.visibility = View.VISIBLE
    }

    override suspend fun postProcessImage(encodedString: String): Response<ProcessImageResponse> {
        return textbooksViewModel.postProcessImage(encodedString)
    }

    override fun navigateToResults() {
        // The guard skips navigation once the destination has already changed, since this action
        // exists only from the crop destination.
        if (findNavController().currentDestination?.id == R.id.navigation_textbook_crop) {
            // Backslashes are removed, so recognized text \sqrt{4} becomes sqrt{4}. With no data
            // or no text, the query is null.
            val cameraSearchQuery = mathPixData?.text?.replace("\\", "")
            val action = TextbooksCropFragmentDirections.actionNavigationTextbookCropToNavigationSearch(cameraSearchQuery)
            findNavController().navigate(action)
        }
    }

    override fun shouldShowBottomNavBarOnDestroy(): Boolean {
        // The bottom bar is shown again unless the fragment is being left for the camera
        // destination.
        return findNavController().currentDestination?.id != R.id.navigation_textbook_camera
    }

    override fun logTappedSolveButton() {
        // No-op
    }

    override fun logTappedAceChatWithUsButton() {
        // No-op
    }

    override fun resetStack() {
        textbooksViewModel.reset()
    }

    /**
     * Clears the cropper data on every back press and always returns true.
     */
    override fun handleOnBackPressed(): Boolean {
        textbooksViewModel.clearCropperData()
        return true
    }
}
