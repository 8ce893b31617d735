/*
 * Adapts a plain function into a LiveData Observer that passes each changed value to it.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment

import androidx.lifecycle.Observer

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two wrappers around the same function instance count as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
