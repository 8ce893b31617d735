package com.allarel.dawn.aigc.aichat

import com.allarel.dawn.aigc.res.R as ResR
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allarel.dawn.aigc.aichat.business.airole.AiRoleCreateFragment
import com.allarel.dawn.aigc.aichat.business.airole.AiSourFragment
import com.allarel.dawn.aigc.aichat.databinding.ActivityAiMainBinding
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.BarUtils
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import com.allarel.dawn.aigc.serviceapi.ai.IAiMainControl
import com.allarel.dawn.aigc.serviceapi.ai.IAiPageService
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ServiceLoader

/**
 * The AI studio ("/gai/aichat/main"): the AI role-creation chat (AiRoleCreateFragment, the page
 * switchToAi returns to), the pages that the IAiPageService entries build from the route's extras
 * (role creation, adventure), then the soul web page, in a pager under a tab bar.
 * The jump extra picks the first page: JUMP_AI_MAIN_SOUL the soul page, any other the first one.
 */
class AiMainActivity : BaseActivity(), IAiMainControl {
    private lateinit var binding: ActivityAiMainBinding
    private val pages = mutableListOf<Fragment>()
    private val pageFactories = mutableListOf<() -> Fragment>()

    override fun getStatisticPageId(): Int = PageIds.PAGER_ID_AI_CHAT_MAIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val args = intent.extras ?: Bundle()
        pageFactories.add { AiRoleCreateFragment.instance().apply { userTag = "ai" } }
        ServiceLoader.load(IAiPageService::class.java).forEach { service -> pageFactories.add { service.getPageFragment(args) } }
        // The soul page shows the route's url, else the soul home page of the publish config.
        val soul = Bundle(args).apply { if (getString("url").isNullOrEmpty()) putString("url", PublishConfigManager.getSoulHomeUrl()) }
        pageFactories.add { AiSourFragment.newInstance(soul).apply { userTag = IAIService.FRAGMENT_TAG_AI_SOUL } }
        pageFactories.forEach { pages.add(it()) }
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment = pageFactories[position]().also { pages[position] = it }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = when (val tag = (pages[position] as? BaseFragment)?.userTag) {
                "ai" -> getString(ResR.string.ai_main_tab_ai)
                "adventure" -> getString(ResR.string.adventure)
                "role_create" -> getString(ResR.string.ai_main_tab_role_create)
                IAIService.FRAGMENT_TAG_AI_SOUL -> getString(ResR.string.main_tab_soul)
                else -> tag
            }
        }.attach()
        if (args.getInt(IAIService.KEY_EXTRA_JUMP) == IAIService.JUMP_AI_MAIN_SOUL) {
            binding.viewpager.setCurrentItem(pages.size - 1, false)
        }
    }

    override fun showHideTab(isShow: Boolean) {
        binding.bottomTabLayout.isVisible = isShow
        binding.tabLayout.isVisible = isShow
    }

    override fun isTabShow(): Boolean = binding.tabLayout.isVisible

    override fun switchToAi() {
        binding.viewpager.currentItem = 0
    }

    override fun getNvaPadding(containTabBar: Boolean): Int =
        BarUtils.getNavBarHeight() + if (containTabBar && isTabShow()) binding.tabLayout.height else 0
}
