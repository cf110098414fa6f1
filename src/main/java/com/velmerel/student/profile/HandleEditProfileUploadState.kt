package com.velmerel.student.profile

import android.view.View
import androidx.navigation.fragment.findNavController
import com.velmerel.student.R
import com.velmerel.student.profile.PublicProfileViewModel.EditProfileUploadState
import com.velmerel.student.profile.PublicProfileViewModel.ProfileState
import com.velmerel.student.util.SnackBarUtil

internal suspend fun handleEditProfileUploadState(
    frag: EditPublicProfileFragment,
    uploadState: EditProfileUploadState
) {
    when (uploadState) {
        is EditProfileUploadState.Idle -> {
            // Keep the overlay up while the profile itself is still loading.
            if (frag.publicProfileViewModel.profileState.value !is ProfileState.Loading) {
                (frag.binding.progressOverlay as? View)?.visibility = View.GONE
            }
            Unit
        }

        is EditProfileUploadState.UpdatingPublicProfile -> {
            (frag.binding.progressOverlay as? View)?.visibility = View.VISIBLE
            Unit
        }

        is EditProfileUploadState.UpdatedUserProfileSuccess -> {
            if (uploadState.profilePic != null) {
                // This means user has added profile picture set newProfileImage to null and imageUploaded to true
                frag.newProfileImage = null
                frag.imageUploaded = true
            }

            // A null or false result from the private data update is treated as failure.
            var isSuccess = frag.updatePrivateProfileData(uploadState).getOrNull()
            frag.refreshSaveButtonState()

            // Reset before popping back so the success state is not handled again.
            frag.publicProfileViewModel.resetEditState()
            (frag.binding.progressOverlay as? View)?.visibility = View.GONE

            if (isSuccess == true) {
                SnackBarUtil.successSnackbar(frag.requireActivity(), R.string.profile_edit_update_profile_success)
            } else {
                // Profile data update failed or gave no result
                SnackBarUtil.alertSnackbar(frag.requireActivity(), R.string.error_user_data_update)
            }

            // Pop back only after a successful save from the unsaved-changes dialog.
            if (uploadState.isFromUnSavedDialog && isSuccess == true) {
                // Go back to Profile when back is pressed and profile is saved via Un saved changes dialog
                frag.findNavController().popBackStack()
            }
        }

        is EditProfileUploadState.Error -> {
            // The picture may already be uploaded despite the error, so keep it and stop treating
            // it as pending.
            if (uploadState.profilePic != null) {
                // Since error has happened after image upload update it to main view model
                frag.mainViewModel.updateProfilePic(uploadState.profilePic)
                // This means user has added profile picture set newProfileImage to null and imageUploaded to true
                frag.newProfileImage = null
                frag.imageUploaded = true
            }

            // Reset error state and show Snackbar
            frag.publicProfileViewModel.resetEditState()
            (frag.binding.progressOverlay as? View)?.visibility = View.GONE
            SnackBarUtil.alertSnackbar(frag.requireActivity(), R.string.error_user_data_update)
            // Refresh after the image flags change so the save button reflects them.
            frag.refreshSaveButtonState()
        }

        is EditProfileUploadState.SkippedSaveAction -> frag.findNavController().popBackStack()
    }
}
