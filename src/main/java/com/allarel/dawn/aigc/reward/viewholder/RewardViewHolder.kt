/*
 * Binds one RewardBean into a bounty card, filling in the avatar, coin icon, nickname,
 * description, amount, tags, genre icon, remaining-time text and card backgrounds. onBind stores
 * the bean in rewardBean, and the write-answer and card-click handlers read it later. A write tap
 * goes through onWriteClick, which waits for a login callback when the user is signed out.
 * checkAndGotoWrite then shows a toast, opens answer details, or calls AnswerManager.startAnswer.
 * Callers set adapter and childFragmentManager from outside; without them, the card background,
 * the answer mode and translation fall back or do nothing.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.international.TranslateDailog
import com.allarel.dawn.aigc.commonbusiness.international.bean.TranslateRequestBody
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.adapter.RewardAdater
import com.allarel.dawn.aigc.reward.databinding.RewardLabelLayoutBinding
import com.allarel.dawn.aigc.reward.databinding.RewardViewholderBinding
import com.allarel.dawn.aigc.reward.manager.AnswerManager

import java.util.concurrent.TimeUnit

class RewardViewHolder(val binding: RewardViewholderBinding) :
    BaseViewHolder<RewardBean>(binding.root) {

    /**
     * The first four constants are event labels passed to StatisticsUtil.clickEvent, and TAG
     * labels Logger output.
     */
    companion object {

        private const val MY_ANSWER = "我的回答"
        private const val REVIEW_DETAILS = "查看悬赏详情"
        private const val WRITE_ANSWER = "写回答"
        private const val NO_ANSWER = "无法回答"
        private const val TAG = "RewardViewHolder"

    }

    /**
     * Null until the first onBind and replaced on every bind, so click handlers that run later see
     * whichever bean was bound most recently.
     */
    private var rewardBean: RewardBean? = null

    /**
     * Translation only opens when this has been set; while it is null, translate taps are ignored.
     */
    var childFragmentManager: FragmentManager? = null

    /**
     * Supplies the item list that decides the bottom background, and the orderMode passed as
     * answerMode (1 when this is null).
     */
    var adapter: RewardAdater? = null

    /**
     * The parameter decides the owner check and the route, while myOfferId and questionId are read
     * from the field this.rewardBean; both callers pass that field, so they agree. Nothing happens
     * when rewardUser.id is null.
     */
    private fun checkAndGotoWrite(rewardBean: RewardBean?) {
        Logger.d(TAG, "checkAndGotoWrite()")
        val userInfo = AccountManager.userInfo

        val userId = this.rewardBean?.hotOffer?.offerUser?.id
        // A null myOfferID counts as 0, meaning the user has not answered yet.
        var myOfferId = this.rewardBean?.myOfferID ?: 0//自己是否回答
        //发布吧悬赏问题id
        var questionId = this.rewardBean?.id
        // A null id is written as the text "null", since Kotlin's toString on null returns that.
        val map = mutableMapOf<String, String>().also {
            it["reward_id"] = questionId.toString()
        }
        try {
            //跳转输入页面
            if (rewardBean?.rewardUser?.id != null) {
                // If AccountManager.userInfo is null, this comparison is false, so a signed-out
                // user falls through to the answered or write branch.
                if (rewardBean.rewardUser?.id == userInfo?.id) {
                    showToast(getString(R.string.Bounty_Answerfeedback_not_150) ?: "")
                    StatisticsUtil.clickEvent(
                        PageIds.PAGER_ID_REWARD_REWARD,
                        NO_ANSWER,
                        map,
                    )
                    return
                } else if(myOfferId > 0 ) {
                    showToast(getString(R.string.Bounty_Answerfeedback_Answered_150) ?: "")
                    val questionId = rewardBean.id
                    val hotOfferId = rewardBean.hotOffer?.id
                    GAIRouter.build("/gai/reward/answer_details")
                        .putExtra("entranceOfferID", myOfferId)
                        .putExtra("id", questionId).start()
                    StatisticsUtil.clickEvent(
                        PageIds.PAGER_ID_REWARD_REWARD,
                        MY_ANSWER,
                        map,
                    )
                    return
                }else {
                    // When AnswerManager runs the trailing lambda, it bumps offerCount (for
                    // example 3 becomes 4) and marks the bean as answered, which the next bind
                    // shows in the count text.
                    AnswerManager.startAnswer(
                        rewardId = rewardBean.id,
                        messageId = rewardBean.chatbotMessageId ?: 0,
                        questionDesc = rewardBean.description,
                        answerMode = adapter?.orderMode ?: 1,
                        from = "悬赏页"
                    ) {
                        var offerCount = rewardBean?.offerCount ?: 0
                        offerCount++
                        rewardBean?.offerCount = offerCount
                        // Setting myOfferID to 1 sends the next tap on this bean to the answered
                        // branch, which opens details with entranceOfferID 1.
                        if(myOfferId <= 0){
                            rewardBean?.myOfferID = 1
                            myOfferId = 1
                        }
                    }
                    StatisticsUtil.clickEvent(
                        PageIds.PAGER_ID_REWARD_REWARD,
                        WRITE_ANSWER,
                        map,
                    )
                    return
                }
            }
        } catch (e: Exception) {
            // Any exception from routing, toasts or statistics is logged and swallowed, so the tap
            // simply does nothing more.
            Logger.e(TAG, e.message ?: "")
            return
        }


    }

    /**
     * When signed out, a listener is registered that removes itself on login success, failure or
     * exit. Only success reruns the check, and it uses whatever bean is bound at that moment.
     */
    internal fun onWriteClick(view: View?) {
        Logger.d(TAG, "onWriteClick()")
        if (!AccountManager.isLogined()) {
            AccountManager.addAccountManagerListener(object : AccountManager.AccountManagerListener {
                override fun onExitLogin() {
                    AccountManager.removeAccountManagerListener(this)
                }

                override fun onLoginFailed() {
                    AccountManager.removeAccountManagerListener(this)
                }

                override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                    AccountManager.removeAccountManagerListener(this)
                    rewardBean?.let { it ->
                        checkAndGotoWrite(it)
                    }
                }

            })
            return
        }
        rewardBean?.let { it ->
            checkAndGotoWrite(it)
        }
    }

    /**
     * Visibility is reset to VISIBLE first because recycled holders may have hidden it. Type 2 and
     * type 3 pick their drawables, and any other value, including the 0 used for null, hides both
     * the icon and vLine1.
     */
    private fun setGenereType(genreType: Int) {
        binding.imgGenreType.visibility = View.VISIBLE
        binding.vLine1.visibility = View.VISIBLE
        when (genreType) {
            2 -> {
                binding.imgGenreType.setImageResource(com.allarel.dawn.aigc.reward.R.drawable.gai_reward_list_picture_type)
            }

            3 -> {
                binding.imgGenreType.setImageResource(com.allarel.dawn.aigc.reward.R.drawable.gai_reward_list_video_type)
            }

            else -> {
                binding.imgGenreType.visibility = View.GONE
                binding.vLine1.visibility = View.GONE
            }
        }
    }

    /**
     * Null timestamps become 0, so if both are null the due time is not greater than the current
     * time and the ended text is shown.
     */
    private fun setRemainTime(data: RewardBean) {
        val dueTimestamp = data.dueTimestamp ?: 0
        val currentTimestamp = data.currentTimestamp ?: 0
        val offerCount = data.offerCount ?: 0
        // The difference is in milliseconds, and days, hours and minutes are taken from it as
        // remainders.
        if (dueTimestamp > currentTimestamp) {
            val timeInMillis = dueTimestamp - currentTimestamp

            // 计算剩余时间的总天数
            val days = TimeUnit.MILLISECONDS.toDays(timeInMillis)

            // 计算剩余时间中不足一天的小时数
            val hours = TimeUnit.MILLISECONDS.toHours(timeInMillis) % 24

            // 计算剩余时间中不足一小时的分钟数
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis) % 60

            // 计算剩余时间中不足一分钟的秒数
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) % 60
            // Only the largest unit is shown. For example, 90,061,000 ms is 1 day 1 h 1 min 1 s,
            // giving the day string with 1. 3,900,000 ms gives the hour string with 1 and 5.
            // 45,000 ms gives the minute string with 0.
            val durationStr = if (days > 0) {
                binding.root.context.getString(R.string.Bounty_countdown_day_210, days.toInt())
            } else if (hours > 0) {
                binding.root.context.getString(
                    R.string.Bounty_countdown_hour_210,
                    hours.toInt(),
                    minutes.toInt()
                )
            } else {
                binding.root.context.getString(R.string.Bounty_countdown_min_210, minutes.toInt())
            }
            var countStr = binding.root.context.getString(R.string.Bounty_Answer_count_day_210,offerCount)
            var str = "${durationStr}"
            // The answer count is appended after "·" only when there is at least one answer.
            if(offerCount > 0){
                str = "${durationStr}·${countStr}"
            }
            binding.tvRemainTime.text = str
        } else {
            // 已过期的逻辑
            val timeOver = binding.root.context.getString(R.string.Bounty_Problem_Ended_210)
            var str =timeOver
            if(offerCount > 0){
                var countStr = binding.root.context.getString(R.string.Bounty_Answer_count_day_210,offerCount)
                str = "${timeOver}·${countStr}"
            }
            binding.tvRemainTime.text = str
        }
    }


    /**
     * Each view is reset on every bind because the holder is reused for other beans.
     */
    override fun onBind(data: RewardBean, position: Int) {
        rewardBean = data
        //处理顶部横线
        binding.vTop.visibility = if (position == 0) View.VISIBLE else View.GONE
        // Only the second-to-last position in lists of more than two items can get
        // reward_card_bottom_bg, and only when the last item's isLast is true; with 5 items that
        // is position 3. When adapter is null, the background is left as the previous bind set it.
        adapter?.let {
            if(it.data.size > 2 && position == it.data.size-2){
                val isDataLast = it.data.last()?.isLast == true
                if(isDataLast){
                    binding.vBottom.background = itemView.context.getDrawable(com.allarel.dawn.aigc.reward.R.drawable.reward_card_bottom_bg)
                }else {
                    binding.vBottom.background = itemView.context.getDrawable(com.allarel.dawn.aigc.reward.R.drawable.reward_card_bg)
                }
            }else {
                binding.vBottom.background = itemView.context.getDrawable(com.allarel.dawn.aigc.reward.R.drawable.reward_card_bg)
            }
        }
        //设置用户头像
        Glide.with(binding.avatar).load(data.rewardUser?.imgUrl)
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_default)
            .error(com.allarel.dawn.aigc.res.R.drawable.common_img_default)
            .into(binding.avatar)
        //设置金币icon
        Glide.with(binding.imgCoin).load(PublishConfigManager.bountyIconUrl)
            .placeholder(com.allarel.dawn.aigc.reward.R.drawable.coin_icon)
            .error(com.allarel.dawn.aigc.reward.R.drawable.coin_icon).into(binding.imgCoin)
        //设置用户昵称
        binding.tvNickname.text = data.rewardUser?.nickname ?: ""
        //设置问题描述
        binding.tvTitle.text = data.description ?: ""
        //设置金币额度
        binding.tvRewardAmount.text = "${data.rewardAmt ?: 0}"
        //设置整个卡片点击事件
        binding.root.doubleClick {
            // questionId comes from the captured data, but the entrance offer comes from the
            // rewardBean field at tap time, defaulting to 0 when there is no hot offer.
            val questionId = data.id
            val hostOfferId = rewardBean?.hotOffer?.id ?: 0
            GAIRouter.build("/gai/reward/answer_details")
                .putExtra("entranceOfferID", hostOfferId)
                .putExtra("id", questionId).start()
            val map = mutableMapOf<String, String>().also {
                it["reward_id"] = questionId.toString()
            }
            StatisticsUtil.clickEvent(
                PageIds.PAGER_ID_REWARD_REWARD,
                REVIEW_DETAILS,
                map,
            )

        }
        //设置写回答卡片事件
        binding.wrightBtn.doubleClick(clickBlock = ::onWriteClick)
        //动态添加标签
        binding.tagView.removeAllViews()
        // tagView is cleared first so recycled holders don't keep the old tags. Each tag is
        // inflated without being attached, then added, and a tap searches the reward category for
        // "#" plus the tag, which is just "#" when the tag is null.
        data.tagList?.forEach { tag ->
            val rootView = LayoutInflater.from(itemView.context)
                .inflate(com.allarel.dawn.aigc.reward.R.layout.reward_label_layout, binding.root, false)
            RewardLabelLayoutBinding.bind(rootView).apply {
                tvLabel.text = tag ?: ""
                tvLabel.doubleClick {
                    GAIRouter.build("/gai/search/search_page")
                        .putExtra("default_category","reward")
                        .putExtra("default_key_word", "#" + (tag ?: ""))
                        .start()
                }
            }
            binding.tagView.addView(rootView)
        }
        //设置悬赏类型
        setGenereType(data.genreType ?: 0)
        //设置剩余时间
        setRemainTime(data)
        //设置是否最后一条分割线
        binding.vDecorationLine.isVisible = data.isDataLast?.not() ?: true

        //设置翻译
        binding.tvTranslate.doubleClick {
            // Translation opens only when a fragment manager has been supplied. The id sent is the
            // reward's own id.
            childFragmentManager?.let {
                // A null source language, target language or description becomes an empty string.
                // The request is typed "REWARD" and shown as a dialog on the supplied manager.
                val params = TranslateRequestBody()
                params.from = data.lanCodeStr ?: ""
                params.to = GaiLanguageUtils.getCurLanguage().languageCountryCode ?: ""
                params.id = data.id.toString()
                params.text = data.description ?: ""
                params.type = "REWARD"
                TranslateDailog.show(it,params)
            }
        }
    }
}
