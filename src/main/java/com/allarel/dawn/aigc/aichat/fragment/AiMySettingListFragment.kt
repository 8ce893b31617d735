package com.allarel.dawn.aigc.aichat.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotOriginalitySetItemBinding
import com.allarel.dawn.aigc.aichat.databinding.FragmentAiChatbotHistoryListBinding
import com.allarel.dawn.aigc.aichat.http.StoryBean
import com.allarel.dawn.aigc.aichat.ui.OriginalitySquareActivity
import com.allarel.dawn.aigc.aichat.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aichat.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.didi.drouter.api.GAIRouter

/**
 * A tab of the originality square (OriginalitySquareActivity): the settings of its SETTING_TYPE
 * argument (the user's own, or the square's), a page at a time, from the records of that type; a
 * tapped setting opens its details ("/gai/ai/ai_edit_setting_detail").
 */
open class AiMySettingListFragment : BaseFragment() {
    private var binding: FragmentAiChatbotHistoryListBinding? = null
    private val vm: AiHistoryViewModel by viewModels()
    val adapter = SettingAdapter()
    private var page = 0

    /** The records' type: 2 the user's settings, 3 the square's. */
    private val recordType: Int
        get() = if (arguments?.getString(OriginalitySquareActivity.SETTING_TYPE) == OriginalitySquareActivity.SQUARE_SETTING) 3 else 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAiChatbotHistoryListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = adapter
        b.smartResfreshLayout.setOnRefreshListener { requestData(false) }
        b.smartResfreshLayout.setOnLoadMoreListener { requestData(true) }
        vm.aiHistoryData.observe(viewLifecycleOwner) { state ->
            b.smartResfreshLayout.finishRefresh()
            b.smartResfreshLayout.finishLoadMore()
            when (state) {
                is AiHistoryUIState.StoryHistorySuccess -> {
                    adapter.setDataList(state.data, page > 0)
                    b.smartResfreshLayout.setNoMoreData(state.isEnd == true)
                    if (adapter.data.isEmpty()) b.slAll.showEmpty() else b.slAll.showContent()
                }
                is AiHistoryUIState.StoryHistoryFailed ->
                    if (adapter.data.isEmpty()) b.slAll.showError(isShowButton = true) { requestData(false) }
                else -> {}
            }
        }
        b.slAll.showLoading()
        requestData(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The first page again (more = false) or the next one. */
    fun requestData(more: Boolean) {
        page = if (more) page + 1 else 0
        vm.getStoryRecords(page, index = recordType)
    }

    /** A setting a row: its summary; a tap opens its details. */
    class SettingAdapter : RecyclerView.Adapter<SettingAdapter.Holder>() {
        val data: MutableList<StoryBean> = mutableListOf()

        class Holder(val binding: AiChatbotOriginalitySetItemBinding) : RecyclerView.ViewHolder(binding.root)

        @SuppressLint("NotifyDataSetChanged")
        fun setDataList(list: List<StoryBean>, more: Boolean) {
            if (!more) data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(AiChatbotOriginalitySetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val setting = data[position]
            holder.binding.teStoryIntro.text = setting.summary
            holder.binding.root.doubleClick {
                GAIRouter.build("/gai/ai/ai_edit_setting_detail").putExtra("key_ai_history_story", setting).start()
            }
        }
    }
}

/** The square's tab of OriginalitySquareActivity: every user's published settings. */
class AiSettingSquareListFragment : AiMySettingListFragment()
