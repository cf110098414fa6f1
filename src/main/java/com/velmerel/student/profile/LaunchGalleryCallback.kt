/*
 * Opens the fragment's gallery photo picker when invoked.
 */
package com.velmerel.student.profile

internal class LaunchGalleryCallback(
    private val fragment: EditPublicProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.launchGalleryPhotoPicker()
    }
}
