/*
 * Declares a file-private log tag named after the tab layout.
 */
@file:JvmName("InterceptTabLayoutKt")

package com.allarel.dawn.aigc.scene.square.view

private const val TAG = "InterceptTabLayout"
