package com.velmerel.student.util

import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the upload reaches COMPLETED, FAILED or reports an error; other states such as
 * IN_PROGRESS or PAUSED leave the caller waiting.
 */
suspend fun TransferUtility.uploadFile(
    bucketName: String,
    key: String,
    file: File
): TransferObserver = suspendCancellableCoroutine { cont ->
    val transferObserver = this.upload(bucketName, key, file)

    transferObserver.setTransferListener(object : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState) {
            when (state) {
                // Resumes with the observer so the caller can read the transfer id and final byte
                // counts.
                TransferState.COMPLETED -> cont.resume(transferObserver)
                TransferState.FAILED -> cont.resumeWithException(Exception("File upload failed"))
                else -> {}
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            // Percentage of bytes sent, for logging only; with bytesTotal of zero the float
            // division gives NaN or infinity rather than throwing.
            val halfway = (bytesCurrent.toFloat() / bytesTotal * 100).toInt()
            Log.d("TransferUtility", "ID:$id bytesCurrent: $bytesCurrent bytesTotal: $bytesTotal $halfway%")
        }

        override fun onError(id: Int, ex: Exception?) {
            cont.resumeWithException(ex ?: Exception("Unknown error occurred"))
        }

    })

    // On cancellation the listener is detached first, so no state callback can try to resume a
    // coroutine that is already cancelled.
    cont.invokeOnCancellation {
        transferObserver.cleanTransferListener()
        this.cancel(transferObserver.id)
    }
}
