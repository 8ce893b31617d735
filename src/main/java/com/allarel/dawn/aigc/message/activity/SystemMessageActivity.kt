/*
 * Loads one page of system messages through MessageListViewModel. On success it fills the adapter
 * and sends a read request for type SYSTEM with the first item's id. On failure it shows the error
 * text as the empty view.
 */
package com.allarel.dawn.aigc.message.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.message.R
import com.allarel.dawn.aigc.message.adapter.SystemMessageAdapter
import com.allarel.dawn.aigc.message.state.SystemMsgListState
import com.allarel.dawn.aigc.message.viewmodel.MessageListViewModel

/** System messages (route "/gai/system_message"), from the intent's "lastId" on; shown, they are marked read. */
class SystemMessageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_message)
        val adapter = SystemMessageAdapter(mutableListOf())
        findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        val viewModel = ViewModelProvider(this)[MessageListViewModel::class.java]
        viewModel.systemLiveData.observe(this) { state ->
            when (state) {
                is SystemMsgListState.getSystemMsgListSuccess -> {
                    adapter.setList(state.data)
                    state.data.firstOrNull()?.let { viewModel.messageReadItRequest(it.id.toString(), "SYSTEM") }
                }
                is SystemMsgListState.getSystemMsgListFailed -> adapter.setEmptyView(TextView(this).apply { text = state.error.errorMsg ?: state.error.httpMsg })
            }
        }
        // Page 1 with 20 items. Unlike the follow list, a missing lastId and the type are passed
        // as null, which Retrofit leaves out of the query.
        viewModel.systemMsgListRequest(1, intent.getStringExtra("lastId"), 20, null)
    }
}
