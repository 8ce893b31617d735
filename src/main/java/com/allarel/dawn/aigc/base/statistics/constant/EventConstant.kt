/*
 * String constants that name statistics events for page views, clicks, account actions and the app
 * lifecycle, plus Send and Repley; each value equals its constant's name.
 */
package com.allarel.dawn.aigc.base.statistics.constant

object EventConstant {

    /** 页面访问 */
    const val PageView = "PageView"
    const val Click = "Click"
    const val CloseView = "CloseView"
    const val Login = "Login"
    const val Register = "Register"
    const val AppStart = "AppStart"
    const val AppEnd = "AppEnd"
    const val AppCrash = "AppCrash"
    const val AppSleep = "AppSleep"
    const val AppWake = "AppWake"


    const val Send = "Send"
    const val Repley= "Repley"

}
