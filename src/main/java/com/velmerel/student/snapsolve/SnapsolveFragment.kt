/*
 * Runs the snapsolve camera screen: picked image and PDF URIs go into a view model shared across
 * the snapsolve navigation graph, and taps log an analytics event before the parent class handles
 * gallery, folder and chat actions. onViewCreated wires the toolbar buttons and the reward-center
 * visibility observers, applies remote-config overlay settings and sets the default tab. Pending
 * deep links come from the shared main view model. onResume consumes a plain snapsolve link, while
 * a gallery link waits until enableCameraUI reports true.
 */
package com.velmerel.student.snapsolve

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.velmerel.student.AppFeature
import com.velmerel.student.DeepLinkHandler
import com.velmerel.student.R
import com.velmerel.student.util.AppDeepLinkBuilder
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SnapsolveFragment : Hilt_SnapsolveFragment() {
	/**
	 * Scoped to snapsolve_graph, so every destination in that graph, such as the crop and PDF
	 * screens, sees the same selected URIs.
	 */
	private val snapsolveViewModel: SnapsolveViewModel by hiltNavGraphViewModels(R.id.snapsolve_graph)
	public override fun resetStack() {
		snapsolveViewModel.reset()
	}

	override val TAG: String = "SnapsolveFragment"

	override fun getImageUri(): Uri? = snapsolveViewModel.selectedImageUri

	override fun setImageUri(imageUri: Uri?) {
		snapsolveViewModel.selectedImageUri = imageUri
	}

	override fun setPdfUri(pdfUri: Uri?) {
		snapsolveViewModel.selectedPdfUri = pdfUri
	}

	override fun openGallery() {
		EventsUtil.logTappedImageUpload(appSectionLaunchLocation)
		super.openGallery()
	}

	override fun openFolder() {
		EventsUtil.logTappedFileUpload(appSectionLaunchLocation)
		super.openFolder()
	}

	override val appSectionLaunchLocation: EventsUtil.AppSectionParam
		get() = EventsUtil.AppSectionParam.SNAPSOLVE

	override fun navigateToAce() {
		EventsUtil.logClickedAceChat(EventsUtil.AceFeatureType.chat, appSectionLaunchLocation)
		super.navigateToAce()
	}

	override fun navigateToPhotoCropper() {
		val navController = findNavController()
		// Navigating only while snapsolve is the current destination keeps a second quick call
		// from running this action from the crop screen, where NavController would reject it.
		if (navController.currentDestination?.id == R.id.navigation_snapsolve) {
			val action =
				SnapsolveFragmentDirections.actionNavigationSnapsolveToNavigationSnapCrop()
			navController.navigate(action)
		}
	}

	override fun navigateToPdfViewer() {
		val navController = findNavController()
		if (navController.currentDestination?.id == R.id.navigation_snapsolve) {
			val action =
				SnapsolveFragmentDirections.actionNavigationSnapsolveToNavigationSnapPdf()
			navController.navigate(action)
		}
	}

	override val appFeature: AppFeature
		get() = AppFeature.SNAPSOLVE

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding!!.navToolbarContainer.visibility = View.VISIBLE
		mainViewModel.rewardCenterHighlightVisibility.observe(viewLifecycleOwner) { visibility: Int ->
			rewardCenterHighlightVisibility(
				visibility
			)
		}
		mainViewModel.rewardCenterVisibility.observe(viewLifecycleOwner) { visibility: Int ->
			rewardCenterVisibility(
				visibility
			)
		}
		binding!!.unlockUiRoot.rewardsMenu.setOnClickListener(
			SingleDelayedClickListener {
				Log.d(TAG, "Clicked on the reward center button.")
				launchUnlockActionDialog()
			})
		// Same destination guard as the navigation methods, so a tap that lands after leaving this
		// screen does nothing.
		binding!!.searchMenu.setOnClickListener(SingleDelayedClickListener {
			val navController = findNavController()
			if (navController.currentDestination?.id == R.id.navigation_snapsolve) {
				Log.d(TAG, "Clicked on the search menu button.")
				launchSearchMenu()
			}
		})
		binding!!.settingsMenu.setOnClickListener(SingleDelayedClickListener {
			val navController = findNavController()
			if (navController.currentDestination?.id == R.id.navigation_snapsolve) {
				launchProfileMenu()
			}
		})
		enableCameraUI.observe(viewLifecycleOwner) { enable: Boolean ->
			if (enable && isAdded && _binding != null) {
				// Handle a pending deep link; a gallery deep link removes this observer
				handleDeepLinks(true)
			}
		}
		handleSnapsolveOverlayVisibility()
		handleDefaultNavTab()
	}

	override fun onResume() {
		super.onResume()

		handleDeepLinks(false)
	}

	/**
	 * With checkGallery false, a SNAPSOLVE_GALLERY route is left in place. A later call with true,
	 * made once the camera UI is enabled, clears the handler, clicks the gallery button and drops
	 * the observer. Clearing the handler first marks the link as consumed, so it runs only once.
	 */
	private fun handleDeepLinks(checkGallery: Boolean) {
		if (mainViewModel.isSafeToHandleDeepLink(appFeature)) {
			if (!mainViewModel.isLoggedIn()) {
				showSignUpModal(EventsUtil.SignUpDialogSource.DEEP_LINK)
			} else {
				val deepLinkRoute = mainViewModel.deepLinkHandler?.deepLinkRoute
				when (deepLinkRoute) {
					DeepLinkHandler.DeepLinkLocation.SNAPSOLVE -> {
						mainViewModel.deepLinkHandler = null
					}

					DeepLinkHandler.DeepLinkLocation.SNAPSOLVE_GALLERY -> {
						if (checkGallery) {
							mainViewModel.deepLinkHandler = null
							binding!!.galleryButton.callOnClick()
							// Removes every enableCameraUI observer tied to this view lifecycle,
							// so later true values no longer reopen the gallery.
							enableCameraUI.removeObservers(viewLifecycleOwner)
						}
					}

					else -> {}
				}
			}
		}
	}

	/**
	 * Skips the update when the view binding is already gone.
	 */
	fun rewardCenterHighlightVisibility(visibility: Int) {
		if (_binding != null) {
			binding!!.unlockUiRoot.freeUnlock.visibility = visibility
		}
	}
    
	fun rewardCenterVisibility(visibility: Int) {
		if (_binding != null) {
			binding!!.rewardsMenu.visibility = visibility
		}
	}

	private fun launchSearchMenu() {
		// The search page lies inside the textbooks graph, which an action can't reach from here,
		// so it is opened through its deep link.
		val searchDeepLink = NavDeepLinkRequest.Builder
			.fromUri(AppDeepLinkBuilder.parse(requireContext(), "/navigation_search/false"))
			.build()
		findNavController().navigate(searchDeepLink)
	}

	private fun handleSnapsolveOverlayVisibility() {
		val overlayData = RemoteConfigUtil.getAceSnapsolveOverlay()
		// The check is against true, so a null flag counts as off. The reticle uses INVISIBLE and
		// keeps its layout space, while the text uses GONE and gives its space up.
		if (overlayData.show_reticle == true) {
			binding!!.cameraFrameOverlayReticle.visibility = View.VISIBLE
		} else {
			binding!!.cameraFrameOverlayReticle.visibility = View.INVISIBLE
		}
		if (overlayData.show_text == true) {
			binding!!.cameraFrameOverlayText.visibility = View.VISIBLE
		} else {
			binding!!.cameraFrameOverlayText.visibility = View.GONE
		}
	}

	/**
	 * Makes the bottom nav bar unclickable and hidden before moving into the profile graph.
	 */
	private fun launchProfileMenu() {
		mainViewModel.setNavBarClickable(false)
		mainViewModel.setNavBarVisibility(View.GONE)
		val action = SnapsolveFragmentDirections.actionNavigationSnapsolveToProfileGraph()
		findNavController().navigate(action)
	}
}
