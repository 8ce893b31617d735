package com.allarel.dawn.aigc.message.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.LiveDataBus
import com.allarel.dawn.aigc.message.R
import com.allarel.dawn.aigc.message.adapter.MessageAdapter
import com.allarel.dawn.aigc.message.response.MessageItemBean
import com.allarel.dawn.aigc.message.state.UnReadCountState
import com.allarel.dawn.aigc.message.viewmodel.MessageListViewModel
import com.allarel.dawn.aigc.square.Content

/**
 * File-private, so only code in this file can use this log tag.
 */
private const val TAG = "MessageFragment"

/**
 * The message tab: a row of the follow, like, comment and system message entries, each with its
 * unread count, which MessageAdapter opens. The counts are also handed to the square on "chat_count".
 */
class MessageFragment : Fragment() {
    var userTag: String? = null
    private val viewModel by viewModels<MessageListViewModel>()
    private val adapter = MessageAdapter()
    private val types = listOf("FOLLOW", "LIKE", "COMMENT_AND_AT", "SYSTEM")
    private val beans = listOf(
        MessageItemBean(R.drawable.focus_on_icon, com.allarel.dawn.aigc.base.R.string.GAIMessage_GAIMessagePresenter_newAttention, 1048850, 0),
        MessageItemBean(R.drawable.like_icon, com.allarel.dawn.aigc.base.R.string.GAIMessage_GAIMessagePresenter_like, 1048851, 1),
        MessageItemBean(R.drawable.comment_icon, com.allarel.dawn.aigc.base.R.string.GAIMessage_GAIMessagePresenter_comment, 1048852, 2),
        MessageItemBean(R.drawable.sy_icon, com.allarel.dawn.aigc.base.R.string.GAIMessage_GAIMessagePresenter_SystemMessage, 1048853, 3)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.recyclerView
            layoutManager = LinearLayoutManager(context)
            adapter = this@MessageFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.notifyTopDataChange(listOf(Content(0).apply { localParam = beans }))
        viewModel.unReadLiveData.observe(viewLifecycleOwner) { state ->
            if (state is UnReadCountState.RecordSuccess) {
                beans.forEach { bean -> bean.unReadCount = state.data?.firstOrNull { it?.msgType == types[bean.position] }?.count ?: 0 }
                adapter.notifyItemChanged(0)
            } else Log.w(TAG, "unread counts: $state")
            LiveDataBus.getChannel<UnReadCountState>("chat_count").postValue(state)
        }
        GlobalLiveManager.refreshUnreadCountLive.observe(viewLifecycleOwner, FunctionDelegateObserver { refresh() })
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        if (AccountManager.isLogined()) viewModel.unReadCountRequest()
    }
}
