/*
 * Glide transformation that paints the source through a BitmapShader into a pooled bitmap of the
 * same size, so only the rounded rectangle is filled; an optional Border then strokes the same
 * outline on top. Sizes are in dp and become pixels with the system display density at transform
 * time. The radius and the border's width and color make up the cache key and equality.
 */
package com.allarel.dawn.aigc.base.transformation

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds all four corners (radius in dp) and optionally strokes a border (width in dp) along the
 * rounded edge.
 */
class RoundedCornersTransform(private val radius: Float, private val border: Border? = null) : BitmapTransformation() {

    class Border(val width: Float, val color: Int)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val density = Resources.getSystem().displayMetrics.density
        val width = toTransform.width
        val height = toTransform.height
        /**
         * outWidth and outHeight are not used: the output keeps the source's size.
         */
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        /**
         * With density 3, a radius of 8 dp becomes 24 px.
         */
        val r = radius * density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, r, r, paint)
        border?.let {
            // With density 2, a 1.5 dp border is a 3 px stroke whose outline is inset 1.5 px, so
            // the whole stroke stays inside the bitmap.
            val stroke = it.width * density
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = stroke
                color = it.color
            }
            // The stroke is centred on its path, so the path is inset by half the width.
            rect.inset(stroke / 2, stroke / 2)
            canvas.drawRoundRect(rect, r, r, borderPaint)
        }
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius${border?.width}${border?.color}".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransform && other.radius == radius &&
            other.border?.width == border?.width && other.border?.color == border?.color

    /**
     * Border width is left out of the hash; objects that are equal still get equal hashes.
     */
    override fun hashCode(): Int = ID.hashCode() + radius.hashCode() * 31 + (border?.color ?: 0)

    companion object {
        private const val ID = "com.allarel.dawn.aigc.base.transformation.RoundedCornersTransform"
    }
}
