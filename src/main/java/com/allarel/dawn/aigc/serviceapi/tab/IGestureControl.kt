/*
 * Receiver for long-press and action-up gesture events, neither carrying any data.
 */
package com.allarel.dawn.aigc.serviceapi.tab

interface IGestureControl {

    fun onGestureLongPress()

    fun onGestureActionUp()

}
