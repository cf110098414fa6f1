/*
 * This continuation stores the result it is resumed with, sets the sign bit of label, and calls
 * the fragment's launchInitialSearches again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velmerel.student.general

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LaunchInitialSearchesContinuation(private val fragment: PracticalQuestionFragmentV1, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var spilledValue: Any? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit. A label of 2 becomes 0x80000002, and its
        // low bits still hold the stored step.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation as its explicit last argument
        return (fragment::launchInitialSearches as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
