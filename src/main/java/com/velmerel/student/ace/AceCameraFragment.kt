/*
 * Sets up the inherited camera screen for the ACE image-attach flow. onCreateView moves the camera
 * view below the toolbar and hides and locks the main navigation bar. onViewCreated marks the
 * attach flow as active and leaves only the toolbar and back control visible. The chosen image URI
 * is kept in an AceViewModel scoped to the ace_graph navigation graph. Back handling clears
 * cropper data and restores the nav bar, and the PDF, default-tab and unlock hooks do nothing
 * here.
 */
package com.velmerel.student.ace

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.velmerel.student.AppFeature
import com.velmerel.student.R
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AceCameraFragment : Hilt_AceCameraFragment() {
    /**
     * Scoping to ace_graph shares one instance with the other destinations in that graph, so the
     * image URI stays available after leaving this screen.
     */
    private val aceViewModel: AceViewModel by hiltNavGraphViewModels(R.id.ace_graph)

    override val TAG: String = "AceCameraFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Push the camera below the toolbar
        val layoutParams = binding.cameraContainer.layoutParams as ConstraintLayout.LayoutParams
        // getDimension returns pixels as a float, and toInt truncates it for the top margin.
        layoutParams.setMargins(0, resources.getDimension(R.dimen.toolbar_v1_height).toInt(), 0, 0)
        binding.cameraContainer.layoutParams = layoutParams
        binding.cameraContainer.requestLayout()
        // The nav bar stays disabled and hidden for the camera session; handleOnBackPressed
        // restores both.
        mainViewModel.setNavBarClickable(false)
        mainViewModel.setNavBarVisibility(View.GONE)

        return binding.root
    }

    override fun resetStack() {
        aceViewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aceViewModel.inImageAttachFlow = true
        binding.cameraToolbarContainer.visibility = View.VISIBLE
        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })
        binding.aceKeyboardContainer.visibility = View.GONE
        binding.aceGalleryContainer.visibility = View.GONE
        binding.aceFolderContainer.visibility = View.GONE
    }

    override fun setPdfUri(pdfUri: Uri?) {
        // noop
    }

    override fun getImageUri(): Uri? {
        return aceViewModel.selectedImageUri
    }

    /**
     * Writing into the graph-scoped view model keeps the URI through configuration changes and the
     * move to cropping.
     */
    override fun setImageUri(imageUri: Uri?) {
        aceViewModel.selectedImageUri = imageUri
    }

    override fun handleOnBackPressed(): Boolean {
        aceViewModel.clearCropperData()
        mainViewModel.setNavBarClickable(true)
        mainViewModel.setNavBarVisibility(View.VISIBLE)
        return true
    }

    override fun navigateToPhotoCropper() {
        val currentNavDest = findNavController().currentDestination
        // Navigation happens only while the camera is still the current destination. A repeated
        // call after leaving is ignored, so navigate never runs with an action the new destination
        // doesn't know.
        if (currentNavDest?.id == R.id.navigation_ace_camera) {
            findNavController().navigate(
                    AceCameraFragmentDirections.actionNavigationAceCameraToNavigationAceCrop())
        }
    }

    override fun navigateToPdfViewer() {
        // noop
    }

    override fun handleDefaultNavTab() {
        // noop
    }

    override val appSectionLaunchLocation: EventsUtil.AppSectionParam get() {
        return EventsUtil.AppSectionParam.ACE
    }

    override val appFeature: AppFeature get() {
        return AppFeature.ACE
    }

    override fun launchUnlockActionDialog() {
        // noop
    }
}
