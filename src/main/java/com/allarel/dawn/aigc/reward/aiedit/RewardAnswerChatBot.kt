/*
 * Runs the reward-answer screen: the question text sits at the top and three buttons offer a text,
 * image or video answer. A text answer sends an open-chat request through messageVm; the result
 * comes back on opeChatLive, which onCreate collects into onChatOpen. On success, onChatOpen swaps
 * the start container for the start card and hands the chosen reward type to the message helper.
 * An image or video answer skips the chat, opens a one-item media picker and routes the pick, with
 * the question data, to the "reward_answer_media" screen.
 */
package com.allarel.dawn.aigc.reward.aiedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.fragment.CommonAiEditFragment
import com.allarel.dawn.aigc.aichat.http.ChatOpenResult
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.ui.AiEditQuestionDetailDialog
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.config.SelectMimeType
import com.allarel.dawn.aigc.reward.AnswerMediaPublishParam
import com.allarel.dawn.aigc.reward.databinding.AiEditRewardAnswerContentBinding
import com.allarel.dawn.aigc.reward.databinding.LayoutRewardPublishEidtFirstLayoutBinding
import com.allarel.dawn.aigc.reward.viewmodel.RewardAiEditModel
import kotlinx.coroutines.launch

class RewardAnswerChatBot : CommonAiEditFragment() {
    /**
     * Set by openChat to the type it last requested (1 for text in the shown calls) and stays 0
     * until then; on success, onChatOpen copies it into the RewardAnswerMsgHelper.
     */
    var rewardType: Int = 0
    /**
     * Scoped to the host activity through activityViewModels, so fragments in the same activity
     * share one instance.
     */
    val rewardViewModel: RewardAiEditModel by activityViewModels()


    /**
     * Null message and record ids are sent as empty strings, so every key is always present in the
     * request map.
     */
    private fun openChat(type: Int) {
        val params = mutableMapOf<String, String>()
        params["bussType"] = aiChatInfo.businessType.toString()
        params["rewardType"] = type.toString()
        params["rewardMessageId"] = aiChatInfo.messgeId ?: ""
        params["rewardId"] = aiChatInfo.recordId ?: ""
        messageVm.openChat(params)
        // onChatOpen reads this field, not the request map, to learn which type was chosen.
        rewardType = type
    }

    /**
     * Returns silently when there is no activity, and any Throwable raised while building the
     * picker is printed and swallowed.
     */
    private fun selectPic(activity: FragmentActivity?, isImage: Boolean = true) {
        activity ?: return
        try {
            val mimeType = if (isImage) {
                SelectMimeType.ofImage()
            } else {
                SelectMimeType.ofVideo()
            }
            // A missing or non-numeric record id becomes 0, e.g. "abc" gives 0L.
            val recordId = aiChatInfo.recordId?.toLongOrNull() ?: 0L
            PicSelectBuilder().setCompressAble(true)
                .setChooseMode(mimeType)
                .setParamBlock {
                    // Allows one item with no camera entry; videos must run 10 to 300 seconds.
                    it.setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .setSelectMaxDurationSecond(300) // 视频最大时长 5min
                        .setSelectMinDurationSecond(10) // 视频最小时长 10s
                }
                .setActivity(activity)
                .setResultBlock {
                    // Media type is 2 for image and 3 for video, while the text path uses 1
                    // through openChat; the picker result goes along unchanged as "media_list".
                    GAIRouter.build("reward_answer_media")
                        .putExtra(
                            "reward_info",
                            AnswerMediaPublishParam(
                                recordId,
                                if (isImage) 2 else 3,
                                aiChatInfo.content ?: "",
                                aiChatInfo.utm_source ?: "",
                                activeId = aiChatInfo.activeId,
                                activeSource = aiChatInfo.activeSource
                            )
                        )
                        .putExtra("media_list", it)
                        .start()
                }
                .build()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The AiChatInfo is stored in the arguments under the key "AiChatInfo".
         */
        fun instance(chatId: AiChatInfo): RewardAnswerChatBot {
            return RewardAnswerChatBot().apply {
                val bundle = Bundle()
                bundle.putParcelable("AiChatInfo", chatId)
                arguments = bundle
            }
        }
    }

    override fun generalMsgHelper(): CommonMsgHelper {
        return RewardAnswerMsgHelper(this, adapter, aiChatInfo)
    }

    override fun getStatisticPageId(): Int
        = PageIds.PAGER_ID_AI_CHAT_REWARD_ANSWER

    override fun initView(view: View) {
        super.initView(view)
        // The question view is attached straight into topLayout; a double click opens the full
        // question dialog only when the content is non-empty.
        topLayout?.let {
            val binding = AiEditRewardAnswerContentBinding.inflate(
                LayoutInflater.from(it.context),
                it,
                true
            )
            binding.inputContent.setText(aiChatInfo.content)
            binding.inputContent.doubleClick {
                if (!aiChatInfo.content.isNullOrEmpty()) {
                    AiEditQuestionDetailDialog.show(parentFragmentManager, aiChatInfo.content ?: "")
                }
            }

        }
        startContainer?.let {
            val binding = LayoutRewardPublishEidtFirstLayoutBinding.inflate(
                LayoutInflater.from(it.context),
                it,
                true
            )
            binding.publishTypeTip.setText(R.string.Bounty_Creative_answer_Greeting_text_210)
            binding.textRewardTxt.setText(R.string.Bounty_answer_Words_210)
            binding.imgRewardTxt.setText(R.string.Bounty_answer_Photos_210)
            binding.videoRewardTxt.setText(R.string.Bounty_answer_Vedio_210)
            // Gives all three buttons the height that keeps a 112:64 ratio to the text button's
            // width. For example, a width twice 112f.getDp() yields twice 64f.getDp().
            binding.textReard.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Before the first layout the width is 0, which would give a height of 0, so
                    // the listener waits for a measured width and then removes itself, making the
                    // resize run once.
                    if (binding.textReard.width > 0) {
                        binding.textReard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val newHeight = binding.textReard.width / 112f.getDp() * 64f.getDp()
                        val layoutParams = binding.textReard.layoutParams
                        Logger.d(
                            "AiEdit",
                            "onGlobalLayout height = ${newHeight},width=${binding.textReard.width},ori =${112f.getDp()}"
                        )
                        if (layoutParams != null) {
                            // toInt drops the fraction, so 191.9 becomes 191.
                            layoutParams.height = newHeight.toInt()
                            binding.textReard.layoutParams = layoutParams
                        }
                        val imgLayoutParams = binding.imgReard.layoutParams
                        if (imgLayoutParams != null) {
                            imgLayoutParams.height = newHeight.toInt()
                            binding.imgReard.layoutParams = imgLayoutParams
                        }
                        val videoLayoutParams = binding.videoReard.layoutParams
                        if (videoLayoutParams != null) {
                            videoLayoutParams.height = newHeight.toInt()
                            binding.videoReard.layoutParams = videoLayoutParams
                        }
                    }

                }

            })
            // Only text starts a chat session; the click event is logged after the request is
            // sent.
            binding.textReard.doubleClick {
                openChat(1)
                StatisticsUtil.clickEvent(this, "文字", pageParams)
            }
            binding.imgReard.doubleClick {
                selectPic(activity, true)
                StatisticsUtil.clickEvent(this, "图片", pageParams)
            }
            binding.videoReard.doubleClick {
                selectPic(activity, false)
                StatisticsUtil.clickEvent(this, "视频", pageParams)
            }
        }
        // The start card stays hidden until onChatOpen shows it after a successful open.
        this.startCard?.rootView?.visibility = View.GONE
    }

    /**
     * Error shows its result as a toast; any other state besides Success is ignored.
     */
    fun onChatOpen(stat: LiveState<ChatOpenResult?>) {
        when (stat) {
            is LiveState.Error -> {
                showToast("${stat.result}")
            }

            is LiveState.Success<ChatOpenResult?> -> {
                val data = stat.data
                // Success needs both non-null data and a non-empty sessionId; anything else falls
                // through to the load-failure toast.
                if (data != null && !data.sessionId.isNullOrEmpty()) {
                    // The session id is stored before bindStartCard runs, so the card is bound
                    // with the new dialogue.
                    aiChatInfo.dialogueId = data.sessionId
                    bindStartCard()
                    startContainer?.visibility = View.GONE
                    startCard?.show()
                    (curMsgHelper as? RewardAnswerMsgHelper)?.rewardType = rewardType
                    return
                }

                showToast(getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
            }

            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs in the fragment's lifecycleScope, so it starts in onCreate and is
        // cancelled when that scope ends.
        lifecycleScope.launch {
            messageVm.opeChatLive.collect {
                onChatOpen(it)
            }
        }
        // The click events in initView send pageParams, so they carry this utm_source; a missing
        // value is sent as "".
        pageParams["utm_source"] = aiChatInfo.utm_source ?: ""

    }
}
