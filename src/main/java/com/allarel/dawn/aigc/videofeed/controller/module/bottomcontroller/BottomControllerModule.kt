package com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.commonbusiness.follow.ext.toDescSpan
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.BottomControllerBinding

/**
 * The item's author and its title and words at the bottom of the page. The words fold to a few
 * lines; the title dialog opens from them.
 */
class BottomControllerModule : BasePlayerModule<FeedMediaModel>(), IBottomController {

    private lateinit var binding: BottomControllerBinding

    override fun getKey(): Class<IBottomController> = IBottomController::class.java

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = BottomControllerBinding.inflate(LayoutInflater.from(context), parent, true)
        // Opening and closing the title dialog hides and shows the mask (HOME_DIALOG_SHOW/DISMISS).
        binding.tvSay.onExpendListener = { expand ->
            post(Message.obtain().apply { what = if (expand) 1016 else 1017 })
        }
        // Unfolding the words raises the mask (SHOW_MORE_LESS_EVENT).
        binding.tvSay.moreLessListener = { isMore ->
            post(Message.obtain().apply { what = 1024; obj = isMore })
        }
    }

    override fun onBind(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>?) {
        super.onBind(data, position, dataList)
        binding.tvName.text = "@${data.author?.nickname ?: ""}"
        binding.tvSay.setTouchSpan(data.toDescSpan(), data)
        binding.topRankContainer.visibility = View.GONE
    }
}
