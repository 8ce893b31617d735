/*
 * Holds a private string constant visible only inside this file.
 */
package com.allarel.dawn.aigc.aiedit.ui

private const val TAG = "ChatReWriteDialog"
