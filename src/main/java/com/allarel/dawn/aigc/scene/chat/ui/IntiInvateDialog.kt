/*
 * Shows a wrap-content invite dialog for one NPC. show packs the invite info, NPC id and name into
 * the arguments, and onViewCreated reads them back, fills up to two invitee slots and wires the
 * buttons. Every share tap logs a click, shows a loading dialog and asks the fragment-scoped
 * ChatViewModel for a short link. onMgmShortUrlState, observed on the view lifecycle, closes that
 * loading dialog and then either opens a text share or shows a failure toast. Page open and close
 * are both reported with the NPC id.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.loadCircleImg
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToastCenter
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiInvateDialogBinding
import com.allarel.dawn.aigc.scene.chat.entity.MgmShareUrlState
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel

class IntiInvateDialog : MDialog() {
    companion object {
        private const val KEY_INFO = "inti_info"
        private const val KEY_NPC_ID = "npc_id"
        private const val KEY_NPC_NAME = "npc_name"
        const val PAGE_URL = "/role/intimacy/invite/dialog"

        const val PAGE_NAME = "IntiInviteDialog"
        /**
         * The dialog stays open only if mgmInfo is non-null and npcId is non-empty; a null npcName
         * just leaves an empty name in the title.
         */
        fun show(mgmInfo: MgmInfo?, npcId: String?, npcName: String?, manager: FragmentManager) {
            val bundle = Bundle()
            val dialog = IntiInvateDialog()
            bundle.putParcelable(KEY_INFO, mgmInfo)
            bundle.putString(KEY_NPC_ID, npcId)
            bundle.putString(KEY_NPC_NAME, npcName)
            dialog.arguments = bundle
            dialog.showSafe(manager, "inti_invate_dialog")
        }
    }

    private lateinit var binding: ChatIntiInvateDialogBinding
    private val chatVM: ChatViewModel by viewModels()
    /**
     * Kept as a field because onDismiss reports it, so a CloseView event can carry an empty id
     * when the dialog closes itself for missing arguments.
     */
    private var npcId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            com.allarel.dawn.aigc.scene.chat.R.style.IntiInvateDialog
        )
    }


    /**
     * Back presses and outside taps both close the dialog and so end in onDismiss.
     */
    override fun isCancelable(): Boolean {
        return true
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    /**
     * Lets the content lay out behind the system bars while the window draws the bar backgrounds.
     */
    override fun setUpWindow(window: Window) {
        super.setUpWindow(window)
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setType(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW)
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutRes(): Int {
        return com.allarel.dawn.aigc.scene.chat.R.layout.chat_inti_invate_dialog
    }

    /**
     * Runs on every dismissal, including the early exit in onViewCreated, so a CloseView can be
     * logged with no matching PageView.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        StatisticsUtil.pageEvent(
            "CloseView",
            PAGE_URL, PAGE_NAME, mutableMapOf<String, String>(
                Pair("npc_id", npcId)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatIntiInvateDialogBinding.bind(view)
        val mgmInfo: MgmInfo? = arguments?.getParcelableCus(KEY_INFO, MgmInfo::class.java)
        npcId = arguments?.getString(KEY_NPC_ID) ?: ""
        var npcName = arguments?.getString(KEY_NPC_NAME) ?: ""

        if (mgmInfo == null || npcId.isEmpty()) {
            safeDismiss(true)
            return
        }
        StatisticsUtil.pageEvent(
            "PageView",
            PAGE_URL, PAGE_NAME, mutableMapOf<String, String>(
                Pair("npc_id", npcId)
            )
        )
        // After the loop, index equals the number of invitees, or 0 if the list is null, though
        // only the first two fill slots. The click lambdas below capture this variable and so read
        // the final count, not the loop position.
        var index = 0
        mgmInfo.inviteUserInfoList?.forEach {
            when (index++) {
                0 -> {
                    binding.invateOneIcon.loadCircleImg(it.headUrl)
                    binding.invateOneTxt.text = it.nickName
                }
                1 -> {
                    binding.invateTwoIcon.loadCircleImg(it.headUrl)
                    binding.invateTwoTxt.text = it.nickName
                }
            }
        }
        // The first slot starts a share only when there are no invitees, the second while there
        // are fewer than two. With one invitee, only the second slot and the confirm button react.
        binding.invateOneIcon.doubleClick {
            if (index == 0)
                getMgmShortUrl(npcId)
        }
        binding.invateTwoIcon.doubleClick {
            if (index < 2)
                getMgmShortUrl(npcId)
        }

        // Names longer than four characters are cut, so "Aurora" becomes "Auro...".
        if(npcName.length > 4){
            npcName = npcName.substring(0, 4)
            npcName += "..."
        }
        binding.topTip.text = activity?.getString(
            R.string.MGM_intimacy_popup_unlock_title,
            npcName
        )
        // Exactly one invitee switches the button label; zero or two or more keep the layout's
        // text.
        if(index == 1){
            binding.confirmBtn.text = getString(R.string.MGM_intimacy_popup_lock1_button)
        }
        binding.close.doubleClick {
            safeDismiss(true)
        }
        binding.confirmBtn.doubleClick {
            getMgmShortUrl(npcId)
        }
        chatVM.mgmShortUrlState.observe(viewLifecycleOwner, ::onMgmShortUrlState)
    }

    /**
     * Reached from the confirm button and the empty invitee slots. The loading dialog shown here
     * is closed only in onMgmShortUrlState.
     */
    private fun getMgmShortUrl(npcId: String) {
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_INTI_LEVEL_LIST_DIALOG, "分享邀请链接",
            mutableMapOf<String, String>(
                Pair("url", PAGE_URL),
                Pair("page_name", PAGE_NAME)
            )
        )
        DialogUtil.showLoadingDialog(activity)
        chatVM.getMgmShortUrl(npcId)
    }

    /**
     * Any state other than Succeed, or a Succeed with a null or empty short URL, ends in the
     * load-fail toast. The share needs a non-null context, so nothing is shared once the fragment
     * is detached.
     */
    fun  onMgmShortUrlState(state: MgmShareUrlState ){
        DialogUtil.closeLoading()
        var url: String? = null
        if (state is MgmShareUrlState.Succeed) {
            url = state.shortUrlResp.shortUrl
        }
        if(!url.isNullOrEmpty()){
            context?.let {
                // The link is the fourth parameter; the two in between keep their defaults
                ShareUtils.shareTxt(it, msgText = url)
            }
        } else {
            showToastCenter(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
        }
    }

}
