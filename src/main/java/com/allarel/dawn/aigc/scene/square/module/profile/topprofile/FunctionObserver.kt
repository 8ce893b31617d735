/*
 * Wraps a plain Kotlin function as a LiveData Observer and hands every changed value, null
 * included, straight to that function.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    /**
     * Hashes by the wrapped function, matching equals, so hash-based collections see two wrappers
     * of one function as one observer.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
