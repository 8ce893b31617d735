/*
 * Declares one method through which an implementer is told to become visible or hidden.
 */
package com.allarel.dawn.aigc.base.control

interface IVisibleControl {

    fun setVisible(isVisible: Boolean)

}
