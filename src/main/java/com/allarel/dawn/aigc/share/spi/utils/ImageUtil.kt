/*
 * Saves a Bitmap as a PNG in the app's own external Pictures folder, then copies it into the
 * shared gallery and reports the outcome with a toast. If writing the file fails, the method
 * toasts and returns before touching MediaStore. Otherwise insertImage copies the file into the
 * gallery. A media scan of the private file is requested afterwards, whatever that result was.
 */
package com.allarel.dawn.aigc.share.spi.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utilcode.util.LogUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.showToast

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ImageUtil {
    fun saveBitmap(activity: Context, bitmap: Bitmap) {
        val capturePath = Environment.DIRECTORY_PICTURES
        // Names combine the current milliseconds with a fixed suffix, e.g. 1234code.png, so two
        // saves in the same millisecond reuse one name and the second overwrites the first.
        val fileName = System.currentTimeMillis().toString() + "code.png"
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws instead of saving.
        val externalFilesDir = activity.getExternalFilesDir(capturePath)!!
        val nFile =File("${externalFilesDir.path}/$fileName")

        try {
            FileOutputStream(nFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
            }
            LogUtils.e("写入成功！位置目录:${externalFilesDir.path}/$fileName")
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
            LogUtils.e(e1.message)
            showToast( activity.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
            return
        } catch (e1: IOException) {
            e1.printStackTrace()
            LogUtils.e(e1.message)
            showToast( activity.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
            return
        }

        try {
            val inserted = MediaStore.Images.Media.insertImage(
                activity.contentResolver, nFile.absolutePath, fileName, null)
            if (inserted == null) {
                showToast( activity.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
            } else {
                showToast( activity.getString(R.string.GAI_Toast_saveSuccess))
            }

        } catch (e: FileNotFoundException) {
            showToast( activity.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
            e.printStackTrace()
        }

        MediaScannerConnection.scanFile(
            AppUtil.context,
            (arrayOf(nFile.absolutePath)),
            arrayOf("image/png"),
            MediaScannerConnection.OnScanCompletedListener { path, uri -> })
    }
}
