/*
 * Measures and clears cache directories: exo_cache under the app cache, image_manager_disk_cache,
 * and each folder in cacheFolders. Clearing walks each tree with a recursive delete. Sizing sums
 * bytes recursively, and the private Double formatter turns the total into a string ending in M, G
 * or T.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Context
import android.os.Environment
import com.allarel.dawn.aigc.base.file.FilePathUtils
import java.io.File
import java.math.BigDecimal

object CacheDataManager {
    /**
     * Starts with the temporary directory from FilePathUtils; any folder added later is both
     * counted in the total size and deleted by clearImageAllCache.
     */
    val cacheFolders: MutableList<File> = mutableListOf()

    init {
        val temporaryDir: File = FilePathUtils.getTemporaryDir()
        cacheFolders.add(temporaryDir)
    }

    /**
     * Deletes depth first because a directory can only be removed once its children are gone; the
     * first child that fails ends the walk with false, and later siblings are left in place.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            val length = children.size

            for (i in 0..<length) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    /**
     * 清除所有缓存
     */
    fun clearAllCache(context: Context) {
        // The external exo_cache is touched only while external storage is mounted; no caller
        // checks the result of any delete.
        deleteDir(File(context.cacheDir, "exo_cache"))
        clearImageAllCache(context)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let { deleteDir(File(it, "exo_cache")) }
        }
    }

    /**
     * 清除Glide 缓存
     */
    fun clearImageAllCache(context: Context) {
        // Deletes the registered folders themselves, not just their contents.
        deleteDir(File("${context.cacheDir}/image_manager_disk_cache"))
        for (file in cacheFolders) {
            deleteDir(file)
        }
    }

    /**
     * 获取缓存大小
     * @param file 文件
     * @return 文件大小
     */
    @Throws(Exception::class)
    fun getFolderSize(file: File): Long {
        // An exception ends the loop at that level and returns the bytes summed so far; nested
        // calls catch their own, so a failing subfolder adds only its partial sum.
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件
                size = if (fileList[i].isDirectory) {
                    size + getFolderSize(fileList[i])
                } else {
                    size + fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     * @param size 文件大小
     * @return 格式化后的大小
     */
    fun getFormatSize(size: Long): String {
        // Integer division: 1,572,864 bytes gives 1536 KB, so the result is the whole megabytes
        // "1", a dot, then the leftover 512 KB, giving "1.512M".
        val kiloByte = size / 1024
        return (kiloByte / 1024).toInt().toString() + "." + (kiloByte % 1024).toInt() + "M"
    }

    /**
     * 获取Glide缓存的大小
     */
    @Throws(Exception::class)
    fun getGlideCacheSize(context: Context): Long {
        return getFolderSize(File("${context.cacheDir}/image_manager_disk_cache"))
    }

    /**
     * 返回缓存大小 如"18.6G"
     */
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(File(context.cacheDir, "exo_cache")).also {
            Logger.d("exoCacheDir size=$it")
        }
        cacheSize += getGlideCacheSize(context).also {
            Logger.d("GlideCacheDir size=$it")
        }

        for (file in cacheFolders) {
            cacheSize += getFolderSize(file)
        }
        // Passing a Double selects the private overload below, not the Long one above.
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 格式化单位
     * @param size 文件大小
     * @return 格式化后的大小
     */
    private fun getFormatSize(size: Double): String {
        // Under 1 KB gives "0M". In the MB branch, toInt() truncates, so anything under 0.95 MB
        // also gives "0M". 500 MB gives "500.0M", and 1.5 GB gives "1.5G".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0M"
        }

        val megaByte = kiloByte / 1024
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            // Building from the double's string makes HALF_UP round on its printed decimal digits,
            // so 1.25 MB becomes "1.3M".
            val result2 = BigDecimal(megaByte.toString())
            return (if (result2.setScale(1, BigDecimal.ROUND_HALF_UP).toInt() >= 1)
                "${result2.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()}M" else "0M")
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result2 = BigDecimal(gigaByte.toString())
            return result2.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "G"
        }
        // Reached only at 1024 GB and above; 1.5 TB prints "1.5T".
        val result3 = BigDecimal(teraBytes)
        return result3.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "T"
    }
}
