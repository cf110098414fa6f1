/*
 * Lists four task status codes and turns a name string into one.
 */
package com.velmerel.student.api.data

enum class AceAITaskStatus {
    ST, CO, SO, ER;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, empty or unknown names return null.
         */
        infix fun from(name: String?): AceAITaskStatus? = entries.firstOrNull { it.name == name }
    }
}
