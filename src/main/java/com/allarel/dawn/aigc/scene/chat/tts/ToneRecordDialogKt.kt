/*
 * Declares a file-private log tag and three distinct integer button-state codes.
 */
package com.allarel.dawn.aigc.scene.chat.tts

private const val TAG = "ToneRecordDialog"
private const val BTN_START = 11
private const val BTN_RECORDING = 12
private const val BTN_RECOGNIZING = 13
