package com.allarel.dawn.aigc.base.utils

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.allarel.dawn.aigc.base.transformation.RoundedCornersTransformationNew
import com.bumptech.glide.Glide

object ImageLoadUtils {

    /** 按 [roundDp] dp 圆角（[cornerType] 指定哪些角）加载 */
    @JvmStatic
    fun loadRoundImage(
        imageView: ImageView,
        url: String?,
        roundDp: Float,
        cornerType: RoundedCornersTransformationNew.CornerType,
        @DrawableRes placeholder: Int? = null
    ) = imageView.loadImg(url, roundDp, cornerType, placeholder)

    @JvmStatic
    fun loadBitmap(imageView: ImageView, bitmap: Bitmap?) {
        Glide.with(imageView.context).load(bitmap).into(imageView)
    }
}
