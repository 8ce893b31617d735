/*
 * Full-screen editor that lets the user review and trim a bounty answer before publishing it.
 * Callers use the companion show(), which packs everything into the fragment arguments.
 * onViewCreated binds the layout and then calls init. init reads those arguments back, and it
 * closes the dialog straight away if the content or message id is missing. Otherwise it fills the
 * editor, keeps a live length counter, and wires the close and send buttons. Sending checks the
 * trimmed length against maxLength and then hands the data to RewardPublishDialog. A successful
 * publish closes the whole AI-edit flow through AiEditManager.
 */
package com.allarel.dawn.aigc.reward.aiedit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToastCenter
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.databinding.DialogAieditRewardPreviewBinding
import com.allarel.dawn.aigc.reward.dialog.RewardPublishDialog
import androidx.fragment.app.FragmentManager

class RewardPreviewDialog : BaseFullScreenDialog() {
    /**
     * Assigned in onViewCreated before init runs, so init and every listener can use it.
     */
    private lateinit var binding: DialogAieditRewardPreviewBinding

    var type: Int = 0
    var content: String = ""
    var activeTags: List<String>? = null
    var customTags: List<String>? = null
    var messageId: String? = null
    /**
     * Both the red counter colour and the send check compare against this limit.
     */
    var maxLength = GaiLanguageUtils.getMaxLen(1500)
    var activeId: String? = null //活动id
    var activeSource: String? = null //活动来源

    private fun init() {
        // getInt already returns 0 for a missing key, so the run fallback applies only when there
        // are no arguments at all.
        type = arguments?.getInt(KEY_REWARD_TYPE) ?: run {
            0
        }
        content = arguments?.getString(KEY_REWARD_CONTENT, "") ?: run { "" }
        activeTags = arguments?.getStringArrayList(KEY_REWARD_ACTIVE_TAGS) ?: run { null }
        customTags = arguments?.getStringArrayList(KEY_REWARD_CUSTOM_TAGS) ?: run { null }
        messageId = arguments?.getString(KEY_REWARD_MSG_ID) ?: run { null }
        activeId = arguments?.getString(KEY_REWARD_ACTIVE_ID) ?: run { null }
        activeSource = arguments?.getString(KEY_REWARD_ACTIVE_SOURCE) ?: run { null }

        // Both the content and the message id must be non-empty. Publishing needs the message id,
        // and the editor needs the text.
        if (content.isNotEmpty() && !messageId.isNullOrEmpty()) {
            binding.tvSend.isEnabled = true

            binding.edEditWrite.setText(content) //内容

            // The counter shows the raw, untrimmed length, and the limit is shown beside it as
            // "/maxLength".
            binding.teCurrentSize.text = "${content.length}"
            // Only the over-limit colour is set here. An initial text within the limit keeps the
            // layout's default counter colour.
            if (content.length > maxLength) {
                binding.teCurrentSize.setTextColor(getColor(R.color.color_FF213C))
            }
            binding.teLimitation.text = "/${maxLength}"

            binding.edEditWrite.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // The send state uses the trimmed text, so text made only of whitespace disables
                // sending. The counter and colour use the raw length: with a limit of 1500, 1501
                // characters turn it red and 1500 turn it grey.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val content = s.toString().trim()
                        binding.tvSend.isEnabled = content.isNotEmpty()
                        binding.teCurrentSize.text = "${s.length}"
                        if (s.length > maxLength) {
                            binding.teCurrentSize.setTextColor(getColor(R.color.color_FF213C))
                        } else {
                            binding.teCurrentSize.setTextColor(getColor(R.color.color_DCDCDC))
                        }
                    }
                }

            })

            // The close button dismisses only this dialog and does not publish anything.
            binding.ivClose.doubleClick {
                safeDismiss()
            }
            binding.tvSend.debounceClick {
                val edEditition = binding.edEditWrite
                //发送
                val content = edEditition.text.toString().trim()
                // This check uses the trimmed text. For example, 1500 characters followed by two
                // spaces show 1502 in red on the counter, yet the trimmed 1500 passes here and is
                // sent.
                if (content.length > maxLength) {
                    // The message is formatted with the limit. If the dialog has no context, no
                    // toast is shown and nothing is sent.
                    val toast = context?.getString(
                        com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField,
                        maxLength.toString()
                    )
                    toast?.let {
                        showToastCenter(it)
                    }
                }else{
                    onSendClick(content)
                }
            }
        } else {
            //必要数据为空，直接关闭，防止问题
            safeDismiss(true)
        }
    }

    /**
     * Copies the dialog's state into a new publish dialog, with a null message id passed as an
     * empty string.
     */
    private fun onSendClick(mContent: String) {
        val dialog = RewardPublishDialog()
        dialog.rewardType = type
        dialog.content = mContent
        dialog.chatbotMessageID = messageId ?: ""
        dialog.tags = customTags
        dialog.activeId = activeId
        dialog.activeSource = activeSource
        val activityTags = ArrayList<Long>()
        // Activity tags arrive as strings and are parsed to Long, and any non-numeric entry is
        // dropped. For example, ["12", "abc"] becomes [12].
        activeTags?.forEach {
            val activeTag = it.toLongOrNull()
            if (activeTag != null) {
                activityTags.add(activeTag)
            }
        }
        dialog.activityTagList = activityTags
        // After a publish, the whole AI-edit flow is closed through AiEditManager, not just this
        // dialog.
        dialog.publishListener = {
            //发布回调，直接关闭所有对话框
            AiEditManager.closeAiEdit()
        }
        dialog.showSafe(parentFragmentManager, "")
    }


    override fun getLayoutRes(): Int {
        return com.allarel.dawn.aigc.reward.R.layout.dialog_aiedit_reward_preview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before init, because init reads and wires the views straight
        // away.
        binding = DialogAieditRewardPreviewBinding.bind(view)
        binding.root.applyWindowInsets()
        init()
    }

    companion object {
        const val TAG = "RewardPreviewDialog"
        const val KEY_REWARD_TYPE = "KEY_REWARD_TYPE"
        const val KEY_REWARD_MSG_ID = "KEY_REWARD_MSG_ID"
        const val KEY_REWARD_CONTENT = "KEY_REWARD_CONTENT"
        const val KEY_REWARD_ACTIVE_TAGS = "KEY_REWARD_ACTIVE_TAGS"
        const val KEY_REWARD_CUSTOM_TAGS = "KEY_REWARD_CUSTOM_TAGS"
        const val KEY_REWARD_ACTIVE_ID = "KEY_REWARD_ACTIVE_ID"
        const val KEY_REWARD_ACTIVE_SOURCE = "KEY_REWARD_ACTIVE_SOURCE"
        /**
         * Packs every value into the fragment arguments, which init reads back after the view is
         * created.
         */
        fun show(
            fragmentManager: FragmentManager,
            messageId: String,
            rewardType: Int,
            activeTags: List<String>,
            customTags: List<String>,
            content: String,
            activeId: String? = null,
            activeSource: String? = null
        ) {
            Logger.d(
                TAG,
                "show:messageId=$messageId $rewardType $activeTags $customTags $content"
            )
            val dialog = RewardPreviewDialog()
            val bundle = Bundle()
            bundle.putString(KEY_REWARD_MSG_ID, messageId)
            bundle.putInt(KEY_REWARD_TYPE, rewardType)
            // The lists are copied into ArrayList because Bundle only stores string lists of that
            // type.
            bundle.putStringArrayList(KEY_REWARD_ACTIVE_TAGS, ArrayList(activeTags))
            bundle.putStringArrayList(KEY_REWARD_CUSTOM_TAGS, ArrayList(customTags))
            bundle.putString(KEY_REWARD_CONTENT, content)
            bundle.putString(KEY_REWARD_ACTIVE_ID, activeId)
            bundle.putString(KEY_REWARD_ACTIVE_SOURCE, activeSource)
            dialog.arguments = bundle
            dialog.showSafe(fragmentManager, TAG)

        }


    }

}
