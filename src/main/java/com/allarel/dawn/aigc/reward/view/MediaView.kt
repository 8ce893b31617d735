/*
 * Shows one image from an ImageInfo, sized from its width and height against the screen width,
 * with a play marker for video items, and passes the item's videoId to listener from the root's
 * doubleClick handler. Nothing is shown or reported until setData has stored an item.
 */
package com.allarel.dawn.aigc.reward.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.reward.ImageInfo
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.MediaViewBinding

class MediaView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?=null):RelativeLayout(context!!, attrs) {
    companion object{
        private const val TAG = "MediaView"
        private const val PICTURE_TYPE = 2
        private const val VIDEO_TYPE = 3
    }
    private lateinit var binding: MediaViewBinding
    /**
     * Set by setData. While it is null the doubleClick handler does nothing; otherwise the handler
     * passes videoId, or an empty string when there is none.
     */
    private var imageInfo: ImageInfo?=null
    var listener:((String)->Unit)?=null
    init {
        init()
    }
    private fun init(){
        LayoutInflater.from(context).inflate(R.layout.media_view,this,true)
        binding = MediaViewBinding.bind(this)
        binding.root.doubleClick {
            imageInfo?.let { imageInfo ->
                listener?.invoke(imageInfo.videoId ?: "")
            }
        }
    }
    /**
     * With width or height missing or zero, only imageInfo is stored, and nothing is resized,
     * loaded or toggled.
     */
    fun setData(imageInfo: ImageInfo){
        this.imageInfo = imageInfo
        val width = imageInfo.width ?: 0
        val height = imageInfo.height?:0
        if (width != 0 && height != 0) {
            val screenWidth = ScreenUtil.getScreenWidth()
            val layoutParams = binding.imgView.layoutParams
            if(layoutParams!=null){
                // Size relative to the screen width, with fixed bounds for extreme aspect ratios
                val imgWidth:Int
                val imgHeight:Int
                if(height>=width){
                    // Example with a 1000 px screen: a 600x900 image (ratio 1.5) gets height 861
                    // and width 861*600/900 = 574, while a 300x900 image (ratio 3) gets the fixed
                    // box of 346 wide and 861 tall.
                    if(height.toFloat()/width.toFloat()<=2.4846153f){
                        imgHeight = (screenWidth*0.8613333f).toInt()
                        imgWidth = (imgHeight*width.toFloat()/height.toFloat()).toInt()
                    }else{
                        imgHeight = (screenWidth*0.8613333f).toInt()
                        imgWidth = (screenWidth*0.34666666f).toInt()
                    }
                }else{
                    // Example with a 1000 px screen: 1600x900 (ratio 0.5625) gets width 914 and
                    // height 914*900/1600 = 514, while 3000x900 (ratio 0.3) gets the fixed box of
                    // 914 wide and 346 tall.
                    if(height.toFloat()/width.toFloat()>=0.37900874f){
                        imgWidth = (screenWidth*0.91466665f).toInt()
                        imgHeight = (imgWidth*height.toFloat()/width.toFloat()).toInt()
                    }else{
                        imgHeight = (screenWidth*0.34666666f).toInt()
                        imgWidth = (screenWidth*0.91466665f).toInt()
                    }
                }
                layoutParams.width = imgWidth
                layoutParams.height = imgHeight
                requestLayout()
            }
            // Loads even when layoutParams is null, and the same placeholder covers both loading
            // and failure.
            Glide.with(this).load(imageInfo.url)
                .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder_un_square)
                .error(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder_un_square)
                .into(binding.imgView)
            // Any genreType other than VIDEO_TYPE, null included, hides the marker.
            binding.imgVideo.visibility = if(imageInfo.genreType == VIDEO_TYPE){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }
}
