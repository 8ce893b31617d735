/*
 * Declares a file-private log tag with the same text as FlowStyleAdapter's tag.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

private const val TAG = "FlowStyleAdapter"
