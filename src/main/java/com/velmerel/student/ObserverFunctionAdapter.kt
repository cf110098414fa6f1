/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it.
 */
package com.velmerel.student

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter
{
    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    public override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Equality and hashCode both use the wrapped function, so two adapters around the same
    // function compare equal.
    public override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
