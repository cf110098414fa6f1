/*
 * Maps each profile load state to the screen. A successful load fills the form and marks it
 * initialized, and loading shows the progress overlay. An error shows a snackbar and leaves the
 * screen, and any other state hides the overlay.
 */
package com.velmerel.student.profile

import android.view.View
import com.velmerel.student.R
import com.velmerel.student.profile.PublicProfileViewModel.ProfileState
import com.velmerel.student.util.SnackBarUtil

internal suspend fun handleProfileState(frag: EditPublicProfileFragment, state: ProfileState) {
    when (state) {
        is ProfileState.UserPublicProfileSuccess -> {
            frag.setProfileData(state)
            frag.hasInitialized = true
            // Text comes from editDisplayName on the view model, read after setProfileData has
            // run.
            frag.binding.displayNameInput.setText(frag.publicProfileViewModel.editDisplayName)
            (frag.binding.progressOverlay as? View)?.visibility = View.GONE
            Unit
        }

        is ProfileState.Loading -> {
            (frag.binding.progressOverlay as? View)?.visibility = View.VISIBLE
            Unit
        }

        is ProfileState.Error -> {
            SnackBarUtil.alertSnackbar(
                frag.requireActivity(),
                frag.binding.root,
                R.string.error_general
            )
            // This branch leaves through the activity's back handling and does not touch the
            // overlay.
            frag.requireActivity().onBackPressed()
        }

        else -> {
            (frag.binding.progressOverlay as? View)?.visibility = View.GONE
            Unit
        }
    }
}
