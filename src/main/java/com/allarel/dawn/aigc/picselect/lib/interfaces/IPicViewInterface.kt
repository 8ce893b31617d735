/*
 * Declares one hook, closePicView, for implementers to supply closing behaviour.
 */
package com.allarel.dawn.aigc.picselect.lib.interfaces

interface IPicViewInterface {
    fun closePicView()
}
