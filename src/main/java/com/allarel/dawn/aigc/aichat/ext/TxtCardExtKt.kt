/*
 * Declares a file-private TAG constant, readable only inside this file.
 */
package com.allarel.dawn.aigc.aichat.ext

private const val TAG = "TxtCardExt"
