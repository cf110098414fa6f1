/*
 * Coil request listener attached to assistant image loads. When a load fails, it logs the error
 * and removes the click handling that onBindViewHolder gave aceMessage, so the failed image cannot
 * be opened. Start, cancel and success events need no action.
 */
package com.velmerel.student.ace

import android.util.Log
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class AceMessageImageListener(
    private val holder: AceChatListAdapter.ViewHolder
) : ImageRequest.Listener {

    @Suppress("UNUSED_PARAMETER")
    override fun onStart(request: ImageRequest) {
        // No-op
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onCancel(request: ImageRequest) {
        // No-op
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        Log.d("AceChatListAdapter", "Error loading message image", result.throwable)
        holder.binding.aceMessage.isClickable = false
        holder.binding.aceMessage.isFocusable = false
        holder.binding.aceMessage.setOnClickListener(null)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // No-op
    }
}
