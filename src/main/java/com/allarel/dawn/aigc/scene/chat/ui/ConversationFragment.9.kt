package com.allarel.dawn.aigc.scene.chat.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.dialog.dialogImgTop
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.Clothes
import com.allarel.dawn.aigc.scene.chat.http.RoleClothes
import com.allarel.dawn.aigc.scene.chat.util.coinAble
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.base.R as BaseR

class ConversationFragment : BaseFragment(),
    ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener, KeyboardAwareLinearLayout.OnKeyboardShownListener {

    private lateinit var binding: FragmentChatBinding
    internal lateinit var info: ChatOpenResp

    companion object {

        fun instance(chatId: ChatRoleId, data: ChatOpenResp): ConversationFragment {
            val fragment = ConversationFragment()
            val args = Bundle()
            // Only the chat id goes into the arguments Bundle. The open response is kept in the
            // info field.
            args.putParcelable("chat_id", chatId)
            fragment.setChatInfo(data)
            fragment.arguments = args
            return fragment
        }
    }

    internal fun setDeepNum() {
        val deepAreaShow = binding.deepArea.isVisible
        val num = ChatCatfish.curDeepNum()
        // The count is hidden when it is zero or the deep area is hidden, though its text is still
        // updated.
        val show = deepAreaShow && num > 0
        binding.deepNumView.isVisible = show
        binding.deepNumView.text = num.toString()
    }

    private fun setPaneMaskSize(show: Boolean) {
        val boardOpen = binding.rootLinearLayout.isKeyboardOpen()
        Logger.d("ConversationChat", "setPaneMaskSize: $show, boardOpen=$boardOpen")
        // 13 means the panel is shown with the keyboard open, 12 the panel without the keyboard,
        // and 11 no panel.
        val type = if (show) {
            if (boardOpen) 13
            else 12
        } else
            11

        // Only the panel-without-keyboard mask needs the height of the extension container
        binding.shortMask.setType(type, if (type == 12) binding.inputPanel.extContainer().height else 0)
        binding.inputPanel.setBottomSpace(show)
    }

    private fun setSharePoint(shareType: String, chatType: Int) {
        val map = mutableMapOf<String, String>()
        map["dialogue_id"] = info.dialogueId.orEmpty()
        map["npc_id"] = info.npcId.orEmpty()
        // A chatType of 2 is reported as story dialogue; any other value is reported as free
        // dialogue.
        map["page_reason"] = if (chatType == 2) "故事对话" else "自由对话"
        StatisticsUtil.clickEvent(shareType, page = "", map = map)
    }


    private fun showBackLimit() {
        // Without coinAble() the user gets the backtrack-limit dialog; otherwise the
        // member-insufficient dialog is shown.
        if (!coinAble()) {
            showSafe(
                dialogImgTop(
                    imgRes = BaseR.drawable.gai_base_dialog_img_sign,
                    title = AppUtil.context.getString(R.string.chat_backtrack_limit),
                    content = AppUtil.context.getString(R.string.chat_backtrack_open),
                    okString = AppUtil.context.getString(R.string.chat_backtrack_buy),
                    cancelString = AppUtil.context.getString(R.string.chat_backtrack_cancel),
                    onOkClick = {
                        dialog -> safeDismiss(dialog, true)
                        MemberModelManager.startHalfBuyAuto("dialogue.msg.recall", "default", "对话页", successToast = getString(R.string.chat_msg_buy_ok))
                    }, onCancelClick = {
                        dialog -> safeDismiss(dialog, true)
                    }
                ), childFragmentManager, "msg_back"
            )
        } else {
            MemberModelManager.showMemberInsufficientDialog(
                parentFragmentManager,
                onSubscriptionClick = { dialog ->
                    MemberModelManager.startHalfBuyAuto("dialogue.msg.recall", "default", "对话页")
                },
            )
        }
    }

    private fun showChatReplacementDialog(clothes: ArrayList<Clothes>, message: UiMessage) {
        ChatReplacementDialog.show(
            parentFragmentManager = childFragmentManager,
            clothesList = clothes,
            npcId = info.npcId,
            storyId = info.storyId,
            listener = object : ChatReplacementDialog.OnReplacementClickListener {
                // Both the image and the text replacement regenerate the message through
                // onCreateImgClick.
                override fun onImgReplacement(clothe: RoleClothes) {
                    onCreateImgClick(message, clothe)
                }

                override fun onTextReplacement(clothe: RoleClothes) {
                    onCreateImgClick(message, clothe)
                }
            }
        )
    }

    private fun showHidePicLocationView(index: Int, show: Boolean = true, isUp: Boolean = false, taskType: Int) {
        // Does nothing while the fragment is not attached.
        if(!isAdded) return
        if (binding.picLocationView.tag == null) {
            binding.picLocationView.tag = index
        } else {
            val tag = binding.picLocationView.tag as Int
            if (tag < 0 || tag > index)
                binding.picLocationView.tag = index
        }
        binding.picLocationView.tag = index
        // The arrow is reset on every call. It is flipped to 180 only when the button is newly
        // shown with isUp false, or after the first tap.
        binding.picLocationArrow.rotation = 0f
        if (show && binding.picLocationView.isVisible.not()) {
            binding.picLocationView.isVisible = true
            if (!isUp) {
                binding.picLocationArrow.rotation = 180f
            }
            // A taskType of 0 gets the image text; every other value gets the video text.
            if(taskType == 0) {
                binding.picLocationTxt.text = AppUtil.context.getString(BaseR.string.Story_Background_Back_image_elevator_button1)
            }else{
                binding.picLocationTxt.text = AppUtil.context.getString(BaseR.string.in2x_videogen_success_toast)
            }
            // The button works in two taps. The first scrolls so item tag + 1 sits 250dp above the
            // bottom, sets the tag to -1 and points the arrow down. The second tap then sees -1,
            // scrolls to the tail and hides the button.
            binding.picLocationView.doubleClick {
                val tag = it.tag as Int
                Log.d("ConversationChat", "tag=$tag,index=$index,itemCount=${adapter.itemCount}")
                val paddingBottom = SizeUtils.dp2px(250f)
                if (tag == -1) {//向下滑动
                    listView.resetScrollInterrupt()
                    listView.scrollTail()
                    showHidePicLocationView(tag, false, false, taskType)
                } else {
                    it.tag = -1
                    binding.picLocationArrow.rotation = 180f
                    // The target is already the last item, so there is nothing below it to land
                    // on. Go straight to the tail and hide instead.
                    if (tag == adapter.itemCount - 1) {//滑动到底部，回退
                        listView.resetScrollInterrupt()
                        listView.scrollTail()
                        showHidePicLocationView(tag, false, false, taskType)
                    } else {
                        // Passing true here, unlike the tail branches, keeps the list interrupted
                        // so it does not follow new messages away from the jumped-to item.
                        listView.resetScrollInterrupt(true)
                        listView.scrollPositionWithOffset(tag + 1, paddingBottom)
                        // Waits 200 ms so the positioned scroll has run before the delayed handler
                        // looks at the list again.
                        listView.postDelayed({
                            showHidePicLocationViewDelayed(this, tag, taskType)
                        }, 200L)
                    }
                }
            }
            val animatorSet = AnimatorSet()

            // Slides in from 200px to the right while fading in, both over 200 ms.
            val alphaAnimator = ObjectAnimator.ofFloat(binding.picLocationView, "alpha", 0f, 1f)
            val translationXAnimator = ObjectAnimator.ofFloat(binding.picLocationView, "translationX", 200f, 0f)

            animatorSet.duration = 200L
            animatorSet.playTogether(translationXAnimator, alphaAnimator)
            animatorSet.start()
        } else if (!show && binding.picLocationView.isVisible) {
            binding.picLocationView.isVisible = false

            val animatorSet = AnimatorSet()

            val alphaAnimator = ObjectAnimator.ofFloat(binding.picLocationView, "alpha", 1f, 0f)
            val translationXAnimator = ObjectAnimator.ofFloat(binding.picLocationView, "translationX", 0f, 200f)
            animatorSet.duration = 200L
            animatorSet.playTogether(translationXAnimator, alphaAnimator)
            animatorSet.start()
        }
    }
}
