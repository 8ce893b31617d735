/*
 * Service contract whose single method supplies a tab page Fragment.
 */
package com.allarel.dawn.aigc.serviceapi.tab

import androidx.fragment.app.Fragment

interface ITabPageService {

    fun getPageFragment(): Fragment
}
