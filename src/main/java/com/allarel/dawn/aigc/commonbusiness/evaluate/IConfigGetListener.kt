/*
 * One-method callback interface with no arguments or result, notified through onConfigGet.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

interface IConfigGetListener {
    fun onConfigGet()
}
