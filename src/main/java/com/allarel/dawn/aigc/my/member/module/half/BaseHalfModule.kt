/*
 * Base class for child modules that read the attached fragment and page start parameters from a
 * root module implementing IHalfManager.
 */
package com.allarel.dawn.aigc.my.member.module.half

import android.content.Context
import android.view.ViewGroup

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam

abstract class BaseHalfModule : BaseModule() {
    companion object {
        private const val TAG = "BaseHomeModule"
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
    }

    /**
     * Both getters re-resolve the root on every read and cast it; if the root does not implement
     * IHalfManager, the cast throws ClassCastException.
     */
    val fragment: BaseFragment
        get() = (getRootModule(this) as IHalfManager).getAttachFragment()

    val pageStartParam: MemberPageStartParam
        get() = (getRootModule(this) as IHalfManager).getPageStartParam()
}
