/*
 * Sends each profile state to handleProfileState, cancelling unfinished handling when a newer
 * state is emitted.
 */
package com.velmerel.student.profile

import kotlinx.coroutines.flow.collectLatest

private suspend fun observeProfileState(frag: EditPublicProfileFragment) {
    frag.publicProfileViewModel.profileState.collectLatest { state ->
        handleProfileState(frag, state)
    }
}
