/*
 * Static pass-throughs to the utilcode library's FileUtils for copying, recreating and deleting
 * files; each returns that library's Boolean result.
 */
package com.allarel.dawn.aigc.base.utilcode.util

import java.io.File

object FileUtils {

    @JvmStatic
    fun copy(src: File?, dest: File?): Boolean = com.blankj.utilcode.util.FileUtils.copy(src, dest)

    @JvmStatic
    fun createFileByDeleteOldFile(file: File?): Boolean =
        com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(file)

    @JvmStatic
    fun delete(filePath: String?): Boolean = com.blankj.utilcode.util.FileUtils.delete(filePath)
}
