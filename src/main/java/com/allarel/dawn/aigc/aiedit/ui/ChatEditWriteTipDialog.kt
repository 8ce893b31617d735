/*
 * Shows a bottom sheet that can only be closed. onCreateView sets the window's status bar mode and
 * inflates the layout binding. onViewCreated then wires two views so that either one dismisses the
 * sheet. Because the binding is only assigned in onCreateView, init must run after that call,
 * which onViewCreated guarantees.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allarel.dawn.aigc.aiedit.databinding.DialogAieditChatEditWriteTipBinding
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.res.R

class ChatEditWriteTipDialog : BaseBottomSheetDialog() {
    /**
     * This is lateinit and set in onCreateView, so reading it before that call throws.
     */
    private lateinit var binding: DialogAieditChatEditWriteTipBinding

    private fun init() {
        binding.viewSite.doubleClick {
            safeDismiss()
        }

        binding.ivClose.doubleClick {
            onCancleClick(it)
        }
    }

    private fun onCancleClick(view: View) {
        safeDismiss()
    }

    override fun getNavigationBarColor() = getColor(R.color.color_F5F6FA)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If dialog is still null at this point, the status bar call is skipped.
        dialog?.window?.let {
            StatusBarUtil.darkMode(it, false)
        }

        binding = DialogAieditChatEditWriteTipBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
