/*
 * Shows a full-screen dialog where the user picks settings options arranged in titled blocks of
 * tag layouts, then reports how many were chosen. onViewCreated wires the close and confirm
 * buttons, then takes one of two paths. If the activity-scoped MessageViewModel already holds a
 * list, it deep-copies and renders it. Otherwise it creates a StreamHighSetHelper whose callback
 * replaces mList and re-renders on every streamed update. Confirming stores mList back in the view
 * model, dismisses, and passes the selection count to confirmBlock.
 */
package com.allarel.dawn.aigc.aichat.fragment

import android.os.Build
import androidx.core.view.allViews
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotBlockContentBinding
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotFragmentHightSettingBinding
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.MessageViewModel
import com.allarel.dawn.aigc.aichat.message.StreamHighSetHelper
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.aichat.taglayout.BaseTagView
import com.allarel.dawn.aigc.aichat.taglayout.ITagLayoutView
import com.allarel.dawn.aigc.aichat.taglayout.TagLayout
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.google.gson.reflect.TypeToken

/**
 * A re-created instance gets these default values, and onViewCreated treats the resulting null
 * confirmBlock as a reason to dismiss at once.
 */
class HighSettingFragment(
    val sessionId: String = "",
    val bussType: Int = 0,
    val confirmBlock: ((Int)->Unit)? = null
) : BaseFullScreenDialog(), ITagLayoutView {

    lateinit var binding: AiChatbotFragmentHightSettingBinding
    var helper: StreamHighSetHelper? = null
    /**
     * Holds the blocks being edited; it is replaced on every stream update and copied into the
     * view model on confirm.
     */
    var mList: List<Block> = ArrayList()
    override fun getAnimation(): Int = R.style.dialog_animation

    private val vm: MessageViewModel by activityViewModels()

    override fun getLayoutRes(): Int = com.allarel.dawn.aigc.aichat.R.layout.ai_chatbot_fragment_hight_setting


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a callback nobody receives the result, so the dialog closes; binding stays
        // uninitialised on this path, so nothing below may run.
        if (confirmBlock == null) {
            safeDismiss(this, allowStateLoss = true)
            return
        }
        binding = AiChatbotFragmentHightSettingBinding.bind(view)
        // Bottom padding follows the bottom inset so the content stays above the navigation bar or
        // keyboard once setUpWindow stops the decor from fitting system windows.
        binding.content.applyWindowInsets(block = {
                view2,
                insets
            ->
            binding.content.setPadding(
                binding.content.paddingLeft,
                binding.content.paddingTop,
                binding.content.paddingRight,
                insets.bottom
            )
        })
        // This listener only logs, and it fires on every layout pass.
        binding.content.viewTreeObserver.addOnGlobalLayoutListener {
            Logger.d("1234", "height=${binding.content.height},rootHight=${binding.root.height}")


        }
        binding.close.doubleClick(clickBlock = {
            safeDismiss(this, allowStateLoss = true)
        })
        // Confirming while the helper is still sending would save a partial list, so a toast is
        // shown instead.
        binding.btn.doubleClick(clickBlock = {
            if (isStreaming) {
                showToast(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Text3_150)
                return@doubleClick
            }
            val size = getHighSettingSelectCount(mList)
            if (size <= 0) {
                // With nothing selected the user is asked first; the negative action clears the
                // stored list and reports 0.
                DialogUtil.showDialogWithTitle(
                    manager = parentFragmentManager,
                    title = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_generate_character_info_text_240),
                    centerStr = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_selected_no_settings_text_240),
                    right = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_cancel_generate_button_240),
                    left = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_continue_generate_button_240),
                    onNegativeClick = {
                        vm.highSettingList = mutableListOf()
                        safeDismiss(this, allowStateLoss = true)
                        confirmBlock?.invoke(0)
                    })
            } else {
                // toMutableList copies only the list, so the stored list shares its Block objects
                // with mList.
                vm.highSettingList = mList.toMutableList()
                safeDismiss(this, allowStateLoss = true)
                confirmBlock?.invoke(size)
            }
        })
        // Stored selections are round-tripped through JSON, so edits made in this dialog change
        // copies and not the stored blocks until confirm. On this path helper stays null, so
        // isStreaming is false and request does nothing.
        if (vm.highSettingList?.isNotEmpty() == true) {
            mList =
                GsonUtils.fromJson<List<Block>>(
                    GsonUtils.toJson(vm.highSettingList),
                    object : TypeToken<List<Block>>() {}.type
                )
            binding.loadingView.visibility = View.GONE
            updateView(blocks = mList, false)
            return
        }
        // On error the state layout shows a retry button that calls request again.
        helper = StreamHighSetHelper(this, error = {
            binding.stateLayout.showError(true, isShowButton = true, onErrorClick = {
                request()
            })
        }, streamCallback = { it, state ->
            if (state.toInt() == 6) {
                binding.loadingView.visibility = View.GONE
            }
            mList = it.blocks
            updateView(it.blocks, true)
        })
        request()
    }

    /**
     * Resets the state layout and shows loading before each send, so a retry clears the error
     * view.
     */
    private fun request() {
        binding.stateLayout.showContent()
        binding.loadingView.visibility = View.VISIBLE
        helper?.let {
            it.sendStreamMsg(
                MsgSendParam(
                    UiMessage().apply {
                        this.receiveMessageType = -110
                    },
                    url = "/tools/chatbot/senior/setting",
                    mutableMapOf("sessionId" to sessionId, "bussType" to bussType)
                )
            )
        }
    }

    /**
     * From API 30 the window no longer fits system windows, which leaves inset handling to the
     * listener set in onViewCreated.
     */
    override fun setUpWindow(window: Window) {
        super.setUpWindow(window)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        }
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * Counts one per item of itemType 4 that has at least one selected itemType 3 child with
     * non-empty content. For example, a block whose type-4 item has children (3, selected, "a")
     * and (3, selected, "") plus a second type-4 item with nothing selected yields 1.
     */
    fun getHighSettingSelectCount(highSettingList: List<Block>): Int {
        var totalSelectCount = 0
        highSettingList.forEach { blockBean ->
            val itemsCount = blockBean.items?.size ?: 0
            for (i in 0 until itemsCount) {
                val topicItem = blockBean.items?.getOrNull(i)

                // Tag-layout items count once if any selected input option has content
                if (topicItem?.itemType == 4) {
                    val itemCount = topicItem.items?.count { itemBean ->
                        if (itemBean.itemType == 3) {
                            if (itemBean.select && !itemBean.content.isNullOrEmpty()) {
                                return@count true
                            }
                        }
                        return@count false
                    }
                    // Elvis binds tighter than the comparison, so a null child list counts as
                    // zero.
                    if (itemCount ?: 0 > 0) {
                        totalSelectCount++
                    }
                }
            }
        }
        return totalSelectCount
    }

    /**
     * Always true, so every tag layout is made clickable.
     */
    private fun isOk(): Boolean {

        return true
    }

    /**
     * True only while the helper is sending; without a helper it is false.
     */
    override val isStreaming: Boolean
        get() = helper?.isSending() ?: false

    override fun onBtnAddChange(refItemId: Int?, tagView: BaseTagView, isAdd: Boolean) {

    }

    /**
     * Binds each block to a view under tagLayoutParent, reusing existing views so repeated stream
     * updates do not duplicate blocks.
     */
    private fun updateView(blocks: List<Block>, isStream: Boolean = false) {
        binding.stateLayout.showContent()
        blocks.forEach { blockItem ->

            val parent = binding.tagLayoutParent ?: return
            var blockView: View? = null
            // Block views are matched by identity of the Block stored in their tag; a new Block
            // object from the stream gets a new view.
            for (i in 0 until parent.childCount) {
                val childAt = parent.getChildAt(i)
                if (childAt.tag === blockItem) {
                    blockView = childAt
                }
            }
            Log.d("AAA", "doBindBlock,block=${blockItem},blockView=${blockView}")
            //没有块就创建一个新的
            if (blockView == null) {
                // Attaching to the parent appends the view, so blocks appear in the order they
                // first arrive.
                val blockContent = AiChatbotBlockContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    true
                )
                blockContent.root.tag = blockItem
                blockView = blockContent.root
            }

            blockItem.let { item ->
                val blockTitle = blockView?.findViewById<TextView>(com.allarel.dawn.aigc.aichat.R.id.blockTitle)
                val tvBlockContent =
                    blockView?.findViewById<TextView>(com.allarel.dawn.aigc.aichat.R.id.contentText)
                val tagLayout =
                    blockView?.findViewById<TagLayout>(com.allarel.dawn.aigc.aichat.R.id.tagLayout)
                // setItems runs again only when the items list object changes, which keeps the tag
                // views and their selection state when the same list is re-bound.
                if (tagLayout?.tag !== item.items) {
                    tagLayout?.tag = item.items

                    tagLayout?.setItems(item)
                    tagLayout?.iTagLayoutView = this


                }
                tagLayout?.visibility = View.VISIBLE
                tagLayout?.clickAble = isOk()


                tvBlockContent?.visibility = View.GONE
                blockTitle?.text = "· ${cleanMsgTxt(item.blockName)}"


                Logger.d("AAA", "doBindBlock,blockType=${item.blockType},blockName=${item.blockName}")
            }
            // The scroll is posted so it runs after layout; a 10000 px scroll per block
            // effectively keeps the newest streamed content in view.
            if (isStream) {
                binding.customKeyBordNestScrollView.post {
                    binding.customKeyBordNestScrollView.smoothScrollBy(0, 10000)
                }
            }
        }
    }

    /**
     * Collects the referenced item strings from every TagLayout under the parent, not just the one
     * that asked.
     */
    override fun getRefItems(tagBean: TagBean): List<String> {
        // The items it refers to may sit in another block's tag layout.
        return binding.tagLayoutParent.allViews.filterIsInstance<TagLayout>().flatMap { it.getRefItem(tagBean) }.toList()
    }
}
