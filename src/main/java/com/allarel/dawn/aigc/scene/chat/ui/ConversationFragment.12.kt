package com.allarel.dawn.aigc.scene.chat.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import kotlinx.coroutines.launch

class ConversationFragment : BaseFragment(),
    ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener,
    KeyboardAwareLinearLayout.OnKeyboardShownListener {
    private val accountListener: AccountListener = AccountListener()

    lateinit var info: ChatOpenResp

    private lateinit var binding: FragmentChatBinding

    companion object {
        fun instance(
            chatId: ChatRoleId,
            data: ChatOpenResp
        ): ConversationFragment {
            // Only the chat id goes into arguments; info is set on the field alone, so
            // onViewCreated reads it and throws UninitializedPropertyAccessException unless
            // setChatInfo ran first.
            return ConversationFragment().also {
                val bundle = Bundle()
                bundle.putParcelable("chat_id", chatId)
                it.setChatInfo(data)
                it.arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every collector runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and started again for each new view.
        val job = viewLifecycleOwner.lifecycleScope
        job.launch {
            vm.msgFlow.collect(MsgReceiveCollector(this@ConversationFragment))
        }
        job.launch {
            FontDialog.fontChange.collect(FontSizeCollector(this@ConversationFragment))
        }

        job.launch {
            vm.sendFlow.collect(SendStateCollector(this@ConversationFragment))
        }
        job.launch {
            vm.msgOldFlow.collect(OldMsgCollector(this@ConversationFragment))
        }
        job.launch {
            vm.editState.collect(EditStateCollector(this@ConversationFragment))
        }
        job.launch {
            vm.reWriteState.collect(ReWriteStateCollector(this@ConversationFragment))
        }
        job.launch {
            vm.resetState.collect(ResetStateCollector(this@ConversationFragment))
        }
        job.launch {
            chatVM.inspireState.collect(InspireStateCollector(this@ConversationFragment))
        }
        job.launch {
            vm.loginState.collect(LoginStateCollector(this@ConversationFragment))
        }
        job.launch {
            chatVM.npcState.collect(NpcStateCollector(this@ConversationFragment))
        }
        job.launch {
            vm.backState.collect(MsgBackCollector(this@ConversationFragment))
        }
        job.launch {
            shareVM.shareData.observe(viewLifecycleOwner) { onGetShareInfo(it) }
        }
        job.launch {
            chatVM.asrState.collect(AsrStateCollector(this@ConversationFragment))
        }
        job.launch {
            chatVM.queryPopState.collect(IntimacyPopupCollector(this@ConversationFragment))
        }
        job.launch {
            // A null posted to getClothesState throws here.
            chatVM.getClothesState.observe(viewLifecycleOwner) { onGetClothes(it!!) }
        }

        val ret = info.toIntimacy()
        if (ret.isPopup()) {
            // A missing npcId is sent as an empty string rather than skipping the query.
            chatVM.queryPop(info.npcId ?: "", ret.intimacyProductCode)
        }
        // Tied to viewLifecycleOwner, so the listener lasts only as long as this view.
        AccountManager.addAccountManagerListener(accountListener, viewLifecycleOwner)

        val viewH = getDimen(R.dimen.float_view_h)
        // Moves the floating view up by float_view_h, so its start offset is the negative of that
        // dimension.
        binding.floatingView.translationY = -viewH.toFloat()

        initAdventureImg()
        GlobalLiveManager.initBuyLive.observe(viewLifecycleOwner) { onInitBuy(it) }

        binding.checkShareView.debounceClick { onCheckShareClick(it) }
        binding.checkLinkView.debounceClick { onCheckLinkClick(it) }
    }
}
