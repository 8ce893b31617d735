package com.allarel.dawn.aigc.aichat.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi

object BlurUtils {

    /**
     * 对视图应用模糊效果（兼容所有 Android 版本）
     * @param context 上下文
     * @param view 需要模糊的视图
     * @param radius 模糊半径（0~25）
     */
    fun applyBlur(context: Context, view: View, radius: Float = BLUR_RADIUS) {
        // Any failure on either path, such as a zero-sized view or an out-of-range radius, is
        // caught and printed, so the view is simply left unblurred.
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12+ 使用原生模糊效果
                applyModernBlur(view, radius)
            } else {
                // Android 11 及以下使用兼容方案
                applyLegacyBlur(context, view, radius)
            }
        }.onFailure(Throwable::printStackTrace)
    }

    /**
     * 移除视图的模糊效果
     * @param view 已应用模糊的视图
     */
    fun removeBlur(view: View) {
        // On Android 12+ clearing the render effect is enough. The older path instead has to undo
        // the extra layer inserted into the parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            view.setRenderEffect(null)
        } else {
            // 兼容方案：移除之前添加的模糊层
            (view.parent as? ViewGroup)?.let { parent ->
                val childIndex = parent.indexOfChild(view)
                // The blur layer sits just after the view. -1 (not a child) and a view with
                // nothing after it are skipped.
                if (childIndex >= 0 && childIndex + 1 < parent.childCount) {
                    parent.removeViewAt(childIndex + 1) // 移除模糊层
                }
            }
        }
    }

    // ------------------- 内部实现 -------------------

    /**
     * Android 12+ 原生模糊实现
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun applyModernBlur(view: View, radius: Float) {
        val blurEffect = RenderEffect.createBlurEffect(
            radius,
            radius,
            Shader.TileMode.DECAL
        )
        view.setRenderEffect(blurEffect)
    }

    /**
     * Android 11 及以下版本兼容方案
     */
    private fun applyLegacyBlur(context: Context, view: View, radius: Float) {
        // 1. 捕获视图截图
        val bitmap = createBitmapFromView(view)

        // 2. 高斯模糊处理
        val blurredBitmap = blurBitmap(context, bitmap, radius)

        // 3. 创建模糊层并覆盖原视图
        val blurView = ImageView(context).apply {
            setImageBitmap(blurredBitmap)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // 4. 将模糊层添加到视图树
        (view.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(view)
            // The view is removed and re-added at its old index, then the blur layer is added
            // at `index + 1` with the view's size, drawn on top. `removeBlur` relies on this order.
            parent.removeView(view)
            parent.addView(view, index) // 先添加原视图
            parent.addView(blurView, index + 1, ViewGroup.LayoutParams(view.width, view.height)) // 再添加模糊层
        }
    }

    // ------------------- 工具方法 -------------------

    private fun createBitmapFromView(view: View): Bitmap {
        // A view that has not been laid out has zero width or height, and bitmap creation then
        // throws.
        return Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        ).apply {
            Canvas(this).also { canvas ->
                view.draw(canvas)
            }
        }
    }

    /**
     * 使用 RenderScript 进行高斯模糊（兼容旧版本）
     */
    private fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float): Bitmap {
        // The bitmap is downscaled before blurring so the blur works on fewer pixels. For example,
        // 1080x1920 becomes 135x240. The CENTER_CROP `ImageView` scales it back up.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / SCALE_FACTOR).toInt(),
            (bitmap.height / SCALE_FACTOR).toInt(),
            false
        )

        val resultBitmap = Bitmap.createBitmap(scaledBitmap)

        RenderScript.create(context).apply {
            val intrinsicBlur = ScriptIntrinsicBlur.create(
                this,
                Element.U8_4(this)
            ).apply {
                // RenderScript accepts only radii above 0 and up to 25.
                setRadius(radius)
            }

            val inAllocation = Allocation.createFromBitmap(this, scaledBitmap)
            val outAllocation = Allocation.createFromBitmap(this, resultBitmap)

            intrinsicBlur.setInput(inAllocation)
            intrinsicBlur.forEach(outAllocation)
            outAllocation.copyTo(resultBitmap)
            // Only the RenderScript context is destroyed here; the result was already copied into
            // `resultBitmap`.
            destroy()
        }

        return resultBitmap
    }

    private const val BLUR_RADIUS = 25f // 默认模糊半径（0~25）
    private const val SCALE_FACTOR = 8f // 兼容方案的缩放因子
}
