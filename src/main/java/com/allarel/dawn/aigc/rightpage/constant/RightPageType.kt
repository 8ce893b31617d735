/*
 * The two page kinds a caller can pass to IRightControl.setCurrentPage.
 */
package com.allarel.dawn.aigc.rightpage.constant

enum class RightPageType {
    ROLE_PROFILE_TYPE,
    PERSONAL_TYPE
}
