/*
 * Shows a bottom-sheet prompt with a description built from the "num_limit" argument and three
 * throttled buttons, and logs a page view plus a click event for each button. Window setup happens
 * in onCreateView, and click wiring happens in onViewCreated once the "chat_id" ChatOpenResp
 * argument is read.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utilcode.util.SystemBarUtils
import com.allarel.dawn.aigc.base.utils.closeDialog
import com.allarel.dawn.aigc.base.utils.throttleClick
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatDialogOpenVipBinding
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.isRabbit
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.didi.drouter.api.GAIRouter as Router

class ChatOpenVipDialog : CommonBottomSheetDialog() {
    private lateinit var binding: ChatDialogOpenVipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run here, before the dialog object is created, or the ChatOpenVipDialog
        // style is not applied.
        setStyle(STYLE_NO_TITLE, R.style.ChatOpenVipDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Tapping outside does not cancel the sheet, so it closes only through its buttons or back
        // handling.
        dialog?.setCanceledOnTouchOutside(false)
        // A transparent window background lets the inflated layout's own background define the
        // visible shape.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.let { SystemBarUtils.updateNavBar(it, false) }

        binding = ChatDialogOpenVipBinding.inflate(inflater)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatisticsUtil.pageEvent("PageView", "", "开通提示-非会员")

        // A missing "num_limit" argument is formatted as an empty string, so the text is still
        // set.
        binding.descView.text = getString(
            BaseR.string.Story_Dialogue_Frequency_exhaust_text1_147,
            arguments?.getString("num_limit") ?: ""
        )

        // Without a "chat_id" parcelable this returns here, after the description is set but
        // before any button listener is attached.
        val gaiChatId: ChatOpenResp = arguments?.getParcelable("chat_id") ?: return
        val isFemale = gaiChatId.isRabbit()

        // When isRabbit() is true, the free-chat button is hidden and its listener below cannot be
        // reached.
        binding.freeView.visibility = if (isFemale) View.GONE else View.VISIBLE
        binding.freeView.throttleClick {
            StatisticsUtil.clickEvent("自由对话", page = "开通提示-非会员")

            // The current activity is finished before ChatActivity is started, so the new chat
            // replaces it rather than stacking on it; a null npcId becomes an empty string for
            // both ChatRoleId fields.
            activity?.let {
                it.finish()
                val intent = Intent(it, ChatActivity::class.java)
                intent.putExtra("chat_id", ChatRoleId(gaiChatId.npcId ?: "", gaiChatId.npcId ?: ""))
                it.startActivity(intent)
            }
        }

        binding.openView.throttleClick {
            // The sheet is closed before routing, so the member screen opens without this dialog
            // above it.
            closeDialog(true)

            StatisticsUtil.clickEvent("开通会员", page = "开通提示-非会员")
            Router.build("/gai/member/MemberHalfActivity").putExtra("member_from", "对话页")
                .start()
        }

        binding.closeView.throttleClick {
            closeDialog(true)

            StatisticsUtil.clickEvent("关闭弹窗", page = "开通提示-非会员")
        }
    }

    /**
     * Fixed ARGB colour int used for the navigation bar while the sheet is shown.
     */
    override fun getNavigationBarColor(): Int {
        return -657670
    }

    companion object
}
