/*
 * Runs the recommend tab as a vertical ViewPager2 whose pages are RecommendHolder items drawn from
 * the shared roles list. Two coroutines, tied to the view lifecycle, feed it. The list-state flow
 * fills roles and updates the pull-to-refresh view. The follow flow patches one role and its bound
 * holder. Every holder ever created is kept in holders, so page selection, visibility and follow
 * changes can be pushed to them directly. One lazily built GAIExoplayer is shared by all holders.
 */
package com.allarel.dawn.aigc.scene.square.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import com.allarel.dawn.aigc.media.exo.GAIExoplayer
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.scene.square.adapter.RecommendHolder
import com.allarel.dawn.aigc.scene.square.databinding.SqFragmentRecommendBinding
import com.allarel.dawn.aigc.scene.square.databinding.SqRecommendItemBinding
import com.allarel.dawn.aigc.scene.square.entity.RoleListState
import com.allarel.dawn.aigc.scene.square.util.extError
import com.allarel.dawn.aigc.scene.square.util.roleEmpty
import com.allarel.dawn.aigc.scene.square.vm.RecommendVM
import kotlinx.coroutines.launch

private const val TAG = "SquareRecommendFragment"

/**
 * The square's recommend tab: one role card a page (RecommendHolder), paged from RecommendVM. A
 * pull refreshes from the first page; reaching the last two cards loads the next page.
 */
class SquareRecommendFragment : BaseFragment(), IVisibleControl {

    private lateinit var binding: SqFragmentRecommendBinding
    private val vm = ViewModelPool.getViewModel(RecommendVM::class.java)
    private val followVM = ViewModelPool.getViewModel(FollowViewModel::class.java)
    /**
     * Created on the first onCreateViewHolder and passed to every holder, so all cards play
     * through this single player.
     */
    private val player by lazy { GAIExoplayer(AppUtil.context) }
    /**
     * Backing list for the adapter. A first-page result replaces it and a later-page result
     * appends to it.
     */
    private val roles = mutableListOf<Role>()
    /**
     * Every holder the adapter has created, whether on screen or not. Broadcasts below match
     * holders by bindingAdapterPosition.
     */
    private val holders = mutableListOf<RecommendHolder>()
    /**
     * The last Success that was applied. The comparison is by identity, so a replayed emission of
     * the same object is not appended twice.
     */
    private var lastSuccess: RoleListState.Success? = null

    val adapter = object : RecyclerView.Adapter<RecommendHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendHolder {
            val itemBinding = SqRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecommendHolder(this@SquareRecommendFragment, itemBinding, player).also { holders.add(it) }
        }

        override fun onBindViewHolder(holder: RecommendHolder, position: Int) {
            holder.bind(roles[position], position)
        }

        override fun getItemCount() = roles.size

        override fun onViewAttachedToWindow(holder: RecommendHolder) {
            holder.onViewAttachedToWindow()
        }

        override fun onViewDetachedFromWindow(holder: RecommendHolder) {
            holder.onViewDetachedFromWindow()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SqFragmentRecommendBinding.inflate(inflater, container, false)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the holder bound to the selected position is told it is selected, and every
                // other holder is told it is not.
                holders.forEach { if (it.bindingAdapterPosition == position) it.onPageSelected(position) else it.unPageSelected() }
                // Prefetches when the selected card is one of the last two. With 10 roles,
                // selecting position 8 or 9 requests more while hasMore is true.
                if (position >= roles.size - 2 && vm.hasMore()) {
                    vm.reqRoleList(true)
                }
            }
        })
        binding.refreshView.setOnRefreshListener { refresh() }
        binding.refreshView.setOnLoadMoreListener { vm.reqRoleList(true) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in viewLifecycleOwner's scope, so it stops with the view and restarts if
        // the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch { vm.listState.collect { onRet(it) } }
        viewLifecycleOwner.lifecycleScope.launch { followVM.roleFollowFlow.collect { onFollowRet(it) } }
        // StartUpHelper may already have requested the first page; its result replays here.
        if (vm.listState.replayCache.isEmpty()) {
            binding.stateView.showLoading()
            vm.reqRoleList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Holders belong to the destroyed view, so they are dropped and a new view starts with an
        // empty broadcast list.
        holders.clear()
    }

    private fun refresh() {
        // Resets the paging state in the view model before asking for a page without the more
        // flag.
        vm.reset()
        vm.reqRoleList()
    }

    private fun onRet(state: RoleListState) {
        Logger.d(TAG, "onRet: $state")
        // Both spinners are stopped on every state, whichever one started the request.
        // No-more-data is taken from the view model, not from the state.
        binding.refreshView.finishRefresh()
        binding.refreshView.finishLoadMore()
        binding.refreshView.setNoMoreData(!vm.hasMore())
        when (state) {
            is RoleListState.Success -> {
                binding.stateView.showContent()
                if (state !== lastSuccess) {
                    lastSuccess = state
                    // A result without the more flag replaces the list instead of appending to it.
                    if (!state.more) roles.clear()
                    roles.addAll(state.data)
                }
                adapter.notifyDataSetChanged()
                // After a first-page result the pager goes back to the top card without animating.
                if (!state.more) binding.viewPager.setCurrentItem(0, false)
            }
            RoleListState.Empty -> binding.stateView.roleEmpty()
            is RoleListState.Error -> binding.stateView.extError(state.error.isNetworkError()) {
                binding.stateView.showLoading()
                refresh()
            }
            else -> {}
        }
    }

    fun onFollowClick(npcId: String, follow: Boolean, createUser: String) {
        followVM.roleFollow(npcId, follow, createUser)
    }

    private fun onFollowRet(state: RoleFollowState) {
        if (state !is RoleFollowState.Succeed) return
        val index = roles.indexOfFirst { it.npcId == state.npcId }
        if (index < 0) return
        roles[index].followStatus = state.actionType
        roles[index].followCount = state.followCount
        // Updates the role model so a later rebind shows the new values, and updates the on-screen
        // holder for that row if one is bound.
        holders.firstOrNull { it.bindingAdapterPosition == index }?.updateFollow(state.followCount, state.actionType)
    }

    fun onTabReselected() {
        // Jumps to the first card before refreshing, so the reload starts at the top.
        binding.viewPager.setCurrentItem(0, false)
        refresh()
    }

    override fun setVisible(isVisible: Boolean) {
        holders.forEach { it.setVisible(isVisible) }
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_SQUARE_RECOMMEND_FRAGMENT
    }

    override fun initViewModel() {
    }
}
