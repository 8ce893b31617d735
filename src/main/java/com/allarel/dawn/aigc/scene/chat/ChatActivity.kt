package com.allarel.dawn.aigc.scene.chat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.util.extError
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.databinding.ActivityChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.ChatCloseState
import com.allarel.dawn.aigc.scene.chat.entity.ChatOpenState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEMI_PROLOGUE
import com.allarel.dawn.aigc.scene.chat.http.getNpcSex
import com.allarel.dawn.aigc.scene.chat.http.stageCover
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel
import com.allarel.dawn.aigc.scene.chat.vm.MessageViewModel
import kotlinx.coroutines.launch

/**
 * The chat with one role ("/gai/scene/chat", extra "chat_id": a ChatRoleId): opens the dialogue,
 * then shows its ConversationFragment under the title bar.
 */
class ChatActivity : BaseActivity() {
    private lateinit var binding: ActivityChatBinding
    private lateinit var roleId: ChatRoleId
    val storyMode: Boolean get() = roleId.getStoryMode()
    private val vm by lazy { ViewModelProvider(this)[MessageViewModel::class.java] }
    private val chatVM by lazy { ViewModelProvider(this)[ChatViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val id = intent.getParcelableExtra<ChatRoleId>(KEY_CHAT_ID)
            ?: intent.data?.let { ChatRoleId(it.getQueryParameter("storyId") ?: "", it.getQueryParameter("npcId") ?: "") }
        if (id == null || id.npcId.isEmpty()) {
            finish()
            return
        }
        roleId = id
        binding.backView.setOnClickListener { finish() }
        binding.titleBar.initData(roleId)
        lifecycleScope.launch {
            vm.getOpenState().collect { onOpenState(it) }
        }
        open()
    }

    private fun open() {
        vm.openDialogue(roleId)
    }

    private fun onOpenState(state: ChatOpenState) {
        when (state) {
            ChatOpenState.Loading -> showEnterLoading(true)
            is ChatOpenState.Success -> onOpened(state.data)
            is ChatOpenState.Error -> {
                showEnterLoading(false)
                binding.stateLayout.showLoadFailError(onErrorClick = { open() })
            }
        }
    }

    private fun onOpened(data: ChatOpenResp) {
        showEnterLoading(false)
        binding.stateLayout.showContent()
        roleId.dialogueId = data.dialogueId
        binding.titleBar.setData(data)
        val current = fragment()
        if (current == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, ConversationFragment.instance(roleId, data))
                .commitNowAllowingStateLoss()
            // The page starts transparent (ConversationFragment.onCreateView); it shows once the chat is open.
            fragment()?.animShow(1f)
        } else {
            current.setChatInfo(data)
        }
        // After the page holds this chat's info, which changeChatCover reads.
        changeChatCover(data.currentStage)
    }

    /** A failed step of the chat (login's reload): the error page, whose button retries. */
    fun onError(netError: Boolean, retry: () -> Unit) {
        binding.stateLayout.extError(netError, retry)
    }

    /** After logging in inside the chat, the dialogue is the user's own one. */
    fun onLoginSuccess(data: ChatOpenResp) {
        roleId.dialogueId = data.dialogueId
        binding.titleBar.setData(data)
    }

    /** The intimacy of this role, as the title bar's intimacy button opens it. */
    fun intimacyClick() {
        binding.titleBar.onIntimacyClick()
    }

    fun isCheckMode(): Boolean = fragment()?.isCheckMode() == true

    fun fragment(): ConversationFragment? = supportFragmentManager.findFragmentById(R.id.content) as? ConversationFragment

    fun showEnterLoading(show: Boolean) {
        if (show) {
            binding.enterView.start()
        } else if (binding.enterView.visibility == View.VISIBLE) {
            binding.enterView.finish { }
        }
    }

    fun setCheckMode(check: Boolean) {
        binding.titleBar.setCheckMode(check)
    }

    /**
     * Asks for the opening of the next chapter (a prologue message).
     */
    fun reqChapterPrologue() {
        fragment()?.sendMsg(msgType = MSG_SEMI_PROLOGUE)
    }

    /**
     * Shows the cover of the given chapter behind the chat.
     */
    fun changeChatCover(stage: Int?) {
        val info = fragment()?.chatInfo() ?: return
        binding.coverView2.load(info.stageCover(stage))
    }

    fun changeMask(percent: Float) {
        binding.topMask.alpha = percent
        binding.titleBar.setMask(percent)
    }

    fun coverView(): View = binding.coverView2

    fun onResetRet(state: ChatCloseState) {
        if (state is ChatCloseState.Success) {
            binding.titleBar.setData(state.data)
            changeChatCover(state.data.currentStage)
        }
    }

    /**
     * The role's outfits for the message; the fragment shows them when they arrive.
     */
    fun onReplacementClick(message: UiMessage) {
        val info = fragment()?.chatInfo() ?: return
        chatVM.getClothes(info.getNpcSex()?.toString() ?: "", message)
    }

    companion object {
        const val KEY_CHAT_ID = "chat_id"
    }
}
