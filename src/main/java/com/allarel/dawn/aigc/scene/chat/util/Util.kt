/*
 * Collects top-level helpers for the chat scene: it turns cached entities and server responses
 * into UI messages, gates premium features, keeps small flags in MMKV and shows limit or price
 * dialogs. Conversion goes from RemoteMessage to MessageEntity or UiMessage, drops think-reply
 * messages on the way and marks continue-type messages. Most feature checks return early on
 * coinAble before asking MemberModelManager, and two of them open a purchase dialog when the right
 * is missing. newHolderMsg builds the send/receive pair that stands in the list while a reply is
 * pending, and both halves share one digest. setInspire writes MMKV first and then broadcasts the
 * new value through a shared flow on a file-level main scope.
 */
package com.allarel.dawn.aigc.scene.chat.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.dialogImgTop
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.chat.ChatMessage
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity
import com.allarel.dawn.aigc.scene.chat.cache.toMessage
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_CONTINUE
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_MODIFY_CONTINUE
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_THINK
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_THINK_REPLY
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_THINK_TRANSLATE
import com.allarel.dawn.aigc.scene.chat.http.REWRITE_CONTINUE
import com.allarel.dawn.aigc.scene.chat.http.REWRITE_CONTINUE_CMD
import com.allarel.dawn.aigc.scene.chat.http.RemoteMessage
import com.allarel.dawn.aigc.scene.chat.http.SendMsgResp
import com.allarel.dawn.aigc.scene.chat.http.getDeleted
import com.allarel.dawn.aigc.scene.chat.http.getRoleName
import com.allarel.dawn.aigc.scene.chat.http.isCustom
import com.allarel.dawn.aigc.scene.chat.http.isOpen
import com.allarel.dawn.aigc.scene.chat.http.toMessage
import com.allarel.dawn.aigc.scene.chat.http.toOutputEntity
import com.allarel.dawn.aigc.scene.chat.message.InspireMessageContent
import com.allarel.dawn.aigc.scene.chat.message.Message
import com.allarel.dawn.aigc.scene.chat.message.MessageDirection
import com.allarel.dawn.aigc.scene.chat.message.MessageStatus
import com.allarel.dawn.aigc.scene.chat.message.StoryMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageStoryContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageThinkContent
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import com.allarel.dawn.aigc.scene.chat.vm.MSG_PAGE_SIZE
import java.util.UUID
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * In story mode, inserts a built story-intro message at index 0 when the response carries a story.
 * Outside story mode, or with no story, the list is left unchanged.
 */
fun MutableList<UiMessage>.addFront(info: ChatOpenResp, storyMode: Boolean) {
    if (!storyMode) return
    val extMsg = ArrayList<UiMessage>()
    info.story?.let {
        extMsg.add(UiMessage(getStoryMsg(info)))
    }
    addAll(0, extMsg)
}

fun StateLayout.extEmpty(errorClick: () -> Unit){
    showEmpty(
        yOffset = STATE_ERROR_OFFSET,
        onEmptyClick = { errorClick.invoke() }
    )
}

/**
 * Uses the network-error view when netError is true, otherwise the load-failed view with its
 * button shown. Both views use the same offset and send the tap to errorClick.
 */
fun StateLayout.extError(netError: Boolean = false, errorClick:()-> Unit){
    if (netError){
        showNetError(yOffset = STATE_ERROR_OFFSET) { errorClick.invoke() }
    }else{
        showLoadFailError(false, yOffset = STATE_ERROR_OFFSET, isShowButton = true) { errorClick.invoke() }
    }
}

fun StateLayout.extLoading(){
    showLoading(white = false)
}

/**
 * Builds the story intro as a Send-direction message with sequence number "0", which differs from
 * the "1" that isPrologue and prologueMsgEntity use for the prologue.
 */
private fun getStoryMsg(info: ChatOpenResp): Message {
    val content = StoryMessageContent()
    content.content = info.story?.storyDesc
    content.npcName = info.getRoleName()
    content.storyTitle = info.story?.storyTitle
    val message = Message().apply {
        direction = MessageDirection.Send
        this.content = content
        sequenceNo = "0"
    }
    return message
}

/**
 * Story mode holds whenever the npc id differs from the story id. For example, npcId "a" with
 * storyId "a" yields false.
 */
fun ChatRoleId.getStoryMode(): Boolean {
    return npcId != storyId
}

/**
 * For a story, sharing needs all of: not deleted, open, story auditStatus 2 and not custom.
 * Otherwise it needs only not deleted and open. A null receiver takes the second branch and passes
 * null to isOpen.
 */
fun ChatOpenResp?.getShareAble(): Boolean {
    return if (this?.isStory == true) {
        if (this.getDeleted()) false else this.isOpen() && this.isStoryOpen() && !this.isCustom()
    } else {
        if (this?.getDeleted() == true) false else this.isOpen()
    }
}

/**
 * Shared vertical offset for the empty, net-error and load-failed state views. It is computed
 * once, on first access to this file's top-level properties.
 */
val STATE_ERROR_OFFSET = getDp(-82)

/**
 * True with the benefit switch on, or when the matching dialogue right is supported. story selects
 * "story.dialogue", false selects "free.dialogue".
 */
fun isChatPremium(story: Boolean = true): Boolean {
    return coinAble() || MemberModelManager.rightSupportCaseNull(if (story) "story.dialogue" else "free.dialogue")
}

/**
 * Logged-out users pass this check. So it only restricts logged-in users who have neither the
 * benefit switch nor the assist right.
 */
fun isInspirePremium(): Boolean {
    if (AccountManager.isLogined().not()) return true
    if (coinAble()) return true
    return MemberModelManager.rightSupportCaseNull("assist.dialogue")
}

fun inspireFunOpen(): Boolean {
    return PublishConfigManager.isAiReplay(true) && AccountManager.isLogined()
}

fun isDressOpen() =true

val isPayAble = true

fun streamOpen() = PublishConfigManager.isStreamMsg(true)

fun ttsEnable() =  true

/**
 * Uses hasMemberRight instead of rightSupportCaseNull, as backEnable does. How the two differ is
 * decided in MemberModelManager.
 */
fun dressUpEnable() =  coinAble() || MemberModelManager.hasMemberRight("outfit.change")

fun xProPremium(): Boolean {
    return coinAble() || MemberModelManager.rightSupportCaseNull("xpro.model")
}

fun backEnable(): Boolean {
    return coinAble() || MemberModelManager.hasMemberRight("dialogue.msg.recall")
}

/**
 * Deep-think toggle stored under KEY_THINK_FLAG. It reads as on until cacheThink stores a value.
 */
fun thinkOpen(): Boolean {
    return MMkvUtils.mmKv.getBoolean(KEY_THINK_FLAG, true)
}

/**
 * All three must hold: the feature switch plus login, premium access, and the stored default
 * written by setInspire, which starts as false.
 */
fun inspireOpen(): Boolean {
    return inspireFunOpen() && isInspirePremium() && MMkvUtils.mmKv.getBoolean("inspire_default2t", false)
}

fun cacheThink(open: Boolean){
    MMkvUtils.mmKv.putBoolean(KEY_THINK_FLAG, open)
}

fun thinkPremium(): Boolean {
    return coinAble() || MemberModelManager.rightSupportCaseNull("deep.think")
}

/**
 * Returns true at once with the benefit switch, or when the image right is supported and
 * onlyShowDialog is false. Otherwise it shows the limit dialog and returns the right's support
 * flag. So with onlyShowDialog set, a supported user still sees the dialog but gets true.
 */
fun imgPremium(info: ChatOpenResp, fragmentManager: FragmentManager, onlyShowDialog: Boolean = false): Boolean {
    if (coinAble()) return true
    val support = MemberModelManager.rightSupportCaseNull("return.image")
    if (support && !onlyShowDialog) return true
    // The dialog ignores outside touches. The positive button logs a click, dismisses and starts
    // the purchase flow for the image right; the negative button only logs and dismisses.
    dialogImgTop(
        imgResId = BaseR.drawable.gai_base_dialog_img_sign,
        title = getString(R.string.chat_img_limit),
        desc = getString(R.string.chat_img_open),
        positive = getString(BaseR.string.Blocking_Illustration_Button1_250),
        negative = getString(BaseR.string.Blocking_Illustration_Button2_250),
        isCanceledOnTouchOutside = false,
        onPositiveClick = {
            val map = mutableMapOf<String, String>(
                "npc_id" to (info.npcId ?: ""),
                "story_id" to (info.storyId ?: ""),
                "dialogue_id" to (info.dialogueId ?: ""),
                "page_reason" to "故事插画",
                "utm_source" to "对话页",
            )
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "获取更多次数", map)
            it.safeDismiss(true)
            MemberModelManager.startHalfBuyAuto("return.image", "default", "对话页")
        },
        onNegativeClick = {
            val map = mutableMapOf<String, String>(
                "npc_id" to (info.npcId ?: ""),
                "story_id" to (info.storyId ?: ""),
                "dialogue_id" to (info.dialogueId ?: ""),
                "page_reason" to "故事插画",
                "utm_source" to "对话页",
            )
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "取消", map)
            it.safeDismiss( true)
        }
    ).showSafe(fragmentManager, "adventure_img")
    return support
}

/**
 * Takes the right's first resource info with infoType 4 and lets MemberModelManager classify its
 * constraint and remaining counts, treating null as 0. Any non-zero type means the right is held.
 * With no such entry the result is false.
 */
fun hasWelfareRights(rightType: String): Boolean {
    (MemberModelManager.getMemberRight(rightType)
        ?.resourceInfoVos?.firstOrNull { it.infoType == 4 })?.let {
        return MemberModelManager.getRightSupportTypeByNum(
            it.constraintNum ?: 0, it.remaining ?: 0
        ) != 0
    }
    return false
}

/**
 * Passes with the benefit switch, or with the deep-think right plus a non-zero count from
 * ChatCatfish.curDeepNum. Otherwise it shows the deep-think limit dialog and returns false
 * whichever button the user picks.
 */
fun thinkPremium(fragmentManager: FragmentManager, info: ChatOpenResp): Boolean {
    if (coinAble()) return true
    if (thinkPremium() && ChatCatfish.curDeepNum() != 0) return true

    // Built once and captured by both button callbacks, so both events carry the same ids.
    val map = mutableMapOf<String, String>(
        "npc_id" to (info.npcId ?: ""),
        "story_id" to (info.storyId ?: ""),
        "dialogue_id" to (info.dialogueId ?: ""),
        "page_reason" to "心灵透视",
        "utm_source" to "对话页",
    )

    dialogImgTop(
        imgResId = BaseR.drawable.gai_base_dialog_img_sign,
        title = getString(R.string.chat_deep_limit_title),
        desc = getString(R.string.chat_deep_limit_desc),
        positive = getString(BaseR.string.Story_Dialogue_Exhaust_more_149),
        negative = getString(BaseR.string.GAIInfra_GAIPermissions_cancel),
        onPositiveClick = {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "获取更多次数", map)
            it.safeDismiss(true)
            MemberModelManager.startHalfBuyAuto("deep.think", "default", "对话页")
        },
        onNegativeClick = {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "取消", map)
            it.safeDismiss(true)
        }
    ).showSafe(fragmentManager, "deep_dialog")
    return false
}

fun coinAble(): Boolean {
    return PublishConfigManager.isNewBenefitOpen()
}

private const val KEY_THINK_FLAG = "think_flag"
const val KEY_CARTOON_PRICE = "key_cartoon_price"

/**
 * Removes img and br tags (opening, closing or self-closing, with any attributes) and then trims.
 * Null or empty input gives an empty string. For example, "hi<br/> there " becomes "hi there".
 */
fun String?.txtFilter(): String {
    return if (isNullOrEmpty()) "" else filterRegex.replace(this, "").trim()
}

/**
 * Declared var, so reassigning it changes what every later txtFilter call removes.
 */
var filterRegex = Regex("</?(img|br)[^>]*>")

/**
 * The prologue is recognized by Receive direction together with sequence "1", the value
 * prologueMsgEntity stores.
 */
fun Message.isPrologue(): Boolean {
    return direction == MessageDirection.Receive && sequenceNo == "1"
}

fun UiMessage.isPrologue(): Boolean {
    return message.isPrologue()
}

/**
 * The story and npc audit checks compare auditStatus to 1, 2 or 3. A null response, story or npc
 * makes each check false.
 */
fun ChatOpenResp?.isStoryChecking(): Boolean{
    return this?.story?.auditStatus == 1
}

fun ChatOpenResp?.isStoryOpen(): Boolean{
    return this?.story?.auditStatus ==2
}

fun ChatOpenResp?.isStoryReject(): Boolean{
    return this?.story?.auditStatus == 3
}

fun ChatOpenResp?.isNpcChecking(): Boolean{
    return this?.npc?.auditStatus == 1
}

fun ChatOpenResp?.isNpcReject(): Boolean{
    return this?.npc?.auditStatus == 3
}

/**
 * These checks read two fields: auditStatus (1 or 3) and privateStatus (1 or 0). Null, or any
 * other value, makes the matching check false.
 */
fun QueryNpcDetailBean?.isChecking(): Boolean{
    return this?.auditStatus == 1
}

fun QueryNpcDetailBean?.isOpen(): Boolean{
    return this?.privateStatus == 1
}

fun QueryNpcDetailBean?.isReject(): Boolean{
    return this?.auditStatus == 3
}

fun QueryNpcDetailBean?.isPrivate(): Boolean{
    return this?.privateStatus == 0
}

/**
 * Created with no replay, so a collector only sees values emitted after it subscribes.
 */
val inspireSwitchChange = MutableSharedFlow<Boolean>()

/**
 * Main-dispatcher scope that lets setInspire emit without a coroutine from the caller.
 */
val mainScope = MainScope()

/**
 * Records that a choice was made and stores the value inspireOpen reads, then emits it in a
 * launched coroutine. The MMKV writes are already done before any collector runs.
 */
fun setInspire(j: Boolean){
    MMkvUtils.mmKv.putBoolean("inspire_settle", true)
    MMkvUtils.mmKv.putBoolean("inspire_default2t", j)
    mainScope.launch {
        inspireSwitchChange.emit(j)
    }
}

/**
 * Each argument given fixes that side's padding. A null side takes the combined system-bar and
 * display-cutout inset for that side.
 */
fun View.safeArea(
    left:Int? = null,
    top:Int? = null,
    right:Int? = null,
    bottom:Int? = null
){
    // Replaces any earlier insets listener on this view. The insets are returned unconsumed, so
    // child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemBarsInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout()
        )
        v.updatePadding(
            left = left ?: systemBarsInsets.left,
            right = right ?: systemBarsInsets.right,
            top = top ?: systemBarsInsets.top,
            bottom = bottom ?: systemBarsInsets.bottom
        )
        insets
    }
}

/**
 * A message is a chapter tail only when it has story-text content with a positive chapter. A null
 * chapter counts as 0.
 */
fun UiMessage.isChapterTail(): Boolean{
    val content = message.content
    if (content is TextMessageStoryContent){
        return (content.chapter ?: 0) > 0
    }
    return false
}

fun storyPriceShowed(): Boolean{
    return MMkvUtils.mmKv.getBoolean("story_price_showed", false)
}

fun setStoryPriceShow(show: Boolean) {
    MMkvUtils.mmKv.putBoolean("story_price_showed", show)
}

/**
 * Returns the story-dialogue constraint count as text. It returns an empty string when the right
 * is missing or its count is zero or negative.
 */
fun storyMsgNum(): String{
    val memberRight = MemberModelManager.getMemberRight("story.dialogue")
    if ((memberRight?.constraintNum ?: 0) <= 0) return ""
    return memberRight?.constraintNum.toString()
}

fun showStoryPriceDialog(
    title: String?,
    desc:String,
    positive: String? = null,
    onPositiveClick: ((MDialog) -> Unit)? = null
): MDialog {
    // Creates the dialog without showing it; the caller shows the returned MDialog. On bind only
    // the positive button stays visible, and the negative button and gap are hidden.
    return MDialog.Builder()
        .setDimbehind(true)
        .setLayoutRes(BaseR.layout.dialog_prompt_again_alert_layout)
        .addClickIds(
            BaseR.id.positive_view,
            BaseR.id.lin_not_prompting
        )
        .setOnViewClick { view, dialog ->
            when (view.id) {
                BaseR.id.positive_view -> {
                    // Saves the do-not-prompt row's selection as story_price_showed before running
                    // the caller's callback, so storyPriceShowed already reflects it inside the
                    // callback.
                    setStoryPriceShow(dialog.view?.findViewById<View>(BaseR.id.lin_not_prompting)?.isSelected == true)
                    onPositiveClick?.invoke(dialog)
                }
                BaseR.id.lin_not_prompting -> {
                    val checkBox = dialog.view?.findViewById<ImageView>(BaseR.id.checkBox_prompting)
                    // The row's selected state is the only record of the checkbox, and the
                    // background drawable is swapped to match it.
                    if (view.isSelected) {
                        checkBox?.background = AppUtil.context.getDrawable(BaseR.drawable.not_prompting)
                        view.isSelected = false
                    } else {
                        checkBox?.background = AppUtil.context.getDrawable(BaseR.drawable.checkbox_checked_prompting)
                        view.isSelected = true
                    }
                }
            }
        }
        .setOnViewBind{ holder->
            holder.getView<TextView>(BaseR.id.desc_view).text = desc
            // A null or empty title keeps the text already in the layout.
            title?.takeIf { it.isNotEmpty() }?.let {
                holder.getView<TextView>(BaseR.id.title).text = it
            }

            holder.getView<View>(BaseR.id.gap).apply {
                setVisibility(View.GONE)
            }
            holder.getView<TextView>(BaseR.id.negative_view).apply {
                setVisibility(View.GONE)
            }
            holder.getView<TextView>(BaseR.id.positive_view).apply {
                setVisibility(View.VISIBLE)
                text = positive
            }
        }
        .create()
}

/**
 * Success alone is not enough: both the user message and the model message must be present.
 */
fun Resource<SendMsgResp>.succeed(): Boolean{
    if (this !is Resource.Success)return false
    if (this.data?.userMessage == null)return false
    if (this.data?.modelMessage == null)return false
    return true
}

/**
 * Think-reply messages are dropped before mapping, so the result can be shorter than the input.
 */
fun List<MessageEntity>.toUiMsgList(id: ChatRoleId): List<UiMessage>{
    return this.filter { it.messageType != MSG_SEND_THINK_REPLY }.map {
        it.toUiMsg(id)
    }
}

/**
 * An Error or null data gives an empty list. Think-reply messages are dropped, as in toUiMsgList.
 */
fun Resource<out List<RemoteMessage>>.toUiMessage(story: Boolean): List<UiMessage>{
    if (this is Resource.Error)return emptyList()
    return (this as Resource.Success).data?.filter { it.messageType != MSG_SEND_THINK_REPLY }?.map { it.toUiMsg(story) } ?: emptyList()
}

fun RemoteMessage.toUiMsg(storyMode: Boolean): UiMessage {
    return UiMessage(this.toMessage(storyMode), isContinue = isContinueType(messageType))
}

fun MessageEntity.toUiMsg(id: ChatRoleId, ): UiMessage {
    return UiMessage(this.toMessage(id, ), isContinue = isContinue())
}

/**
 * Unlike toUiMessage, this keeps think-reply messages.
 */
fun Resource<out List<RemoteMessage>>.toMsgEntityList(): List<MessageEntity>{
    if (this is Resource.Error)return emptyList()
    return (this as Resource.Success).data?.map { it.toMessageEntity() } ?: emptyList()
}

/**
 * Four message types count as continuations: plain continue, modified continue and the two
 * rewrite-continue types.
 */
fun isContinueType(messageType: Int): Boolean{
    return messageType == MSG_SEND_CONTINUE || messageType == MSG_SEND_MODIFY_CONTINUE || messageType == REWRITE_CONTINUE || messageType == REWRITE_CONTINUE_CMD
}

/**
 * JvmName is needed because, without it, this extension and the top-level isContinueType(Int)
 * would compile to the same static signature and clash.
 */
@JvmName("isContinueTypeOf")
fun Int.isContinueType(): Boolean = isContinueType(this)

/** A local page shorter than a full page (20) holds the oldest messages. */
fun List<MessageEntity>.isLastPage(): Boolean = size < MSG_PAGE_SIZE

fun MessageEntity.isContinue(): Boolean{
    return isContinueType(messageType)
}

/**
 * A null digest becomes empty. chapter is filled from completedStage only for non-user messages.
 */
fun RemoteMessage.toMessageEntity(): MessageEntity{
    return MessageEntity(
        createTimestamp = createTimestamp,
        dialogueId = dialogueId,
        digest = digest ?: "",
        messageContent = messageContent,
        messageId = messageId,
        messageSendType = messageSendType,
        messageType = messageType,
        npcId = npcId,
        sequenceNo = sequenceNo,
        imgOutPut = images.toOutputEntity(),
        thinkMessageContent = thinkMessageContent,
        chapter = if (isUserMsg)null else completedStage
    )
}

/**
 * Returns null when there is no prologue text. Otherwise it builds an entity stamped with the
 * current time, send type 0 and sequence "1", the sequence isPrologue expects.
 */
fun ChatOpenResp.prologueMsgEntity(msgId:String): MessageEntity?{
    if (prologue.isNullOrEmpty())return null
    return MessageEntity(
        System.currentTimeMillis(),
        dialogueId = dialogueId.orEmpty(),
        messageContent = prologue,
        messageId = msgId,
        messageSendType = 0,
        npcId = npcId.orEmpty(),
        sequenceNo = "1"
    )
}

fun MessageEntity.toChatMsg(): ChatMessage{
    return ChatMessage(createTimestamp, dialogueId, npcId, messageContent.orEmpty())
}

/**
 * Per-npc counter stored under "msg_" plus the npc id. An npc with no stored value counts as
 * having messages left, because the default is 1.
 */
fun hasMsgLeft(npcId: String): Boolean{
    return MMkvUtils.mmKv.getInt("msg_" + npcId, 1) > 0
}

fun setMsgLeft(npcId: String, left: Int){
    MMkvUtils.mmKv.putInt("msg_" + npcId, left)
}

/**
 * Maps 1 to 1 and every other value, 0 included, to 2.
 */
private fun thinkType(think: Int): Int{
    return if (think == 1) {
        1
    } else {
        2
    }
}

/**
 * A non-null msg is reused as the sending half; otherwise a new send message is built from word,
 * with null becoming empty. The continue flag comes from msgType, and digest is used only in the
 * second branch.
 */
fun newHolderMsg(
    word: String? = null,
    msg: UiMessage? = null,
    ids:ChatRoleId,
    stream:Boolean,
    digest:String?,
    msgType: Int,
    think: Int,
): List<UiMessage> {
    return if (msg != null){
        newHolderMsg(msg, ids, stream, isContinueType(msgType), msgType, think)
    }else{
        newHolderMsg(word.orEmpty(), ids, stream, isContinueType(msgType), digest, msgType, think)
    }
}

/**
 * Adds or bumps a numeric suffix after the last underscore: "abc" becomes "abc_1" and "abc_1"
 * becomes "abc_2". A non-numeric tail counts as 0, so "a_b" becomes "a_1".
 */
fun digestIncrement(digest: String): String {

    val digestList = digest.split("_")

    if (digestList.size == 1) {
        return "${digest}_1"
    } else {
        // 获取最后一部分
        val last = digestList.lastOrNull()?.toIntOrNull() ?: 0

        // 去掉最后一部分返回
        return digest.substringBeforeLast("_") + "_" + (last + 1)
    }
}

private fun newHolderMsg(
    word: String,
    id: ChatRoleId,
    stream: Boolean = false,
    isContinue: Boolean,
    newDigest: String?,
    msgType: Int,
    think: Int,
): List<UiMessage> {
    // A missing digest is replaced with a random UUID, and both halves of the pair carry the same
    // digest.
    val digest = if (newDigest.isNullOrEmpty()) UUID.randomUUID().toString() else newDigest
    // The user message is returned ready and the reply placeholder loading. Only the placeholder
    // gets the stream font effect, plus think content when msgType is a think type. messageType is
    // set on the send half only.
    return listOf(
        UiMessage(Message().apply {
            direction = MessageDirection.Send
            content = newMsgContent(id, word, false)
            serverTime = System.currentTimeMillis()
            this.digest = digest
            messageType = msgType
        }, loading = false, isContinue = isContinue, thinkType = thinkType(think)),
        UiMessage(Message().apply {
            direction = MessageDirection.Receive
            content = newMsgContent(id, "", think = msgType == MSG_SEND_THINK || msgType == MSG_SEND_THINK_TRANSLATE)
            serverTime = System.currentTimeMillis()
            this.digest = digest
        }, loading = true, fontEffect = stream, isContinue = isContinue, thinkType = thinkType(think))
    )

}

fun UiMessage.isStoryMsg(): Boolean{
    return message.content is StoryMessageContent
}

private fun newHolderMsg(
    msg: UiMessage,
    id: ChatRoleId,
    stream: Boolean,
    isContinue: Boolean,
    msgType: Int,
    think: Int,
): List<UiMessage> {
    // Changes the given message in place to make it the send half: marked loading and Sending,
    // then restamped with the current time. It is then paired with a new loading reply that copies
    // its digest. Here messageType is set on the reply, unlike in the other overload.
    msg.isLoading = true
    msg.message.status = MessageStatus.Sending
    msg.thinkType = thinkType(think)
    msg.message.apply {
        direction = MessageDirection.Send
        serverTime = System.currentTimeMillis()
    }
    val message = Message().apply {
        direction = MessageDirection.Receive
        content = newMsgContent(id, null, think = msgType == MSG_SEND_THINK || msgType == MSG_SEND_THINK_TRANSLATE)
        serverTime = System.currentTimeMillis()
        messageType = msgType
        digest = msg.message.digest
    }
    val second = UiMessage(message, loading = true, fontEffect = stream, isContinue = isContinue).also {
        it.thinkType = thinkType(think)
    }
    return listOf(msg, second)
}

/**
 * Think content wins over story content, and plain text is the fallback.
 */
private fun newMsgContent(id: ChatRoleId, world: String?, think: Boolean): TextMessageContent{
    return if (think)TextMessageThinkContent(world) else if (id.getStoryMode()) TextMessageStoryContent(world) else TextMessageContent(world)
}

/**
 * Returns a loading Send-direction UiMessage flagged isInspire, whose inspire content holds null.
 */
fun inspireLoadingMsg() = Message().apply {
    direction = MessageDirection.Send
    content = InspireMessageContent(null)
}.let {
    UiMessage(it, loading = true, isInspire = true)
}
