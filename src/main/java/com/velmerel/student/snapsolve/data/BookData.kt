package com.velmerel.student.snapsolve.data

/**
 * What a textbook and a test prep book share, so a result row can show either one.
 */
abstract class BookData(
    open val id: String,
    open val title: String,
    open val author: String,
    open val edition: Int,
    open val imageUrl: String,
    open var slug: String
)
