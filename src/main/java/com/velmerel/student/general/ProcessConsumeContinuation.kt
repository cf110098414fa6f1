/*
 * Continuation for the fragment's processConsume. It holds values that persist across suspension
 * points. When resumed, it stores the result, sets the top bit of label and calls processConsume
 * again with itself, passing 0 and false as the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velmerel.student.general

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class ProcessConsumeContinuation(
    private val fragment: PracticalQuestionFragmentV1,
    continuation: Continuation<*>?,
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    // Values kept across suspension points of processConsume.
    var savedInt = 0
    var savedObject: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The cast lets the bound reference be called with this continuation as its third
        // argument.
        return (fragment::processConsume as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(0, false, this)
    }
}
