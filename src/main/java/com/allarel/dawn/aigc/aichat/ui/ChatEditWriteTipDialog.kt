/*
 * Shows a bottom sheet tip whose only actions close it: tapping either viewSite or ivClose calls
 * safeDismiss. onCreateView inflates the layout and sets the window's status bar mode, then
 * onViewCreated runs init, so the binding is ready before the listeners are attached.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.aichat.databinding.DialogAiChatbotChatEditWriteTipBinding
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.res.R

class ChatEditWriteTipDialog : BaseBottomSheetDialog() {

    /**
     * Set in onCreateView. Because it is lateinit, reading it before that throws.
     */
    private lateinit var binding: DialogAiChatbotChatEditWriteTipBinding

    private fun init() {

        binding.viewSite.doubleClick { this@ChatEditWriteTipDialog.safeDismiss() }
        binding.ivClose.doubleClick(clickBlock = this::onCancleClick)
    }

    private fun onCancleClick(view: View) {
        this.safeDismiss()
    }

    /**
     * Replaces the base sheet's navigation bar color with color_F5F6FA.
     */
    override fun getNavigationBarColor(): Int {
        return getColor(R.color.color_F5F6FA)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // dialog is nullable, so the window setup is skipped when no dialog exists yet.
        dialog?.window?.apply {
            StatusBarUtil.darkMode(this, false)
        }
        binding = DialogAiChatbotChatEditWriteTipBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
