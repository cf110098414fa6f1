/*
 * Suspending call that fetches a slug's user books via the paginated query, passing 20.
 */
package com.velmerel.student.profile

suspend fun PublicProfileViewModel.fetchAssignedTextBooks(slug: String) = retrievePaginatedUserBooksQueryFromServer(slug, 20)
