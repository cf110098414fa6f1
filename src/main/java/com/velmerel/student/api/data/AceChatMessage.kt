/*
 * One chat turn, pairing a role string with its full text content.
 */
package com.velmerel.student.api.data

data class AceChatMessage(val role: String, val content: String)
