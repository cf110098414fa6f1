package com.velmerel.student.util.data

import com.velmerel.student.general.data.SolutionStatusStep

/**
 * Data class for the new dialog style status data provided from server model.
 */
data class AskStatusStyle(
    private val step_type: String?,
    private val style_type: String?
) {
    /**
     * Returns the corresponding enum of step_type.
     */
    fun stepType(): SolutionStatusStep = SolutionStatusStep.fromName(step_type)

    /**
     * Returns the corresponding enum of style_type.
     */
    fun styleType(): AskStatusStyleType = AskStatusStyleType.fromName(style_type)
}
