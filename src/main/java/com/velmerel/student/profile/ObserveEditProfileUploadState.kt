/*
 * Forwards each upload state to handleEditProfileUploadState; collectLatest cancels an unfinished
 * handler when a newer state arrives.
 */
package com.velmerel.student.profile

import kotlinx.coroutines.flow.collectLatest

private suspend fun observeEditProfileUploadState(frag: EditPublicProfileFragment) {
    frag.publicProfileViewModel.editProfileUploadState.collectLatest { uploadState ->
        handleEditProfileUploadState(frag, uploadState)
    }
}
