/*
 * Binds one story-style chat message into a list row: the message text, loading and continuation
 * markers, a deep-thinking area, a chapter header, a text-to-speech player and a row of action
 * buttons for rewrite, modify, image and cartoon. The init block looks up the views once and wires
 * the click handlers. bind runs on every rebind and recomputes visibility, enabled state and text
 * from the given UiMessage. The handlers depend on state that bind leaves behind: the `message`
 * field and the Message stored in contentTextView's tag, which the companion helpers read back. So
 * a bind has to happen before any button can act. preContentLine and preThinkLine record the last
 * seen line counts, so that streaming text calls scrollTail only when the number of lines changes.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.showDialogTextWithAgain
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.EnableContextMenu
import com.allarel.dawn.aigc.scene.chat.annotation.MessageContentType
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_CARTOONS
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_IMG
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_IMG_VIDEO
import com.allarel.dawn.aigc.scene.chat.chapter.ChapterMsgGroup
import com.allarel.dawn.aigc.scene.chat.databinding.ChatItemDeepReceiveBinding
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.entity.getThinkStr
import com.allarel.dawn.aigc.scene.chat.entity.isSend
import com.allarel.dawn.aigc.scene.chat.entity.isThinkType
import com.allarel.dawn.aigc.scene.chat.http.isRabbit
import com.allarel.dawn.aigc.scene.chat.message.Message
import com.allarel.dawn.aigc.scene.chat.message.MessageDirection
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageStoryContent
import com.allarel.dawn.aigc.scene.chat.message.viewholder.module.AdventureImageModule
import com.allarel.dawn.aigc.scene.chat.tts.TtsStoryPlayView
import com.allarel.dawn.aigc.scene.chat.ui.ChatEditWriteDialog
import com.allarel.dawn.aigc.scene.chat.ui.ChatLimitDialog
import com.allarel.dawn.aigc.scene.chat.ui.ChatReWriteDialog
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.ui.FontDialog
import com.allarel.dawn.aigc.scene.chat.util.isChatPremium
import com.allarel.dawn.aigc.scene.chat.util.ttsEnable
import com.allarel.dawn.aigc.scene.chat.util.txtFilter
import com.allarel.dawn.aigc.scene.chat.util.xProPremium
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView
import com.allarel.dawn.aigc.scene.chat.widget.StoryMsgLoadView

/**
 * The class annotations name TextMessageStoryContent as this holder's content type and add
 * EnableContextMenu to it.
 */
@EnableContextMenu
@MessageContentType(value = [TextMessageStoryContent::class])
class TextMessageStoryContentViewHolder(
    fragment: ConversationFragment,
    adapter: RecyclerView.Adapter<*>,
    itemView: View
) : NormalMessageContentViewHolder(fragment, adapter, itemView) {
    /**
     * This view is non-null and is always looked up. bind sets its text and tag, and the companion
     * helpers cast that tag back to a Message.
     */
    private var contentTextView: TextView

    /**
     * The optional views are nullable because the layout may not contain every id, so each use
     * goes through a safe call.
     */
    private val loadingView: StoryMsgLoadView?
    private val continueLine: View?

    private val actionGroup: View?
    private val imgCreateView: TextView?
    private val cartoonCreateView: TextView?
    private val cartoonContainer: View?
    private val cartoonBetaTag: ImageView?

    //深度思考
    private val thinkArea: View?
    private val thloadingView: LoadingDotView?
    private val thinkView: TextView?

    private val reWriteView: TextView?
    private val modifyView: TextView?

    private val ttsLayout: TtsStoryPlayView?

    private val chapterLayout: ChapterMsgGroup?

    init {
        contentTextView = itemView.findViewById(R.id.contentTextView)
        loadingView = itemView.findViewById(R.id.loading_view)
        continueLine = itemView.findViewById(R.id.continue_line)

        actionGroup = itemView.findViewById(R.id.action_group)
        imgCreateView = itemView.findViewById(R.id.gen_img_view)
        cartoonCreateView = itemView.findViewById(R.id.gen_cartoon_view)
        cartoonContainer = itemView.findViewById(R.id.gen_cartoon_container)
        cartoonBetaTag = itemView.findViewById(R.id.chat_cartoon_beta_tag)

        thinkArea = itemView.findViewById(R.id.think_area)
        thloadingView = itemView.findViewById(R.id.th_loading_view)
        thinkView = itemView.findViewById(R.id.thinking_view)

        reWriteView = itemView.findViewById(R.id.rewrite_view)
        modifyView = itemView.findViewById(R.id.modify_view)
        // The TTS view gets setActionBlur once, when the holder is created, not on every bind.
        ttsLayout = itemView.findViewById<TtsStoryPlayView>(R.id.tts_action_view)?.apply {
            setActionBlur()
        }

        chapterLayout = itemView.findViewById(R.id.chapter_holder)

        // Modify stops TTS playback and logs a click event. It then sends logged-out users to
        // login and non-premium users to the limit dialog, and only after those checks opens the
        // editor.
        modifyView?.debounceClick {
            fragment.stopTts()
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "故事改写")
            if (!AccountManager.isLogined()) {
                GAIRouter.build("/gai/login/LoginActivity").start()
                return@debounceClick
            }
            if (!isChatPremium()) {
                ChatLimitDialog.show(fragment.childFragmentManager, fragment.chatInfo())
                return@debounceClick
            }
            // `as? Boolean` gives null for a missing or non-Boolean tag, and null falls into the
            // else branch. Only a tag of exactly false adds the confirmation dialog in front of
            // the editor.
            when (it.tag as? Boolean) {
                false -> {
                    DialogUtil.showDialogWithTitle(
                        fragment.parentFragmentManager,
                        getString(com.allarel.dawn.aigc.base.R.string.Story_Background_Back_image_popup2_title),
                        getString(com.allarel.dawn.aigc.base.R.string.Story_Background_Back_image_popup2_copy),
                        getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_popup_text3),
                        getString(com.allarel.dawn.aigc.base.R.string.Story_Background_Back_image_popup2_button1),
                        onPositiveClick = {
                            showEditWriteDialog(this, fragment)
                        })
                }

                else -> {
                    showEditWriteDialog(this, fragment)
                }
            }
        }

        // Rewrite goes through the same TTS stop, event, login and premium checks as modify. It
        // uses the popup1 strings and opens the rewrite dialog instead of the editor.
        reWriteView?.debounceClick {
            fragment.stopTts()
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "故事重写")
            if (!AccountManager.isLogined()) {
                GAIRouter.build("/gai/login/LoginActivity").start()
                return@debounceClick
            }
            if (!isChatPremium()) {
                ChatLimitDialog.show(fragment.childFragmentManager, fragment.chatInfo())
                return@debounceClick
            }
            when (it.tag as? Boolean) {
                false -> {
                    DialogUtil.showDialogWithTitle(
                        fragment.parentFragmentManager,
                        getString(com.allarel.dawn.aigc.base.R.string.Story_Background_Back_image_popup1_title),
                        getString(com.allarel.dawn.aigc.base.R.string.Story_Background_Back_image_popup1_copy),
                        getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_popup_text3),
                        getString(com.allarel.dawn.aigc.base.R.string.Story_Background_Back_image_popup1_button1),
                        onPositiveClick = {
                            openReWriteDialog(this, fragment)
                        })
                }

                else -> {
                    openReWriteDialog(this, fragment)
                }
            }
        }

        imgCreateView?.debounceClick {
            // `message` is the UiMessage from the most recent bind, and it is null until the first
            // bind.
            fragment.onCreateImgClick(message)
        }

        // This button uses doubleClick rather than debounceClick. Its confirmation dialog carries
        // a check option under the key "key_cartoon_price", and "45" is passed as the format
        // argument of the popup text.
        cartoonCreateView?.doubleClick {
            val context = fragment.context ?: return@doubleClick

            // Ask for confirmation before generating a cartoon
            showDialogTextWithAgain(
                context,
                key = "key_cartoon_price",
                title = getString(com.allarel.dawn.aigc.base.R.string.in2x_story_illustration_popup_title),
                desc = context.resources.getString(com.allarel.dawn.aigc.base.R.string.in2x_story_illustration_popup_text, "45"),
                posTxt = getString(com.allarel.dawn.aigc.base.R.string.in2x_story_illustration_popup_button1),
                negTxt = getString(com.allarel.dawn.aigc.base.R.string.in2x_story_illustration_popup_button2),
                onPosClick = { dialog ->
                    // Confirm: Execute cartoon generation
                    dialog?.safeDismiss()
                    fragment.onCartoonsClick(message)
                },
                onNegClick = { dialog ->
                    // Cancel: Just dismiss
                    dialog.safeDismiss()
                },
                checkTxt = getString(com.allarel.dawn.aigc.base.R.string.in2x_story_illustration_popup_switch)
            )
        }
    }

    /**
     * The direct compoundDrawableTintList call needs this lint suppression. The method both
     * enables the view and tints its drawables, so disabled buttons look dimmed.
     */
    @SuppressLint("UseCompatTextViewDrawableApis")
    private fun setActionViewState(textView: TextView?, enable: Boolean) {
        textView?.apply {
            isEnabled = enable
            // The colour literals are Long values above Int.MAX_VALUE, so toInt keeps their ARGB
            // bits. 0xFF gives an opaque grey, and 0x80 gives the same grey at about half alpha.
            compoundDrawableTintList = ColorStateList.valueOf(
                if (enable) {
                    0xFFC2C2C2
                } else {
                    0x80C2C2C2
                }.toInt()
            )
        }
    }

    /** The message of the last bind, which the action buttons act on. */
    private var message: UiMessage? = null
    /**
     * preContentLine is kept per holder, and it survives recycling onto another message.
     */
    private var preContentLine = 0
    private var preThinkLine = 0

    private fun setThinkContent(thinkArea: View, message: UiMessage, thinkStr: String) {
        // The generated binding is attached to the existing think-area view only to reach its
        // content TextView. No new view is inflated.
        val thContentTextView = ChatItemDeepReceiveBinding.bind(thinkArea).thContentTextView
        thContentTextView.visibility = if (thinkStr.isNotEmpty()) View.VISIBLE else View.GONE
        thContentTextView.text = thinkStr
        // During streaming the list is scrolled to the tail only when the line count changes.
        // Later binds with the same number of lines do not scroll again.
        if (message.isStream && thContentTextView.lineCount != preThinkLine) {
            fragment.scrollTail()
            preThinkLine = thContentTextView.lineCount;
        }
    }

    private var adventureImageModule: AdventureImageModule? = null

    /**
     * The image module is created on the first bind that has images. After that it is reused, and
     * only bindData runs again.
     */
    private fun updateAdventureImageModule(message: UiMessage) {
        if (adventureImageModule == null) {
            adventureImageModule = AdventureImageModule(
                imgCreateView, cartoonCreateView, fragment, itemView
            )
        }
        adventureImageModule?.bindData(message)
    }

    override fun bind(message: UiMessage, position: Int) {
        this.message = message
        val uiMessage = message.message;
        val fromSelf =
            uiMessage.direction == MessageDirection.Send
        // The loading state counts only for received messages, and the continuation marker only
        // for sent ones.
        val loading = message.loading() && !fromSelf
        val continueLine = message.isContinue && fromSelf
        loadingView?.apply {
            // The loading view also appears while asrLoading is true, even on a sent message.
            // X-Pro mode needs xProPremium, a non-rabbit chat, no ASR loading and a received
            // message.
            visibility = if (loading || message.asrLoading()) View.VISIBLE else View.GONE
            val isXPro = xProPremium() && fragment.chatInfo().isRabbit().not()
            setXProMode(isXPro && message.asrLoading().not() && fromSelf.not())
        }
        this.continueLine?.visibility = if (continueLine) View.VISIBLE else View.GONE

        // Checked received messages get a fixed colour. All other messages use the story colour
        // resource.
        val textColor =
            if (message.isChecked && !message.isSend()) 0xFFA2EEEB.toInt() else getColor(R.color.chat_color_story_msg)
        contentTextView.setTextColor(textColor)

        // The text is hidden while loading or on a continuation row. asrLoading keeps it visible.
        contentTextView.visibility =
            if ((loading || continueLine) && !message.asrLoading()) View.GONE else View.VISIBLE
        // The rewrite and modify flags come from PublishConfigManager, and both are always off in
        // rabbit chats.
        val btnReWrite = PublishConfigManager.isStoryRewrite(true) &&
                !fragment.chatInfo().isRabbit()

        val btnModify = PublishConfigManager.isStoryRevise(true) &&
                !fragment.chatInfo().isRabbit()
        val imgs = message.message.imgGen
        // Only the first item of each media kind is used. An image or image-video item counts as
        // the image, and a cartoons item counts as the cartoon.
        val img = imgs?.imgs?.firstOrNull { it.mediaType == MEDIA_TYPE_IMG || it.mediaType == MEDIA_TYPE_IMG_VIDEO }
        val cartoon = imgs?.imgs?.firstOrNull { it.mediaType == MEDIA_TYPE_CARTOONS }
        val imgCreate = img != null && fragment.chatInfo().isRabbit().not()
        val cartoonCreate = cartoon != null && fragment.chatInfo().isRabbit().not()
        val last = message.last
        val hasMessageId = message.message.messageId.isNullOrEmpty().not()
        // Actions need a non-empty messageId, no loading, no continuation and no check mode. Apart
        // from that, the last message always qualifies, and an earlier message qualifies only if
        // it lacks an image or a cartoon. For example, last=false with both an image and a cartoon
        // hides the group, while last=false with no cartoon shows it.
        val showAction =
            hasMessageId && !loading && !continueLine && !fragment.isCheckMode() &&
                    (last || !imgCreate || !cartoonCreate)

        actionGroup?.apply {
            visibility = if (showAction) View.VISIBLE else View.GONE
        }

        ttsLayout?.apply {
            // The message is given to the TTS view as its tag and as its data.
            setTag(message)
            setData(message)
            visibility =
                if (ttsEnable() && !loading && !fragment.isCheckMode() && hasMessageId) View.VISIBLE else View.GONE
        }

        // Show cartoon button when: action group visible AND cartoon doesn't exist
        val showCartoonButton = showAction && !cartoonCreate
        cartoonContainer?.visibility = if (showCartoonButton) View.VISIBLE else View.GONE
        cartoonCreateView?.visibility = if (showCartoonButton) View.VISIBLE else View.GONE
        cartoonBetaTag?.visibility = if (showCartoonButton) View.VISIBLE else View.GONE
        // These buttons are updated only when actions show. Otherwise they keep their last state
        // inside the hidden group. Rewrite, modify and share also need the message to be the last
        // one, and share also needs a received message and a chat that is not a pay role.
        if (showAction) {
            Logger.d(
                "TextMessageStoryContent",
                "bind: showAction: loading: $loading, imgCreate: $imgCreate, cartoonCreate: $cartoonCreate"
            )
            reWriteView?.visibility = if (btnReWrite && last) View.VISIBLE else View.GONE
            modifyView?.visibility = if (btnModify && last) View.VISIBLE else View.GONE
            imgCreateView?.visibility = if (!imgCreate) View.VISIBLE else View.GONE
            itemShareView?.visibility =
                if (fromSelf.not() && fragment.chatInfo().isPayRole.not() && last) View.VISIBLE else View.GONE
        }

        // The font size from FontDialog is treated as pixels, not sp.
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontDialog.getFontSize(true))
        // The cast throws if the content is not a TextMessageStoryContent.
        val content = message.message.content as TextMessageStoryContent;
        // This reads the loading view's visibility set earlier in this bind, so the text stays
        // blank while the loader shows.
        contentTextView.text =
            if (loadingView?.visibility == View.VISIBLE) "" else content.content.txtFilter()
        // The companion helpers read this tag as the Message to edit or rewrite.
        contentTextView.tag = uiMessage
        if (message.isStream && contentTextView.lineCount != preContentLine) {
            fragment.scrollTail()
            preContentLine = contentTextView.lineCount;
        }

        // A state of 0 on either item disables modify and rewrite. Each create button is disabled
        // only by the other kind's state. For example, img.state=0 with no cartoon gives
        // enable=false, keeps imgCreateView enabled because null != 0, and disables
        // cartoonCreateView.
        val enable = !(img?.state == 0 || cartoon?.state == 0)
        setActionViewState(modifyView, enable)
        setActionViewState(reWriteView, enable)

        setActionViewState(imgCreateView, cartoon?.state != 0)
        setActionViewState(cartoonCreateView, img?.state != 0)

        val imgArr = message.message.imgGen?.imgs
        // With no images, an existing module is hidden. If the module was never created, nothing
        // happens.
        if (imgArr.isNullOrEmpty()) {
            adventureImageModule?.hideView()
        } else {
            updateAdventureImageModule(message)
        }

        // No bottom gap when a received message shows images
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.paddingTop,
            itemView.paddingRight,
            if (imgArr.isNullOrEmpty().not() && !fromSelf) 0 else getDimen(R.dimen.chat_msg_gap_story)
        )
        // Thinking counts only after loading ends. While thinking, the label gets an ellipsis, and
        // rabbit chats use their own strings for both states.
        val thinking = message.isThinkType() && !loading
        thinkView?.apply {
            text = if (thinking) {
                val thinkTypeText =
                    getString(if (fragment.chatInfo().isRabbit()) R.string.chat_deep_thinking else com.allarel.dawn.aigc.base.R.string.Story_Dialogue_Thinking_149)
                "${thinkTypeText}…"

            } else {
                val thoughtTypeText =
                    getString(if (fragment.chatInfo().isRabbit()) R.string.chat_deep_thought else com.allarel.dawn.aigc.base.R.string.Story_Dialogue_Thinking_done_149)
                thoughtTypeText
            }
        }
        thloadingView?.visibility = if (thinking) View.VISIBLE else View.GONE
        // The think area stays visible after thinking if think text exists. Its content is set
        // even when the area is hidden.
        thinkArea?.apply {
            val thinkContent = message.getThinkStr()
            visibility = if (thinking || thinkContent.isNotEmpty()) View.VISIBLE else View.GONE;
            setThinkContent(this, message, thinkContent)
        }

        /**
         * 1、没有在流式或者完成态
         * 2、不是自己的消息
         * 3、不在loading中
         */
        if (!message.streaming() && !fromSelf && !loading) {
            // needShowChapter decides visibility, and a null chapter is passed as 1.
            val showChapter = content.needShowChapter()
            chapterLayout?.visibility = if (showChapter) View.VISIBLE else View.GONE
            if (showChapter) {
                chapterLayout?.setData(fragment.chatInfo(), content.chapter ?: 1)
            }
        } else {
            // The chapter view is hidden explicitly here, so a recycled row does not keep a header
            // from its previous message.
            chapterLayout?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The holder is passed in explicitly because the init click lambdas call these helpers
         * with `this`.
         */
        private fun showEditWriteDialog(
            viewHolder: TextMessageStoryContentViewHolder, fragment: ConversationFragment
        ) {
            // This expects bind to have stored a Message in the tag. A null or different tag makes
            // the cast throw.
            val message = viewHolder.contentTextView.tag as Message
            // The content is cast to TextMessageContent, and its filtered text and the messageId
            // go to the edit dialog.
            val content = message.content as TextMessageContent
            ChatEditWriteDialog.show(
                fragment.parentFragmentManager,
                fragment.chatInfo(),
                content.content.txtFilter(),
                message.messageId
            )
        }

        private fun openReWriteDialog(
            viewHolder: TextMessageStoryContentViewHolder, fragment: ConversationFragment
        ) {
            // The rewrite dialog receives the message's digest and messageType, not its full text.
            val message = viewHolder.contentTextView.tag as Message
            ChatReWriteDialog(
                fragment, fragment.chatInfo(), message.digest, message.messageType
            ).showReWriteDialog()
        }
    }
}
