/*
 * Single-method contract letting a component report whether it is valid.
 */
package com.allarel.dawn.aigc.base.widget

interface IValidCheck {
    fun checkValid(): Boolean
}
