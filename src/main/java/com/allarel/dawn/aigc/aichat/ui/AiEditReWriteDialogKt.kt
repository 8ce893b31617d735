/*
 * Holds a file-private tag constant for the rewrite dialog.
 */
package com.allarel.dawn.aigc.aichat.ui

private const val TAG = "ChatReWriteDialog"
