/*
 * Forwards a nullable Boolean to handleFetchVisibilityV1 on the AskFragment it was bound to, so it
 * can serve as a one-argument callback.
 */
package com.velmerel.student.ask

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AskFragment.handleFetchVisibilityV1
private class HandleFetchVisibilityV1Reference(receiver: Any) : FunctionReferenceImpl(1, receiver, AskFragment::class.java, "handleFetchVisibilityV1", "handleFetchVisibilityV1(Ljava/lang/Boolean;)V", 0), Function1<Boolean?, Any?> {
    /**
     * The cast throws ClassCastException if the bound receiver is not an AskFragment.
     */
    override fun invoke(value: Boolean?) {
        (this.receiver as AskFragment).handleFetchVisibilityV1(value)
    }
}
