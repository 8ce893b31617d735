/*
 * Feeds a grid of roles and shares a pool of GAIPlayer instances among its holders. playerList is
 * the idle pool and playerSnapshot holds every player ever created, so all of them can be stopped
 * or released even while holders still use them. Holders take players through getPlayer and give
 * them back through recycleViewholderPlayer when detached or pushed out of view. viewHolderList
 * tracks holders so page lifecycle calls and recycle can reach each one. fillData filters out
 * unliked roles, then either replaces the data or appends to it.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.scene.square.databinding.SqAllItemBinding
import com.allarel.dawn.aigc.scene.square.util.UnlikeCache
import java.util.LinkedList

class SquareAllAdapter : RecyclerView.Adapter<SquareAllHolder>() {
    private val TAG = "SquareAllAdapter"

    var recyclerView: RecyclerView? = null

    // 引入角色数据集
    private val list = mutableListOf<Role>()
    /**
     * This stays true until 200ms after a full data replacement in fillData.
     */
    var isFirstUse = true
    val handler = Handler(Looper.getMainLooper())
    val isMoreThan8G = true

    /**
     * These are idle players ready to hand out; a player is here only while no holder uses it.
     */
    private val playerList: LinkedList<GAIPlayer> by lazy { LinkedList<GAIPlayer>() }
    /**
     * This holds every player this adapter created, for stopping or releasing them all in recycle.
     */
    private val playerSnapshot: LinkedList<GAIPlayer> by lazy { LinkedList<GAIPlayer>() }

    private val viewHolderList: MutableList<SquareAllHolder> by lazy { mutableListOf() }

    init {
        // One player is made up front, so the first getPlayer does not need to build one.
        playerList.add(GAIPlayer(AppUtil.context).also { playerSnapshot.offer(it) })
    }

    fun computePlay() {
        Logger.d(TAG, "computePlay()  viewHolderList.size = ${viewHolderList.size}")
        val manager = recyclerView?.layoutManager as? GridLayoutManager ?: return
        val firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition()
        // Each holder's index in viewHolderList is compared with the first fully visible position.
        // For example, with position 4, indices 4 and 5 play and every other index loses its
        // player. With no fully visible item the position is -1, so only index 0 plays.
        viewHolderList.forEachIndexed { index, holder ->
            // 只播放首页完整展示的2个item
            if (index in firstVisiblePosition..firstVisiblePosition + 1) {
                if (!holder.isAllowPlay) {
                    holder.play()
                }
            } else {
                holder.onViewAttachedToWindow()
                recycleViewholderPlayer(holder)
            }
        }
    }

    /**
     * 填充数据集
     */
    @SuppressLint("NotifyDataSetChanged")
    fun fillData(data: List<Role>, more: Boolean) {
        val mutableList = mutableListOf<Role>()
        data.forEach { role ->
            if (role.npcId !in UnlikeCache.get()) mutableList.add(role)
        }

        // A page that is empty after filtering changes nothing, even on a refresh, so the old list
        // stays.
        if (mutableList.isEmpty()) return
        if (!more) {
            // Players are pulled back from the current holders before the data is swapped, so no
            // holder keeps playing for a role that is gone.
            recycle()
            list.clear()
            list.addAll(mutableList)
            notifyDataSetChanged()
            handler.postDelayed({ isFirstUse = false }, 200)
        } else {
            // Appending 6 roles to a list of 10 reports an insertion at 10 with a count of 6.
            val position = list.size
            list.addAll(mutableList)
            notifyItemRangeInserted(position, mutableList.size)
        }
    }

    fun getFirst() = list.firstOrNull()

    fun getPlayer(position: Int): GAIPlayer {
        Logger.i(TAG, "getPlayer() position = $position  playerList.size = ${playerList.size}")
        if (playerList.isNotEmpty()) {
            Logger.i(TAG, "getPlayer() 播放列表非空， 获取播放器")
            // The pool is first-in first-out, so the longest-idle player is reused first.
            return playerList.poll()!!
        } else {
            Logger.i(TAG, "getPlayer() 播放列表为空， 创建播放器")
            // A new player is registered in playerSnapshot so that recycle can stop or release it
            // later.
            return GAIPlayer(AppUtil.context).apply { playerSnapshot.offer(this) }
        }
    }

    override fun getItemCount() = list.size

    fun onPageClose() {
        Logger.d(TAG, "onPageClose()  viewHolderList.size = ${viewHolderList.size}")
        if (viewHolderList.isNotEmpty()) {
            viewHolderList.forEach { holder ->
                holder.onPageClose()
            }
        }
    }

    fun onPageDestroy() {
        Logger.i(TAG, "onPageDestroy()  playerList.size = ${playerList.size}  playerSnapshot.size = ${playerSnapshot.size}")
        recycle(true)
    }

    fun onPageStart() {
        Logger.d(TAG, "onPageStart()  viewHolderList.size = ${viewHolderList.size}")
        if (viewHolderList.isNotEmpty()) {
            viewHolderList.forEach { holder ->
                holder.onPageStart()
            }
        }
    }

    fun onScrollStateChanged(
        recyclerView: RecyclerView, newState: Int,
    ) {
        when (newState) {
            // Play is recomputed on idle only when isMoreThan8G is false.
            RecyclerView.SCROLL_STATE_IDLE -> if (!isMoreThan8G) computePlay()
        }
    }


    /**
     * 回收所有Holder关联的播放器，页面销毁时同时释放播放器
     */
    fun recycle(
        isPageDestroy: Boolean = false,
    ) {
        Logger.i(TAG, "recycle() playerList.size = ${playerList.size}  playerSnapshot.size = ${playerSnapshot.size}")

        // Each holder gives up its player here, so every player in playerSnapshot ends up without
        // an owner.
        viewHolderList.forEach { holder ->
            holder.onPlayerRecycle(holder.adapterPosition, isRecycleInner = false)
            holder.simplePlayer = null
        }

        // Holders are tracked again as they are bound next, which is why onBindViewHolder checks
        // for them.
        viewHolderList.clear()
        // 页面销毁时释放所有播放器，否则停止后放回播放器池
        if (isPageDestroy) {
            playerSnapshot.forEach {
                it.stop()
                it.release()
            }
            playerSnapshot.clear()
            playerList.clear()
        } else {
            // The pool is rebuilt from playerSnapshot, so every player becomes idle again and none
            // is listed twice.
            playerList.clear()
            playerSnapshot.forEach {
                it.stop()
                playerList.offer(it)
            }
        }
    }

    /**
     * 回收某个Holder的播放器
     */
    fun recycleViewholderPlayer(holder: SquareAllHolder) {
        holder.simplePlayer?.let {
            // Only a playable player is stopped, but the player goes back to the pool either way.
            if (it.isPlayable()) {
                it.stop() // 停止播放
            }
            // This check keeps a player from entering the pool twice, since two polls of one
            // player would give it to two holders.
            if (!playerList.contains(it)) {
                playerList.offer(it) // 回收播放器到播放器池
            }
            holder.simplePlayer = null
        }
    }

    /**
     * 取消喜欢，从角色列表中删除该角色
     */
    fun unlike(npc: String) {
        // If no role has this npc id, the list and the adapter are left unchanged.
        list.indexOfFirst { it.npcId == npc }.takeIf { it >= 0 }
            ?.let {
                list.removeAt(it)
                notifyItemRemoved(it)
            }
    }

    /**
     * 关注、取消关注
     */
    fun updateFollow(ret: RoleFollowState) {
        when (ret) {
            is RoleFollowState.Succeed -> {
                val index = list.indexOfFirst { it.npcId == ret.npcId }
                if (index >= 0) {
                    // The role is changed in place without notifying the adapter, so the shown
                    // item updates only when it is next bound.
                    list[index].apply {
                        followStatus = ret.actionType
                        followCount = ret.followCount
                    }
                }
            }
            else -> {}
        }
    }

    // 绑定item
    override fun onBindViewHolder(holder: SquareAllHolder, position: Int) {
        // A holder dropped by recycle is tracked again when it is next bound.
        if (!viewHolderList.contains(holder)) viewHolderList.add(holder)
        holder.bind(list[position], position)
    }

    // 创建item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SquareAllHolder {
        val binding = SqAllItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps a reference back to this adapter.
        val holder = SquareAllHolder(binding).also { it.adapter = this }
        viewHolderList.add(holder)
        return holder
    }

    override fun onViewAttachedToWindow(holder: SquareAllHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
        Logger.d(TAG, "onViewAttachedToWindow() playerSnapshot.size = ${playerSnapshot.size}")
    }

    override fun onViewDetachedFromWindow(holder: SquareAllHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
        // A detached holder's player goes back to the pool for visible holders to reuse.
        recycleViewholderPlayer(holder)
    }
}
