/*
 * Bottom sheet that shows a text passed in through its arguments in a scrollable view, with
 * dragging turned off and a close button. Callers use show, which stores the text under the
 * "content" key. onViewCreated reads it back from that same key, so an instance created without
 * those arguments shows empty text.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.aichat.databinding.DialogAiChatbotInputDetailBinding
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe

/**
 * AI 问题内容详情底部弹窗
 */
class AiEditQuestionDetailDialog : CommonBottomSheetDialog() {

    override fun isDarkModel(): Boolean {
        return true
    }

    private lateinit var binding: DialogAiChatbotInputDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAiChatbotInputDetailBinding.inflate(inflater, container, false)
        binding.root.applyWindowInsets()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // behavior may be null; then dragging keeps its default.
        val behavior = behavior
        behavior?.isDraggable = false // 设置不可拖拽
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.content.setText(arguments?.getString("content"))
        // Lets a long text scroll inside the view itself.
        binding.content.movementMethod = ScrollingMovementMethod()

        binding.ivClose.doubleClick {
            safeDismiss()
        }
    }

    companion object {

        fun show(fragmentManager: FragmentManager, content: String) {
            val dialog = AiEditQuestionDetailDialog()

            // Fragment arguments are kept when the fragment is recreated, so the text comes back
            // after a configuration change.
            dialog.arguments = bundleOf("content" to content)

            dialog.showSafe(fragmentManager, "")
        }
    }


}
