/*
 * Open base model for a recorded answer: only id is required, every other field may be null, and
 * each property is open so subclasses can override it.
 */
package com.velmerel.student.ask.data

open class Answer(
    open val id: String,
    open val videoUrl: String?,
    open val cdnUrl: String?,
    open val duration: Double?,
    open val isActive: Boolean?,
    open val educator: Educator?,
    open val isFinal: Boolean?,
    open val isEncoded: Boolean?,
    open val transcript: String?,
    open val questionSlug: String?,
    open val questionText: String?,
    open val textbookAnswerText: String?,
    open val aiTextAnswer: SelectedAnswer?
)
