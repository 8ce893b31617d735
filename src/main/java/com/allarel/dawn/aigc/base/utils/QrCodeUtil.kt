/*
 * Renders text as QR code bitmaps with ZXing. createQRCodeBitmap turns its non-empty string
 * parameters into encode hints, gets a BitMatrix from QRCodeWriter, maps each cell to one of two
 * colors in a row-major ARGB pixel array, and can overlay a centered logo through addLogo.
 * generateQRCodeWithoutMargin follows the same path with zero margin, black on transparent pixels,
 * and lets WriterException reach the caller instead of returning null.
 */
package com.allarel.dawn.aigc.base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

import androidx.annotation.ColorInt

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

import java.util.HashMap
import java.util.Hashtable

object QrCodeUtil {
    /**
     * Returns null if either bitmap is null. Otherwise it scales the logo so it spans logoPercent
     * of the source's width and of its height independently. Example: a 400×400 code, a 100×50
     * logo and 0.2 give scales 0.8 and 1.6, so the logo is drawn 80×80, with its aspect ratio
     * changed.
     */
    private fun addLogo(
        srcBitmap: Bitmap?,
        logoBitmap: Bitmap?,
        logoPercent: Float
    ): Bitmap? {
        if (srcBitmap == null) {
            return null
        }
        if (logoBitmap == null) {
            return null
        }
        var logoPercent = logoPercent
        //传值不合法时使用默认比例0.2
        if (logoPercent <= 0 || logoPercent > 1) {
            // createQRCodeBitmap's default logoPercent of 0f lands here as well.
            logoPercent = 0.2f
        }

        /** 2.获取原图片和Logo图片各自的宽、高值  */
        val srcWidth = srcBitmap.width
        val srcHeight = srcBitmap.height
        val logoWidth = logoBitmap.width
        val logoHeight = logoBitmap.height
        /** 3.计算画布缩放的宽高比  */
        val scaleWidth = srcWidth * logoPercent / logoWidth
        val scaleHeight = srcHeight * logoPercent / logoHeight
        /** 4.使用Canvas绘制,重绘这个Bitmap  */
        val bitmap: Bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        canvas.drawBitmap(srcBitmap, 0f, 0f, null)
        // Scaling about the center keeps a logo drawn centered in unscaled coordinates centered
        // after the scale, e.g. a 100×50 logo drawn at (150,175) on a 400×400 canvas.
        canvas.scale(scaleWidth, scaleHeight, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())
        canvas.drawBitmap(
            logoBitmap,
            (srcWidth * 1f / 2 - logoWidth / 2).toFloat(),
            (srcHeight * 1f / 2 - logoHeight / 2).toFloat(),
            null
        )
        return bitmap
    }

    fun createQRCodeBitmap(
        content: String,
        width: Int,
        height: Int,
        character_set: String = "UTF-8",
        error_correction: String = "H",
        margin: String = "1",
        @ColorInt color_black: Int = Color.BLACK,
        @ColorInt color_white: Int = Color.WHITE,
        logoBitmap: Bitmap? = null,
        logoPercent: Float = 0f
    ): Bitmap? {
        /** 1.宽高合法性判断  */
        if (width < 0 || height < 0) {
            return null
        }
        try { /** 2.设置二维码相关配置,生成BitMatrix(位矩阵)对象  */
            // An empty string skips its hint, leaving ZXing's own default for that setting.
            val hints = Hashtable<EncodeHintType, String>()

            //字符转码格式设置
            if (character_set.isNotEmpty()) {
                hints[EncodeHintType.CHARACTER_SET] = character_set
            }
            //容错率设置
            if (error_correction.isNotEmpty()) {
                hints[EncodeHintType.ERROR_CORRECTION] = error_correction
            }
            //空白边距设置
            if (margin.isNotEmpty()) {
                hints[EncodeHintType.MARGIN] = margin
            }
            // The pixel loop below reads only the requested width × height cells of this matrix.
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值  */
            val pixels = IntArray(width * height)
            var y = 0
            while (y < height) {
                for (x in 0 until width) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = color_black
                    } else {
                        pixels[y * width + x] = color_white
                    }
                }
                ++y
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象  */
            val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            // The original bitmap is returned only when no logo is given; with a logo, addLogo's
            // result is returned.
            return logoBitmap?.let {
                addLogo(bitmap, logoBitmap, logoPercent)
            } ?: bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        // Reached only after a WriterException; other exceptions from encode or createBitmap
        // propagate.
        return null
    }


    @Throws(WriterException::class)
    fun generateQRCodeWithoutMargin(text: String?, width: Int, height: Int): Bitmap {
        val writer = QRCodeWriter()
        val hints = HashMap<EncodeHintType, Int>()
        hints[EncodeHintType.MARGIN] = 0 // 设置白色边距为零

        val bitMatrix = writer.encode(
            text,
            BarcodeFormat.QR_CODE,
            width,
            height,
            hints as MutableMap<EncodeHintType, *>?
        )
        val pixels = IntArray(width * height)
        var y = 0
        while (y < height) {
            for (x in 0 until width) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] = -0x1000000 // 设置黑色像素
                } else {
                    pixels[y * width + x] = 0x00000000 // 设置透明像素
                }
            }
            ++y
        }

        // Transparent light cells let whatever sits behind the image show through.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }


}
