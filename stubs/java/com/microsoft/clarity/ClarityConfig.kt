// Stand-in for Microsoft Clarity's ClarityConfig (com.microsoft.clarity:clarity, not served).
package com.microsoft.clarity

data class ClarityConfig(
    val projectId: String,
    val allowMeteredNetworkUsage: Boolean = false
)
