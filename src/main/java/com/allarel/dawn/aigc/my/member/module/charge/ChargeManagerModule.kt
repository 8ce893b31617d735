/*
 * Acts as the root business module of the charge page. It holds the lifecycle owner, view model
 * store, host fragment and start parameters, and exposes them through IChargeManager so
 * sub-modules can reach them via their root. onCreate runs base setup, registers the data, view
 * and pay modules, and then calls onCreate on each entry of moduleList with the same context and
 * parent.
 */
package com.allarel.dawn.aigc.my.member.module.charge

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.module.BaseBizModule
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam

class ChargeManagerModule(
    override val lifecycleOwner: LifecycleOwner,
    override val viewModelStore: ViewModelStore,
    private val fragment: BaseFragment,
    override val pageStartParam: MemberPageStartParam
) : BaseBizModule(), IChargeManager {

    companion object {
        private const val TAG: String = "HalfManagerModule"
        /**
         * These are the message what codes posted by ChargeDataModule. Code 0x01 carries a Pair of
         * goods and amount, and 0x02 carries the amount alone.
         */
        const val MSG_DATA_LOAD_SUCCESS: Int = 0x01
        const val MSG_DATA_AMOUNT_CHANGE: Int = 0x02
    }

    private val dataModule by lazy {
        ChargeDataModule()
    }

    private val viewModule by lazy {
        ChargeViewModule()
    }

    private val payModule by lazy {
        ChargePayModule()
    }

    override val attachFragment: BaseFragment get() = fragment

    private fun initModule() {
        //生成可用model
        //add到模块列表中
        addModule(dataModule)
        addModule(viewModule)
        addModule(payModule)
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)

        initModule()
        //遍历生成的module列表，调用onCreate方法
        moduleList.forEach { module ->
            module.onCreate(context, parent)
        }
    }

}
