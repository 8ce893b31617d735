package com.allarel.dawn.aigc.scene.chat.vm

/**
 * Gap in milliseconds between stream events. The stream handler spaces events by the same 50.
 */
private const val MSG_EVENT_GAP = 50L
/**
 * Number of messages per page.
 */
const val MSG_PAGE_SIZE = 20
private const val TAG = "MessageViewModel"
