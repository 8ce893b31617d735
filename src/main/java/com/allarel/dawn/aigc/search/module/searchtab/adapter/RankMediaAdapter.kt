/*
 * Binds a list of feed media items to ranking cards and turns a cover tap into a statistics event
 * plus a jump to the video feed page. onBindViewHolder hands each holder the full list, and onBind
 * stores the item's position in the cover view's tag. The tap handler reads that tag back to find
 * the item and passes the starting index along with every item id. createType picks the chart type
 * reported.
 */
package com.allarel.dawn.aigc.search.module.searchtab.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.commonbusiness.follow.ext.toDescSpan
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.search.databinding.RankMediaItemBinding
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.MEDIA_TYPE_PIC

/**
 * createType is copied into each holder when it is created, so changing it here later affects only
 * holders created afterwards.
 */
class RankMediaAdapter(private val mediaList: List<FeedMediaModel>, var createType: Boolean) :
    RecyclerView.Adapter<RankMediaAdapter.Holder>() {

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.mediaList = mediaList
        holder.onBind(mediaList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            RankMediaItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            createType
        )
    }

    class Holder(val binding: RankMediaItemBinding, var createType: Boolean) :
        BaseViewHolder<FeedMediaModel>(binding.root) {
        /**
         * Lateinit: it must be assigned before a tap reaches the cover listener, and
         * onBindViewHolder does this ahead of onBind.
         */
        lateinit var mediaList: List<FeedMediaModel>

        init {
            binding.coverView.doubleClick { view ->
                val models = arrayListOf<FeedMediaModel>()
                models.addAll(mediaList)
                // All ids go to the feed page so it can start at the tapped one; tapping index 1
                // of a three-item list sends three ids and index 1.
                val videoIdList = mediaList.map { it.id }
                // The tag is the Int position set in onBind; on a view with no tag this cast
                // throws.
                val indexInt = view.tag as Int
                // An index outside the list yields null, so neither statistics nor navigation
                // happen.
                val mediaModel = mediaList.getOrNull(indexInt)

                mediaModel?.let {
                    // True reports the chart as CREATER, false as HOT; the rest of the event is
                    // identical.
                    if (createType) {
                        searchRankVideoClickStatistics(
                            movieId = it.id,
                            movieDes = mediaModel.description,
                            index = indexInt,
                            type = "CREATER"
                        )
                    } else {
                        searchRankVideoClickStatistics(
                            movieId = it.id,
                            movieDes = mediaModel.description,
                            index = indexInt,
                            type = "HOT"
                        )
                    }

                    GAIRouter.build("/gai/login/videofeed/videofeedpage")
                        .putExtra("media_type_key", 3)
                        .putStringArrayList("media_id_list_key", ArrayList(videoIdList))
                        .putExtra("current_video_index_key", view.tag as Int)
                        .start()
                }
            }
        }

        /**
         * Fills a TargetExtParam with the item id, description, position as a string and chart
         * type, then reports a search-result event targeting the item id, typed VIDEO.
         */
        private fun searchRankVideoClickStatistics(
            movieId: String?,
            movieDes: String?,
            index: Int,
            type: String
        ) {
            val param = TargetExtParam()
            param.work_id = movieId
            param.wordDes = movieDes
            param.searchPosition = index.toString()
            param.chart_type = type
            val statisticParams = param.buildParam()
            StatisticsUtil.statistics(
                "123494",
                "SEARCH_RESULT",
                StatisticsConstant.ActionType.SEARCH.value,
                movieId,
                "VIDEO",
                statisticParams
            )
        }

        override fun onBind(data: FeedMediaModel, position: Int) {
            binding.picTypeLabel.visibility =
                if (data.mediaType == MEDIA_TYPE_PIC) View.VISIBLE else View.GONE
            // Only the first card, position 0, shows the hot badge.
            binding.praiseHotView.visibility = if (position == 0) View.VISIBLE else View.GONE

            binding.coverView.load(data.correctedCover())

            // toString drops any styling from the span, so only its plain text is shown.
            val authorAndDescText = data.toDescSpan()
            binding.titleView.text = authorAndDescText.toString()

            binding.authorImgView.load(data.author?.imgUrl, R.drawable.ic_default_head)
            binding.authorNameView.text = data.author?.nickname

            // A null favorite flag counts as not praised; these icons come from this module's R,
            // not the shared one.
            binding.praiseImgView.setImageResource(
                if (data.favorite == true) com.allarel.dawn.aigc.search.R.drawable.icon_praised
                else com.allarel.dawn.aigc.search.R.drawable.icon_praise
            )
            binding.praiseCountView.text = data.favoriteCount.format()

            // The cover tap handler reads this to know which item is currently bound.
            binding.coverView.tag = position
        }
    }

}
