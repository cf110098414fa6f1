/*
 * Pairs a profile menu section's identifier with its ordered list of entries.
 */
package com.velmerel.student.profile.data

data class MenuSection (
    val id: MenuSectionId,
    val options: List<MenuSectionItem>
)
