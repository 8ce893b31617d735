/*
 * Sealed result: Success carries data, and Error carries a Resource.Error.
 */
package com.allarel.dawn.aigc.base

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class LiveState<out T> {
    class Success<out T>(val data: T) : LiveState<T>()
    class Error<out T>(val result: Resource.Error) : LiveState<T>()
}
