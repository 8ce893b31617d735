/*
 * Only a private log tag, visible inside this file alone.
 */
package com.allarel.dawn.aigc.scene.chat.widget

private const val TAG = "StoryTextView"
