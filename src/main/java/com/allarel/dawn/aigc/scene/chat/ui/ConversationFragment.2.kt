package com.allarel.dawn.aigc.scene.chat.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.adapter.ConversationMessageAdapter
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.tts.TtsMsgViewModel
import com.allarel.dawn.aigc.scene.chat.util.streamOpen
import com.allarel.dawn.aigc.scene.chat.vm.AdventureViewModel
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel
import com.allarel.dawn.aigc.scene.chat.vm.MessageViewModel
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.scene.chat.widget.FadingTopRecyclerView
import com.allarel.dawn.aigc.scene.chat.widget.PaddingBottomDecoration
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import kotlinx.coroutines.Job

class ConversationFragment : BaseFragment(), ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener, KeyboardAwareLinearLayout.OnKeyboardShownListener {

    lateinit var listView: FadingTopRecyclerView
    private lateinit var roleId: ChatRoleId
    private var storyMode: Boolean = false
    internal lateinit var info: ChatOpenResp
    private var isShare: Boolean = false
    private var streamJob: Job? = null
    private var targetShareType: Int = 0
    private var targetViewVisible: Boolean = false
    private val vm: MessageViewModel by activityViewModels()
    private val chatVM: ChatViewModel by activityViewModels()
    private val ttsVM: TtsMsgViewModel by activityViewModels()
    private val shareVM: ShareViewModel by viewModels()
    private val createImgVm: AdventureViewModel = ViewModelPool.getViewModel(AdventureViewModel::class.java)
    /**
     * storyMode is read once, on first access, so it must be set before the adapter is first used.
     */
    private val adapter by lazy { ConversationMessageAdapter(this@ConversationFragment, storyMode) }
    private lateinit var binding: FragmentChatBinding
    private val stream = streamOpen()
    private var reqStatus = false
    /**
     * roleId is read on first access and must be initialized by then, or the lateinit access
     * throws.
     */
    private val decor by lazy {
        PaddingBottomDecoration(roleId, this@ConversationFragment)
    }

    private val accountListener = object : AccountManager.AccountManagerListener {
        override fun onExitLogin() {
        }

        override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
            doLoginAction()
        }

        override fun onLoginFailed() {
        }

    }

    private var checkFakeEnd = true

    companion object {
        fun instance(chatId: ChatRoleId, data: ChatOpenResp): ConversationFragment {
            val fg = ConversationFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_CHAT_ID, chatId)
            // Only the role id goes into the arguments bundle; the response is handed over through
            // setChatInfo on this instance.
            fg.setChatInfo(data)
            fg.arguments = bundle
            return fg
        }

        private const val KEY_CHAT_ID = "chat_id"
        private const val KEY_CHAT_INFO = "chat_info"
    }

    private val storyPriceTask: Runnable = Runnable { storyPriceTaskLambda(this) }

    // In story mode, fades the activity mask while the first story item scrolls toward the top.
    private fun checkFirstItemTitleDistance() {
        val activity = activity as? ChatActivity ?: return
        if(!storyMode) return
        // This cast throws if the list is given any other layout manager.
        val layoutMgr = (listView.layoutManager as LinearLayoutManager)
        // An empty list returns NO_POSITION, which takes the else branch and sets a full mask.
        val firstPos = layoutMgr.findFirstVisibleItemPosition();
        if(firstPos == 0 && adapter.isFirstStory()){
            val view = layoutMgr.findViewByPosition(firstPos)
            // If the first item has no laid-out view, the mask keeps its current value.
            view?.let {
                val top = it.top
                // top / storyOffset gives the mask level, e.g. a top of 150 with a storyOffset of
                // 300 yields 0.5; values above 1 are capped at 1, so the mask is full once the
                // item sits a full storyOffset or more below the top.
                val scale = top.toFloat() / storyOffset
                activity.changeMask(scale.coerceAtMost(1f))
            }
        }else{
            activity.changeMask(1f)
        }
    }


}
