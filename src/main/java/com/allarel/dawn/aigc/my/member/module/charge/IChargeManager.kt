/*
 * Declares what a charge module host provides: start parameters, fragment, view model store and
 * lifecycle owner.
 */
package com.allarel.dawn.aigc.my.member.module.charge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam

interface IChargeManager {
    val pageStartParam: MemberPageStartParam
    val attachFragment: BaseFragment
    val viewModelStore: ViewModelStore
    val lifecycleOwner: LifecycleOwner
}
