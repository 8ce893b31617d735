/*
 * Shows a bottom-sheet menu for the AI edit chat screen. onCreateView inflates the binding, styles
 * the dialog window and attaches a debounced click handler to each row. The reset row needs an
 * AiEditActivity host that has a fragment and a logged-in account; it then opens a confirmation on
 * that fragment's child fragment manager. Confirming dismisses both the confirmation and this
 * sheet. Sharing sends a text made of a prefix string and the app download URL.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aiedit.AiEditActivity
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatDialogMoreBinding
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager

class ChatMoreDialog : BaseBottomSheetDialog() {
    /**
     * Assigned only in onCreateView, so reading it before the view is created throws.
     */
    private lateinit var binding: AieditChatDialogMoreBinding
    private fun onProfileClick() {

    }

    private fun onReportClick() {

    }

    private fun onFontClick() {

    }

    private fun onResetClick() {
        // Returns silently when the host is not AiEditActivity or has no fragment, so the
        // confirmation below always has a fragment manager to attach to.
        val ctxAct = activity as? AiEditActivity ?: return
        val fragment = ctxAct.fragment() ?: return
        // A user who is not logged in is sent to the login route, and the sheet stays open.
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        dialogTxtActionHor(
            getString(R.string.GAIVirtualRoleChat_ChatPage_resetIps),
            getString(R.string.GAIVirtualRoleChat_ChatPage_resetBtn),
            getString(R.string.GAIVirtualRoleChat_ChatPage_resetCancel),
            onPositiveClick = {
                it.safeDismiss(true)
                safeDismiss(true)
            },
            onNegativeClick = {
                it.safeDismiss(true)
            },
        ).show(fragment.childFragmentManager)
    }

    private fun onShareClick() {
        Logger.d(TAG, "clip: ")

        this.context?.apply {
            // The shared text is the prefix string followed by the URL; the bare URL is also
            // passed as the last argument.
            val downUrl = getString(R.string.GAI_Share_download) + PublishConfigManager.getAppDownloadUrl()
            ShareUtils.shareTxt(this, null, downUrl, PublishConfigManager.getAppDownloadUrl())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.let { StatusBarUtil.darkMode(it, false) }
        binding = AieditChatDialogMoreBinding.inflate(inflater)
        binding.resetView.debounceClick {
            onResetClick()
        }
        // Story mode is on unless the flag is explicitly false: with no arguments bundle the chain
        // gives null, and null != false is true.
        val storyMode = arguments?.getBoolean("story_mode", true) != false
        binding.profileView.text = if (storyMode) getString(R.string.Profile_Story_Set_147)
        else getString(R.string.GAIVirtualRoleChat_ChatPage_MENU_MYINFO)
        binding.profileView.debounceClick {
            onProfileClick()
        }
        binding.reportView.debounceClick {
            onReportClick()
        }
        binding.fontView.debounceClick {
            onFontClick()
        }
        binding.cancelView.debounceClick {
            safeDismiss(true)
        }

        binding.shareView.debounceClick {
            onShareClick()
        }
        return binding.root
    }
}

private const val TAG = "ChatMoreDialog"
