/*
 * Lists settings by filling the RecordListFragment hooks. bindList in onViewCreated wires the
 * views and asks for page 0. ask forwards the page and record type to the view model. The view
 * model's answers come back through pageOf and failed, which react only to the story-history
 * states. The rows live in SettingAdapter.data, which rows() hands back for the base class's empty
 * checks. AiSettingSquareListFragment adds nothing, so only the SETTING_TYPE argument tells the
 * two tabs apart.
 */
package com.allarel.dawn.aigc.aichat.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotOriginalitySetItemBinding
import com.allarel.dawn.aigc.aichat.databinding.FragmentAiChatbotHistoryListBinding
import com.allarel.dawn.aigc.aichat.http.StoryBean
import com.allarel.dawn.aigc.aichat.ui.OriginalitySquareActivity
import com.allarel.dawn.aigc.aichat.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aichat.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.didi.drouter.api.GAIRouter

/**
 * A tab of the originality square (OriginalitySquareActivity): the settings of its SETTING_TYPE
 * argument (the user's own, or the square's), a page at a time, from the records of that type; a
 * tapped setting opens its details ("/gai/ai/ai_edit_setting_detail").
 */
open class AiMySettingListFragment : RecordListFragment<AiHistoryUIState, StoryBean>() {
    /**
     * viewModels() scopes the view model to this fragment, so each tab observes its own
     * aiHistoryData.
     */
    private val vm: AiHistoryViewModel by viewModels()
    /**
     * The adapter is created with the fragment rather than the view, so its rows outlive a view
     * recreation and onViewCreated attaches it to the new RecyclerView.
     */
    val adapter = SettingAdapter()

    /** The records' type: 2 the user's settings, 3 the square's. */
    private val recordType: Int
        get() = if (arguments?.getString(OriginalitySquareActivity.SETTING_TYPE) == OriginalitySquareActivity.SQUARE_SETTING) 3 else 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAiChatbotHistoryListBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view built in onCreateView is bound again here rather than kept in a field.
        val b = FragmentAiChatbotHistoryListBinding.bind(view)
        bindList(b.recyclerView, b.smartResfreshLayout, b.slAll, adapter, vm.aiHistoryData)
    }

    override fun rows(): List<StoryBean> = adapter.data

    override fun show(list: List<StoryBean>, more: Boolean) = adapter.setDataList(list, more)

    /**
     * A null isEnd counts as not the last page, so loading more stays enabled.
     */
    override fun pageOf(state: AiHistoryUIState) =
        (state as? AiHistoryUIState.StoryHistorySuccess)?.let { it.data to (it.isEnd == true) }

    override fun failed(state: AiHistoryUIState) = state is AiHistoryUIState.StoryHistoryFailed

    /**
     * The page number goes through as given, and index carries recordType, 2 or 3, so both tabs
     * share one records call.
     */
    override fun ask(page: Int) = vm.getStoryRecords(page, index = recordType)

    /** A setting a row: its summary; a tap opens its details. */
    class SettingAdapter : RecyclerView.Adapter<SettingAdapter.Holder>() {
        val data: MutableList<StoryBean> = mutableListOf()

        class Holder(val binding: AiChatbotOriginalitySetItemBinding) : RecyclerView.ViewHolder(binding.root)

        @SuppressLint("NotifyDataSetChanged")
        fun setDataList(list: List<StoryBean>, more: Boolean) {
            // A first page or a refresh (more false) replaces the rows, while a later page
            // appends; for example, 10 rows plus a next page of 10 gives 20.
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
            // The listener is set again on every bind, so a recycled row opens the setting it
            // shows now, captured as setting.
            holder.binding.root.doubleClick {
                // The whole StoryBean travels as the "key_ai_history_story" extra.
                GAIRouter.build("/gai/ai/ai_edit_setting_detail").putExtra("key_ai_history_story", setting).start()
            }
        }
    }
}

/** The square's tab of OriginalitySquareActivity: every user's published settings. */
class AiSettingSquareListFragment : AiMySettingListFragment()
