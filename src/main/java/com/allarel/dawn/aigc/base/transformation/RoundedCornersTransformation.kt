/*
 * A Glide bitmap transformation that rounds an image's corners with one fixed radius. transform
 * takes a same-size ARGB_8888 bitmap from Glide's pool and paints the source onto it through a
 * BitmapShader as a single anti-aliased rounded rectangle. equals and hashCode depend only on the
 * radius.
 */
package com.allarel.dawn.aigc.base.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class RoundedCornersTransformation(private val radius: Float) : BitmapTransformation() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals this one.
        if (RoundedCornersTransformation::class.java != other?.javaClass) return false

        other as RoundedCornersTransformation

        if (radius != other.radius) return false

        return true
    }

    override fun hashCode(): Int {
        return radius.hashCode()
    }


    /**
     * The result keeps the source size and ignores outWidth and outHeight; for example, a 200x100
     * source with radius 16 gives a 200x100 bitmap whose corners curve over 16 pixels.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // 创建一个和原图一样大的Bitmap
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)

        // 在该Bitmap上创建Canvas
        val canvas = Canvas(bitmap)

        // 创建Paint并设置图片着色器
        val paint = Paint()
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        // 画圆角矩形
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)

        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }

}
