/*
 * Shows one reward item in a staggered feed: it binds a RewardBean to the description, tag chips,
 * up to three answerer avatars, answer count, coin amount and genre icon, and routes taps. The
 * init block sets up a horizontal tag list whose scroll listener shows or hides the fade masks at
 * each end, and caps the content text size. onBind stores the bean, sizes child views in
 * proportion to the container width once layout has run, and installs click handlers. The stored
 * bean feeds the exposure event in onViewAttachedToWindow. Answer-button taps go through
 * checkAndGotoWrite, which rejects, opens the user's existing answer, or starts answering and
 * updates the bean on success.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.config.StatisticsConfig
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.OfferUser
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.adapter.HomeLabelAdapter
import com.allarel.dawn.aigc.reward.databinding.RewardStaggerViewholderBinding
import com.allarel.dawn.aigc.reward.decoration.HomeLabelDecoration
import com.allarel.dawn.aigc.reward.manager.AnswerManager

/**
 *
 * 瀑布流中的悬赏类型布局
 */
class RewardStaggeredViewHolder(val binding: RewardStaggerViewholderBinding) : BaseViewHolder<RewardBean>(binding.root) {

  /**
   * Holds the tag chips and is reused across binds; onBind replaces its data only when tagList is
   * non-null, so a null tagList keeps the tags of the previously bound item.
   */
  val adapter = HomeLabelAdapter()
  /**
   * Set in onBind and read by onViewAttachedToWindow; before the first bind it is null, so the
   * exposure event reports "null" as reward_id.
   */
  private var rewardBean: RewardBean? = null

  companion object {
    private const val TAG = "RewardStaggeredViewHolder"
    /**
     * Passed to AnswerManager.startAnswer as the page the answer flow is started from.
     */
    private const val PAGE_NANE = "悬赏社区页"

    // 1.曝光  2写回答 3看悬赏详情
    private const val REWARD_EXPOSURE = "悬赏曝光"//reward_view
    private const val WRITE_ANSWER = "写回答"
    private const val GOTO_REWARD_DETAIL = "查看悬赏详情"

    // 无法回答
    private const val NO_ANSWER = "无法回答"

    // 我的回答
    private const val MY_ANSWER = "我的回答"
  }

  init {
    binding.recyclerView.layoutManager =
      LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    binding.recyclerView.adapter = adapter
    binding.recyclerView.addItemDecoration(HomeLabelDecoration())
    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      // 添加自定义滚动监听器
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
          // The end mask is hidden only when the last tag is fully visible, e.g. 5 tags with
          // position 4 fully shown; with no tags both sides are -1 (NO_POSITION), so the mask is
          // hidden too.
          val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
          if (lastVisibleItemPosition == layoutManager.itemCount - 1) {
            // 完全滑动到底部
            binding.vItemMask.visibility = View.GONE

          } else {
            binding.vItemMask.visibility = View.VISIBLE
          }

          val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
          // The start mask is hidden only when tag 0 is fully visible; an empty list returns -1,
          // so the mask stays visible.
          if (firstVisibleItemPosition == 0) {
            binding.vStartItemMask.visibility = View.GONE
          } else {
            binding.vStartItemMask.visibility = View.VISIBLE
          }
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        //检查起始位置
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
          val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
          val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
          // While scrolling toward later tags with tag 0 still partly on screen, the start mask is
          // shown at once instead of waiting for the scroll to settle.
          if (firstVisibleItemPosition == 0 && dx > 0) {
            binding.vStartItemMask.visibility = View.VISIBLE
          }
        }

      }
    })

    // tvContent的字号最大12
    val screenWidth = ScreenUtil.getScreenWidth() * 12f / 375.getDp()
    var content = 12f
    // Written as a negated comparison so a NaN ratio also replaces 12; the following > 0 check
    // then skips setTextSize for NaN or non-positive sizes.
    if (!(screenWidth > content)) {
      content = screenWidth
    }
    if (content > 0) {
      binding.tvContent.setTextSize(content)
    }
  }

  private fun checkAndGotoWrite(model: RewardBean?){
    Logger.d(TAG, "checkAndGotoWrite()")
    val userInfo = AccountManager.getUserInfo()
    // A var because the success callback below sets it to 1 after a first answer.
    var offerId = model?.myOfferID ?: 0
    val id: Long? = model?.id
    val pageCodeId = model?.pageCodeId ?: 0
    val statisticMap = mutableMapOf<String, String>()
    statisticMap["reward_id"] = id.toString()
    statisticMap["index_id"] = position.toString()
    statisticMap["request_id"] = offerId.toString()
    statisticMap["screen"] = pageCodeId.toString()
    try {
      // 悬赏发布者未知时不处理
      val rewardUserId = model?.rewardUser?.id ?: return
      // When no user is logged in, userInfo?.id is null, so the check fails and the flow goes on
      // to answering.
      if (rewardUserId == userInfo?.id) {
        //你无法回答自己的悬赏
        showToast(getString(R.string.Bounty_Answerfeedback_not_150).orEmpty())
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_REWARD, NO_ANSWER, statisticMap)
        return
      }
      // A positive myOfferID means the user already answered; the details page opens on that
      // answer instead of a new answer flow.
      if (offerId > 0) {
        //您已解答该悬赏
        showToast(getString(R.string.Bounty_Answerfeedback_Answered_150).orEmpty())
        //去查看详情
        val entranceOfferId = offerId
        val rewardId = model?.id ?: 0
        GAIRouter.build("/gai/reward/answer_details")
                .putExtra("entranceOfferID", entranceOfferId)
                .putExtra("id", rewardId)
                .start()

        StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_REWARD, MY_ANSWER, statisticMap)
        return
      }
      //去回答
      AnswerManager.startAnswer(model?.id ?: 0, model?.chatbotMessageId ?: 0,
          model?.description, 1, PAGE_NANE) {
        //提交成功回调
        val offerNum: Int = (model?.offerCount ?: 0) + 1
        // Only the bean is updated, e.g. offerCount null becomes 1 and 3 becomes 4; the shown
        // count changes only on a later bind.
        model?.offerCount = offerNum
        if(offerId <= 0){
          // Setting 1 makes a later tap take the already-answered branch, which then sends 1 as
          // entranceOfferID.
          model?.myOfferID = 1
          offerId = 1
        }
      }

      // Logged right after startAnswer returns, before and regardless of the submission callback.
      StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_COMMUNITY, WRITE_ANSWER, statisticMap)
    } catch (e: Exception) {
      // Any exception is only logged; the user sees no toast.
      Logger.e(TAG, e.message ?: "")
    }
  }

  private fun checkIsMoreItem() {
    // Posted so the check runs after the tag list has laid out; the scroll listener alone would
    // not set the end mask until the user scrolls.
    binding.recyclerView.post {
      val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
      val lastVisibleItem: Int = layoutManager.findLastCompletelyVisibleItemPosition()
      if (lastVisibleItem < layoutManager.itemCount - 1) {
        binding.vItemMask.visibility = View.VISIBLE
      } else {
        binding.vItemMask.visibility = View.GONE
      }
    }
  }


  private fun setGenereType(genreType: Int) {
    binding.imgRewardType.visibility = View.VISIBLE
    // 2 selects the picture label, 3 the video label, and any other value hides the icon.
    if (genreType == 2) {
      binding.imgRewardType.setImageResource(com.allarel.dawn.aigc.reward.R.drawable.gai_reward_picture_lable)
    } else if (genreType == 3) {
      binding.imgRewardType.setImageResource(com.allarel.dawn.aigc.reward.R.drawable.gai_reward_video_label)
    } else {
      binding.imgRewardType.visibility = View.GONE
    }
  }

  /**
   * Runs on every attach, so scrolling an item back into view sends another reward_view event.
   */
  override fun onViewAttachedToWindow() {
    super.onViewAttachedToWindow()
    try {
      var offerId = rewardBean?.myOfferID ?: 0
      var id: Long? = rewardBean?.id
      var pageCodeId = rewardBean?.pageCodeId ?: 0
      val statisticMap = mutableMapOf<String, String>()
      val pageInfo = StatisticsConfig.getPageInfoById(PageIds.PAGER_ID_REWARD_COMMUNITY)
      statisticMap["reward_id"] = id.toString()
      statisticMap["index_id"] = position.toString()
      statisticMap["request_id"] = offerId.toString()
      statisticMap["screen"] = pageCodeId.toString()
      statisticMap["url"] = pageInfo?.pageUrl ?: ""
      statisticMap["page_name"] = pageInfo?.pageName ?: ""
      StatisticsUtil.event(null, "reward_view", statisticMap)
    } catch (_: Exception) {
    }
  }

  override fun onBind(data: RewardBean, position: Int) {
    rewardBean = data
    // Holders are reused, so the tag list is reset to its start for each new item.
    binding.recyclerView.layoutManager?.scrollToPosition(0)

    // Posted so bgContainer has its measured width; sizes follow a 361-wide design with integer
    // division, e.g. width 722 gives tvContent 626 by 152 with top margin 68, and top margins of
    // 228 and 300 for the label and bottom containers.
    binding.tvContent.post {
      val width = binding.bgContainer.width
      binding.tvContent.layoutParams?.let {
        it.width = width * 313 / 361
        it.height = width * 76 / 361

        if (it is ViewGroup.MarginLayoutParams) {
          it.topMargin = width * 34 / 361
        }
        // 请求重新布局
        binding.tvContent.requestLayout()
      }

      binding.bottomContainer.layoutParams?.let {
        it.width = width * 313 / 361
        if (it is ViewGroup.MarginLayoutParams) {
          it.topMargin = width * 150 / 361
        }
      }
      binding.labelContainer.layoutParams?.let {
        it.width = width * 313 / 361
        if (it is ViewGroup.MarginLayoutParams) {
          it.topMargin = width * 114 / 361
        }
      }

    }

    binding.tvContent.text = data.description?.trim()

    data.tagList?.let {
      adapter.setData(it)
    }

    // The elvis binds tighter than ==, so a null offerCount counts as zero.
    if (data.offerCount ?: 0 == 0) {
      // 当没有人回答的时候，隐藏头像列表布局
      // INVISIBLE 让布局占据空间
      binding.answerListContainer.visibility = View.INVISIBLE
      binding.answerListContainer.post {
        val params = binding.answerListContainer.layoutParams
        if (params != null) {
          if (params is ViewGroup.MarginLayoutParams) {
            // INVISIBLE keeps the slot, and the 1 dp width shrinks it; the other branch restores
            // WRAP_CONTENT because a reused holder may carry the shrunk width.
            params.width = 1.getDp()
            // 请求重新布局
            binding.answerListContainer.requestLayout()
          }
        }
      }
    } else {
      binding.answerListContainer.visibility = View.VISIBLE
      binding.answerListContainer.post {
        val params = binding.answerListContainer.layoutParams
        if (params != null) {
          if (params is ViewGroup.MarginLayoutParams) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // 请求重新布局
            binding.answerListContainer.requestLayout()
          }
        }
      }
    }
    // Takes the first three list positions and skips null entries among them, so [null, A, B, C]
    // shows only A and B; a null list leaves the previous item's headers.
    data.recentOfferUserList?.let {
      val users: MutableList<OfferUser> = mutableListOf()
      it.forEachIndexed { index, offerUser ->
        if (index < 3) {
          //最多展示3个头像
          offerUser?.let { users.add(it) }
        }
      }
      binding.multiHeader.setHeaders(users)
    }
    // A null offerCount shows empty text rather than 0.
    binding.tvAnswerCount.text = "${data.offerCount?.format() ?: ""}"
    binding.tvCoins.text = "${data.rewardAmt ?: 0}"

    setGenereType(data.genreType ?: 0)
    binding.tvRewardAmountTitle.text = getString(R.string.Bounty_Feeds_Reward_money_210)
    binding.tvWriteAnswer.text = getString(R.string.Bounty_Feeds_Reward_Write_Support_210)
    // The handler captures this bind's data, and each bind installs a new one.
    binding.btnAnswer.doubleClick {
      checkAndGotoWrite(data)
    }

    checkIsMoreItem()

    binding.root.doubleClick {
      // The details page opens at the bean's hot offer, or 0 when there is none.
      val rewardId: Long = data.id ?: 0
      val entranceOfferId = data.hotOffer?.id ?: 0
      //跳转悬赏详情
      GAIRouter.build("/gai/reward/answer_details")
              .putExtra("entranceOfferID", entranceOfferId)
              .putExtra("id", rewardId)
              .start()
      var offerId = data.myOfferID ?: 0
      var pageCodeId = data.pageCodeId ?: 0
      val statisticMap = mutableMapOf<String, String>()
      statisticMap["reward_id"] = rewardId.toString()
      statisticMap["index_id"] = position.toString()
      statisticMap["request_id"] = offerId.toString()
      statisticMap["screen"] = pageCodeId.toString()
      StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_COMMUNITY, GOTO_REWARD_DETAIL, statisticMap)
    }
  }
}
