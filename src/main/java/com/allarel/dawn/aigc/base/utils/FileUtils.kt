package com.allarel.dawn.aigc.base.utils

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.InputStream

object FileUtils {

    /** 删除旧文件后新建（父目录不存在时创建） */
    @JvmStatic
    fun createFileByDeleteOldFile(path: String?): Boolean {
        path ?: return false
        val file = File(path)
        if (file.exists() && !file.delete()) return false
        file.parentFile?.let { if (!it.exists() && !it.mkdirs()) return false }
        return try {
            file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** 把 [src] 复制为 [dirPath]/[name] */
    @JvmStatic
    fun copyFile(src: File, dirPath: String, name: String): Boolean = try {
        src.copyTo(File(dirPath, name), overwrite = true)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /** 按文件内容解出的图片类型，如 "jpeg"、"png"，不是图片时为 null */
    @JvmStatic
    fun getImageTypeWithMime(path: String?): String? {
        path ?: return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outMimeType?.substringAfter("image/", "")?.takeIf { it.isNotEmpty() }
    }

    /** [uri] 指向的文件大小不超过 [maxSize] 字节 */
    @JvmStatic
    fun isFileSizeValid(uri: Uri, maxSize: Long, resolver: ContentResolver): Boolean {
        val size = resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
        } ?: resolver.openInputStream(uri)?.use { countBytes(it, maxSize) } ?: return false
        return size <= maxSize
    }

    /** 读取 [input] 计数字节，超过 [limit] 即停止 */
    private fun countBytes(input: InputStream, limit: Long): Long {
        val buf = ByteArray(8192)
        var total = 0L
        while (total <= limit) {
            val n = input.read(buf)
            if (n < 0) break
            total += n
        }
        return total
    }

    /** 读 [uri] 的文本，最多 [maxLength] 个字符 */
    @JvmStatic
    fun readTextFromUri(uri: Uri, resolver: ContentResolver, maxLength: Int): String {
        val text = resolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() } ?: ""
        return if (text.length > maxLength) text.substring(0, maxLength) else text
    }
}
