/*
 * Shows a received chat card whose image area is an AiLoadImageView. The holder also drives the
 * card's title and "next" button from that view's state. The view's status listener flips
 * isImgLoading, refreshes the title through bindCardInfo and mirrors the loading state into
 * msgHelper; status 607 opens a member dialog instead of refreshing the user's resources. doBind
 * resets the image view while a stream message is at status 0 and starts generation from the
 * payload at status 6. The preview and report callbacks map URLs from the picture viewer back to
 * GridImageItems, and the next button sends the selected image URL through doBtnClick.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotMsgReceiveRoleImgBinding
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aichat.message.IMessage
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.widget.aiimage.AiLoadImageAdapter
import com.allarel.dawn.aigc.base.widget.aiimage.AiLoadImageView
import com.allarel.dawn.aigc.bean.GridImageItem
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.picselect.PicPreviewBuilder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.isPreviewSelectItemMode
import com.luck.picture.lib.fork.setOnPreviewItemSelectListener
import com.luck.picture.lib.fork.setStatisticsPageIds

class MSG_CREATE_ROLE_IMG(uiMessage: UiMessage?) : CommonReceiveMessage(uiMessage) {

    override fun getHolder(
        context: Context,
        iMessage: IMessage,
        itemView: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder {
        // bind expects itemView to be inflated from the layout that getLayoutId returns; a view
        // lacking the bound ids makes bind throw.
        val binding =
            AiChatbotMsgReceiveRoleImgBinding.bind(itemView)
        return M_Holder(iMessage, binding, parent)
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_chatbot_msg_receive_role_img
    }

    class M_Holder(iMessage: IMessage, val binding: AiChatbotMsgReceiveRoleImgBinding, parent: ViewGroup) :
        CommonReceiveMessage.M_Holder(iMessage, binding.root, parent) {
        /**
         * Looked up once in init and reused for every message this holder is rebound to.
         */
        var alvView: AiLoadImageView? = null;
        /**
         * Chooses which title text bindCardInfo shows: true gives the generating text, false gives
         * the choose-role text.
         */
        var isImgLoading:Boolean = false
        init {
            alvView = itemView?.findViewById(R.id.alvView);
            // Ties the image grid to the attached fragment's lifecycle rather than to this
            // recycled holder.
            alvView?.agvView?.bindToLifecycle(iMessage.attachFragment)
            alvView?.setOnAiLoadImageListener(object : AiLoadImageView.OnAiLoadImageListener {

                // Only status 0 counts as loading; any other value ends it. For example, 607 sets
                // isImgLoading false, switches the title and opens the dialog, while 200 would do
                // the same but call updateUserResource instead.
                override fun changeStatus(status: Int) {
                    Log.d("AAAA", "changeStatus status:" + status);
                    if (status == 0) {
                        isImgLoading = true
                        iMessage.msgHelper.setGeneralImgState(true)
                    } else {
                        isImgLoading = false
                        // Uses the holder's current message, if one is bound, so the title follows
                        // the new isImgLoading value without waiting for a rebind.
                        message?.let { bindCardInfo(it) }
                        iMessage.msgHelper.setGeneralImgState(false)
                        if (status == 607) {
                            MemberModelManager.showMemberInsufficientDialog(
                                iMessage.attachFragment.parentFragmentManager,
                                com.allarel.dawn.aigc.base.R.drawable.gai_base_dialog_img_sign,
                                com.allarel.dawn.aigc.base.R.string.Generate_Image_Exhaust_149.getString(),
                                com.allarel.dawn.aigc.base.R.string.Generate_Image_Exhaust_Text1_149.getString(),
                                com.allarel.dawn.aigc.base.R.string.Creat_Role_More_times.getString(),
                                com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_cancel.getString(),
                                false,
                                {
                                    // The dialog is dismissed before the purchase sheet starts, so
                                    // the two are not stacked.
                                    it.safeDismiss(true)
                                    MemberModelManager.startHalfBuyAuto(
                                        "generated.image.all",
                                        "2",
                                        "Ai生图页"
                                    )
                                }
                            )
                        } else {
                            MemberModelManager.updateUserResource()
                        }
                    }
                }
            })
            alvView?.setOnImageReportPreviewListener(object :
                AiLoadImageAdapter.OnImageReportPreviewListener {
                override fun onImagePreview(
                    gridImageItem: GridImageItem,
                    items: MutableList<GridImageItem>
                ) {
                    Log.d("AAAA", "setReportBlock gridImageItem:" + gridImageItem + ",items:" + items);
                    if (!items.isNullOrEmpty()) {
                        // The viewer only gets items that have a URL, so positions in urlList can
                        // differ from positions in items.
                        val urlList: MutableList<String> = ArrayList()
                        var selectPosition = 0
                        // With items [A without URL, B, C] and C tapped, urlList is [B, C] and
                        // selectPosition is 1. If the tapped item has no URL, selectPosition stays
                        // 0.
                        for (i in items.indices) {
                            val item = items[i]
                            if (!item.imageUrl.isNullOrEmpty()) {
                                urlList.add(item.imageUrl!!)
                                if (item.id == gridImageItem.id) {
                                    selectPosition = urlList.size - 1
                                }
                            }
                        }
                        val activity = iMessage.attachFragment.activity as? AppCompatActivity
                        if (null != activity) {
                            PicPreviewBuilder()
                                .setActivity(activity)
                                .setMediaList(true, urlList)
                                .setParamBlock {
                                    it
                                        .isPreviewSelectItemMode(true)
                                        .setStatisticsPageIds(iMessage.msgHelper.getStatisticPageIds())
                                        .setOnPreviewItemSelectListener { index: Int, media: LocalMedia ->
                                            if (null != items) {
                                                runCatching {
                                                    for (i in items.indices) {
                                                        val item = items[i]
                                                        if (item.imageUrl == media.path) {
                                                            Log.d("AAAA", "setSelectImage imageItem:" + item);
                                                            alvView?.agvView?.setSelectImage(item)
                                                        }
                                                    }
                                                }.onFailure {
                                                    it.printStackTrace()
                                                }
                                            }
                                        }
                                }
                                .setDownloadAble(true)
                                .setPosition(selectPosition)
                                .setReportBlock { url: String?, position: Int ->
                                    Log.d("AAAA", "setReportBlock position:" + position + ",url:" + url);
                                    // A report from the viewer is mapped back to item ids by URL;
                                    // each item sharing that URL produces its own feedback call.
                                    if (null != items) {
                                        runCatching {
                                            for (i in items.indices) {
                                                val item = items[i]
                                                if (item.imageUrl == url) {
                                                    AppUtil.feedback("AI_GENERATE_IMG_FEEDBACK", "71", item.id);
                                                }
                                            }
                                        }.onFailure {
                                            it.printStackTrace()
                                        }
                                    }
                                }
                                .build()
                        }
                    }
                }

                override fun onImageChange(gridImageItem: GridImageItem, payload: String) {
                }

                override fun onImageSelect(gridImageItem: GridImageItem, payload: String) {
                    // A selection makes the next button fully opaque, matching the alpha that
                    // doBind gives when getSelectedImage is non-null.
                    nextBtn?.alpha = 1f
                }

                override fun onImageReport(gridImageItem: GridImageItem) {
                    Log.d("AAAA", "onImageReport gridImageItem:" + gridImageItem);
                    AppUtil.feedback("AI_GENERATE_IMG_FEEDBACK", "71", gridImageItem.id);
                }

            })
          // The card starts in the generating state, so the first bindCardInfo shows the
          // generating title until the listener reports a non-zero status.
          isImgLoading = true
        }

        override fun doBind(
            baseMessage: BaseMessage,
            message: UiMessage
        ) {
            super.doBind(baseMessage, message)
            // the view was bound to another message before: reset the loading state
            if(alvView?.tag != message){
                isImgLoading = true
                // The tag is stored before bindCardInfo, so a later rebind with an equal message
                // skips the reset and keeps the state the listener set.
                alvView?.tag = message
                bindCardInfo(message)
            }

            // Streaming status 0 clears any earlier grid content before the stream delivers a
            // payload.
            if(message.isStreamMsg && message.streamingStatus == 0){
                alvView?.reset()
            }

            // At status 6 generation starts only if attrJson has a non-empty "payload". The button
            // alpha is then 1 with a selected image and 0.3 without one.
            if (message.isStreamMsg && message.streamingStatus == 6) {
                val payload = message.attrJson?.optString("payload")
                Logger.d(TAG, "payload=$payload")
                if(!payload.isNullOrEmpty()){
                    alvView?.setViewModelAndStart(payload,
                        "AiRoleCreateImgFragment", iMessage.attachFragment)
                }
                val selected = alvView?.agvView?.getSelectedImage()
                if (null != selected) {//形象选中
                    nextBtn?.alpha = 1f
                } else {
                    nextBtn?.alpha = 0.3f
                }
            }
        }

        /**
         * The title depends only on isImgLoading; the message argument is not read.
         */
        override fun bindCardInfo(message: UiMessage) {
            titleView?.text = if(isImgLoading) com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_generating_image_text_240.getString() else com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_choose_role_button_240.getString()
        }

        override fun bindNextBtn(message: UiMessage) {
            // Stream messages hide the button row unless streamingStatus is 6; non-stream messages
            // always go to the show branch.
            if (message.isStreamMsg && message.streamingStatus != 6) {
                btnLayout?.visibility = View.GONE
                nextBtn?.visibility = View.GONE
                Logger.d(TAG, "bindNextBtn,hide")
            } else {
                val nextActionStr: String? = com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_sure_button2_240.getString()
                // An empty resource string hides the button row, but the click handler below is
                // still attached.
                if (nextActionStr.isNullOrEmpty()) {
                    nextBtn?.visibility = View.GONE
                    btnLayout?.visibility = View.GONE
                } else {
                    btnLayout?.visibility = View.VISIBLE
                    nextBtn?.visibility = View.VISIBLE
                    nextBtn?.text = nextActionStr
                }
                // The click is ignored when nothing is selected or the selected image has no URL;
                // otherwise action code 11 is sent with that URL and the bound message.
                nextBtn?.doubleClick(clickBlock = {
                    var selected =  alvView?.agvView?.getSelectedImage()
                    if (selected?.imageUrl.isNullOrEmpty()) {
                        return@doubleClick
                    }
                    iMessage.msgHelper.doBtnClick(
                        11,
                        selected?.imageUrl,
                        message
                    )

                })
                Logger.d(TAG, "bindNextBtn,show nextActionStr=" + nextActionStr)
                // Scrolls to the tail after the button row may have become visible, so the newly
                // shown row is not left off screen.
                iMessage.streamScrollTail()
            }
        }

    }
}
