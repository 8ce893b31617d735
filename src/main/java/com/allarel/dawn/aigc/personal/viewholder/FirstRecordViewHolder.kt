/*
 * Shows up to three media cards in one row: the first from the bound item, the second and third
 * from indexes 1 and 2 of the list passed to setMediaList. Each card gets a Glide cover with the
 * logo as placeholder and error image, a shortened favorite count and a type badge. setMediaList
 * must run before onBind for cards two and three to fill, and before any tap, since onRecordClick
 * reads the list with !!. A tap opens the video feed route at that card's index, then raises that
 * card's favorite count locally and refreshes the adapter.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.adapter.PrivacyRecordAdapter
import com.allarel.dawn.aigc.personal.databinding.FirstWorkViewHolderBinding
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

class FirstRecordViewHolder(val binding: FirstWorkViewHolderBinding, val adapter: PrivacyRecordAdapter) : BaseViewHolder<FeedMediaModel>(binding.root) {
    /**
     * Stored as the reference passed in, so the increment in onRecordClick changes the caller's
     * items; null until setMediaList runs.
     */
    private var mediaList : MutableList<FeedMediaModel>? = null

    companion object{
        private const val TAG = "FirstRecordViewHolder"
        private const val CARD_DECORATION = 3f
        private const val RECYCLEVIEW_MARGIN = 18f
        private val viewRation = 1.2522522f
        private const val INDEX_1 = 0
        private const val INDEX_2 = 1
        private const val INDEX_3 = 2
    }

    /**
     * Counts under 1000 print as they are; larger ones print the thousands, a dot and the
     * truncated hundreds digit, so 12345 gives "12.3" and 1050 gives "1.0".
     */
    private fun computeCount(tv: TextView, count: Int) {
        Log.d("RecordViewHolder", "computeCount() count = $count")
        tv.text = if (count < 1000) count.toString() else (count / 1000).toString() + "." + (count % 1000 / 100).toString()
    }

    /**
     * Fills the first card; an empty or null coverUrl falls back to a fixed URL, and a null
     * favoriteCount shows as 0.
     */
    private fun loadItem1(data:FeedMediaModel){
        val path = if(TextUtils.isEmpty(data.coverUrl)) "https://cdn.example/media/210/9/0.jpg?Expires=1713075485&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&x-oss-process=image%2Fquality%2Cq_50" else data.coverUrl

        Glide.with(binding.imgRecord1)
            .load(path)
            .placeholder(R.drawable.logo)
            .error(R.drawable.logo)
            .into(binding.imgRecord1)
        computeCount(binding.tvCount1, data.favoriteCount?:0)
        binding.ivGradientFirst.visibility = View.VISIBLE

        // Type 101 shows the badge and every other value hides it, so a reused view never keeps a
        // stale badge.
        if(data.mediaType == 101){
            binding.ivImgTypeFirst.visibility = View.VISIBLE
        }else{
            binding.ivImgTypeFirst.visibility = View.GONE
        }
    }

    /**
     * Same steps as loadItem1, applied to the second card's views.
     */
    private fun loadItem2(data:FeedMediaModel){
        val path = if(TextUtils.isEmpty(data.coverUrl)) "https://cdn.example/media/210/9/0.jpg?Expires=1713075485&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&x-oss-process=image%2Fquality%2Cq_50" else data.coverUrl

        Glide.with(binding.imgRecord2)
            .load(path)
            .placeholder(R.drawable.logo)
            .error(R.drawable.logo)
            .into(binding.imgRecord2)
        computeCount(binding.tvCount2, data.favoriteCount?:0)
        binding.ivGradientTwo.visibility = View.VISIBLE

        if(data.mediaType == 101){
            binding.ivImgTypeSecond.visibility = View.VISIBLE
        }else{
            binding.ivImgTypeSecond.visibility = View.GONE
        }
    }

    /**
     * Same steps as loadItem1, applied to the third card's views.
     */
    private fun loadItem3(data:FeedMediaModel){
        val path = if(TextUtils.isEmpty(data.coverUrl)) "https://cdn.example/media/210/9/0.jpg?Expires=1713075485&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&x-oss-process=image%2Fquality%2Cq_50" else data.coverUrl

        Glide.with(binding.imgRecord3)
            .load(path)
            .placeholder(R.drawable.logo)
            .error(R.drawable.logo)
            .into(binding.imgRecord3)
        computeCount(binding.tvCount3, data.favoriteCount?:0)
        binding.ivGradientThree.visibility = View.VISIBLE

        if(data.mediaType == 101){
            binding.ivImgTypeThird.visibility = View.VISIBLE
        }else{
            binding.ivImgTypeThird.visibility = View.GONE
        }
    }

    /**
     * Maps the tapped view id to a card index; any id other than the first two images counts as
     * the third.
     */
    private fun onRecordClick(v:View){
        Log.d("RecordViewHolder", "onRecordClick()")
        val index = if(v.id == com.allarel.dawn.aigc.personal.R.id.img_record1){
            INDEX_1
        }else if(v.id == com.allarel.dawn.aigc.personal.R.id.img_record2){
            INDEX_2
        }else{
            INDEX_3
        }
        // Ignores a tap on a card with no backing item, e.g. the third image when the list has two
        // entries.
        if (index >= mediaList!!.size) return
        val dataList = mediaList!!.toMutableList()
        // The routed list is a copy with a trailing isEnd entry removed unless it is the only
        // entry, so the feed gets only real items while mediaList keeps its marker.
        if (dataList.size > 1 && dataList[dataList.size - 1].isEnd == true) {
            dataList.removeAt(dataList.size - 1)
        }
        GAIRouter.build("/gai/login/videofeed/videofeedpage")
            .putExtra("media_type_key", 1)
            .putParcelableArrayList("meida_list_key", ArrayList(dataList))
            .putExtra("current_video_index_key", index)
            .start()

        // The increment runs after start() and only when a count exists; notifyDataSetChanged
        // rebinds every row so the new count shows.
        if(mediaList!![index].favoriteCount != null){
            mediaList!![index].favoriteCount = mediaList!![index].favoriteCount!! + 1
            adapter.notifyDataSetChanged()
        }
    }

    private fun setViewHolderSize() {
        // Posted so it runs after layout, when the root's width is known; before that the width
        // may still be 0.
        binding.root.post(Runnable {
            val width = binding.root.width
            // width / 3 is integer division before the float math, so a 1000 px root uses 333
            // here; the height is two thirds of the width scaled by viewRation.
            val height = width / 3 * viewRation * 2// 调整高度比例
            binding.root.layoutParams.height = height.toInt()
        })
    }

    fun setMediaList(mediaList:MutableList<FeedMediaModel>){
        this.mediaList = mediaList
    }

    /**
     * Sets up all three click handlers on every bind; cards two and three are filled only when
     * mediaList has more than one and more than two entries, and are otherwise left untouched.
     */
    override fun onBind(data: FeedMediaModel, position: Int) {
        setViewHolderSize()
        loadItem1(data)
        binding.imgRecord1.doubleClick {
            onRecordClick(it)
        }
        binding.imgRecord2.doubleClick {
            onRecordClick(it)
        }
        binding.imgRecord3.doubleClick {
            onRecordClick(it)
        }
        mediaList?.also {
            if(it.size > 1){
                loadItem2(it[INDEX_2])
            }

            if(it.size > 2){
                loadItem3(it[INDEX_3])
            }
        }
    }
}
