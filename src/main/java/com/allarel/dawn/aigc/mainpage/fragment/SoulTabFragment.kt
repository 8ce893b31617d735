/*
 * Hosts a web page as a main tab and keeps a bottom spacer view sized to the keyboard or the
 * system bar. The flag justFitIme tracks whether the tab bar is shown. It starts true in onCreate
 * and is later reset from the page's JSON in setTabBarStatus or from the activity's isTabShow in
 * setVisible. Each reset is followed by setBottomBarInserts and setWebAppBarInserts.
 */
package com.allarel.dawn.aigc.mainpage.fragment

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.serviceapi.main.IMainControl
import com.allarel.dawn.aigc.web.common.WebFragment
import org.json.JSONObject
import kotlin.math.max

class SoulTabFragment : WebFragment(), IVisibleControl {
    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_SOUL_FRAGMENT
    }

    override fun initData() {
        // A null URL from the config is passed to load as an empty string.
        load(PublishConfigManager.getSoulHomeUrl() ?: "")
    }

    override fun onCloseCall() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set when the parent's onCreate
        // runs.
        justFitIme = true
        super.onCreate(savedInstanceState)
    }

    override fun setBottomBarInserts() {
        val insets = insetsInfo ?: return
        // Example: with justFitIme false, not immersive, sysBarBottom 48 and imeBottom 0, bottom
        // is 48; in immersive mode it would be 0.
        val bottom: Int = if (justFitIme) {
            insets.imeBottom
        } else {
            if (isWebImmeriveAble) {
                insets.imeBottom
            } else {
                max(insets.sysBarBottom, insets.imeBottom)
            }
        }
        // treat small inset values as no keyboard being shown
        val hasIme = insets.imeBottom > 100
        // With the tab bar shown and the keyboard up, height is the keyboard minus the tab
        // padding, e.g. 800 - 120 = 680; padding is 0 when the activity is not an IMainControl.
        if (justFitIme && hasIme) {
            binding?.bottomBar?.visibility = View.VISIBLE
            val layoutParams = binding?.bottomBar?.layoutParams
            layoutParams?.let {
                it.height =
                    insets.imeBottom - ((activity as? IMainControl)?.getTabPadding() ?: 0)
                binding?.bottomBar?.layoutParams = it
            }
        } else {
            Logger.d("WebFragment", "setBottomBarInserts,isWebImmeriveAble = $isWebImmeriveAble,mInsets=${insets},bottom=${bottom}")
            // A height of zero or less hides the spacer instead of resizing it.
            if (bottom <= 0) {
                binding?.bottomBar?.visibility = View.GONE
            } else {
                binding?.bottomBar?.visibility = View.VISIBLE
                val layoutParams = binding?.bottomBar?.layoutParams
                layoutParams?.let {
                    it.height = bottom
                    binding?.bottomBar?.layoutParams = it
                }
            }
        }
    }

    override fun setTabBarStatus(json: JSONObject) {
        super.setTabBarStatus(json)
        Logger.d("WebFragment", "setTabBarStatus = $json")
        // Null when "isHidden" is absent; the JSON still reaches setTabState, but justFitIme and
        // the insets stay unchanged.
        val showTabBar = if (json.has("isHidden")) !json.optBoolean("isHidden", false) else null
        (activity as? IMainControl)?.setTabState(userTag.orEmpty(), showTabBar, json)
        if (showTabBar != null) {
            this.justFitIme = showTabBar
            setBottomBarInserts()
            setWebAppBarInserts()
        }
    }

    override fun setVisible(isVisible: Boolean) {
        if (isVisible) {
            (activity as? IMainControl)?.let {
                // Errors from isTabShow or the inset updates are printed, not thrown; becoming
                // hidden does nothing.
                kotlin.runCatching {
                    justFitIme = it.isTabShow()
                    Logger.d("WebFragment", "setVisible,setVisible justFitIme= $justFitIme")
                    setBottomBarInserts()
                    setWebAppBarInserts()
                }.onFailure { it.printStackTrace() }
            }
        }
    }
}
