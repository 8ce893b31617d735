package com.allarel.dawn.aigc.message.fragment

/**
 * File-private, so only code in this file can use this log tag.
 */
private const val TAG = "MessageFragment"
