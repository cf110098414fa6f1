/*
 * Wraps a single link string as the share response.
 */
package com.velmerel.student.api.data

data class AceChatShareResponse(val link: String)
