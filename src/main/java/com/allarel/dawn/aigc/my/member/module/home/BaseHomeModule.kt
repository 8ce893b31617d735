/*
 * Base class for home modules. It reaches the host fragment through the root module and tells
 * normal screens apart from MemberRightActivity.
 */
package com.allarel.dawn.aigc.my.member.module.home

import android.content.Context
import android.view.ViewGroup

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.my.member.activity.MemberRightActivity

//主界面的结构树被复用，这个父类可以访问到主页面
abstract  class BaseHomeModule : BaseModule() {
    /**
     * The root module is cast to IHomeManager on every read, so each read needs that root.
     */
    val fragment: BaseFragment?
        get() = (getRootModule(this) as IHomeManager).getFragmen()
    /**
     * 是否是普通界面
     */
    fun isNormalUser() :Boolean {
        // Any context other than MemberRightActivity counts as a normal user.
        return context !is MemberRightActivity
    }
    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)

    }
}
