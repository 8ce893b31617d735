/*
 * Gives Java callers static access to QrCodeUtil.generateQRCodeWithoutMargin.
 */
package com.allarel.dawn.aigc.base.utils

import android.graphics.Bitmap

object QrCodeUtils {

    /** [text] 的二维码（无白边），[width] x [height] px */
    @JvmStatic
    fun createQRCode(text: String?, width: Int, height: Int): Bitmap =
        QrCodeUtil.generateQRCodeWithoutMargin(text, width, height)
}
