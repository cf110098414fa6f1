/*
 * Asks for the camera permission through the fragment's permission launcher when invoked.
 */
package com.velmerel.student.profile

import android.Manifest

internal class LaunchCameraPermissionCallback(
    private val fragment: EditPublicProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.permReqLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }
}
