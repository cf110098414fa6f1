/*
 * Two solution kinds, looked up from a string name by from.
 */
package com.velmerel.student.api.data

enum class SolutionType {
    question,
    qa_question;

    companion object {
        /**
         * Case-sensitive exact match, so null or an unknown name yields null.
         */
        fun from(name: String?): SolutionType? = entries.find { it.name == name }
    }
}
