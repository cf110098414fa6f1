/*
 * Forwards text received from the search camera dialog, null included, unchanged to the search
 * fragment's cropped-image handler.
 */
package com.velmerel.student.textbooks

class CroppedImageListener(
    fragment: SearchFragment
) : SearchCameraDialogClickListeners {
    val fragment: SearchFragment

    init {
        this.fragment = fragment
    }

    override fun onDataReceived(query: String?) {
        fragment.handleCroppedImageSelection(query)
    }
}
