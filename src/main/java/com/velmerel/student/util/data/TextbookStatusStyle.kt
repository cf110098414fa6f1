/*
 * Keeps the step and style names as raw strings and converts them to enum values only when
 * stepType or styleType is called.
 */
package com.velmerel.student.util.data

import com.velmerel.student.general.data.SolutionStatusStep

data class TextbookStatusStyle(private val step_type: String?, private val style_type: String?) {
    fun stepType() = SolutionStatusStep.fromName(step_type)
    fun styleType() = TextbookStatusStyleType.fromName(style_type)
}
