/*
 * Builds the wallet screen from data, top and bottom sub-modules and forwards lifecycle calls to
 * them. onCreate registers the three with addModule and then calls onCreate on each entry of
 * moduleList. onSaveInstance forwards the bundle the same way. fragment has to be assigned before
 * onCreate for getFragmen to return it.
 */
package com.allarel.dawn.aigc.wallet.module

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.allarel.dawn.aigc.base.module.BaseBizModule

/**
 * 描述：Wallet管理模块（默认有事件分发功能）
 */
class WalletManagerModule : BaseBizModule(), IWalletManager {
    companion object {
        private const val TAG = "HomeManagerModule"
    }

    var fragment: Fragment? = null


    // -------模块添加位置-start-------

    //数据相关的方法
    private val dataModule by lazy { WalletDataModule() }

    //头部钱包余额
    private val topModule by lazy { WalletTopModule() }

    //底部商品信息
    private val bottomModule by lazy { WalletBottomModule() }

    // -------模块添加位置-end-------

    //用于给子模块获取
    override fun getFragmen() = fragment


    private fun initModule() {

        // -------模块添加位置-start-------

        //添加 数据相关功能
        addModule(dataModule)

        //添加 头部钱包余额
        addModule(topModule)

        //添加 底部商品信息
        addModule(bottomModule)


        // -------模块添加位置-end-------

    }


    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // 钱包管理模块的初始化,从这里开始
        //模块初始化，添加模块
        initModule()
        // Each sub-module's onCreate runs after the manager's own super.onCreate and gets the same
        // context and parent view.
        for (module in moduleList) {
            module.onCreate(context, parent)
        }
    }

    override fun onSaveInstance(outBundle: Bundle) {
        super.onSaveInstance(outBundle)
        //实现所有子模块对于FragmentSaveInstance事件的处理
        for (module in moduleList) {
            // Every sub-module writes into the same outBundle, so their keys share one namespace.
            module.onSaveInstance(outBundle)
        }
    }


}
