/*
 * Writes an image file into the device gallery and copies text to the clipboard. Saving to the
 * gallery depends on the API level. From Android 10 the file's bytes are streamed into a new
 * MediaStore entry under Pictures. On older versions only a row pointing at the file's absolute
 * path is inserted, and a media-scan broadcast is sent. Failures while copying are printed and
 * swallowed, so callers get no signal.
 */
package com.allarel.dawn.aigc.share.spi.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.annotation.RequiresApi

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

object AppUtils {

    /**
     * Android 10 保存图片到相册
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun insertPicInAndroidQ(context: Context, insertFile: File) {
        val values = ContentValues()
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, insertFile.name)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, insertFile.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.MediaColumns.TITLE, "Image.jpg")
        values.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES + File.separator
        )

        val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver: ContentResolver = context.contentResolver
        // insert returns null when the provider refuses the row; then nothing is written, though
        // the source file is still opened.
        val insertUri = resolver.insert(external, values)

        var inputStream: BufferedInputStream? = null
        var os: OutputStream? = null
        try {
            inputStream = BufferedInputStream(FileInputStream(insertFile))
            if (insertUri != null) {
                os = resolver.openOutputStream(insertUri)
            }
            if (os != null) {
                val buffer = ByteArray(4 * 1024)
                var byteCount = 0
                // read returns -1 at end of file, and each pass writes only the byteCount bytes
                // actually read, e.g. a 10000-byte file is copied as 4096, 4096 and 1808 bytes.
                while (inputStream.read(buffer).also { byteCount = it } != -1) {
                    os.write(buffer, 0, byteCount)
                }
                os.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases both streams even when the copy throws, with the output
            // closed first.
            os?.close()
            inputStream?.close()
        }
    }


    /**
     * 保存图片到相册，Android 10 及以上走 MediaStore
     */
    private fun refreshSystemPic(context: Context, destFile: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertPicInAndroidQ(context, destFile)
        } else {
            // 把文件插入到系统图库
            val values = ContentValues()
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // On older versions the gallery row points at the file where it is through DATA
            // instead of holding a copy of its bytes.
            values.put(MediaStore.Images.Media.DATA, destFile.absolutePath)
            context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            // 通知图库更新
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(destFile)
                )
            )
        }
    }


    fun copyTextToClipboard(context: Context, copyStr: String?) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", copyStr)
        clipboardManager.setPrimaryClip(clipData)
    }

}
