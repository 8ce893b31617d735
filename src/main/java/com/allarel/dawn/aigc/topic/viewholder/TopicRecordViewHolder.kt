/*
 * Binds one topic media item into a grid card and opens the video feed when the card is tapped.
 * Each bind or attach sizes the card from the screen width, loads a cover image, shows the
 * favorite count in short form and toggles the rank, most-favorite and picture badges. The tap
 * path reads the list passed in through setMediaList, so that list must be set before a tap or the
 * feed opens with no ids. The start index it sends is currPosition.
 */
package com.allarel.dawn.aigc.topic.viewholder

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utilcode.util.ScreenUtils
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.record.TopicMediaModel
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.topic.databinding.TopicRecordViewHolderBinding
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.MEDIA_TYPE_PIC

open class TopicRecordViewHolder(private val binding: TopicRecordViewHolderBinding) :
  BaseViewHolder<TopicMediaModel>(binding.root) {
  /**
   * Shared list read only by onRecordClick; it stays null until setMediaList runs.
   */
  private var mediaList: List<TopicMediaModel>? = null

  companion object {
    const val TAG = "TopicRecordViewHolder"
    const val MEDIA_TYPE_KEY = "media_type_key"
    const val MEDIA_ID_LIST_KEY = "media_id_list_key"
    const val CURRENT_VIDE_INDEX_KEY = "current_video_index_key"
    const val MEDIA_LIST_KEY = "meida_list_key"
    const val MEDIA_FEED_TYPE = 1
    const val MEDIA_DETAIL_TYPE = 2
    const val MEDIA_ID_LIST_TYPE = 3
    const val MEDIA_ID_KEY = "media_id_key"
    private const val CARD_DECORATION = 3
    private const val RECYCLEVIEW_MARGIN = 18
    private val viewRation = 1.2072072f
  }

  /**
   * Shows counts below 1000 as they are and larger counts as thousands with one truncated decimal:
   * 999 gives 999, 1234 gives 1.2 and 1999 gives 1.9.
   */
  private fun computeCount(count: Int) {
    Log.d(TAG, "computeCount() count = " + count)
    if (count < 1000) {
      binding.tvCount.text = count.toString()
    } else {
      val number = (count / 1000).toString()
      val postDecimal = (count % 1000 / 100).toString()
      binding.tvCount.text = number + "." + postDecimal
    }
  }

  internal fun onRecordClick(view: View) {
    Log.d(TAG, "onRecordClick()")
    // Keeps only items that have a media object and isEnd false, so the id list can be shorter
    // than mediaList.
    var videoFeedMediaList = ArrayList<FeedMediaModel>()
    mediaList?.let {
      val mediaListn = it;
      for (media in mediaListn) {
        if (media.media != null && !media.isEnd)
          videoFeedMediaList.add(media.media!!)
      }
    }

    var feedIdList = ArrayList<String>()
    if (videoFeedMediaList.size > 0) {
      for (media in videoFeedMediaList) {
        // A missing id becomes "0" so each kept item still takes one slot in the id list.
        val mediaid = media.id ?: "0"
        feedIdList.add(mediaid)
      }
    }
    var videoIndex = currPosition
    Log.d(TAG,"videoIndex = " + videoIndex)
    GAIRouter.build("/gai/login/videofeed/videofeedpage")
      .putExtra(MEDIA_TYPE_KEY, MEDIA_ID_LIST_TYPE)
      .putStringArrayList(MEDIA_ID_LIST_KEY, ArrayList(feedIdList))
      .putExtra(CURRENT_VIDE_INDEX_KEY, videoIndex)
      .putExtra("from", 1)
      .start()
  }

  /**
   * Index sent as the feed's start position; it is open so subclasses can supply another index.
   */
  open val currPosition: Int
    get() = position

  override fun onViewAttachedToWindow() {
    super.onViewAttachedToWindow()
    setViewHolderSize()
  }

  override fun onViewDetachedFromWindow() {
    super.onViewDetachedFromWindow()
  }

  /**
   * Splits the width left after two 21 dp margins into three cards and scales the height by
   * viewRation, truncating. Example: a 1080 px screen where dp2px(21) returns 63 gives (1080 -
   * 126) / 3 = 318 px wide and 383 px high. Nothing changes when the root has no layout params
   * yet, so onViewAttachedToWindow runs this again.
   */
  private fun setViewHolderSize() {
    val screenWidth: Int = ScreenUtils.getScreenWidth()
    val marginDecorationPxWidth: Int = SizeUtils.dp2px(21f)
    Log.d(
      TAG,
      "screenWidth = " + screenWidth.toString() + "  marginDecorationPxWidth = " + marginDecorationPxWidth.toString()
    )
    val cardWidth: Int = (screenWidth - marginDecorationPxWidth * 2) / 3
    val cardHeight = (cardWidth * viewRation).toInt()

    val lp: ViewGroup.LayoutParams? = binding.getRoot().getLayoutParams()
    if (lp != null) {
      Log.d(
        TAG,
        "onViewAttachedToWindow() cardWidth = " + cardWidth + "     cardHeight = " + cardHeight
      )
      lp.width = cardWidth
      lp.height = cardHeight
    }
  }

  open fun setLogo() {
    binding.logo.setImageResource(R.drawable.favoriate)
  }

  fun setMediaList(mediaList: List<TopicMediaModel>) {
    this.mediaList = mediaList
  }

  override fun onBind(data: TopicMediaModel, position: Int) {
    Log.d(TAG, "onBind() position = " + position.toString())
    setViewHolderSize()
    Log.i(TAG, data.media?.coverUrl.toString())
    // Falls back to the play data's cover when the media cover is null or empty; with no media at
    // all the URL is null and the card keeps ic_default_cover.
    var coverUrl = if (data.media?.coverUrl.isNullOrEmpty())
      data.media?.playData?.videoBase?.coverURL
    else data.media?.coverUrl
    val radius = SizeUtils.dp2px(8f).toFloat()
    binding.imgRecord.cornerRadius = radius
    Log.d(
      TAG,
      "onBind() coverUrl = " + data.media?.coverUrl
    )
    Glide.with(binding.imgRecord)
      .load(coverUrl) // Load the image from the URL
      .placeholder(R.drawable.ic_default_cover) // Optional placeholder image
      .error(R.drawable.ic_default_cover) // Optional error image
      .into(binding.imgRecord) // ImageView to load the image into

    binding.imgRecord.doubleClick {
      onRecordClick(it)
    }
    Log.i(TAG, "favoriteCount = " + data.media?.favoriteCount)
    computeCount(data.media?.favoriteCount ?: 0);
    // The first item gets the rank badge and never the most-favorite label.
    if (data.first) {
      binding.tvRankTop.visibility = View.VISIBLE
      binding.tvMostFavoriate.visibility = View.GONE
    } else {
      binding.tvRankTop.visibility = View.GONE
      // tvMostFavoriate shows only for items that are not first, and only when likeTop is
      // above zero.
      if (data.likeTop != null && data.likeTop!! > 0) {
        binding.tvMostFavoriate.visibility = View.VISIBLE
      } else {
        binding.tvMostFavoriate.visibility = View.GONE
      }
    }

    // The picture-type icon shows only for pictures; null media counts as not a picture.
    if (data.media?.mediaType == MEDIA_TYPE_PIC) {
      binding.ivImgType.visibility = View.VISIBLE
    } else {
      binding.ivImgType.visibility = View.GONE
    }

    setLogo()
  }
}
