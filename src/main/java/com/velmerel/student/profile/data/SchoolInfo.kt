/*
 * Serializable school record for Algolia indexing: every descriptive field may be null, but the
 * object ID is required.
 */
package com.velmerel.student.profile.data

import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.Serializable

@Serializable
data class SchoolInfo(
    val acronym: String?,
    val address: String?,
    val city: String?,
    val name: String?,
    val state: String?,
    val zip: String?,
    override val objectID: ObjectID
): Indexable
