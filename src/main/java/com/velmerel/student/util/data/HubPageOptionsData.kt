/*
 * Holds the hub page buttons in display order, empty by default.
 */
package com.velmerel.student.util.data

data class HubPageOptionsData(
    val option_order: List<HubPageButtonType> = emptyList()
)
