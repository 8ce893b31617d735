/*
 * Binds one daily image cell. It loads the URL at the cell's position from the list the adapter
 * shares with every holder, drawing it with rounded corners and a thin border.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.transformation.RoundedCornersTransform
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.loadImgTransformation
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.scene.square.databinding.SqDailyImageItemBinding
import com.allarel.dawn.aigc.square.Image

class DailyImgHolder(
    private val binding: SqDailyImageItemBinding,
    private val imageList:ArrayList<String>,
    private val onItemClickListener: DailyImageAdapter.onImageClickListener?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click handler is set again on each bind, so it reports the position of the latest bind,
     * not the first one.
     */
    fun bind(image: Image, position: Int) {
        binding.ivDaily.loadImgTransformation(imageList[position], transformation = RoundedCornersTransform(radius = 4f, border = RoundedCornersTransform.Border(1f, getColor(R.color.color_222222))))

        // 设置点击监听
        binding.ivDaily.doubleClick {
            // 调用接口回调方法
            onItemClickListener?.onImageClick(position, imageList)
        }
    }
}
