/*
 * Handles failed user image loads the same way AceMessageImageListener handles assistant images.
 * It logs the error and removes userMessage's click listener, clickability and focusability, and
 * it ignores all other load events.
 */
package com.velmerel.student.ace

import android.util.Log
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class UserMessageImageListener(private val holder: AceChatListAdapter.ViewHolder) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) { /* no-op */ }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) { /* no-op */ }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        Log.d("AceChatListAdapter", "Error loading message image", result.throwable)
        holder.binding.userMessage.isClickable = false
        holder.binding.userMessage.isFocusable = false
        holder.binding.userMessage.setOnClickListener(null)
    }

    override fun onCancel(request: ImageRequest) { /* no-op */ }
}
