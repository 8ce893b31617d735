/*
 * Tab contract that receives back presses and an IMainControl for its main page.
 */
package com.allarel.dawn.aigc.serviceapi.tab

import com.allarel.dawn.aigc.serviceapi.main.IMainControl

interface ITabControl {

    fun onBackpressed()

    fun setMainPageControl(mainControl: IMainControl)

}
