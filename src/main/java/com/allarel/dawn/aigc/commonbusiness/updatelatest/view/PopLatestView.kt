/*
 * Custom RelativeLayout that shows a popup image with a close button, inflated from
 * pop_latest_view in its initializer. setPopInfo stores the popup data and loads its image with
 * Glide, using the shared placeholder both while loading and on error. The image's doubleClick
 * handler records a statistics click event and opens the stored jump URL as a deep link. The close
 * handler hides the view and then notifies closeListener.
 */
package com.allarel.dawn.aigc.commonbusiness.updatelatest.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.deepLinkJump
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.commonbusiness.R
import com.allarel.dawn.aigc.commonbusiness.databinding.PopLatestViewBinding
import com.allarel.dawn.aigc.commonbusiness.member.bean.LatestPopInfo

class PopLatestView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    companion object {
        private const val TAG = "PopLatestView"
    }

    private lateinit var binding: PopLatestViewBinding

    private var popInfo: LatestPopInfo? = null

    /**
     * Invoked after the view has set itself to GONE on close; while null, nobody is notified.
     */
    var closeListener: (() -> Unit)? = null

    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.pop_latest_view, this, true)
        // bind works on this view itself because the inflate call above attached the layout as its
        // child.
        binding = PopLatestViewBinding.bind(this)
        binding.imgClose.doubleClick {
            closeClick(it)
        }
        binding.imgSurvey.doubleClick {
            onSurveyClick(it)
        }
    }

    private fun closeClick(view: View) {
        Logger.d(TAG, "closeClick()")
        visibility = View.GONE
        closeListener?.invoke()
    }

    private fun onSurveyClick(view: View) {
        Logger.d(TAG, "onSurveyClick()")
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MY_FRAGMENT,"问卷调查")
        // Does nothing if setPopInfo was never called or the info or its jumpUrl is null; the
        // click event above is still recorded.
        popInfo?.jumpUrl?.deepLinkJump()
    }

    fun setPopInfo(popInfo: LatestPopInfo?) {
        this.popInfo = popInfo
        Glide.with(binding.imgSurvey)
            .load(popInfo?.imgUrl)
            // 设置占位图
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder)
            // 设置错误图
            .error(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder)
            .into(binding.imgSurvey)
    }

}
