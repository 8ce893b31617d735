/*
 * Shows a cancelable invite dialog for one npc id. It fills up to two invitee slots from the
 * passed MgmInfo and lets the user request an invite short link to share. show packs the arguments
 * into a Bundle, and onViewCreated reads them back, closing the dialog at once if the info or the
 * id is missing. Each share request goes through getMgmShortUrl, which shows a loading dialog and
 * asks the fragment-scoped ChatViewModel. The observed mgmShortUrlState then reaches
 * onMgmShortUrlState, which closes the loading and either shares the link or shows a toast.
 */
package com.allarel.dawn.aigc.scene.chat.ui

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
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.loadCircleImg
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToastCenter
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiInvatedDialogBinding
import com.allarel.dawn.aigc.scene.chat.entity.MgmShareUrlState
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel

/**
 * 邀请好友弹窗
 */
open class IntiInvatedDialog : MDialog() {
    companion object {
        private const val KEY_INFO = "inti_info"
        private const val KEY_NPC_NAME = "npc_name"
        private const val KEY_NPC_ID = "npc_id"

        /**
         * Arguments go in a Bundle rather than a constructor, so they are restored when the
         * fragment is recreated.
         */
        fun show(
            mgmInfo: MgmInfo?,
            npcId: String?,
            npcName: String,
            manager: FragmentManager
        ) {
            val bundle = Bundle()
            val dialog = IntiInvatedDialog()
            bundle.putParcelable(KEY_INFO, mgmInfo)
            bundle.putString(KEY_NPC_ID, npcId)
            bundle.putString(KEY_NPC_NAME, npcName)
            dialog.arguments = bundle
            dialog.showSafe(manager, "inti_invate_dialog")
        }
    }

    private lateinit var binding: ChatIntiInvatedDialogBinding

    private val chatVM: ChatViewModel by viewModels()

    override fun getLayoutRes(): Int = com.allarel.dawn.aigc.scene.chat.R.layout.chat_inti_invated_dialog

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isCancelable(): Boolean = true

    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, or the theme has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, com.allarel.dawn.aigc.scene.chat.R.style.IntiInvateDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatIntiInvatedDialogBinding.bind(view)

        val mgmInfo: MgmInfo? = arguments?.getParcelableCus(KEY_INFO, MgmInfo::class.java)
        val npcId: String? = arguments?.getString(KEY_NPC_ID)
        // An empty npc id counts as missing, just like a null one.
        if (null == mgmInfo || null == npcId || npcId.isEmpty()) {
            safeDismiss(true)
            return
        }
        // After the loop, count equals the full list size and is not capped at two; for example,
        // three invitees fill both slots and leave count at 3.
        var count = 0
        mgmInfo.inviteUserInfoList.orEmpty().forEach {
            when (count) {
                0 -> {
                    binding.invateOneIcon.loadCircleImg(it.headUrl)
                    binding.invateOneTxt.text = it.nickName
                }
                1 -> {
                    binding.invateTwoIcon.loadCircleImg(it.headUrl)
                    binding.invateTwoTxt.text = it.nickName
                }
            }
            count++
        }

        // These lambdas read count's final value. Slot one requests a link only when there are no
        // invitees, and slot two when there are fewer than two; with one invitee, only slot two
        // reacts.
        binding.invateOneIcon.doubleClick {
            if (count == 0) {
                getMgmShortUrl(npcId)
            }
        }

        binding.invateTwoIcon.doubleClick {
            if (count < 2) {
                getMgmShortUrl(npcId)
            }
        }

        // INVISIBLE, unlike GONE, keeps the hidden tips' space in the layout.
        if (count < 2) {
            binding.topTipFirst.visibility = View.INVISIBLE
            binding.topTipSecond.visibility = View.INVISIBLE
            binding.topTipThird.visibility = View.VISIBLE
        }

        binding.close.doubleClick {
            safeDismiss(true)
        }
        binding.confirmBtn.doubleClick {
            getMgmShortUrl(npcId)
        }
        // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        chatVM.mgmShortUrlState.observe(viewLifecycleOwner, ::onMgmShortUrlState)
    }

    override fun setUpWindow(window: Window) {
        super.setUpWindow(window)
        // Lets the content lay out behind the system bars while the window draws the bar
        // backgrounds.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setType(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW)
    }

    // 上报埋点并请求邀请短链接
    private fun getMgmShortUrl(npcId: String) {
        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_INTI_LEVEL_LIST_DIALOG,
            "分享邀请链接",
            mutableMapOf(
                "url" to "/role/intimacy/invite/dialog",
                "page_name" to "IntiInviteDialog"
            )
        )
        // onMgmShortUrlState closes this loading dialog for every state it receives, whether it
        // succeeded or failed.
        DialogUtil.showLoadingDialog(activity)
        chatVM.getMgmShortUrl(npcId)
    }

    // 短链接结果：成功则分享，否则提示加载失败
    private fun onMgmShortUrlState(state: MgmShareUrlState) {
        DialogUtil.closeLoading()
        // Any state other than Succeed becomes an empty string and falls into the toast branch, as
        // does a Succeed with a null or empty shortUrl.
        val shareUrl: String? = when (state) {
            is MgmShareUrlState.Succeed -> state.shortUrlResp.shortUrl
            else -> ""
        }
        if (!shareUrl.isNullOrEmpty()) {
            // Nothing is shared if the fragment no longer has a context.
            context?.let { ShareUtils.shareTxt(it, msgText = shareUrl) }
        } else {
            showToastCenter(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
        }
    }

}
