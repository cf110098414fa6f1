/*
 * Suspending shortcut that fetches a public profile by its slug.
 */
package com.velmerel.student.profile

suspend fun PublicProfileViewModel.fetchPublicProfileDeferred(slug: String) = fetchPublicProfileBySlug(slug)
