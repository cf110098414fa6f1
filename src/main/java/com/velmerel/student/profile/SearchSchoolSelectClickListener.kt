/*
 * Callback that receives the school picked in the search dialog.
 */
package com.velmerel.student.profile

import com.velmerel.student.profile.data.SchoolInfo

interface SearchSchoolSelectClickListener {
    fun onSchoolSelect(selectedSchool: SchoolInfo)
}
