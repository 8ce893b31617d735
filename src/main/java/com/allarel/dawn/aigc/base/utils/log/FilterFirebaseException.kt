/*
 * One matching rule for ExceptionHandler: an optional exact exception class plus ordered frame
 * prefixes.
 */
package com.allarel.dawn.aigc.base.utils.log

data class FilterFirebaseException(
    val canJumpFirst:Boolean = true,
    val exceptionClass:Class<*>?,
    val stacks:List<String>,
)
