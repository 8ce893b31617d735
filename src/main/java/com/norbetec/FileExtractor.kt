/*
 * Unpacks ZIP archives and single gzip files into a directory, and each call runs on a new
 * background thread. Both methods first create the output directory, then stream the data through
 * a 1024-byte buffer while sending text progress messages. They finish with onSuccess or onFailure
 * through SimpleListener, all on that worker thread. The canonical path of each ZIP entry is
 * compared against the output directory before anything is written. An exception thrown inside a
 * worker ends in an onFailure call that carries its message.
 */
package com.norbetec

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.concurrent.thread

class FileExtractor(private val context: Context) {

    /**
     * All callbacks arrive on the worker thread that each extract method starts, so a caller that
     * updates the UI must switch threads itself.
     */
    interface SimpleListener {
        fun onProgress(message: String)
        fun onSuccess(outputDir: File)
        fun onFailure(error: String)
    }

    fun extractZipSimple(zipFile: File, outputDir: File, listener: SimpleListener) {
        // The worker starts immediately, and the method returns before extraction begins.
        thread {
            try {
                listener.onProgress("正在解压ZIP文件...")

                if (!outputDir.exists()) {
                    if (!outputDir.mkdirs()) {
                        listener.onFailure("无法创建输出目录")
                        // Returns from the thread lambda only, which skips both onSuccess and the
                        // catch block.
                        return@thread
                    }
                }

                val inputStream = FileInputStream(zipFile)
                val zipInputStream = ZipInputStream(inputStream)
                try {
                    var entry: ZipEntry?

                    while (zipInputStream.nextEntry.also { entry = it } != null) {
                        entry?.let {
                            val fileName = it.name
                            val outputFile = File(outputDir, fileName)

                            listener.onProgress("正在解压: $fileName")

                            // 防止压缩条目路径跳出输出目录
                            val outputDirPath = outputDir.canonicalPath
                            val outputFilePath = outputFile.canonicalPath
                            // The separator is appended to the prefix so that a sibling such as
                            // /data/outside is not accepted for /data/out. Example: the entry
                            // "../x" resolves to /data/x, which neither equals nor starts with
                            // "/data/out/", so it is rejected.
                            if (outputFilePath != outputDirPath &&
                                !outputFilePath.startsWith(outputDirPath + File.separator)
                            ) {
                                throw IOException("非法的压缩条目: $fileName")
                            }

                            if (it.isDirectory) {
                                if (!outputFile.exists()) {
                                    if (!outputFile.mkdirs()) {
                                        throw IOException("无法创建目录: $fileName")
                                    }
                                }
                            } else {

                                // An archive may list a file without a separate entry for its
                                // folder, so missing parent folders are created here on demand.
                                val parentDir = outputFile.parentFile
                                if (parentDir != null && !parentDir.exists()) {
                                    if (!parentDir.mkdirs()) {
                                        throw IOException("无法创建父目录: ${parentDir.absolutePath}")
                                    }
                                }

                                val outputStream = FileOutputStream(outputFile)
                                try {
                                    val buffer = ByteArray(1024)
                                    var bytesRead: Int

                                    // On a ZipInputStream, read returns -1 at the end of the
                                    // current entry, not the whole archive, so this loop copies
                                    // exactly one entry.
                                    while (zipInputStream.read(buffer).also { bytesRead = it } > 0) {
                                        outputStream.write(buffer, 0, bytesRead)
                                    }
                                } finally {
                                    outputStream.close()
                                }
                            }
                        }
                    }
                } finally {
                    // An exception from an entry check still closes the archive here; the outer
                    // catch then reports it, and files written earlier stay in place.
                    zipInputStream.close()
                    inputStream.close()
                }

                listener.onSuccess(outputDir)
            } catch (e: Exception) {
                listener.onFailure("解压失败: ${e.message}")
            }
        }
    }

    fun extractGzSimple(gzFile: File, outputDir: File, listener: SimpleListener) {
        thread {
            try {
                listener.onProgress("正在解压GZ文件...")

                if (!outputDir.exists()) {
                    if (!outputDir.mkdirs()) {
                        listener.onFailure("无法创建输出目录")
                        return@thread
                    }
                }

                // The output name is the archive name without a ".gz" suffix of any letter case,
                // so "data.TXT.GZ" becomes "data.TXT"; any other name is kept whole.
                var fileName = gzFile.name
                if (fileName.lowercase(Locale.getDefault()).endsWith(".gz")) {
                    fileName = fileName.substring(0, fileName.length - 3)
                }

                val outputFile = File(outputDir, fileName)

                val inputStream = FileInputStream(gzFile)
                val gzipInputStream = GZIPInputStream(inputStream)
                val outputStream = FileOutputStream(outputFile)

                val buffer = ByteArray(1024)
                var bytesRead: Int
                var totalBytesRead = 0L
                // Progress compares uncompressed bytes written against the compressed file size.
                // Example: a 1000-byte .gz file that expands to 3000 bytes reports 300% at the
                // end.
                val totalFileSize = gzFile.length()

                while (gzipInputStream.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead

                    val progressText = if (totalFileSize > 0) {
                        "解压中... ${((totalBytesRead * 100) / totalFileSize).toInt()}%"
                    } else {
                        "解压中..."
                    }
                    listener.onProgress(progressText)
                }

                outputStream.close()
                gzipInputStream.close()
                inputStream.close()

                // Reports the directory, not the single file written into it.
                listener.onSuccess(outputDir)

            } catch (e: Exception) {
                listener.onFailure("解压失败: ${e.message}")
            }
        }
    }
}
