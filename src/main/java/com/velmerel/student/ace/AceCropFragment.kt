/*
 * Crop step of the ace image-attach flow. Its image, crop and PDF state lives in an AceViewModel
 * scoped to the ace_graph back-stack entry, so the property overrides read and write values that
 * other destinations in that graph also see. Opening the view posts a use-image event, sets the
 * attach-flow flag and shows the use button. The solve action posts a continue event and logs
 * whether the source was a PDF or an image. Navigating to results happens only while the fragment
 * is still on the crop destination.
 */
package com.velmerel.student.ace

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController

import com.velmerel.student.R
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.util.EventsUtil

import dagger.hilt.android.AndroidEntryPoint

import retrofit2.Response

@AndroidEntryPoint
class AceCropFragment : Hilt_AceCropFragment() {
    // The view model is shared across the ace navigation graph
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.ace_graph)
    }

    /**
     * Store, factory and extras all come from the graph entry, so Hilt builds one view model that
     * lives as long as ace_graph stays on the back stack.
     */
    private val aceViewModel: AceViewModel by createViewModelLazy(
        viewModelClass = AceViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry.defaultViewModelProviderFactory) },
        extrasProducer = { backStackEntry.defaultViewModelCreationExtras },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_BTN_USE_IMAGE)
        aceViewModel.inImageAttachFlow = true
        binding.useButtonContainer.visibility = View.VISIBLE
    }

    override fun resetStack() = aceViewModel.reset()

    override var imageUri: Uri?
        get() = aceViewModel.selectedImageUri
        set(value) { aceViewModel.selectedImageUri = value }

    override var croppedImageUri: Uri?
        get() = aceViewModel.croppedImageUri
        set(value) { aceViewModel.croppedImageUri = value }

    override var croppedImageRatio: Float
        get() = aceViewModel.croppedImageRatio
        set(value) { aceViewModel.croppedImageRatio = value }

    override val pdfUri: Uri?
        get() = aceViewModel.selectedPdfUri

    /**
     * Reads always return null and writes are discarded, so nothing is kept here.
     */
    override var mathPixData: ProcessImageResponse?
        get() = null
        set(_) {}

    /**
     * Returns a fixed successful response built locally; encodedString is not used.
     */
    override suspend fun postProcessImage(encodedString: String): Response<ProcessImageResponse> {
        return Response.success(ProcessImageResponse(0.0, "", true))
    }

    override fun logTappedAceChatWithUsButton() {
    }

    override fun logTappedSolveButton() {
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_BTN_CROP_CONTINUE)
        // A non-null selectedPdfUri is logged as file; otherwise the source is logged as image.
        EventsUtil.logTappedAceUseImage(if (aceViewModel.selectedPdfUri != null) EventsUtil.AceUseImageType.file else EventsUtil.AceUseImageType.image)
    }

    override fun navigateToResults() {
        // Guards against navigating after detach, after the view is destroyed, or when the
        // controller has already left the crop destination, where the crop-to-ace action would not
        // resolve.
        if (this@AceCropFragment.isAdded && _binding != null && findNavController().currentDestination?.id ==
            R.id.navigation_ace_crop) {
            val action = AceCropFragmentDirections.actionNavigationAceCropToNavigationAce()
            findNavController().navigate(action)
        }
    }

    override fun handleOnBackPressed(): Boolean {
        aceViewModel.clearCropperData()
        return true
    }

    override fun shouldHideBottomNavBarOnCreate() = true

    override fun shouldShowBottomNavBarOnDestroy(): Boolean {
        // The bar stays hidden when moving on to the camera or PDF screens; any other destination,
        // including null, shows it.
        return !(findNavController().currentDestination?.id == R.id.navigation_ace_camera ||
                findNavController().currentDestination?.id == R.id.navigation_ace_pdf)
    }

    override fun TAG(): String = "AceCropFragment"
}
