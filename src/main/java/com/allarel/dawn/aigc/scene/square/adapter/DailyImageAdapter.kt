package com.allarel.dawn.aigc.scene.square.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.scene.square.databinding.SqDailyImageItemBinding
import com.allarel.dawn.aigc.square.Image

class DailyImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickListener: onImageClickListener? = null
    private val images = mutableListOf<Image>()
    val list: List<Image> get() = images
    /**
     * One URL per image in the same order; a null resize result becomes an empty string so indexes
     * stay aligned with images. Every holder shares this one list, which setData refills.
     */
    private val imageList = ArrayList<String>()
    private fun getImageList(): ArrayList<String>{
        imageList.clear()
        images.forEach { image ->
            imageList.add(AppUtil.getResizeImageUrl(image.imageUrl,1000,90)?:"")
        }
        return imageList
    }
    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DailyImgHolder -> holder.bind(images[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder shares the adapter's URL list, so a later setData reaches it; the listener is
        // kept as it is at creation, so a later setOnImageClickListener does not reach it.
        return DailyImgHolder(
            SqDailyImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            imageList,onItemClickListener
        )

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(stories: List<Image>) {
        images.clear()
        images.addAll(stories)
        getImageList()
        notifyDataSetChanged()
    }

    fun setOnImageClickListener(onItemClickListener: onImageClickListener) {
        this.onItemClickListener = onItemClickListener
    }
    interface onImageClickListener {
        fun onImageClick(position: Int,imageList:ArrayList<String>)
    }
}
