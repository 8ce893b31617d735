/*
 * Shows three start cards for text, image and video reward chats, sizes them to a fixed aspect
 * ratio after layout, and opens a reward chat session of the chosen type. Tapping a card calls
 * openChat, which sends the request through messageVm and remembers the type in rewardType. The
 * result comes back on opeChatLive, which is collected from onCreate, and onChatOpen stores the
 * session id, swaps the start container for the start card and passes the type to the
 * RewardPublishMsgHelper.
 */
package com.allarel.dawn.aigc.reward.aiedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.fragment.CommonAiEditFragment
import com.allarel.dawn.aigc.aichat.http.ChatOpenResult
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.reward.databinding.LayoutRewardPublishEidtFirstLayoutBinding
import com.allarel.dawn.aigc.reward.viewmodel.RewardAiEditModel
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RewardPublishChatBot : CommonAiEditFragment() {
    val rewardViewModel by activityViewModels<RewardAiEditModel>()
    /**
     * Stays 0 until a card is tapped; openChat then sets 1 for text, 2 for image or 3 for video.
     */
    var rewardType: Int = 0
    companion object {
        /**
         * Puts the given AiChatInfo into the arguments Bundle under the key "AiChatInfo", so it
         * survives fragment recreation.
         */
        fun instance(chatId: AiChatInfo): RewardPublishChatBot {
            val aiEditChatBot = RewardPublishChatBot()
            val bundle = Bundle().apply {
                putParcelable("AiChatInfo", chatId)
            }
            aiEditChatBot.arguments = bundle
            return aiEditChatBot
        }
    }

    override fun getStatisticPageId(): Int
        = PageIds.PAGER_ID_AI_CHAT_REWARD

    override fun generalMsgHelper(): CommonMsgHelper {
        // onChatOpen later casts curMsgHelper back to this type to hand it the chosen rewardType.
        return RewardPublishMsgHelper(this, adapter, aiChatInfo)
    }


    override fun initView(view: View) {
        super.initView(view)
        startContainer?.run {
            val bindView =
                LayoutRewardPublishEidtFirstLayoutBinding.inflate(LayoutInflater.from(context), this, true)

            // Width is 0 before the first layout pass, so the listener waits for a positive width
            // and then removes itself, which makes the resize run only once.
            bindView.textReard.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (bindView.textReard.width > 0) {
                        bindView.textReard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Scale the card height from the measured width, keeping the 112:64 design ratio
                        val designWidthDp = 112f
                        val designHeightDp = 64f

                        // Height keeps the 64:112 ratio of the measured width; for example, a
                        // width twice the px value of 112dp gives a height twice the px value of
                        // 64dp.
                        val layoutHeight = bindView.textReard.width.toFloat() / designWidthDp.getDp() * designHeightDp.getDp()
                        val textLayoutParams = bindView.textReard.layoutParams
                        Logger.d("AiEdit", "onGlobalLayout height = ${layoutHeight},width=${bindView.textReard.width},ori =${designWidthDp.getDp()}")
                        // The check also skips the update when layoutParams is null.
                        if (textLayoutParams is ViewGroup.LayoutParams) {
                            textLayoutParams.height = layoutHeight.toInt()
                            bindView.textReard.layoutParams = textLayoutParams
                        }

                        // The image and video cards take the text card's computed height, so all
                        // three cards share one size.
                        val imgLayouParms = bindView.imgReard.layoutParams
                        if (imgLayouParms is ViewGroup.LayoutParams) {
                            imgLayouParms.height = layoutHeight.toInt()
                            bindView.imgReard.layoutParams = imgLayouParms
                        }

                        val videoLayouParms = bindView.videoReard.layoutParams
                        if (videoLayouParms is ViewGroup.LayoutParams) {
                            videoLayouParms.height = layoutHeight.toInt()
                            bindView.videoReard.layoutParams = videoLayouParms
                        }
                    }
                }

            })
            // Each card passes its own type to openChat and logs a click event labelled with that
            // card's kind.
            bindView.textReard.doubleClick {
                openChat(1)
                StatisticsUtil.clickEvent(this@RewardPublishChatBot, "文字", pageParams)

            }

            bindView.imgReard.doubleClick {
                openChat(2)
                StatisticsUtil.clickEvent(this@RewardPublishChatBot, "图片", pageParams)

            }

            bindView.videoReard.doubleClick {
                openChat(3)
                StatisticsUtil.clickEvent(this@RewardPublishChatBot, "视频", pageParams)

            }

        }
        // The start card stays hidden until onChatOpen receives a valid session.
        startCard?.run {
            rootView?.visibility = View.GONE
        }
    }

    private fun openChat(type: Int) {
        // A null recordId is sent as an empty string; rewardType is recorded after the request so
        // onChatOpen can forward it.
        val parms = mapOf("bussType" to aiChatInfo.businessType.toString(), "rewardType" to type.toString(), "rewardId" to aiChatInfo.recordId.orEmpty())
        messageVm.openChat(parms)
        rewardType = type
    }

    fun onChatOpen(stat: LiveState<ChatOpenResult?>) {
        // On Error the result text is shown. On Success with null data or an empty sessionId, a
        // load-failure message is shown and the start cards stay visible. Any other state does
        // nothing here.
        when (stat) {
            is LiveState.Error -> {
                showToast(stat.result.toString())
            }

            is LiveState.Success -> {
                if (stat.data?.sessionId.isNullOrEmpty()) {
                    val error = com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail_message
                    showToast(getString(error))
                    return
                }
                // The session id is saved on aiChatInfo before the view swap, and the helper
                // receives the type last.
                aiChatInfo.dialogueId = stat.data?.sessionId
                bindStartCard()
                startContainer?.visibility = View.GONE
                startCard?.show()
                (curMsgHelper as? RewardPublishMsgHelper)?.rewardType = rewardType

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs in lifecycleScope, so it lasts until the fragment is destroyed and every
        // emitted open result reaches onChatOpen.
        lifecycleScope.launch {
            messageVm.opeChatLive.collect {
                onChatOpen(it)
            }
        }

        // A null utm_source is stored as an empty string.
        pageParams["utm_source"] = aiChatInfo.utm_source ?: ""
    }

    /**
     * Appends a tag's text to a comma-separated list. Types 2 and 3 count only when selected, and
     * type 6 formats its relation; for example, "x" plus roleNameA "A", relation "r" and roleNameB
     * "B" gives "x,A/r B".
     */
    private fun appendTag(sb: StringBuilder, it: TagBean) {
        var disPlayStr: String? = ""
        when (it.itemType) {
            2 -> {
                if (it.select) {
                    disPlayStr = it.content
                }
            }

            3 -> {
                if (it.select) {
                    disPlayStr = it.content
                }
            }

            6 -> {
                val relation = it.relation
                disPlayStr = if (relation != null) {
                    relation.roleNameA + "/" + relation.relation + " " + relation.roleNameB
                } else ""
            }
        }
        // Empty or null text, including from other item types, is skipped, so no stray commas
        // appear.
        if (disPlayStr.isNullOrEmpty()) return
        if (sb.isNotEmpty()) {
            sb.append(",")
        }
        sb.append(disPlayStr)
    }
}
