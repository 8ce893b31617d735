/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value to it. Equality and
 * hash code both come from the wrapped function, so two observers around the same function compare
 * equal.
 */
package com.allarel.dawn.aigc.aiedit.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<Unit> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
