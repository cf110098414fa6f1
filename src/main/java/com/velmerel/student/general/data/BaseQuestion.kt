/*
 * Holds the shared question fields, each open so that subclasses may override it; requestedAt may
 * be null.
 */
package com.velmerel.student.general.data

open class BaseQuestion(
    open val id: String,
    open val slug: String,
    open val text: String,
    open val requestedAt: String?
)
