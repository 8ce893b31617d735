/*
 * Declares a private TAG constant under the JVM class name ExceptionHandlerKt.
 */
@file:JvmName("ExceptionHandlerKt")

package com.allarel.dawn.aigc.base.utils.log

private const val TAG = "ExceptionHandler"
