/*
 * The three calls a caller uses to drive a page: which RightPageType to show, which BriefRole to
 * profile, and which main page index applies.
 */
package com.allarel.dawn.aigc.rightpage.control

import com.allarel.dawn.aigc.rightpage.constant.RightPageType
import com.allarel.dawn.aigc.role.BriefRole

interface IRightControl {
    fun setCurrentPage(pageType: RightPageType)

    fun setRoleProfile(role: BriefRole)

    fun setMainPageIndex(index: Int)
}
