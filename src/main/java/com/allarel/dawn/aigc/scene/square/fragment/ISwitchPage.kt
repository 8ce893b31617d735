/*
 * Single-method contract for pages that respond to a switchToPage request.
 */
package com.allarel.dawn.aigc.scene.square.fragment

interface ISwitchPage {
    fun switchToPage()
}
