/*
 * Customises the shared AI-edit chat message flow for bounty answers by overriding hooks of
 * CommonMsgHelper. Each outgoing request gets the chat's stored content as "historyStory", and
 * statistics carry the record id as "reward_id". When a message finishes, a two-option chooser
 * opens. The first option leads to the preview screen and the second to the chapter-selection
 * screen, and both receive the same record, serialized message and campaign extras.
 */
package com.allarel.dawn.aigc.reward.aiedit

import android.content.Intent
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.bean.CardBean
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.fragment.BaseAiEditFragment
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.base.dialog.CommonChooseDialog
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.reward.WritesupportActivity
import com.allarel.dawn.aigc.reward.WritesupportPreviewActivity
import org.json.JSONException

class RewardAnswerMsgHelper(
    fragment: BaseAiEditFragment,
    adapter: AiEditChatbaseAdapter,
    aiChatInfo: AiChatInfo,
) :
    CommonMsgHelper(fragment, adapter, aiChatInfo) {
    var rewardType = 0

    @Throws(JSONException::class)
    override fun preDealRequestParam(param: MsgSendParam) {
        super.preDealRequestParam(param)
        // If the request JSON is null nothing is added. A null content is sent as an empty string.
        param.json?.put("historyStory", aiChatInfo.content ?: "")
    }

    override fun getAiEditVersion(): Int {
        return 1
    }


    override fun addStatisticParam(mutableMap: MutableMap<String, String>) {
        // A null record id is reported as an empty string, so the key is always present.
        mutableMap["reward_id"] = aiChatInfo.recordId ?: ""
    }


    override fun doNextDeal(cardBean: CardBean, message: UiMessage, nextMsgType: Int) {
        // Only card types 4 and 5 report a click label. Any other type does nothing here, and the
        // parent implementation is not called.
        if (cardBean.type == 4) {
            reportClickEvent("生成写作提纲")
        } else if (cardBean.type == 5) {
            reportClickEvent("生成应援")
        }
    }

    override fun doOver(message: UiMessage?) {
        // The parent handling runs before the null check, so it also runs when message is null.
        // The chooser appears only for a non-null message.
        super.doOver(message)
        message ?: return
        reportClickEvent("下一步")
        CommonChooseDialog(
            arrayOf(
                getString(com.allarel.dawn.aigc.base.R.string.Bounty_answer_Inspiration_tip1_210),
                getString(com.allarel.dawn.aigc.base.R.string.Bounty_answer_Inspiration_tip2_210)
            ),
            block = { position ->
                if (position == 0) {
                    reportClickEvent("直接发布")
                    // If the fragment is no longer attached to an activity, nothing is launched.
                    fragment.activity?.let { ctx ->
                        val intent =
                            Intent(ctx, WritesupportPreviewActivity::class.java).apply {
                                putExtra("id", aiChatInfo.recordId)
                                // The message is turned into a JSON string with Gson so it can
                                // travel as an Intent string extra.
                                putExtra("ai_chat_Msg", GsonUtils.toJson(message))
                                putExtra("ai_chat_active_id", aiChatInfo.activeId)
                                putExtra("ai_chat_active_source", aiChatInfo.activeSource)
                                putExtra("utm_source", aiChatInfo.utm_source)
                            }
                        ctx.startActivity(intent)
                    }

                } else {
                    reportClickEvent("选择章节")
                    fragment.activity?.let { ctx ->
                        val intent = Intent(ctx, WritesupportActivity::class.java).apply {
                            putExtra("id", aiChatInfo.recordId)
                            putExtra("ai_chat_Msg", GsonUtils.toJson(message))
                            putExtra("ai_chat_active_id", aiChatInfo.activeId)
                            putExtra("ai_chat_active_source", aiChatInfo.activeSource)
                            putExtra("utm_source", aiChatInfo.utm_source)
                        }
                        ctx.startActivity(intent)
                    }

                }
            }
        ).showSafe(fragment.parentFragmentManager, "")
    }


}
