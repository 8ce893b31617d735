/*
 * Lists a reward's answers through RecycleListHelper and fills the title bar from the reward's
 * header. onCreate reads the intent extras and builds an adapter whose rows use
 * DefaultTabFragment's item holder. The helper pages through AnswerListModel.rewardList, while a
 * separate header request fills the publisher. Both model LiveData are observed on this activity
 * before their requests go out.
 */
package com.allarel.dawn.aigc.reward

import android.os.Bundle
import com.didi.drouter.api.GAIRouter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.recyclerview.CommonAdapterBean
import com.allarel.dawn.aigc.base.recyclerview.CommonAnyFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.RecycleListHelper
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.reward.databinding.ActivityAnswerDetailsBinding
import com.allarel.dawn.aigc.reward.databinding.AnswerListItemBinding
import com.allarel.dawn.aigc.reward.fragment.DefaultTabFragment
import com.allarel.dawn.aigc.reward.http.state.AnswerHeaderState
import com.allarel.dawn.aigc.reward.viewmodel.AnswerListModel

/**
 * A reward's answers ("/gai/reward/answer_details"), starting at the answer "entranceOfferID" of the
 * reward "id", in the order "orderMode"; its title bar leads to the reward's publisher and answer list.
 */
class AnswerDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityAnswerDetailsBinding
    private val viewModel by viewModels<AnswerListModel>()
    private lateinit var listHelper: RecycleListHelper<CommonAdapterBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnswerDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras become 0 and an empty orderMode.
        val id = intent.getLongExtra("id", 0L)
        val entranceOfferID = intent.getLongExtra("entranceOfferID", 0L)
        val orderMode = intent.getStringExtra("orderMode") ?: ""
        binding.ivBack.setOnClickListener { finish() }
        // Every row is view type 1 and uses the same holder, which also gets orderMode and the
        // reward id.
        val adapter = CommonAnyFooterAdapter({ 1 }, { parent, _ ->
            DefaultTabFragment.ItemTypeViewHolder(
                AnswerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), orderMode, id
            )
        })
        // Pages hold 20 rows. The block's third value is passed on as the sort cursor for the next
        // page, and a null cursor becomes 0.
        listHelper = RecycleListHelper(binding.state, null, null, false, 2, binding.recyclerView, adapter, 20,
            block = { _, _, fromSort ->
                viewModel.rewardList(id, entranceOfferID, orderMode, fromSort as Long? ?: 0, null, false)
            })
        // Each list state from the model goes to the helper, which draws content, loading, empty
        // or error.
        viewModel.liveData.observe(this) { listHelper.onUiState(it) }
        listHelper.requestData()
        // The reward's owner menu (edit, delete, report) and its write entry are the answer list's.
        val answerList = View.OnClickListener { GAIRouter.build("/gai/reward/answer_list").putExtra("id", id).start() }
        // Both the more button and the write header open the same answer list for this reward id.
        binding.ivMore.setOnClickListener(answerList)
        binding.linWriteHeader.setOnClickListener(answerList)
        binding.tvWriteHeader.setText(R.string.Bounty_Feeds_Reward_Write_Support_150)
        // The reward's publisher, whose personal page opens as the answer list's header opens it.
        viewModel.headerliveData.observe(this) { state ->
            val publisher = (state as? AnswerHeaderState.RecordSuccess)?.data?.rewardUser ?: return@observe
            binding.tvUpPublisher.text = publisher.nickname
            binding.linUpPublisher.setOnClickListener {
                // Only the publisher's id is filled in the UserInfo handed to the personal page.
                GAIRouter.build("/gai/personal/personal_activity").putExtra("user_info_key", UserInfo(id = publisher.id)).start()
            }
        }
        // The header is fetched once per onCreate, apart from the list's paging.
        viewModel.rewardHeader(id)
    }
}
