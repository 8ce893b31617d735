/*
 * Holds a file-level log tag for IntiLevelListDialog.
 */
package com.allarel.dawn.aigc.scene.chat.ui

private const val TAG = "IntiLevelListDialog"
