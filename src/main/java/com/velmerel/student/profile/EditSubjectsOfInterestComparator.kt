/*
 * Builds an ordering of subjects of interest by ascending id.
 */
package com.velmerel.student.profile

import com.velmerel.student.profile.data.SubjectOfInterest

fun editSubjectsOfInterestComparator() = compareBy<SubjectOfInterest> { it.id }
