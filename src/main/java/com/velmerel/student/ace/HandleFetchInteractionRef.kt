/*
 * Wraps a fragment as a one-argument function that forwards its nullable Boolean to
 * handleFetchInteraction.
 */
package com.velmerel.student.ace

/**
 * Function reference to [AceFragment.handleFetchInteraction].
 */
internal class HandleFetchInteractionRef(
    private val receiver: AceFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(passedData: Boolean?) {
        receiver.handleFetchInteraction(passedData)
    }
}
