/*
 * Lets callers toggle a top background's visibility and query an A/B-test flag.
 */
package com.allarel.dawn.aigc.login.control

interface ILoginActivityControl {

    fun setTopBgVisible(isVisible:Boolean)

    fun isAbTest():Boolean

}
