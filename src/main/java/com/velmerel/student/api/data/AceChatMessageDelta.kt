/*
 * Pairs a role with a delta string where AceChatMessage carries full content.
 */
package com.velmerel.student.api.data

data class AceChatMessageDelta(val role: String, val delta: String)
