/*
 * Adapts a list of feed media items into video or picture pages and forwards paging,
 * configuration, visibility and lifecycle events to the holder marked as current. The item's media
 * type picks the holder class, and each holder is given the adapter's data list along with its own
 * controller module. The selection state lives in currViewHolder and lastViewHolder, and
 * onPageSelected moves it forward. Attach callbacks handle the first start position and any
 * pending unlike re-selection. Attached holders are tracked so the owner's ON_DESTROY can detach
 * all of them.
 */
package com.allarel.dawn.aigc.videofeed.adapter

import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.picturecontroller.PictureControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.videocontroller.VideoControllerModule
import com.allarel.dawn.aigc.videofeed.viewholder.PictureViewHolder
import com.allarel.dawn.aigc.videofeed.viewholder.VodViewHolder
import com.allarel.dawn.aigc.videopage.R
import com.allarel.dawn.aigc.videopage.databinding.VodViewHolderBinding
import com.allarel.dawn.aigc.videofeed.controller.module.bean.MEDIA_TYPE_VIDEO

class VideoPlayPagerAdapter(
    val lifecycle: Lifecycle,
    val lifecycleOwner: LifecycleOwner,
    val viewModelStore: ViewModelStore,
    val player: GAIPlayer,
    val isWorks: Boolean = false
) :
    RecyclerView.Adapter<BaseViewHolder<FeedMediaModel>>() {

    /**
     * Changed in place by submitList and never reassigned here, so holders given this list keep
     * referring to the same object.
     */
    var data: MutableList<FeedMediaModel> = mutableListOf()
    /**
     * The holder that getVideoControlView, notifyDataChanged, onConfigurationChanged,
     * onPageSelected and setUserVisibleHint forward to.
     */
    var currViewHolder: BaseViewHolder<FeedMediaModel>? = null
    var lastViewHolder: BaseViewHolder<FeedMediaModel>? = null

    /**
     * Start position; only a value above 0 makes the first attached holder select itself.
     */
    var firstVideoIndex = 0

    /**
     * Cleared on the first attach whatever firstVideoIndex is, so the start selection is tried
     * only once.
     */
    private var isFirst = true
    var isFragmentPaused = false

    private var currPlayerControlView: View? = null

    /**
     * 被看到的viewHolder的集合
     */
    var attachHolderList = mutableListOf<BaseViewHolder<*>>()

    /**
     * 当前显示到屏幕中的ViewHolder
     */
    var onAttachViewHolder: BaseViewHolder<FeedMediaModel>? = null

    /**
     * 取消喜欢
     */
    var isUnLike: Boolean = false

    /**
     * On destroy the list is copied and then cleared before holders are detached. Any exception is
     * printed and ends the loop, so later holders in the copy are not detached.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                try {
                    val list = attachHolderList.toList()
                    attachHolderList.clear()
                    onAttachViewHolder = null
                    list.forEach {
                        it.onViewDetachedFromWindow()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // 201 is the video view type, used when the media type is unknown
        return data[position].mediaType ?: MEDIA_TYPE_VIDEO
    }

    fun getVideoControlView(): View? {
        Log.i(TAG, "getVideoControlView()")
        // Returns null when the current holder is a PictureViewHolder or there is no current
        // holder.
        val viewHolder = currViewHolder as? VodViewHolder
        return viewHolder?.getVideoControlView()
    }

    fun notifyDataChanged() {
        currViewHolder?.notifyDataChanged()
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        Log.i(TAG, "onConfigurationChanged()")
        currViewHolder?.onConfigurationChanged(newConfig)
    }

    /**
     * Unselects the previous holder, selects the current one, then remembers it as previous. If
     * currViewHolder has not changed since the last call, the same holder is unselected and then
     * reselected.
     */
    fun onPageSelected(position: Int, isFagmentPaused: Boolean = false) {
        Log.i(
            TAG,
            "onPageSelected() position = $position        holder position = ${currViewHolder?.position}       isFagmentPaused = $isFagmentPaused"
        )
        lastViewHolder?.onPageUnSelected()
        currViewHolder?.onPageSelected(position, false, isFagmentPaused)
        lastViewHolder = currViewHolder
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        currViewHolder?.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * A null list acts as empty. Without isMore it clears everything, and with isMore it inserts a
     * range of 0.
     */
    fun submitList(list: List<FeedMediaModel>?, isMore: Boolean = false) {
        // The count before appending is the position of the first new item, e.g. 10 items plus 5
        // more gives notifyItemRangeInserted(10, 5).
        val size = data.size
        if (!isMore) {
            data.clear()
        }
        data.addAll(list ?: emptyList())
        if (isMore) {
            notifyItemRangeInserted(size, data.size - size)
        } else {
            notifyDataSetChanged()
        }
        Logger.d(TAG, "data size--------------> ${data.size}")
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FeedMediaModel>, position: Int) {
        Logger.d(TAG, "onBindViewHolder: $position")
        // A position outside data skips binding, so the holder keeps whatever it showed before.
        data.getOrNull(position)?.let {
            holder.onBind(it, position)
        }
    }

    /**
     * Both holder kinds inflate the same layout. Every view type other than MEDIA_TYPE_VIDEO gets
     * a PictureViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FeedMediaModel> {
        val binding = VodViewHolderBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.vod_view_holder, parent, false)
        )
        if (isWorks) {
            binding.bottomContent.visibility = View.VISIBLE
        }
        return if (viewType == MEDIA_TYPE_VIDEO) {
            VodViewHolder(
                parent.context,
                binding,
                lifecycle,
                player,
                VideoControllerModule(lifecycleOwner, viewModelStore)
            ).apply {
                this.setDataList(this@VideoPlayPagerAdapter.data)
            }
        } else {
            PictureViewHolder(
                parent.context,
                binding,
                lifecycle,
                player,
                PictureControllerModule(lifecycleOwner, viewModelStore)
            ).apply {
                this.setDataList(this@VideoPlayPagerAdapter.data)
            }
        }
    }

    /**
     * Example: with firstVideoIndex 3, the first attached holder gets onPageSelected(3, true,
     * isFragmentPaused) and becomes current. With 0, nothing is selected here and isFirst is still
     * spent.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<FeedMediaModel>) {
        super.onViewAttachedToWindow(holder)
        Log.i(TAG, "onViewAttachedToWindow() holder position = ${holder.position}")
        onAttachViewHolder = holder
        currPlayerControlView = holder.itemView
        holder.onViewAttachedToWindow()
        if (isFirst) {
            isFirst = false
            if (firstVideoIndex > 0) {
                holder.onPageSelected(firstVideoIndex, true, isFragmentPaused)
                currViewHolder = holder
            }
        }
        if (isUnLike) {
            holder.onPageSelected(holder.position, false)
        }
        // Reset after every attach, so a pending unlike re-selection applies only to the next
        // holder attached.
        isUnLike = false
        attachHolderList.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<FeedMediaModel>) {
        super.onViewDetachedFromWindow(holder)
        // Calls the holder's detach itself, not this adapter's method, so it does not reach
        // attachHolderList again.
        holder.onViewDetachedFromWindow()
        attachHolderList.remove(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder<FeedMediaModel>) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    companion object {
        private const val TAG = "VideoPlayPagerAdapter"
    }

}
