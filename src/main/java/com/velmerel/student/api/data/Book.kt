/*
 * Pairs a book title with its URL, and either of them may be null.
 */
package com.velmerel.student.api.data

data class Book(val title: String?, val url: String?)
