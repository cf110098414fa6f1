/*
 * Every field has a default, so the bare constructor gives a non-guest landing request with
 * develop and subject true.
 */
package com.velmerel.student.api.data

data class AceChatRequest(
    val develop: Boolean = true,
    val isGuest: Boolean = false,
    val messages: List<AceChatMessage> = listOf(),
    val images: List<String?> = listOf(),
    val subject: Boolean = true,
    val source: AceChatSourceType = AceChatSourceType.landing,
    val messageSource: String? = null
)
