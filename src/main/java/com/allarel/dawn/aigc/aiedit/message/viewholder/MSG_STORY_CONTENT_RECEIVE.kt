/*
 * Renders a received story message in the AI edit chat: a title, the story text, an optional
 * "thinking" header and a row of function buttons. getHolder binds the inflated layout and creates
 * M_Holder, whose init wires the button row (copy, rewrite, edit, previous and next version, plus
 * a save callback) and attaches a SelectTextHelper to the story text. The selection listener
 * stores the selected text in selectedContent, and the popup's copy, rewrite and edit items read
 * it later, so those items act on the most recent selection. doBind uses the UiMessage's loading
 * and streaming flags to decide what is visible, enables previous/next from the article id, and
 * scrolls the list to its tail while the last message streams.
 */
package com.allarel.dawn.aigc.aiedit.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatItemStoryContentBinding
import com.allarel.dawn.aigc.aiedit.entity.AiEditParam
import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.selecttxt.SelectTextHelper
import com.allarel.dawn.aigc.aiedit.util.AiStoryHelper
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt
import com.allarel.dawn.aigc.aiedit.widget.FunctionItem
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.loadCircleImg
import com.allarel.dawn.aigc.base.utils.showToast

/**
 * Pairs the story-content layout with M_Holder; the UiMessage is handed to BaseMessage and may be
 * null.
 */
class MSG_STORY_CONTENT_RECEIVE(message: UiMessage? = null): BaseMessage(message) {
    override fun getLayoutId(): Int = R.layout.aiedit_chat_item_story_content
    override fun getHolder(
        context: Context,
        iMessage: IMessage,
        view: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder {
        // The binding is attached to the view inflated from getLayoutId, while parent is what
        // M_Holder receives as its item view.
        val binding = AieditChatItemStoryContentBinding.bind(view)
        return  M_Holder(iMessage,binding,parent)
    }

    /**
     * The click lambdas and popup items below read the inherited message property when they run,
     * not when they are created, so they act on whichever message is bound at click time.
     */
    class M_Holder(iMessage: IMessage, val binding: AieditChatItemStoryContentBinding, itemView: ViewGroup) :
        NormalMessage.NormalMessageViewHolder(iMessage,itemView){
        /**
         * Assigned once in init through setSelectHelper; it stays null only until then.
         */
        var mSelectableTextHelper: SelectTextHelper? = null
        /**
         * Starts as an empty string, is overwritten by onTextSelected, and is read by the copy,
         * rewrite and edit popup items.
         */
        private var selectedContent: String? =""
       init{

           // Only businessType 3 gets the alternative title for the save action; every other value
           // uses the story-save string.
           val title = if (iMessage.aiEditInfo.businessType == 3) {
               getString(com.allarel.dawn.aigc.base.R.string.Bounty_AnswerQuestion_Set_Generate_150)
           } else {
               getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Story_Save_150)
           }
           // The numeric ids given here are the ones doBind later passes to setItemAble: 6 is
           // previous and 7 is next.
           binding.functionLayout.setFunctionList(
               listOf(
                   FunctionItem(R.drawable.aiedit_function_ic_copy,
                       1
                       , onClick = {
                           iMessage.aiEditHelper.click("复制故事")
                           iMessage.aiEditHelper.doCopy(message?.message?.txtContent,message)

                       }),

                   FunctionItem(R.drawable.aiedit_function_ic_rewrite
                       , 4,
                       onClick = {
                               iMessage.aiEditHelper.doRewrite(AiRewiteParam(3, digest = message?.message?.digest, messageId = message?.message?.messageId),message)
                       }),
                   FunctionItem(R.drawable.aiedit_function_ic_edit, 5,
                       onClick = {
                           iMessage.aiEditHelper.doModify(AiEditParam(3),message)
                       }),
                   FunctionItem(R.drawable.aiedit_function_ic_pre
                       , 6,
                       onClick = {
                           iMessage.aiEditHelper.click("上一版故事")
                           iMessage.aiEditHelper.doPrePage(message)
                       }),
                   FunctionItem(R.drawable.aiedit_function_ic_next
                       , 7,
                       onClick = {
                           iMessage.aiEditHelper.click("下一版故事")

                           iMessage.aiEditHelper.doNextPage(message)
                       }),
               ),
               title,
               onSave = {
                   iMessage.aiEditHelper.doNextClick(message)
               }
           )
           var contentTextView = binding.contentTextView
           // Runs once per holder rather than once per bind, so the same helper serves every text
           // that doBind later puts into contentTextView.
           setSelectHelper(contentTextView)


       }
        /**
         * Builds a selection popup with three items (copy, rewrite, edit) laid out in 5 columns
         * and clipped to the fragment's list view, then registers a listener that records the
         * selected text.
         */
        private fun setSelectHelper(textView: TextView) {
            mSelectableTextHelper = SelectTextHelper.Builder(textView)
                .setClipParent_2(iMessage.fragment.listView)
                .setCursorHandleColor(
                    ContextCompat.getColor(
                        textView.context,
                        com.allarel.dawn.aigc.res.R.color.main_theme_color
                    )
                )
                .setCursorHandleSizeInDp(22f)//光标大小
                .setSelectedColor(
                    ContextCompat.getColor(
                        textView.context,
                        com.allarel.dawn.aigc.res.R.color.main_theme_color_1A
                    )
                )//选中背景颜色
                .setSelectAll(false)//初始选中，全选高亮
                .setScrollShow(true)//让选中可以滑动
                .setSelectedAllNoPop(true)//长按之后，要不要弹出框
                .setMagnifierShow(false)//是否显示放大镜
                .setSelectTextLength(2) //表示选中文字的长度大于指定长度才开启选中文字功能
                .setPopDelay(100)

                .addItem(
                    R.drawable.aiedit_function_ic_copy,
                    getString(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_MessageCell_copy_150),
                    object : SelectTextHelper.Builder.onSeparateItemClickListener {
                        // Copies only the selected text, and unlike the copy button it passes no
                        // message; returning true reports the click as handled.
                        override fun onClick(): Boolean {
                            Logger.i(
                                "SelectTextHelper",
                                "复制"
                            )
                            iMessage.aiEditHelper.click("长按复制")
                            iMessage.aiEditHelper.doCopy(selectedContent)
                            return true
                        }
                    })
                .addItem(
                    R.drawable.aiedit_function_ic_rewrite,
                    getString(com.allarel.dawn.aigc.base.R.string.Story_Rewrite_button_150),
                    object : SelectTextHelper.Builder.onSeparateItemClickListener {
                        override fun onClick(): Boolean {
                            Logger.i(
                                "SelectTextHelper",
                                "重写"
                            )
                            // Rewriting needs at least 30 selected characters: 29 characters, or
                            // no selection at all, show a toast with the limit and return false
                            // without a request.
                            if ((selectedContent?.length ?: 0) < 30) {
                                AppUtil.context.getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Text4_150, "30").showToast()
                                return false
                            }
                            selectedContent?.let {
                                mSelectableTextHelper?.reset()
                                // The offsets are computed against the cleaned text, which is the
                                // same text doBind shows, so they line up with what the user sees.
                                val txt = message?.message?.txtContent.cleanMsgTxt()
                                // indexOf returns the first occurrence: in "abcabc" with "bc"
                                // selected, start is 1 and end is 3, even if the second "bc" was
                                // the one highlighted.
                                val start = txt.indexOf(it)
                                val end = start + it.length
                                iMessage.aiEditHelper.doRewrite(AiRewiteParam(3, true, txt, start, end,it, digest = message?.message?.digest, messageId = message?.message?.messageId),message)
                            }

                            return true
                        }
                    })
                .addItem(
                    R.drawable.aiedit_function_ic_edit,
                    getString(com.allarel.dawn.aigc.base.R.string.Bounty_Problem_Edit_150),
                    object : SelectTextHelper.Builder.onSeparateItemClickListener {
                        // Unlike rewrite there is no minimum length, and the request also carries
                        // the article id read from the message's ext map.
                        override fun onClick(): Boolean {
                            Logger.i(
                                "SelectTextHelper",
                                "改写"
                            )
                            selectedContent?.let {
                                mSelectableTextHelper?.reset()
                                val txt = message?.message?.txtContent.cleanMsgTxt()
                                val start = txt.indexOf(it)
                                val end = start+it.length
                                iMessage.aiEditHelper.doModify(AiEditParam( 3,true, txt,start,end,it,digest = message?.message?.digest, messageId = message?.message?.messageId, articleId = message?.message?.getExt(AiStoryHelper.TAG_ARTILE_ID) ),message)
                            }

                            return true
                        }
                    })
                .setPopSpanCount(5)
                .build()
            // Only onTextSelected does any work; the other callbacks are deliberately empty.
            mSelectableTextHelper!!.setSelectListener(object : SelectTextHelper.OnSelectListener {

                override fun onClick(v: View?, originalContent: CharSequence?) {}
                override fun onLongClick(v: View?) {}
                override fun onClickUrl(url: String?) {}
                override fun onDismiss() {}
                override fun onScrolling() {}
                override fun onSelectAllShowCustomPop() {}
                override fun onDismissCustomPop() {}
                override fun onReset() {}
                override fun onTextSelected(content: CharSequence?) {
                    selectedContent = content.toString()
                }
            })

        }

       /**
        * When the message's has_think ext is "true", the story header shows a title, a tip and the
        * circular edit icon, its visibility follows isLoading, and the generic loading view is
        * hidden. Otherwise the header is hidden and the generic loading view follows isLoading.
        */
       private fun setStoryLayout(isLoading:Boolean){

           // The comparison is against the string "true", so a missing ext counts as false.
           val hasThink = message?.message?.getExt("has_think") =="true"
           Logger.d("AAA","setStoryLayout,hasThink=$hasThink,isLoading=$isLoading,icon=${iMessage.fragment.editVm.editIcon}")
           if(hasThink){

               binding.storyLoadingLayout.visibility = if(isLoading) View.VISIBLE else View.GONE

               setLoadingViewShow(false)

               binding.titleView.text =getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Inspiration_Text1_150)
               if(hasThink){
                   binding.tipView.text =getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Thinking_Text1_150)
               }else{
                   binding.tipView.text =getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Thinking_Text1_150)
               }


               binding.iconView.loadCircleImg(iMessage.fragment.editVm.editIcon)
           }else{
               binding.storyLoadingLayout.visibility =  View.GONE

               setLoadingViewShow(isLoading)
           }

       }

       /**
        * Holds the line count, not a pixel height, from the last time streaming triggered a
        * scroll.
        */
       private var contentPreHeight = 0
        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)
            val isLoading = message.isLoading
            val isContent1 = message.isContinue
            // Content counts as continued only when isContinue is set and the message direction is
            // Send; in that case the story text is hidden.
            val isContent = isContent1 && message.message.direction == MessageDirection.Send
            // Previous and next are re-evaluated only once the message has finished loading and
            // streaming; during either state their enabled flags are left as they were.
            if(!isLoading &&! message.isStreamimg){
                val artileId = message.message.getExt(AiStoryHelper.TAG_ARTILE_ID)
                if(artileId!=null){
                    // If editVm reports no earlier article for this id, hasPre is false and item 6
                    // is disabled.
                    val hasPre = iMessage.fragment.editVm.hasPreArticle(artileId)
                    val hasNext = iMessage.fragment.editVm.hasNextArticle(artileId)
                    binding.functionLayout.setItemAble(6,hasPre)
                    binding.functionLayout.setItemAble(7,hasNext)
                }
            }
            val articleId = message?.message?.getExt("article_id")
            // Item 8 is disabled once editVm reports the article, looked up by the "article_id"
            // ext, as saved.
            val isSave = iMessage.fragment.editVm.isArticleSaved(articleId)
            binding.functionLayout.setItemAble(8,!isSave)
            // While loading, the content layout and function row are hidden; once loading ends but
            // streaming continues, the content shows and the function row stays hidden until
            // streaming stops.
            binding.contentLayoutView.visibility = if(!isLoading) View.VISIBLE else View.GONE
            setStoryLayout(isLoading)
            binding.functionLayout.visibility = if(!isLoading && !message.isStreamimg) View.VISIBLE else View.GONE
            binding.contentTextView.visibility = if(isLoading || isContent) View.GONE else View.VISIBLE

            binding.contentTitleView.text = message.message.getExt("title").cleanMsgTxt()
            Logger.d("AAAAA","title${message.message.getExt("title")}"+"map=${message.message.extMap}")
            binding.contentTextView.text = message.message.txtContent.cleanMsgTxt()

            binding.contentTextView.tag = message

            // Scrolling only happens for the last message while it streams: if lineCount goes from
            // 4 to 5, scrollTail runs and 5 is stored, and a later bind at 5 lines does not scroll
            // again.
            if(message.isStreamimg && iMessage.isLastMessage(message.message)){
                if(binding.contentTextView.lineCount!= contentPreHeight){
                    iMessage.fragment.scrollTail()
                    contentPreHeight = binding.contentTextView.lineCount
                }
            }
        }

        /**
         * Adds nothing to the superclass behaviour.
         */
        override fun onVersionChange() {
            super.onVersionChange()
        }
    }


}
