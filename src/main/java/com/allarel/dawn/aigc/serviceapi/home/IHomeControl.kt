/*
 * Receives home gestures, back presses and tab clicks, and reports the current index.
 */
package com.allarel.dawn.aigc.serviceapi.home

interface IHomeControl {

    fun onGestureLongPress()

    fun onGestureActionUp()

    fun onBackpressed()

    fun onHomeTabClick()

    fun getCurrIndex(): Int

}
