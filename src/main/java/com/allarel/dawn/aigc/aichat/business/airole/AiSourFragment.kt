/*
 * Hosts a web page inside the AI main screen and sizes a bottom spacer view from system-bar and
 * keyboard insets. The newInstance variants put the URL, request type and optional report
 * parameters into the fragment arguments. A page message with key isShowTabBar can hide the
 * activity's tab bar, and every such message ends in recomputing the spacer. All of this works
 * only while the host is AiMainActivity; otherwise the methods return early.
 */
package com.allarel.dawn.aigc.aichat.business.airole

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.aichat.AiMainActivity
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.serviceapi.ai.IAiMainControl
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.web.common.WebFragment
import org.json.JSONObject

class AiSourFragment: WebFragment() {

    companion object {

        const val TAG = "WebFragment"
        var URL_KEY = "url"

        fun newInstance(
            url: String? = "",
            requestType: Int = 0,
            reportParam: ReportParam? = null,
        ): WebFragment {
            val frag =  AiSourFragment()
            val bundle = Bundle()
            bundle.putString(URL_KEY, url)
            bundle.putInt("requestType", requestType)
            reportParam?.let {
                bundle.putParcelable("requestParam", it)
            }
            frag.arguments = bundle
            return frag
        }

        /**
         * Takes an already-built argument bundle and adds nothing to it.
         */
        fun newInstance(bundle: Bundle?): WebFragment {
            val frag =  AiSourFragment()
            frag.arguments = bundle
            return frag
        }

    }

    fun setAiNextStepEnable(able: Boolean = false) {

        // When the host is not AiMainActivity this returns before the insets are recomputed.
        val control: IAiMainControl = (activity as? AiMainActivity)?:return
        // This only ever hides the tab, and a false argument leaves the tab as it is.
        if (able) {
            control.showHideTab(false)
        }
        setBottomBarInserts()
    }

    override fun setBottomBarInserts() {
        val aiMain = activity as? AiMainActivity?:return
        val sysBarInsetVo = insetsInfo ?:return

        //根据当前是否全面屏获取需要底部欲留白的高度
        val bottomPadding = if(!isWebImmeriveAble) {
            //非全面屏
            Math.max(sysBarInsetVo.sysBarBottom, sysBarInsetVo.imeBottom)
        } else {
            sysBarInsetVo.imeBottom
        }

        Logger.d(
            TAG, "setBottomBarInserts,isWebImmeriveAble = ${isWebImmeriveAble}," +
                    "mInsets=${sysBarInsetVo}",
        )
        // The keyboard counts as open only when its inset is larger than 100.
        val isSoftShowing = sysBarInsetVo.imeBottom > 100
        //显示tab
        if (aiMain.isTabShow() && (!isSoftShowing) && !isWebImmeriveAble) {
            // With the tab shown, the keyboard closed and the page not immersive, the height comes
            // from the activity's getNvaPadding(true) rather than from the insets.
            binding?.bottomBar?.visibility = View.VISIBLE
            val layoutParams = binding?.bottomBar?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = aiMain.getNvaPadding(true)
                binding?.bottomBar?.layoutParams = layoutParams
            }
        } else {
            // A padding of zero removes the bar, as happens in immersive mode with the keyboard
            // closed.
            if(bottomPadding <= 0) {
                binding?.bottomBar?.visibility = View.GONE
            } else {
                binding?.bottomBar?.visibility = View.VISIBLE
                val layoutParams = binding?.bottomBar?.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = bottomPadding
                    binding?.bottomBar?.layoutParams = layoutParams
                }
            }
        }
    }

    override fun setValue(json: JSONObject) {
        super.setValue(json)
        val key = json.optString("key")
        val boolValue = json.optBoolean("value")
        // A false or missing value hides the tab, while true leaves the tab unchanged and only
        // refreshes the bottom bar.
        if(key=="isShowTabBar"){
            setAiNextStepEnable(!boolValue)
        }
    }


}
