/*
 * Holds a log tag string that is private to this file.
 */
@file:JvmName("InspireCardExtKt")

package com.allarel.dawn.aigc.scene.chat.ext

private const val TAG = "InspireCardExt"
