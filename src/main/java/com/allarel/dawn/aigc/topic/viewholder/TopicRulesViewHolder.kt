/*
 * Footer card that labels a rules entry and opens a common web page when tapped. The URL given at
 * construction is routed under the "url" key.
 */
package com.allarel.dawn.aigc.topic.viewholder

import android.view.View
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.topic.Topic
import com.allarel.dawn.aigc.topic.databinding.TopicRulesViewHolderBinding

class TopicRulesViewHolder(val binding: TopicRulesViewHolderBinding, var rankType: Int, var URL : String) :
  BaseViewHolder<Topic>(binding.root) {

  companion object {
    private const val URL_KEY = "url"
  }

  /**
   * Ignores its view argument; only the URL from the constructor is sent.
   */
  internal fun onGotoRulesDetailClick(view: View) {
    GAIRouter.build("/gai/login/web/common_web")
      .putExtra(URL_KEY, URL)
      .start()
  }

  override fun onBind(data: Topic, position: Int) {
    // Rank types 0 and 1 set the same label; any other value leaves the layout's text unchanged.
    when (rankType) {
      0 -> {
        binding.teRuleName.text = getString(R.string.GAITopic_TopicListFooter_lookDetail)
      }

      1 -> {
        binding.teRuleName.text = getString(R.string.GAITopic_TopicListFooter_lookDetail)
      }
    }

    //规则说明
    binding.rulesContainer.doubleClick {
      onGotoRulesDetailClick(it)
    }

  }
}
