/*
 * Shows one page of messages whose type, item layout and title come from the intent, loaded
 * through MessageListViewModel. A successful load fills the adapter and marks messages read
 * starting from the first record. A failure shows the error text as the empty view. Follow taps on
 * a row go to FollowViewModel. A successful follow or unfollow is then written into each row from
 * that user, so the button updates without a reload.
 */
package com.allarel.dawn.aigc.message.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import com.allarel.dawn.aigc.message.R
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.message.adapter.NewFollowAdapter
import com.allarel.dawn.aigc.message.state.NewFollowListState
import com.allarel.dawn.aigc.message.viewmodel.MessageListViewModel

/**
 * Follow, like and comment messages (route "/gai/message"): the intent's "name" picks the list,
 * "lastId" is where the server starts. A follow row's button follows the user back (or unfollows).
 */
class MessageFollowListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_follow)
        // A missing extra defaults to "follow", and any name other than like or comment_all also
        // lands on the follow list.
        val name = intent.getStringExtra("name") ?: "follow"
        val (msgType, layout, title) = when (name) {
            "like" -> Triple("LIKE", R.layout.new_like_item, BaseR.string.GAIMessage_GAIMessagePresenter_like)
            "comment_all" -> Triple("COMMENT_AND_AT", R.layout.new_comment_item, BaseR.string.GAIMessage_GAIMessagePresenter_comment)
            else -> Triple("FOLLOW", R.layout.new_follow_item, BaseR.string.GAIMessage_GAIMessagePresenter_newAttention)
        }
        findViewById<TextView>(R.id.toolbar_title).setText(title)
        val adapter = NewFollowAdapter(layout, msgType)
        findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        val viewModel = ViewModelProvider(this)[MessageListViewModel::class.java]
        viewModel.liveData.observe(this) { state ->
            when (state) {
                is NewFollowListState.RecordSuccess -> {
                    adapter.setList(state.data.records)
                    // Only the first record's id is sent as the read marker, with the same
                    // msgType; an empty page sends nothing.
                    state.data.records.firstOrNull()?.let { viewModel.messageReadItRequest(it.id.toString(), msgType) }
                }
                is NewFollowListState.RecordFailed -> adapter.setEmptyView(TextView(this).apply { text = state.error.errorMsg ?: state.error.httpMsg })
            }
        }
        val followViewModel = ViewModelProvider(this)[FollowViewModel::class.java]
        adapter.setFollowOnItemClickListener { _, record, type ->
            record.fromUser?.id?.toLongOrNull()?.let { followViewModel.followRequest(type, it) }
        }
        followViewModel.followLiveData.observe(this) { state ->
            if (state !is FollowUIState.FollowSuccess) return@observe
            adapter.data.forEachIndexed { i, record ->
                val user = record.fromUser ?: return@forEachIndexed
                // followedId is a number and the record's id is a string, so they are compared as
                // text: 42 matches "42" but not "042".
                if (user.id == state.followedId.toString()) {
                    // Any action other than FOLLOWED_VALUE counts as an unfollow.
                    user.follow = state.actionType == FollowViewModel.FOLLOWED_VALUE
                    adapter.setData(i, record)
                }
            }
        }
        // Page 1 with 20 items; without a lastId an empty string is sent, not null.
        viewModel.messageListRequest("1", intent.getStringExtra("lastId") ?: "", "20", msgType)
    }
}
