/*
 * Holds one nullable flag for the support menu option, which defaults to false.
 */
package com.velmerel.student.util.data

data class SupportOptionsData(val show_support_menu_option: Boolean? = false)
