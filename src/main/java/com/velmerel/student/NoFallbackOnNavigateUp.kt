/*
 * Fallback for navigate-up that never handles the event.
 */
package com.velmerel.student

/**
 * Default used by the app bar configuration; always returns false.
 */
internal object NoFallbackOnNavigateUp: Function0<Boolean> {
    override fun invoke() = false
}
