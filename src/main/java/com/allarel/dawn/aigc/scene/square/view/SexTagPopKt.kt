@file:JvmName("SexTagPopKt")

package com.allarel.dawn.aigc.scene.square.view

/**
 * Package-wide tag, used by SexTagPop's log calls.
 */
internal const val TAG = "SexTagPop"
