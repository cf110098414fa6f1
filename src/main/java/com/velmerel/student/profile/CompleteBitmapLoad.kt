/*
 * Ends a bitmap load by hiding the progress overlay first.
 */
package com.velmerel.student.profile

import android.graphics.Bitmap
import android.view.View

private suspend fun completeBitmapLoad(
    frag: EditPublicProfileFragment,
    onComplete: (Bitmap) -> Unit,
    resource: Bitmap
) {
    (frag.binding.progressOverlay as? View)?.visibility = View.GONE

    // A paused or detached fragment drops the bitmap without calling onComplete.
    if (frag.isResumed && frag.isAdded) {
        onComplete(resource)
    }
}
