/*
 * Carries one nullable flag for viewing the phase two upgrade, which defaults to true.
 */
package com.velmerel.student.util.data

data class TutorialOptionsData(val view_phase_two_upgrade: Boolean? = true)
