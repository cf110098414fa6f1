/*
 * Orders subjects of interest by ascending id, the same rule as editSubjectsOfInterestComparator.
 */
package com.velmerel.student.profile

import com.velmerel.student.profile.data.SubjectOfInterest

fun sortCurrentEditSubjectsOfInterestComparator() = compareBy<SubjectOfInterest> { it.id }
