/*
 * Shows a search-result image, sized in one of two ways. setData first cancels any earlier load,
 * then either sizes the view from a caller-given Size and loads with center-crop, or loads through
 * a Glide CustomTarget whose callbacks hand the drawable to operateImage. operateImage derives the
 * view's width, height and image matrix from the drawable's own dimensions, so on that path the
 * size is known only once the load returns.
 */
package com.allarel.dawn.aigc.search.viewholder

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.allarel.dawn.aigc.base.utilcode.util.ScreenUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.search.R
import com.allarel.dawn.aigc.videofeed.controller.module.bean.invalid
import com.google.android.material.imageview.ShapeableImageView

private const val TAG = "MediaImgView"

 internal val VERTICAL_WIDTH = getDp(240)

 /**
  * Full screen width minus the list padding on both sides, read once when these top-level values
  * are first initialized.
  */
 internal val HOR_WIDTH = ScreenUtils.getAppScreenWidth() -  getDimen(R.dimen.media_list_padding) * 2

class MediaImgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ShapeableImageView(context, attrs, defStyle) {

    /**
     * Holds the matrix-path Glide target so the next setData can cancel it before a recycled row
     * starts a new load.
     */
    private var target: CustomTarget<Drawable>? = null




    /**
     * Chooses the box from the drawable's intrinsic size: portrait or square images get
     * VERTICAL_WIDTH wide, landscape images get HOR_WIDTH wide, and very wide ones get a capped
     * height with the image centred vertically.
     */
    private  fun operateImage(resource:Drawable) {
        val w = resource.intrinsicWidth.toFloat()
        val h = resource.intrinsicHeight.toFloat()
        Logger.d(TAG, "operateImage:drawable w=$w, h=$h")
        if (w <= 0 || h <= 0) {
            Logger.e(TAG, "operateImage:drawable size invalid")
            return
        }

        var factorH = h
        var factorW = w
        val m: Matrix = Matrix()
        // Example, assuming VERTICAL_WIDTH is 720px: a 300x600 image gives scale 2.4 and a
        // 720x1440 view.
        if (w <= h) {
            // ImageView等比缩放后宽高
            val scale = VERTICAL_WIDTH / w
            factorH = scale * h
            factorW = VERTICAL_WIDTH.toFloat()
            m.setScale(scale, scale)
        } else {
            val ratio = w / h
            // Example, assuming HOR_WIDTH is 1000px: a 400x300 image (ratio 1.33) gives scale 2.5
            // and a 1000x750 view.
            if (ratio < 1.78f) {
                // ImageView等比缩放后宽高
                val scale = HOR_WIDTH / w
                factorW = HOR_WIDTH.toFloat()
                factorH = scale * h
                m.setScale(scale, scale)
            } else {
                // Example, assuming HOR_WIDTH is 1000px: a 900x300 image (ratio 3) gets a box of
                // 1000x561; the scaled image is about 333 tall, so it is shifted down by about 114
                // to sit in the middle.
                factorH = HOR_WIDTH.toFloat() / 1.78f
                factorW = HOR_WIDTH.toFloat()
                // ImageView等比缩放后宽高
                val scale = HOR_WIDTH / w
                m.postScale(scale, scale)
                m.postTranslate(0f, (factorH - HOR_WIDTH / ratio)/2)
            }
        }
        // The matrix only takes effect because setData set scaleType to MATRIX before this load.
        imageMatrix = m
        layoutParams.width = factorW.toInt()
        layoutParams.height = factorH.toInt()
        setImageDrawable(resource)
    }

    fun setData(url: String, size: Size?) {
        // This branch sizes the view from the given size at HOR_WIDTH wide and center-crops the
        // image. Sizes that fail the validity check take the matrix path instead.
        target?.let { Glide.with(context).clear(it) }
        target = null
        // Also drops any request made through the load extension on this view, so a late result
        // from the other path cannot replace this one.
        Glide.with(context).clear(this)
        if (size != null && !size.invalid()) {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams.width = HOR_WIDTH
            // Example: a 1920x1080 size with HOR_WIDTH of 1000 gives a height of 562.
            layoutParams.height = ((HOR_WIDTH.toFloat() * size.height) / size.width).toInt()
            load(url)
        } else {
            scaleType = ImageView.ScaleType.MATRIX
            // The override makes Glide decode at a size bounded by VERTICAL_WIDTH instead of the
            // view's size, which is not yet known on this path.
            target = Glide.with(context)
                .load(url)
                .override(VERTICAL_WIDTH, VERTICAL_WIDTH)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        operateImage(resource)
                    }

                    // A cleared load's drawable may be recycled, so the view lets go of it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        setImageDrawable(placeholder)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // With no error drawable this callback does nothing, so the view keeps
                        // whatever it was showing.
                        if (errorDrawable != null) {
                            operateImage(errorDrawable)
                        }
                    }

                })
        }
    }
}
