package com.allarel.dawn.aigc.push.http

/**
 * Private to this file, so it does not clash with MessageTipView's TAG.
 */
private const val TAG = "TokenSyncer"
