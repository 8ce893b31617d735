/*
 * Gives each charge sub-module the host fragment and page start parameters by casting its root
 * module to IChargeManager on every read, so such a module only works under a root implementing
 * that interface; otherwise the cast throws.
 */
package com.allarel.dawn.aigc.my.member.module.charge

import android.content.Context
import android.view.ViewGroup

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam

abstract class BaseChargeModule : BaseModule() {

    companion object {
        private const val TAG: String = "BaseChargeModule"
    }

    val fragment: BaseFragment
        get() = (getRootModule(this) as IChargeManager).attachFragment

    val pageStartParam: MemberPageStartParam
        get() = (getRootModule(this) as IChargeManager).pageStartParam

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
    }
}
