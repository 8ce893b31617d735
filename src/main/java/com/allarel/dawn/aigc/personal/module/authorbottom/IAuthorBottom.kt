package com.allarel.dawn.aigc.personal.module.authorbottom

/**
 * Key of the bottom module (the role, works, reward and like tabs) of a user's page.
 */
interface IAuthorBottom {
    fun setHomeStatus(isHome: Boolean = false)
}
