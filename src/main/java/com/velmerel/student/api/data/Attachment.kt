/*
 * Holds a single attachment reference whose URL may be absent.
 */
package com.velmerel.student.api.data

data class Attachment(val url: String?)
