/*
 * Passes the recognized, formatted search query back to the caller.
 */
package com.velmerel.student.textbooks

interface SearchCameraDialogClickListeners {
    fun onDataReceived(formattedQuery: String?)
}
