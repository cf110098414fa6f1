/*
 * Adapts the shared cropping camera screen to the textbooks flow. On creation it removes the
 * camera container's margins and hides and disables the navigation bar. The back handler restores
 * the navigation bar. The captured image URI is kept in a ViewModel scoped to the textbooks
 * navigation graph, so it outlives this fragment and is shared with the graph's other
 * destinations. Moving on to cropping happens through the generated camera-to-crop action.
 */
package com.velmerel.student.textbooks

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
import com.velmerel.student.general.CropperCameraFragment
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CameraFragment : CropperCameraFragment() {

    /**
     * The ViewModel belongs to the textbooks_graph back stack entry, not to this fragment, so it
     * survives navigation between destinations in that graph.
     */
    private val textbooksViewModel: TextbooksViewModel by hiltNavGraphViewModels(R.id.textbooks_graph)

    override val appSectionLaunchLocation get() = EventsUtil.AppSectionParam.TEXTBOOK
    override val appFeature: AppFeature get() {
        return AppFeature.TEXTBOOKS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call's return value is ignored; the fragment returns binding.root after
        // adjusting it.
        super.onCreateView(inflater, container, savedInstanceState)
        // The cast throws if the container's parent is not a ConstraintLayout. Setting
        // layoutParams back and requesting layout makes the zeroed margins take effect.
        val params = binding.cameraContainer.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        binding.cameraContainer.layoutParams = params
        binding.cameraContainer.requestLayout()
        // Both calls are undone in handleOnBackPressed; a new way of leaving this screen must
        // restore them as well.
        mainViewModel.setNavBarClickable(false)
        mainViewModel.setNavBarVisibility(View.GONE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cameraToolbarContainer.visibility = View.VISIBLE
        binding.backButton.visibility = View.VISIBLE
        // The button goes through the activity's back press, so it takes the same path as the
        // system back key.
        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })
        binding.aceKeyboardContainer.visibility = View.GONE
    }

    /**
     * Makes the navigation bar usable and visible again, reversing the changes made in
     * onCreateView.
     */
    override fun handleOnBackPressed(): Boolean {
        mainViewModel.setNavBarClickable(true)
        mainViewModel.setNavBarVisibility(View.VISIBLE)
        return true
    }

    override fun resetStack() {
        textbooksViewModel.reset()
    }

    override fun handleDefaultNavTab() {
        // Does nothing
    }

    override val TAG: String = "CameraFragment"

    /**
     * Both image URI accessors delegate to the graph-scoped ViewModel, so the value survives
     * re-creation of this fragment.
     */
    override fun getImageUri(): Uri? = textbooksViewModel.getImageUri()

    override fun setImageUri(imageUri: Uri?) {
        textbooksViewModel.setImageUri(imageUri)
    }

    override fun launchUnlockActionDialog() {
    }

    /**
     * The base opens a picked PDF only from the snapsolve screen, so these are no-ops here.
     */
    override fun setPdfUri(pdfUri: Uri?) = Unit

    override fun navigateToPdfViewer() = Unit

    override fun navigateToPhotoCropper() {
        val currentDestination = findNavController().currentDestination
        // Navigating only while the camera is the current destination stops a repeated call from
        // firing the action out of another destination, where Navigation throws because the action
        // is unknown.
        if (currentDestination != null && currentDestination.id == R.id.navigation_textbook_camera) {
            findNavController().navigate(CameraFragmentDirections.actionNavigationTextbookCameraToNavigationTextbookCrop())
        }
    }

}
