/*
 * Holds optional dialog and charge-info style names plus an optional list of strings.
 */
package com.velmerel.student.util.data

data class SubInfoRevampConfigData(
    val dialog_style: String? = null,
    val charge_info_style: String? = null,
    val value_prop_list: List<String>? = null
)
