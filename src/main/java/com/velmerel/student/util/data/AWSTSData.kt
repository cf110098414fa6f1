package com.velmerel.student.util.data

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility

/**
 * Pairs an optional S3 TransferUtility with an optional error; both default to null.
 */
data class AWSTSData(
    val transferUtility: TransferUtility? = null,
    val transferError: Throwable? = null,
)
