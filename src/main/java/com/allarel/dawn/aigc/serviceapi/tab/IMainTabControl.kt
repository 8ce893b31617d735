/*
 * Main tab queries for the current bottom index and whether back is allowed.
 */
package com.allarel.dawn.aigc.serviceapi.tab

interface IMainTabControl {

    fun getCurrentBottomIndex(): Int

    fun isAllowBack(): Boolean

}
