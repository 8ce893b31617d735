/*
 * Builds the member home page out of child modules and picks the set by isNormalUser. onCreate
 * first registers the modules through initModule, then calls onCreate on each moduleList entry
 * with the same context and parent. Callers set fragment, memberPageType, selectIndex and
 * isNormalUser. isNormalUser must be set before onCreate, since it is read only there. Because
 * every module is a lazy delegate, the modules of the other branch are never built.
 */
package com.allarel.dawn.aigc.my.member.module.home

import android.content.Context
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.module.BaseBizModule

class HomeManagerModule : BaseBizModule(), IHomeManager {
    var fragment: BaseFragment? = null
    var memberPageType: String? = null
    var selectIndex = 0
    var isNormalUser = true

    private val dataModule: HomeDataModule by lazy {
        HomeDataModule()
    }
    private val topModule: HomeTopBarModule by lazy {
        HomeTopBarModule()
    }
    private val multiMemeberModule: MultiMemberModule by lazy {
        MultiMemberModule()
    }
    private val memberRightsModule: MemberRightsModule by lazy {
        MemberRightsModule()
    }
    private val goodsModule: MemberGoodsModule by lazy {
        MemberGoodsModule()
    }
    private val premiumModule: PremiumModule by lazy {
        PremiumModule()
    }
    /**
     * Public, unlike the other modules. Reading it from outside builds it even when it was not
     * added for a normal user.
     */
    val rightDataModule: RightDataModule by lazy {
        RightDataModule()
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super<BaseBizModule>.onCreate(context, parent)
        initModule()
        moduleList.forEach {
            it.onCreate(context, parent)
        }
    }

    private fun initModule() {
        // Normal users get data, rights and goods modules. Others get premium and right-data
        // modules. Both get the top bar and multi-member modules after these.
        if (isNormalUser) {
            addModule(dataModule)
            addModule(memberRightsModule)
            addModule(goodsModule)
        } else {
            addModule(premiumModule)
            addModule(rightDataModule)
        }
        addModule(topModule)
        addModule(multiMemeberModule)
    }

    /**
     * Returns the fragment field, which stays null until a caller assigns it.
     */
    override fun getFragmen(): BaseFragment? {
        return fragment
    }
}
