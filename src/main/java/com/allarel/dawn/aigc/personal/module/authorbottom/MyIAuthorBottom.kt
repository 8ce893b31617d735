/*
 * Declares home-status and logout callbacks for an author bottom module.
 */
package com.allarel.dawn.aigc.personal.module.authorbottom

interface MyIAuthorBottom {
    /**
     *是否是主页
     */
    fun setHomeStatus(isHome: Boolean = false)
    /**
     * 退出登录
     */
    fun loginOut()
}
