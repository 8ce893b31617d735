/*
 * Builds the home pager from IMainPageService implementations in ServiceLoader order, with swiping
 * off until setSlideEnable turns it on. The start checks (the active popup and next-day use) run
 * on create and again after each login; logout goes to startVm. Deep links are handled both in
 * onCreate and in onNewIntent. IMainControl calls are routed by type to the MainFragment in pages
 * or to every IRightControl page.
 */
package com.allarel.pika

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.mainpage.fragment.MainFragment
import com.allarel.dawn.aigc.mainpage.vm.MainViewModel
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.rightpage.control.IRightControl
import com.allarel.dawn.aigc.serviceapi.main.IMainControl
import com.allarel.dawn.aigc.serviceapi.main.IMainPageService
import com.allarel.pika.databinding.ActivityMainBinding
import com.allarel.pika.main.MainStartVm
import com.allarel.pika.start.StartTaskManager
import org.json.JSONObject
import java.util.ServiceLoader

/**
 * The app's home: a pager of the IMainPageService pages (the tabs page first, the right page
 * after it), the start popups, and the deep link it was opened with.
 */
class MainActivity : BaseActivity(), IMainControl {
    private lateinit var binding: ActivityMainBinding
    /**
     * Built once, on first access. Every later lookup, back press and tab call sees these same
     * fragment instances, in loader order.
     */
    private val pages: List<Fragment> by lazy {
        ServiceLoader.load(IMainPageService::class.java).map { it.getPageFragment() }
    }
    private val startVm by lazy { ViewModelProvider(this)[MainStartVm::class.java] }
    private val mainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    /**
     * Kept in a field so that onDestroy removes the same object it added.
     */
    private val accountListener = object : AccountManager.AccountManagerListener {
        override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
            // Both start checks run again after every login, not only at create.
            startVm.checkActive()
            mainViewModel.checkNextDayUse()
        }

        override fun onExitLogin() {
            startVm.doLogout()
        }

        override fun onLoginFailed() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartTaskManager.startLog("MainActivity onCreate")
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewpager.setSwipeEnabled(false)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach the resumed state.
        binding.viewpager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size
        }
        // Each active result is handed to doActiveShow together with this activity.
        startVm.activeLive.observe(this) { startVm.doActiveShow(it, this) }
        AccountManager.addAccountManagerListener(accountListener)
        startVm.checkActive()
        mainViewModel.checkNextDayUse()
        // post delays these calls until after the current main-thread message, which is after
        // onCreate returns.
        binding.root.post {
            StartTaskManager.doAppFirstDelayInit()
            StartTaskManager.reportStartLog()
        }
        dealDeepLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent. MainFragment then selects
        // its tab from it before the link is handled.
        setIntent(intent)
        (pages.firstOrNull { it is MainFragment } as? MainFragment)?.selectTab(intent)
        dealDeepLink(intent)
    }

    /** Opens what the link names (a push, a deep link, or one handed back from another page). */
    private fun dealDeepLink(intent: Intent?) {
        // An intent without data is ignored.
        val data = intent?.data ?: return
        Logger.d(TAG, "dealDeepLink data=$data")
        // With no deepLinkHandler the link is dropped. The empty exit block keeps this activity
        // open.
        StartTaskManager.deepLinkHandler?.handler(this, data, intent) {}
    }

    override fun onBackPressed() {
        val mainFragment = pages.firstOrNull { it is MainFragment } as? MainFragment
        // Back first returns to page 0. On page 0, MainFragment may refuse; without a
        // MainFragment, back works as usual.
        if (binding.viewpager.currentItem != 0) {
            binding.viewpager.currentItem = 0
        } else if (mainFragment == null || mainFragment.isAllowBack()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountManager.removeAccountManagerListener(accountListener)
    }

    override fun setSlideEnable(isEnable: Boolean) {
        binding.viewpager.setSwipeEnabled(isEnable)
    }

    override fun setMainPageIndex(index: Int) {
        // An out-of-range index does not move the pager, but it is still passed to every
        // IRightControl page.
        if (index in pages.indices) {
            binding.viewpager.currentItem = index
        }
        pages.forEach { (it as? IRightControl)?.setMainPageIndex(index) }
    }

    override fun setRoleProfile(role: BriefRole) {
        pages.forEach { (it as? IRightControl)?.setRoleProfile(role) }
    }

    override fun setTabState(tagTag: String, isShow: Boolean?, obj: JSONObject) {
        (pages.firstOrNull { it is MainFragment } as? MainFragment)?.setTabState(tagTag, isShow)
    }

    /**
     * Returns 0 when there is no MainFragment.
     */
    override fun getTabPadding(): Int =
        (pages.firstOrNull { it is MainFragment } as? MainFragment)?.getTabPadding() ?: 0

    /**
     * Returns false when there is no MainFragment.
     */
    override fun isTabShow(): Boolean =
        (pages.firstOrNull { it is MainFragment } as? MainFragment)?.isTabShow() ?: false

    companion object {
        private const val TAG = "MainActivity"
    }
}
