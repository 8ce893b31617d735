/*
 * Callback pair for choosing between importing a story or an inspiration.
 */
package com.allarel.dawn.aigc.aiedit.ui

interface OnSelectImportClickListener {
    fun onImportStoryClick()
    fun onImportInspirationClick()
}
