/*
 * Renders a received chat message as a story: a title taken from the stream chunk tagged as the
 * article title, and a column of content blocks, one child view per Block, each with optional
 * images and a pager over the block's stored versions. Streaming updates go through
 * doStreamMsgUpdate, which stores the title in the message's StoryOz and hands the message to the
 * adapter; the holder's doBind then shows that title and doBindBlock creates or refreshes each
 * block's view. Block views are matched to blocks by identity through the view tag, so a Block
 * object changed by the pager maps back to its own view. Paging, image taps and the action buttons
 * depend on whether a stream is still sending.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotBlockStoryContentBinding
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotMsgReceiveStoryBinding
import com.allarel.dawn.aigc.aichat.entity.MessageState
import com.allarel.dawn.aigc.aichat.entity.StoryOz
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aichat.message.IMessage
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.picselect.lib.widget.CustomImgsView
import com.allarel.dawn.aigc.picselect.lib.widget.ImageViewImage
import java.util.UUID

class MSG_PROMET_STORY(uiMessage: UiMessage?) : CommonReceiveMessage(uiMessage){

    override fun doStreamMsgUpdate(
        adapter: AiEditChatbaseAdapter,
        state: MessageState.MessageStreamUpdateNew
    ) {
        // The base update runs first. The title is taken from the chunk only when its tag is
        // exactly the article-title marker, and the adapter is notified on every update whatever
        // the tag.
        super.doStreamMsgUpdate(adapter, state)
        if(state.tag == "<article_title>"){
            state.message.messageOz = StoryOz(cleanMsgTxt(state.content))
        }

        adapter.onStream(state.message)
    }

    /**
     * Joins the content of blocks whose blockType is 1, in list order, with a newline between
     * them; e.g. blocks of type 1 "A", type 2 "x" and type 1 "B" give "A\nB". With no message or
     * no matching blocks the result is an empty string, never null.
     */
    override fun getCopyContent(): String?{
        val sb = StringBuilder()

        this.message?.blocks?.forEach {
            if (it.blockType == 1) {
                if (sb.isNotEmpty()) sb.append("\n")
                sb.append(it.blockContent)
            }
        }
        return sb.toString()

    }



    override fun getHolder(
        context: Context,
        iMessage: IMessage,
        itemView: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder {
        // Binds the already inflated item view, which must come from the layout returned by
        // getLayoutId.
        val view = AiChatbotMsgReceiveStoryBinding.bind(itemView)
        return M_Holder(iMessage, view, parent)
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_chatbot_msg_receive_story
    }

    class M_Holder(iMessage: IMessage, val binding: AiChatbotMsgReceiveStoryBinding, parent : ViewGroup) : CommonReceiveMessage.M_Holder(iMessage , binding.root , parent){

        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)
            // Only a StoryOz carries a title; any other non-null payload casts to null, and the
            // title text is then built from a null title.
            message.messageOz?.apply {
                val oz = this as? StoryOz
                binding.title.text = "「 ${cleanMsgTxt(oz?.title)} 」"
            }

        }

        override fun doBindBlock(
            block: Block,
            message: UiMessage
        ) {

            contentLinerLayout?.apply {
                var blockView: View? = null
                // Finds the view already tagged with this exact Block instance; if no child
                // matches, blockView stays null and a new view is inflated.
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child.tag === block) blockView = child
                }
                Log.d(TAG, "doBindBlock,block=$block,blockView=$blockView")
                if(blockView == null){
                    // Inflated with attachToRoot true, so the new view is appended as the last
                    // child of the content layout.
                    val (createBlockBinding,createBlockView) = AiChatbotBlockStoryContentBinding.inflate(
                        LayoutInflater.from(this.context),
                        this,
                        true
                    ).run { this to root }
                    createBlockView.tag = block
                    blockView = createBlockView

                    createBlockBinding.root.doubleClick {
                        // The index is looked up at tap time from the view's tag, so it follows
                        // the block's current position in message.blocks; a block no longer in the
                        // list gives -1 and the edit is skipped.
                        message.blocks.indexOfFirst { it === createBlockBinding.root.tag }
                            .takeIf { it >= 0 }
                            ?.apply {
                                iMessage.msgHelper.doStoryEdit(message, this)
                            }
                    }
                    val imgLayout = (blockView?.findViewById(R.id.imgLayout) as? CustomImgsView)
                    val pageLayout = (blockView?.findViewById(R.id.pageLayout) as? View)
                    val preBtn = (blockView?.findViewById(R.id.preBtn) as? View)
                    val nextBtn = (blockView?.findViewById(R.id.nextBtn) as? View)
                    val pageTxt = (blockView?.findViewById(R.id.pageTxt) as? TextView)
                    val imgs = ArrayList<ImageViewImage>()
                    // Each remote image becomes an ImageViewImage with a random id; the list is
                    // pushed to the image layout after every addition, so the last call carries
                    // all images. Image taps are allowed only while no stream is sending.
                    block.imgs?.forEach {
                        val img = ImageViewImage(
                            UUID.randomUUID().toString(),
                            it.ossFiledUrl,
                            "",
                            it.width,
                            it.height
                        )
                        imgs.add(img)
                        imgLayout?.setImgList(iMessage.attachFragment.activity, imgs)
                        imgLayout?.imgClickAble = {
                            !iMessage.msgHelper.checkStreamSending()
                        }
                    }

                    val versionSize = block.blockVersionS?.size ?: 0
                    // The pager shows only with two or more versions; e.g. 3 versions with the
                    // current blockId at position 1 gives "2/3" with both buttons enabled.
                    if (block.blockVersionS.isNullOrEmpty() || versionSize == 1) {
                        pageLayout?.visibility = View.GONE
                    } else {
                        pageLayout?.visibility = View.VISIBLE
                        var currentIndex = block.blockVersionS!!.indexOfFirst { it.blockId == block.blockId }
                        pageTxt?.text = "${currentIndex + 1}/$versionSize"
                        preBtn?.isEnabled = currentIndex > 0
                        nextBtn?.isEnabled = currentIndex < versionSize - 1
                        // These listeners are set once, at creation, and capture this Block;
                        // paging copies the chosen version's id, type, name and content into the
                        // same object and rebinds it, so the tag lookup finds this view again and
                        // refreshes its text.
                        preBtn?.doubleClick {
                            if (!iMessage.msgHelper.checkStreamSending()) {
                                // Steps back by blockIndex; nothing happens at index 0, while a
                                // stream is sending, or when the version list has no entry at the
                                // new index.
                                if (block.blockIndex >= 1) {
                                    val newIndex = block.blockIndex - 1
                                    block.blockVersionS?.getOrNull(newIndex)?.let {
                                        block.blockIndex = newIndex
                                        block.blockId = it.blockId
                                        block.blockType = it.blockType
                                        block.blockName = it.blockName
                                        block.blockContent = it.blockContent
                                        doBindBlock(block, message)
                                    }
                                }
                            }
                        }

                        nextBtn?.doubleClick {
                            if (!iMessage.msgHelper.checkStreamSending()) {
                                // Moves forward only while blockIndex is below the last version
                                // index; e.g. with 3 versions it stops at index 2.
                                if (block.blockIndex < versionSize - 1) {
                                    val newIndex = block.blockIndex + 1
                                    block.blockVersionS?.getOrNull(newIndex)?.let {
                                        block.blockIndex = newIndex
                                        block.blockId = it.blockId
                                        block.blockType = it.blockType
                                        block.blockName = it.blockName
                                        block.blockContent = it.blockContent
                                        doBindBlock(block, message)
                                    }
                                }
                            }
                        }
                    }
                }

                // From here on, every call, whether the view is new or reused, refreshes the
                // title, text, divider and page label.
                val blockTitle = (blockView?.findViewById(R.id.blockTitle) as? TextView)
                val contentText = (blockView?.findViewById(R.id.contentText) as? TextView)
                val preBtn = (blockView?.findViewById(R.id.preBtn) as? View)
                val nextBtn = (blockView?.findViewById(R.id.nextBtn) as? View)
                val pageTxt = (blockView?.findViewById(R.id.pageTxt) as? TextView)
                val lineView = (blockView?.findViewById(R.id.lineView) as? View)

                // The divider is shown for every block view except the first child, so it
                // separates adjacent blocks.
                val blockIndex = this.children.indexOfFirst{ it === blockView}
                if(blockIndex > 0){
                    lineView?.visibility = View.VISIBLE
                }else{
                    lineView?.visibility = View.GONE
                }



                var changeToScrollBottom = false

                // Auto-scroll is considered only for the last message while it is still a stream
                // message.
                if(message.isStreamMsg && iMessage.isLastMessage(message)) {
                    changeToScrollBottom = true
                }

                val versionSize = block.blockVersionS?.size ?: 0
                if(versionSize > 0){
                    // The page label is recomputed on each bind so it matches the version the
                    // pager switched to; a blockId missing from the versions gives index -1 and a
                    // label of "0/n".
                    val currentIndex = block.blockVersionS!!.indexOfFirst { it.blockId == block.blockId }
                    pageTxt?.text = "${currentIndex + 1}/$versionSize"
                    preBtn?.isEnabled = currentIndex > 0
                    nextBtn?.isEnabled = currentIndex < versionSize -1
                }

                val txt = cleanMsgTxt(block.blockContent)
                contentText?.visibility = if(txt.isNullOrEmpty()) View.GONE else View.VISIBLE
                contentText?.text = txt
                // Only scroll to the tail when the content actually grew to a new line count
                contentText?.apply {
                    if(this.lineCount != contentPreHeight) {
                        contentPreHeight = this.lineCount
                    } else {
                        changeToScrollBottom = false
                    }
                }

                blockTitle?.apply {
                    this.text = cleanMsgTxt(block.blockName).toString()
                }

                // Scrolling runs after the text is set, so the tail includes the newly added line.
                if(changeToScrollBottom) iMessage.streamScrollTail()

            }

        }


        /**
         * Left empty, so no card information is bound for story messages.
         */
        override fun bindCardInfo(message: UiMessage) {

        }

        override fun bindNextBtn(message: UiMessage){
            // The single next button is always hidden for this message type.
            nextBtn?.visibility = View.GONE
            // While a stream message has a status other than 6, the whole action row is hidden.
            // Otherwise it shows an edit button that opens story editing for the whole message and
            // a second button labelled with the first next-action name from cardBean, or a default
            // string when that name is null or empty.
            if(message.isStreamMsg && message.streamingStatus != 6){
                btnLayout?.visibility = View.GONE
                saveBtn?.visibility = View.GONE
                nextBtnTwo1?.visibility = View.GONE
            }else{
                btnLayout?.visibility = View.VISIBLE
                nextBtnTwo1?.visibility = View.VISIBLE
                nextBtnTwo1?.text = com.allarel.dawn.aigc.base.R.string.Bounty_answer_Inspiration_button2_210.getString()
                nextBtnTwo1?.doubleClick {
                    iMessage.msgHelper.doStoryEdit(message)
                }
                saveBtn?.visibility = View.VISIBLE
                val nextText = cardBean?.nextAction?.firstOrNull()?.name
                if(nextText.isNullOrEmpty()){
                    saveBtn?.text = com.allarel.dawn.aigc.base.R.string.Creat_Role_General_copy8_210.getString()
                }else{
                    saveBtn?.text = nextText
                }
                saveBtn?.doubleClick {
                    iMessage.msgHelper.doNextClick(cardBean , message)
                }
            }

        }
    }
}
