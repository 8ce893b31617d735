/*
 * Holds only a file-private INTERVAL constant of 300.
 */
package com.allarel.dawn.aigc.aichat.widget

private const val INTERVAL = 300L
