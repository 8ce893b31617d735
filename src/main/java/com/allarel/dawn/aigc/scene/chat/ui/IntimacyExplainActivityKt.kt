/*
 * Declares a file-private log tag constant and nothing else.
 */
package com.allarel.dawn.aigc.scene.chat.ui

private const val TAG = "IntimacyExplainActivity"
