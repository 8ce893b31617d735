/*
 * Callback through which SelectImportDialog reports which of its two import options was tapped.
 */
package com.allarel.dawn.aigc.aichat.ui

interface OnSelectImportClickListener {
    fun onImportStoryClick()
    fun onImportInspirationClick()
}
