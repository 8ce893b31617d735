/*
 * Binds a FeedMediaModel into one card of a three-column grid. It shows a blurred pay mask, the
 * cover image, a paid badge, a media-type icon, and either a publish date or a formatted count.
 * The card is also sized to a third of the screen width. Which of these parts appear depends on
 * getFromType, which subclasses may override along with getCurrPosition, computeCount and setLogo.
 * Clicking the cover sends the ids of the list given to setMediaList to the video feed page and
 * then adds one to the clicked item's viewCount, so setMediaList must be called before any click.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utilcode.util.ScreenUtils
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.adapter.FavoriateAdapter
import com.allarel.dawn.aigc.personal.databinding.RecordViewHolderBinding
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

/**
 * When adapter is null, a cover click still opens the feed but no view count is changed or
 * redrawn.
 */
open class RecordViewHolder(
    private val binding: RecordViewHolderBinding,
    val adapter: FavoriateAdapter?,
) : BaseViewHolder<FeedMediaModel>(binding.root) {

    companion object {
        const val TAG = "RecordViewHolder"
        private const val RECYCLEVIEW_MARGIN = 0
        private const val CARD_DECORATION = 4
        private const val viewRation = 1.495935f
    }

    var fragmentManager: FragmentManager? = null
    /**
     * The list is held by reference. onRecordClick reads ids from it and writes the incremented
     * viewCount back into it.
     */
    private var mediaList: List<FeedMediaModel>? = null

    override fun onBind(data: FeedMediaModel, position: Int) {
        Log.d(TAG, "onBind() position = $position")

        val user = data.author
        val nsfwVo = data.nsfwVo

        // The mask appears only for another author's item, with getFromType returning 2 and a
        // non-null nsfwVo. Even then, a subscriptionStatus of 1 hides all three mask views.
        if (!AccountManager.isOneSelf(user?.id) && getFromType() == 2 &&nsfwVo != null) {
            val isSubcription = nsfwVo.subscriptionStatus == 1
            binding.blView.visibility = if (isSubcription) View.GONE else View.VISIBLE
            binding.viewPayMask.visibility = if (isSubcription) View.GONE else View.VISIBLE
            binding.flDailyPayMask.visibility = if (isSubcription) View.GONE else View.VISIBLE
            binding.blView.setupWith(binding.root)
            binding.blView.setBlurRadius(5f)
            binding.blView.outlineProvider = ViewOutlineProvider.BACKGROUND
            binding.blView.clipToOutline = true
        } else {
            // Hiding every mask view here keeps a recycled holder from showing the mask of its
            // previous item.
            binding.blView.visibility = View.GONE
            binding.viewPayMask.visibility = View.GONE
            binding.flDailyPayMask.visibility = View.GONE
        }

        // consumes clicks on the pay mask without doing anything
        binding.flDailyPayMask.doubleClick {
        }

        // The size is recomputed on every bind because the margin depends on the position.
        setViewHolderSize(position)

        val url = if (data.coverUrl.isNullOrEmpty()) data.playData?.videoBase?.coverURL else data.coverUrl
        val isPaid = nsfwVo?.isPaid
        // Only an isPaid of exactly 1 shows the badge; null or any other value hides it.
        binding.payView.visibility = if (isPaid == 1) View.VISIBLE else View.GONE

        Log.d(TAG, "onBind() coverUrl = ${data.coverUrl}")
        Glide.with(binding.imgRecord)
            .load(url)
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.ic_default_cover)
            .error(com.allarel.dawn.aigc.res.R.drawable.ic_default_cover)
            .into(binding.imgRecord)
        binding.imgRecord.doubleClick (clickBlock = ::onRecordClick)

        val mediaType = data.mediaType
        // The type icon shows only when mediaType is 101.
        if (mediaType == null || mediaType != 101) {
            binding.ivImgType.visibility = View.GONE
        } else {
            binding.ivImgType.visibility = View.VISIBLE
        }

        // Any other from value leaves linePublic, teDate and the count exactly as the last bind
        // set them.
        getFromType().let { from ->
            when (from) {
                3 ->{
                    binding.linePublic.visibility = View.GONE
                    binding.teDate.visibility = View.VISIBLE
                    // The text is cleared first, so a null publishTime leaves the date blank
                    // instead of stale.
                    binding.teDate.text = ""
                    data.publishTime?.let { createAt->
                        binding.teDate.text = TimeUtil.gaiTime(createAt?.toLong()?:0L)
                    }
                }
                2 -> {
                    computeCount(data.favoriteCount ?: 0)
                    binding.linePublic.visibility = View.VISIBLE
                    binding.teDate.visibility = View.GONE
                }
                5 -> {
                    computeCount(data.viewCount ?: 0)
                    binding.linePublic.visibility = View.VISIBLE
                    binding.teDate.visibility = View.GONE
                }
            }
        }

        setLogo()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onRecordClick(view: View) {
        Log.d(TAG, "onRecordClick()")

        // The list is copied, so trimming the end marker leaves the shared list intact for the
        // view-count update below.
        val cacheList = ArrayList(mediaList!!)
        // drop the trailing end-of-list item
        if (cacheList.size > 1 && cacheList[cacheList.size-1].isEnd == true)
            // The size check keeps a single item in the list even when it is marked as the end.
            cacheList.removeAt(cacheList.size-1)

        val mediaList = ArrayList<String>()
        cacheList.let { list ->
            list.forEach{
                // A null id becomes "0" rather than being skipped, which keeps ids aligned with
                // grid positions.
                val id: String = it.id ?: "0"
                mediaList.add(id)
            }
        }
        // The same index picks the start video in the feed and the item whose viewCount is bumped.
        val videoIndex = this.getCurrPosition()
        Log.d(TAG, "videoIndex = $videoIndex")

        GAIRouter.build("/gai/login/videofeed/videofeedpage")
            .putExtra("media_type_key", 3)
            .putStringArrayList("media_id_list_key", ArrayList(mediaList))
            .putExtra("current_video_index_key", videoIndex)
            .putExtra("from", getFromType())
            .putExtra("media_from_page_key", "\u4e2a\u4eba\u4e2d\u5fc3")
            .start()

        // auto update the viewCount
        adapter?.let{
            // A null viewCount counts as 0. The count is changed in the shared list itself, and the
            // whole adapter is redrawn to show it.
            val viewCount = this.mediaList!![videoIndex].viewCount ?: 0
            this.mediaList!![videoIndex].viewCount = viewCount+1
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The default of 2 enables the mask check and shows favoriteCount. Returning 3 shows the
     * publish date instead, and returning 5 shows viewCount.
     */
    open fun getFromType(): Int {
        return 2
    }

    open fun getCurrPosition(): Int {
        return position
    }


    /**
     * Example: with a width of 1080 px, position 2 gets a 0 dp margin, giving 360 px by (360 ×
     * 1.495935).toInt() = 538 px. Position 0 gets 4 dp; if that is 12 px, the card is (1080 − 24)
     * / 3 = 352 px by 526 px.
     */
    private fun setViewHolderSize(position: Int) {
        val width = ScreenUtils.getScreenWidth()

        val marginDecorationWidth = if ((position + 1) % 3 == 0) RECYCLEVIEW_MARGIN else CARD_DECORATION
        val marginDecorationPxWidth: Int = SizeUtils.dp2px(marginDecorationWidth.toFloat())
        Log.d( TAG, "screenWidth = $width  marginDecorationPxWidth = $marginDecorationPxWidth")

        val cardWidth = (width - marginDecorationPxWidth * 2) / 3
        val cardHeight = (cardWidth * viewRation).toInt()

        val layoutParams = binding.root.layoutParams
        // When the root has no layout params yet, the size is not changed for this bind.
        layoutParams?.let {
            Log.d(TAG, "onViewAttachedToWindow() cardWidth = $cardWidth     cardHeight = $cardHeight")
            it.width = cardWidth
            it.height = cardHeight
        }
    }

    /**
     * The name says likeCount, but the method displays whichever count it receives, favorite or
     * view.
     */
    open fun computeCount(likeCount: Int) {
        Log.d(TAG, "computeCount() count = $likeCount")
        binding.tvCount.text = likeCount.format()
    }

    open fun setLogo() {
        // This is the default icon; subclasses can override setLogo to show a different one.
        binding.logo.setImageResource(R.drawable.favoriate)
    }

    fun setMediaList(mediaList: List<FeedMediaModel>) {
        this.mediaList = mediaList
    }

}
