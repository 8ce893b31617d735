/*
 * A horizontally scrolling view shows two topic rankings side by side: a hot list and a newest
 * list. Each has "more" and "all" buttons that open the topic list page on tab 0 or 1. The view
 * starts hidden, and setData decides what is visible. It then fills each list through setRankView,
 * which inflates one row per topic, up to RANK_SIZE rows. A row click logs a statistics event with
 * the topic id, name and rank, then opens that topic's detail page.
 */
package com.allarel.dawn.aigc.search.module.defautword

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.search.R
import com.allarel.dawn.aigc.search.bean.RankInfo
import com.allarel.dawn.aigc.search.databinding.SearchRankBinding
import com.allarel.dawn.aigc.search.databinding.SearchRankListItemBinding
import com.allarel.dawn.aigc.topic.Topic
import com.allarel.dawn.aigc.base.R as BR

/**
 * 展示的榜单数量
 */
private const val RANK_SIZE = 21

class SearchRank @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {
	
	private val inflater = LayoutInflater.from(context)
	
	private val paddingEdge = 15.getDp()
	
	/**
	 * Passing this as the parent attaches the inflated ranking layout straight into the scroll
	 * view.
	 */
	private val binding = SearchRankBinding.inflate(LayoutInflater.from(context), this)
	
	init {
		
		setPadding(paddingEdge, 28.getDp(), paddingEdge, 0)
		// Lets the rows draw into the side padding while scrolling, so the 15dp edge only offsets
		// the resting position.
		clipToPadding = false
		overScrollMode = OVER_SCROLL_NEVER
		
		// selectPosition 0 is used for every hot-list button and 1 for every create-list button.
		binding.hotRank.allRankView.doubleClick {
			searchClickRankMoreAndAllGuessStatistics("123491")
			GAIRouter.build("/gai/topic/list_page").putExtra("selectPosition", 0)
				.putExtra("jump_source", "SEARCH_SEE_ALL_RANK").start()
		}
		
		binding.createRank.allRankView.doubleClick {
			searchClickRankMoreAndAllGuessStatistics("123492")
			GAIRouter.build("/gai/topic/list_page")
				.putExtra("jump_source", "SEARCH_SEE_ALL_RANK")
				.putExtra("selectPosition", 1).start()
		}
		
		binding.hotRank.moreView.doubleClick {
			searchClickRankMoreAndAllGuessStatistics("123489")
			GAIRouter.build("/gai/topic/list_page")
				.putExtra("jump_source", "SEARCH_SEE_MORE_RANK")
				.putExtra("selectPosition", 0).start()
		}
		
		binding.createRank.moreView.doubleClick {
			searchClickRankMoreAndAllGuessStatistics("123490")
			GAIRouter.build("/gai/topic/list_page")
				.putExtra("jump_source", "SEARCH_SEE_MORE_RANK")
				.putExtra("selectPosition", 1).start()
		}
		
		binding.hotRank.rankNameView.setText(BR.string.GAISearch_RankingResultVC_hot)
		
		binding.createRank.rankNameView.setText(BR.string.GAISearch_RankingResultVC_create)
		
		binding.hotRank.rankImgView.setImageResource(R.drawable.icon_search_rank_hot)
		
		binding.createRank.rankImgView.setImageResource(R.drawable.icon_search_rank_create)
		
		// Hidden until setData receives two non-empty lists.
		visibility = GONE
	}
	
	fun setData(rank: RankInfo) {
		
		val isHotEmpty = rank.hotList.isEmpty()
		val isCreatedEmpty = rank.createList.isEmpty()
		
		// The whole view is shown only when both lists have items; one empty list hides
		// everything.
		visibility = if (isHotEmpty || isCreatedEmpty) {
			GONE
		} else {
			VISIBLE
		}
		
		binding.hotRank.root.visibility = if (isHotEmpty) {
			GONE
		} else {
			VISIBLE
		}
		
		binding.createRank.root.visibility = if (isCreatedEmpty) {
			GONE
		} else {
			VISIBLE
		}
		
		// The sort type only picks the click event id: hot rows log "123487", newest rows log
		// "123488".
		setRankView(binding.hotRank.listView, rank.hotList, HOT_SORT_TYPE)
		
		setRankView(binding.createRank.listView, rank.createList, NEWEST_SORT_TYPE)
	}
	
	/**
	 * 跳转榜单和查看全部榜单按钮点击
	 */
	private fun searchClickRankMoreAndAllGuessStatistics(id: String) {
		// No topic fields are set here, so only the empty extension parameters are sent.
		val param = TargetExtParam().buildParam()
		StatisticsUtil.statistics(
			id,
			"SEARCH",
			StatisticsConstant.ActionType.SEARCH.value,
			tagertId = "",
			tagertType = "",
			tagertExt = param
		)
	}
	
	/**
	 * 榜单点击
	 */
	private fun searchClickRankStatistics(
		topicId: String, topicName: String, chartPosition: String, id: String
	) {
		val param = TargetExtParam()
		param.topic = topicName
		param.chart_position = chartPosition
		StatisticsUtil.statistics(
			id,
			"SEARCH",
			StatisticsConstant.ActionType.SEARCH.value,
			tagertId = topicId,
			tagertType = "",
			tagertExt = param.buildParam()
		)
	}
	
	/**
	 * 设置榜单展示
	 */
	@SuppressLint("SetTextI18n")
	private fun setRankView(list: LinearLayout, data: List<Topic>, rankType: Int) {
		
		// Clearing first makes repeated setData calls replace the rows instead of appending to
		// them.
		list.removeAllViews()
		
		for (index in data.indices) {
			
			// The view is inflated against this for layout params but not attached; it is added to
			// list below.
			val binding = SearchRankListItemBinding.inflate(inflater, this, false)
			
			val head = data[index].head
			val topNo = data[index].topNo
			
			binding.nameView.text = data[index].topicName
			binding.numView.text = data[index].hotScore.format()
			
			// Pinned rows show the pin icon; INVISIBLE keeps the rank slot's width so names stay
			// aligned.
			if (head) {
				binding.positionView.visibility = INVISIBLE
				binding.indexImgView.visibility = INVISIBLE
				binding.pinImgView.visibility = VISIBLE
			} else {
				when {
					// topNo 1 and 2 get their own images; any other value up to 3 gets the third
					// image, including 0 or negatives.
					topNo <= 3 -> {
						binding.pinImgView.visibility = GONE
						binding.positionView.visibility = INVISIBLE
						binding.indexImgView.visibility = VISIBLE
						
						binding.indexImgView.setImageResource(
							when (topNo) {
								1 -> R.drawable.search_rank_first
								2 -> R.drawable.search_rank_second
								else -> R.drawable.search_rank_third
							}
						)
					}
					
					else -> {
						binding.pinImgView.visibility = GONE
						binding.indexImgView.visibility = INVISIBLE
						binding.positionView.visibility = VISIBLE
						// For example, topNo 7 shows the text "7".
						binding.positionView.text = topNo.toString()
					}
				}
			}
			
			binding.tagView.visibility =
				if (data[index].hot || data[index].new) {
					VISIBLE
				} else {
					GONE
				}
			
			// When both hot and new are set, the hot tag wins.
			if (data[index].hot) {
				binding.tagView.setImageResource(R.drawable.search_tag_hot)
			} else if (data[index].new) {
				binding.tagView.setImageResource(R.drawable.search_tag_new)
			}
			
			list.addView(binding.root)
			
			// The listener captures index, so each row reports its own topic and rank.
			binding.root.doubleClick {
				when (rankType) {
					HOT_SORT_TYPE -> {
						searchClickRankStatistics(
							data[index].id, data[index].topicName, data[index].topNo.toString(), "123487"
						)
					}
					
					NEWEST_SORT_TYPE -> {
						searchClickRankStatistics(
							data[index].id, data[index].topicName, data[index].topNo.toString(), "123488"
						)
					}
				}
				// String.toInt throws NumberFormatException if the id is not a decimal integer.
				GAIRouter.build("/gai/topic/detail_page")
					.putExtra("topic_id_key", data[index].id.toInt()).start()
			}
			
			// 最多展示 RANK_SIZE 条
			if (index >= RANK_SIZE - 1) {
				// With RANK_SIZE 21, the loop stops after index 20, so at most 21 rows appear.
				break
			}
		}
	}
	
	companion object {
		/**
		 * Passed to setRankView only to choose the statistics event id.
		 */
		const val HOT_SORT_TYPE = 0
		const val NEWEST_SORT_TYPE = 1
	}
}
