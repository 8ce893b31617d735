package com.allarel.dawn.aigc.scene.chat.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.getRoleName
import com.allarel.dawn.aigc.scene.chat.http.isChapter
import com.allarel.dawn.aigc.scene.chat.http.isChapterAllComplete
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import kotlinx.coroutines.launch

class ConversationFragment : BaseFragment(),
    ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener,
    KeyboardAwareLinearLayout.OnKeyboardShownListener {

    private lateinit var binding: FragmentChatBinding
    private lateinit var roleId: ChatRoleId
    internal lateinit var info: ChatOpenResp
    private var storyMode: Boolean = false
    private val stream: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        Logger.i("ConversationChat", "initView: stream=$stream")

        listView = binding.msgRecyclerView

        binding.floatingView.isVisible = storyMode

        // The list sits one dp below the title bar, so a bar of 100 px with getDp(1) of 3 px gives
        // a top margin of 103 px.
        val bar = getDimen(R.dimen.chat_title_bar_top)
        val top = bar + getDp(1)
        val params = listView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = top
        listView.setup(binding.floatingView, roleId, binding.inputPanel.extContainer(), this)
        listView.addItemDecoration(decor)

        binding.rootLinearLayout.addOnKeyboardHiddenListener(this)

        vm.getFirstPageMsg(roleId, info)

        // The touch listener returns what closePane() returns, and a true result consumes the
        // touch event.
        binding.rootLinearLayout.setOnTouchListener { _, _ -> closePane() }
        binding.msgRecyclerView.setOnTouchListener { _, _ -> closePane() }
        binding.inputPanel.setOnSendClick { sendMsg(it, null, null) }

        with(binding.rootLinearLayout) {
            addOnKeyboardShownListener(this@ConversationFragment)
        }

        val list = binding.msgRecyclerView
        list.setOnPaneVisible {
            checkFirstItemTitleDistance()
            setPaneMaskSize(it)
        }

        list.isVerticalFadingEdgeEnabled = !storyMode

        // With no item animator, adapter updates are drawn at once instead of being animated.
        list.itemAnimator = null
        list.adapter = adapter

        val itemAnimator = list.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Load older messages when scrolling stops near the top of the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !vm.oldLoading) {
                    // This cast assumes a LinearLayoutManager, and any other layout manager makes
                    // it throw ClassCastException.
                    val view = recyclerView.layoutManager as LinearLayoutManager
                    // Older messages are requested once any of the first five positions (0 to 4)
                    // is visible.
                    if (view.findFirstVisibleItemPosition() < 5) {
                        vm.getOldMessage(roleId, info)
                    }
                }
            }

            // Any scroll movement closes the open adapter popup and checks the first item's title
            // distance again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                adapter.dismissPop()
                checkFirstItemTitleDistance()
            }
        })

        binding.inputPanel.setOnConversationInputPanelStateChangeListener(this)
        binding.inputPanel.setupConversation(
            Conversation(roleId),
            info.getRoleName(),
            this@ConversationFragment,
            binding.rootLinearLayout,
            roleId
        )

        // Collecting in the view lifecycle scope cancels the flow when the view is destroyed, so
        // the collectors never reach a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            ChatCatfish.memberStatusFlow.collect(DeepStateCollector(this@ConversationFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            chatVM.translateState.collect(TranslateStateCollector(this@ConversationFragment))
        }

        setDeepAreaSelect(thinkViewSelected())
        // The same rabbit flag picks both the deep-area label and the click handling.
        val rabbit = roleId.isRabbit()
        binding.deepView.setText(
            if (rabbit) R.string.chat_deep_think
            else com.allarel.dawn.aigc.base.R.string.Right_Psychic_Perspective_149
        )
        binding.deepArea.debounceClick { onDeepAreaClick(rabbit, this@ConversationFragment, it) }
        setDeepAreaVisibility(roleId.getStoryMode())
        // The target button shows only for chapter content whose chapters are not all complete.
        binding.targetView.isVisible =
            (!info.isChapterAllComplete() && info.isChapter())
        binding.targetView.debounceClick { onTargetClick(this@ConversationFragment, it) }

        // 设置数字的字体
        binding.deepNumView?.apply {
            // If the font fails to load, the error is printed and the digits keep the default
            // typeface.
            try {
                typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
