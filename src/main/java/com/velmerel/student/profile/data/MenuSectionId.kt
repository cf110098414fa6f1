/*
 * Names the sections that the profile menu groups its entries into.
 */
package com.velmerel.student.profile.data

enum class MenuSectionId {
    SETTINGS, SOCIAL, RATE_APP, MISCELLANEOUS, LOG_OUT
}
