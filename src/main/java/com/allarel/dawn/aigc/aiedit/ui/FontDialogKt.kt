/*
 * Holds a log tag constant that is private to this file.
 */
package com.allarel.dawn.aigc.aiedit.ui

private const val TAG = "FontDialog"
