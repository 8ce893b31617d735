/*
 * Supplies the main page as a Fragment, with no arguments.
 */
package com.allarel.dawn.aigc.serviceapi.main

import androidx.fragment.app.Fragment

interface IMainPageService {

    fun getPageFragment(): Fragment
}
