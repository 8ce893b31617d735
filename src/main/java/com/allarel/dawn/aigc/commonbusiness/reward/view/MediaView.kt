/*
 * Sizes and loads one media item's image from the screen width and the item's width and height,
 * and shows a video marker when genreType equals the video type. setData stores the ImageInfo for
 * the double-click handler. It then either shows a placeholder when a size is missing, or resizes
 * imgView and loads the url through Glide.
 */
package com.allarel.dawn.aigc.commonbusiness.reward.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.commonbusiness.R
import com.allarel.dawn.aigc.commonbusiness.databinding.MediaViewBinding
import com.allarel.dawn.aigc.reward.ImageInfo

/**
 * 大瓜的媒体(图文、视频)
 */
class MediaView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    RelativeLayout(context!!, attrs) {

    companion object {
        private const val TAG = "MediaView"
        private const val PICTURE_TYPE: Int = 2 //图文
        private const val VIDEO_TYPE = 3 //视频
    }

    private val binding: MediaViewBinding
    /**
     * Stays null until setData runs, so earlier double clicks notify nobody.
     */
    private var imageInfo: ImageInfo? = null //当前数据
    /**
     * Called with the stored item's videoId, or an empty string when that is null.
     */
    var listener: ((String) -> Unit)? = null

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.media_view, this, true)
        binding = MediaViewBinding.bind(rootView)
        binding.root.doubleClick {
            //存在当前数据主动通知
            imageInfo?.let { info ->
                listener?.invoke(info.videoId ?: "")
            }
        }
    }

    fun setData(imageInfo: ImageInfo) {
        this.imageInfo = imageInfo
        // A null size counts as 0, which sends the item down the placeholder branch below.
        val width = imageInfo.width ?: 0
        val height = imageInfo.height ?: 0
        // Returning here skips image loading; the placeholder is shown and the video marker follows
        // this item.
        if (width == 0 || height == 0) {
            //如果宽高不正确,没法展示
            Glide.with(this).clear(binding.imgView)
            // Set after the Glide clear so that a load still pending from earlier data cannot
            // replace this placeholder.
            binding.imgView.setImageResource(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder_un_square)
            binding.imgVideo.visibility = if (imageInfo.genreType == VIDEO_TYPE) View.VISIBLE else View.GONE
            return
        }
        val screenWidth = ScreenUtil.getScreenWidth()
        val layoutParams: ViewGroup.LayoutParams? = binding.imgView.layoutParams
        if (layoutParams != null) {
            //比例结果
            var imgWidth: Int
            var imgHeight: Int
            //长大于宽
            if (height >= width) {
                // The cut-off is 646/260 ≈ 2.48. On a 750px screen a 100×200 image (ratio 2) gets
                // imgWidth 646 and imgHeight 323.
                if ((height.toFloat() / width.toFloat()) <= (646f / 260f)) {
                    //当手机屏幕宽然后高按图片的宽高换算(适中的图片)
                    imgWidth = (screenWidth * (646f / 750f)).toInt()
                    imgHeight = (imgWidth * width.toFloat() / height.toFloat()).toInt()
                } else {
                    //当手机屏幕宽然后高度给定固定值 646 * 260(过高的图片,限制后)
                    imgWidth = (screenWidth * (646f / 750f)).toInt()
                    // A taller image, such as 100×300 (ratio 3), gets fixed values of 646 and 260
                    // on a 750px screen.
                    imgHeight = (screenWidth * (260f / 750f)).toInt()
                }
            } else {
                //宽除以高反过来来借
                if ((height.toFloat() / width.toFloat()) >= (260f / 686f)) {
                    //视频比较宽手机按照高度来适应(适中)
                    imgHeight = (screenWidth * (686f / 750f)).toInt()
                    imgWidth = (imgHeight * height.toFloat() / width.toFloat()).toInt()
                } else {
                    //视频比较宽手机按照高度来适应
                    imgWidth = (screenWidth * (260f / 750f)).toInt()
                    imgHeight = (screenWidth * (686f / 750f)).toInt()
                }
            }
            // The two values are applied crosswise: a 100×200 image ends 323 wide and 646 tall,
            // and a 200×100 image ends 686 wide and 343 tall.
            layoutParams.width = imgHeight
            layoutParams.height = imgWidth
            requestLayout()
        }
        // This runs even when layoutParams is null, and then keeps imgView's current size.
        Glide.with(this)
            .load(imageInfo.url)
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder_un_square)
            .error(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder_un_square)
            .into(binding.imgView)
        //判断是不是视频
        binding.imgVideo.visibility = if (imageInfo.genreType == VIDEO_TYPE) View.VISIBLE else View.GONE
    }
}
