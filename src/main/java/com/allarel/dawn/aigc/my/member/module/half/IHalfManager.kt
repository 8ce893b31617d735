/*
 * Gives half-screen modules access to their host's lifecycle owner, view model store, attached
 * fragment and member page start parameters.
 */
package com.allarel.dawn.aigc.my.member.module.half

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam

interface IHalfManager {
    fun getLifecycleOwner() :LifecycleOwner
    fun getViewModelStore(): ViewModelStore
    fun getAttachFragment() : BaseFragment
    fun getPageStartParam() : MemberPageStartParam

}
