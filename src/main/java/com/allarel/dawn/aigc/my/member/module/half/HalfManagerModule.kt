/*
 * Acts as the root module: it holds the fragment, lifecycle owner, view model store and start
 * parameters, and serves them to child modules through the IHalfManager getters. In onCreate it
 * registers the data, view and pay modules in that order, then calls onCreate on each entry of
 * moduleList. The message codes in its companion are the values child modules put in the what
 * field of their messages.
 */
package com.allarel.dawn.aigc.my.member.module.half

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.module.BaseBizModule
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam

/**
 * 半屏会员页的根模块，管理数据、视图和支付子模块
 */
class HalfManagerModule(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModelStore: ViewModelStore,
    private val fragment: BaseFragment,
    private val pageStartParam: MemberPageStartParam
) : BaseBizModule(), IHalfManager {
    companion object {
        private const val TAG = "HalfManagerModule"
        /**
         * This is the what value HalfDataModule sets once both roles and goods match the supported
         * count.
         */
        const val MSG_DATA_LOAD_SUCCESS = 1
        const val MSG_SELECT_GOOD_RIGHT = 2
    }

    /**
     * The children are built lazily, on their first use in initModule.
     */
    private val dataModule: HalfDataModule by lazy { HalfDataModule() }

    private val viewModule: HalfViewModule by lazy { HalfViewModule() }

    private val payModule: HalfPayModule by lazy { HalfPayModule() }

    private fun initModule() {
        addModule(dataModule)
        addModule(viewModule)
        addModule(payModule)
    }

    override fun getAttachFragment(): BaseFragment {
        return fragment
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun getPageStartParam(): MemberPageStartParam {
        return pageStartParam
    }

    override fun getViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // Registration happens before the loop, so the child modules exist when moduleList is
        // iterated.
        initModule()
        moduleList.forEach {
            it.onCreate(context, parent)
        }
    }
}
