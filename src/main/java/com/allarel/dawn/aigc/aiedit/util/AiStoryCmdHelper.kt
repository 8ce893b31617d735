/*
 * Drives a story or answer "setting" conversation on top of BaseEditHelper by building a parameter
 * map and streaming the reply from "/dialogue/editor/article/stream/setting" through the view
 * model. Each send first cancels the running streamJob, launches a new one in the fragment's view
 * lifecycle scope and hands the flow to a collector that appends into a StringBuilder. When a
 * stream ends, its cleaned text is stored as savedStorySetting and sent as historySetting on the
 * next request. A failed send is shown as a message of uiMsgType 9, which the next sendMsg
 * removes.
 */
package com.allarel.dawn.aigc.aiedit.util

import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aiedit.adapter.AiEditChatAdapter
import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.message.Message
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.message.MessageManager
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.base.utilcode.util.JsonUtil
import com.allarel.dawn.aigc.base.utils.Logger
import kotlinx.coroutines.launch

class AiStoryCmdHelper(
    fragment: ConversationFragment,
    adapter: AiEditChatAdapter,
    roleID: AiRoleId
) : BaseEditHelper(fragment, adapter, roleID) {
    /**
     * Rewrites an existing reply in place: the new holder copies that message's text and digest
     * and is not sent, while the stream fills uiMessage itself.
     */
    override fun reWriteMsgSend(param: AiRewiteParam, uiMessage: UiMessage, oriMessage: UiMessage?) {
        vm ?: return
        // Cancels any earlier stream so two collectors never write into the list at once.
        closeStreamJob()
        val builder = StringBuilder()
        val digest = uiMessage.message.digest
        digestIncrement(digest ?: "")
        val msgList = newHolderMsg(
            uiMessage.message.txtContent ?: "",
            null,
            roleID,
            true,
            uiMessage.message.digest,
            10,
            3
        )
        val holderMsg = msgList[0]
        holderMsg.needSend = false
        val paramMap = LinkedHashMap<String, String?>()
        paramMap["curMessage"] = param.cmd ?: ""
        paramMap["inspiration"] = vm?.savedInspire ?: ""
        paramMap["digest"] = holderMsg.message.digest
        paramMap["sessionId"] = roleID.dialogueId ?: ""
        paramMap["businessType"] = roleID.businessType.toString()
        paramMap["historySetting"] = vm?.savedStorySetting ?: ""
        paramMap["question"] = roleID.inputContent ?: ""
        paramMap["questionId"] = (roleID.answerId ?: 0L).toString()
        uiMessage.needSend = false
        // Stamps the reply with the current MessageManager.msgVersion before it is shown as
        // streaming.
        uiMessage.version = MessageManager.msgVersion
        adapter.onStream(uiMessage, false, true)
        // The launch is tied to the fragment's view lifecycle, so collection stops when the view
        // is destroyed.
        streamJob = (fragment.viewLifecycleOwner.lifecycleScope.launch {
            vm!!.sendStreamMsg(
                JsonUtil.convertToJson(paramMap),
                "/dialogue/editor/article/stream/setting",
                holderMsg,
                uiMessage
            ).collect(RewriteStreamCollector(this@AiStoryCmdHelper, uiMessage, builder))
        })
    }

    /**
     * Only when the failed reply sits at index 1 and the first message has uiMsgType 0 is the
     * reply swapped for an error entry. For example, with [type 0, reply] the reply is replaced.
     * An index of -1, or any other index, removes a stale error entry and falls back to the base
     * handling.
     */
    override fun onSendFail(messages: MutableList<UiMessage>, digest: String) {
        val receiveMsgIndex = messages.indexOfFirst { it.message.digest == digest && it.message.direction == MessageDirection.Receive }
        Logger.d(TAG, "onSendFail,index=${receiveMsgIndex},messages=$messages")
        if (receiveMsgIndex != 1 || messages[0].message.uiMsgType != 0) {
            val errorIndex = messages.indexOfFirst { it.message.uiMsgType == 9 }
            Logger.d(TAG, "onSendFail,errorIndex=${errorIndex},messages=$messages")
            if (errorIndex >= 0) {
                adapter.removeMsg(messages[errorIndex])
            }
            super.onSendFail(messages, digest)
            return
        }

        adapter.removeMsg(messages[receiveMsgIndex])
        val errorMsg = Message().apply {
            uiMsgType = 9
            direction = MessageDirection.Receive
            // Gives the error entry a fresh digest so it no longer matches the failed reply's
            // digest.
            this.digest = generalNewDigest()
        }.run { UiMessage(this, false) }
        messages.add(receiveMsgIndex, errorMsg)
        // The list was changed directly, so the adapter is told about the insert at the same
        // index.
        adapter.notifyItemInserted(receiveMsgIndex)
    }

    override fun doStreamEnd(receive: UiMessage, dataStr: String?) {
        super.doStreamEnd(receive, dataStr)
        // Runs after the base handling; this stored text becomes historySetting in later requests.
        vm?.savedStorySetting = cleanMsgTxt(receive.message.txtContent)
        Logger.d(TAG, "doStreamEnd=setting${vm?.savedStorySetting}}")
    }

    override fun doInspireEdit() {
        super.doInspireEdit()
        Logger.d(TAG, "doInspireEdit")
        // An empty key leaves holderMsg unsent, and customType "2" becomes genTriggerType.
        sendMsg("", null, 0, "", "2")
    }

    override fun doRetryLast() {
        super.doRetryLast()
        Logger.d(TAG, "doInspireEdit")
        sendMsg("", null, 0, "", "2")
    }

    override fun doNextClick(message: UiMessage?) {
        super.doNextClick(message)
        // Ignores the click while a stream is still sending.
        if (checkStreamSending()) {
            return
        }

        // businessType 3 records a different click label.
        if (roleID.businessType == 3) {
            click("生成回答")
        } else {
            click("生成故事")
        }

        // With a null message the click is still recorded, but no jump happens.
        message ?: return
        fragment.doJumpStory(message)
    }

    override fun sendMsg(key: String?, retry: UiMessage?, reqType: Int?, newDigest: String?, customType: String?) {
        vm ?: return
        closeStreamJob()
        // Drops a lingering failure entry of uiMsgType 9 before the new request.
        adapter.getMsgByUiType(9)?.run {
            adapter.removeMsg(this)
        }

        val builder = StringBuilder()
        val msgList = newHolderMsg(key, retry, roleID, true, newDigest, reqType ?: 0, 7)
        val holderMsg = msgList[0]
        val sendMsg = msgList[1]
        // The holder is sent only for a non-empty key; otherwise it is just refreshed below.
        holderMsg.needSend = !key.isNullOrEmpty()

        val paramMap = LinkedHashMap<String, String?>()
        paramMap["curMessage"] = key ?: ""
        paramMap["inspiration"] = vm?.savedInspire ?: ""
        paramMap["digest"] = holderMsg.message.digest
        // Defaults to "1" when no customType is passed.
        paramMap["genTriggerType"] = customType ?: "1"
        paramMap["sessionId"] = roleID.dialogueId ?: ""
        paramMap["businessType"] = roleID.businessType.toString()
        paramMap["historySetting"] = vm?.savedStorySetting ?: ""
        paramMap["question"] = roleID.inputContent ?: ""
        paramMap["questionId"] = (roleID.answerId ?: 0L).toString()

        if (holderMsg.needSend == false) {
            adapter.refreshMsg(holderMsg)
        }
        streamJob = (fragment.viewLifecycleOwner.lifecycleScope.launch {
            vm!!.sendStreamMsg(
                JsonUtil.convertToJson(paramMap),
                "/dialogue/editor/article/stream/setting",
                holderMsg,
                sendMsg
            ).collect(SendStreamCollector(this@AiStoryCmdHelper, sendMsg, builder))
        })
    }
}
