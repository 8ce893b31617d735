/*
 * Downloads a URL into a private download directory with OkHttp, reporting whole-percent progress,
 * then copies the result into shared storage. Images and videos are copied into the media
 * collections by saveMediaToMedia; any other file goes to Downloads through saveFileToDownload. On
 * Android Q and later each copy is written through a MediaStore insert and the content resolver.
 * On older versions the code first asks for WRITE_EXTERNAL_STORAGE, then copies into an "in2x"
 * folder under the public Downloads directory and starts a media scan. All callbacks are optional,
 * and most of them run off the main thread.
 */
package com.allarel.dawn.aigc.base.file

import android.Manifest
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.PermissionUtils
import com.allarel.dawn.aigc.base.utils.SingleMediaScanner
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.refresh
import com.google.android.exoplayer2.util.MimeTypes

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

object FileDownUtils {
    /**
     * startDownload compares its type argument with these values to pick a save route; null or any
     * other string, including DOWNLOAD_TYPE_FILE, goes to saveFileToDownload.
     */
    const val DOWNLOAD_TYPE_PIC = "image"
    const val DOWNLOAD_TYPE_VIDEO = "video"
    const val DOWNLOAD_TYPE_FILE = "file"
    const val TAG = "FileDownUtils"

    /***
     * 下载文件
     */
    fun startDownload(
        context: FragmentActivity,
        type: String? = DOWNLOAD_TYPE_PIC, url: String, progressBlock: ((progress: Int) -> Unit)? = null,
        fail: ((reason: String) -> Unit)? = null, success: ((url: String) -> Unit)? = null
    ) {
        // This outer catch only covers work done before the request is enqueued, such as URL
        // decoding or file creation; later errors arrive through the Callback.
        try {
            val okHttpClient = OKHttpPool.instance.getOKHttpClient()
            //url decode
            val splitUrl = URLDecoder.decode(url, Charsets.UTF_8.name()).split("?").first().split("/")
            val lastUrl = splitUrl.last()
            // Segments longer than 200 characters keep only their last 200 so the extension
            // survives. The millisecond prefix keeps repeated downloads of the same URL in
            // separate files.
            val name = if(lastUrl.length > 200){
                "${System.currentTimeMillis()}_${lastUrl.substring(lastUrl.length -200, lastUrl.length)}"
            } else {
                "${System.currentTimeMillis()}_$lastUrl"
            }
            // This private file's path is what success reports, not the shared-storage copy.
            val newFile = File(FilePathUtils.getDownloadDir(), name)
            Logger.I(TAG, true, "startDownload type=$type,url=$url,newFile=$newFile")
            // The file is created before any network work, so a creation failure calls fail
            // synchronously on the caller's thread and no request is sent.
            if (!FileUtils.forceCreateFile(newFile, true)) {
                fail?.invoke(R.string.GAIEmptyView_GAIEmptyView_loadFail_message.getString())
                Logger.E(TAG, true, "create file fail newFile=$newFile")
                return
            }
            // The request uses the original, undecoded url; the decoded form is only used for
            // naming.
            val request: Request = Request.Builder().url(url).build()
            // enqueue returns at once. OkHttp then calls onFailure or onResponse on one of its
            // worker threads, so progressBlock, fail and success all run there.
            okHttpClient.newCall(request).enqueue(object : Callback {

                // Covers connection-level errors. A response with a bad HTTP status arrives in
                // onResponse instead.
                override fun onFailure(call: Call, e: IOException) {
                    fail?.invoke(R.string.GAIEmptyView_GAIEmptyView_loadFail_message.getString())
                    Logger.E(TAG, true, "fetch error,request=$request", e)
                }

                override fun onResponse(call: Call, response: Response) {
                    var inputStream: InputStream? = null
                    val buf = ByteArray(2048)
                    var len: Int
                    var fos: FileOutputStream? = null
                    try {
                        // A non-2xx status is thrown into the catch below, so it produces the same
                        // failure message as a network error.
                        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                        inputStream = response.body?.byteStream()
                        // contentLength is -1 when the server sends no length, and a null body
                        // gives 0; both cases turn off progress reporting below.
                        val total = response.body?.contentLength() ?: 0
                        fos = FileOutputStream(newFile)
                        var sum = 0
                        var lastP = -1
                        if (inputStream != null) {
                            // Each read fills up to 2048 bytes. The loop ends when read returns
                            // -1, and a null body stream skips it, leaving an empty file.
                            while (inputStream.read(buf).also { len = it } != -1) {
                                fos.write(buf, 0, len)
                                sum += len
                                // For example, 1024 bytes read of 4096 gives 25. With total 0 the
                                // float division yields Infinity and with -1 a negative value,
                                // which is why the total > 0 check guards the callback.
                                val progress = (sum * 1.0f / total * 100).toInt()
                                Logger.d(TAG, "onProgress,progress =$progress")
                                // Progress is reported only when the whole percent changes, so a
                                // known-length download makes at most about 101 progress calls.
                                if (total > 0 && progress != lastP) {
                                    lastP = progress
                                    progressBlock?.invoke(progress)
                                }
                            }
                        }
                        fos.flush()
                        // 下载完成

                        Logger.d(TAG, "fetch success,thread=${Thread.currentThread()}")
                        //保存到相册或下载目录
                        kotlin.runCatching {
                            // The save step runs on this OkHttp thread. saveMediaToMedia and
                            // saveFileToDownload are called without callbacks, and any exception
                            // is only printed, so success below fires whether or not the copy
                            // worked.
                            if (type == DOWNLOAD_TYPE_PIC || type == DOWNLOAD_TYPE_VIDEO) {
                                saveMediaToMedia(context, type == DOWNLOAD_TYPE_PIC, newFile.absolutePath)
                            } else {
                                saveFileToDownload(context, newFile.absolutePath)
                            }
                        }.onFailure {
                            it.printStackTrace()
                        }
                        // The argument is the private file's absolute path.
                        success?.invoke(newFile.absolutePath)
                    } catch (e: Exception) {
                        // Catches the HTTP status error, stream errors and file-open errors alike,
                        // reporting one fixed failure string.
                        fail?.invoke(R.string.GAIEmptyView_GAIEmptyView_loadFail_message.getString())
                        Logger.E(TAG, true, "fetch error download,=$newFile", e)
                    } finally {
                        // Each stream is closed in its own try, so a failing close of one still
                        // lets the other close.
                        try {
                            inputStream?.close()
                        } catch (e: IOException) {
                        }
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                        }
                    }
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
            fail?.invoke(R.string.GAIEmptyView_GAIEmptyView_loadFail_message.getString())
        }
    }


    /**
     * Works out a display name and MIME type, then copies the file at filaPath into shared
     * storage. On Q and later it writes through MediaStore on the calling thread; earlier versions
     * request permission and copy on Dispatchers.IO.
     */
    fun saveMediaToMedia(context: FragmentActivity, isImg: Boolean = true, filaPath: String, fail: ((reason: String) -> Unit)? = null, success: ((url: String) -> Unit)? = null) {
        var name = ""
        var minType: String
        //文件原始类型
        val fileMineType = FileUtils.getFileMimeType(filaPath)
        val fileName = FileUtils.getFileName(filaPath, false)
        if (isImg) {
            // When the detected type is an image, the original file name and MIME type are kept.
            // The !! operators require both to be non-null here, or a NullPointerException is
            // thrown outside any catch.
            if (MimeTypes.isImage(fileMineType)) {
                name = fileName!!
                minType = fileMineType!!
            } else {
                // Otherwise the suffix decides both values: "png" gives "<millis>.png" and
                // "image/png", while a null or empty suffix gives "<millis>.jpg" and "image/jpg".
                val suffix = com.allarel.dawn.aigc.base.utils.FileUtils.getImageTypeWithMime(filaPath)
                Logger.i(TAG, "path = $filaPath},mimeType=$suffix")
                name = if(suffix.isNullOrEmpty()){
                    "${System.currentTimeMillis()}.jpg"
                } else {
                    "${System.currentTimeMillis()}.$suffix"
                }
                minType = if(suffix.isNullOrEmpty()){
                    "image/jpg"
                } else {
                    "image/$suffix"
                }
            }
        } else {
            // A missing or non-video type falls back to "video/mp4". The name is kept only when it
            // is non-empty and the detected type is a video; otherwise it becomes "<millis>.mp4".
            minType = if (fileMineType.isNullOrEmpty() || !MimeTypes.isVideo(fileMineType)) {
                "video/mp4"
            } else {
                fileMineType
            }
            name = if (fileName.isNullOrEmpty() || !MimeTypes.isVideo(fileMineType)) {
                "${System.currentTimeMillis()}.mp4"
            } else {
                fileName
            }
        }

        Logger.D(TAG, true, "savePicToMedia name=$name,minType=$minType,fileMineType=$fileMineType,fileName=$fileName")
        // Scoped-storage route. No storage permission is requested here, because the file is
        // written through an inserted MediaStore row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 判断安卓版本
            try {
                val resolver = context.contentResolver
                var uri: Uri? = null
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name) // 文件名
                // The Images DESCRIPTION column is written for videos as well.
                contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, name) // 描述
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, minType) // 文件类型
                // Images and videos both get the relative path Pictures/Download/, but they are
                // inserted into different collections.
                if (isImg) {
                    // 相对路径，照片或者视频
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Download/")
                    // url
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                } else {
                    // 相对路径，照片或者视频
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Download/")
                    // url
                    uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                }


                var input: BufferedInputStream? = null
                var outputStream: OutputStream? = null
                try {
                    input = BufferedInputStream(FileInputStream(filaPath))
                    // insert can return null, and openOutputStream can return null; either one
                    // reaches the throw and ends in fail.
                    outputStream = if(uri != null) resolver.openOutputStream(uri) else null
                    if (outputStream == null) throw IOException("Cannot open output stream for $uri")
                    var len: Int
                    if (outputStream != null) {
                        val byteArray = ByteArray(4096)
                        while (true) {
                            len = input.read(byteArray)
                            if (len != -1) {
                                outputStream.write(byteArray, 0, len)
                            } else {
                                break
                            }
                        }
                        outputStream.flush()
                    }

                    // success receives this relative directory text, not the inserted Uri.
                    val path = Environment.DIRECTORY_PICTURES + "/Download"
                    //刷新媒体
                    if (uri != null) {
                        uri.refresh(resolver)
                    }
                    success?.invoke(path)
                    Logger.D(TAG, true, "savePicToMedia success")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.E(TAG, true, "savePicToMedia fail", e)
                    fail?.invoke(context.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
                } finally {
                    //关流
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        input?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                // Catches errors thrown before the inner try, such as a failing insert.
                e.printStackTrace()
                Logger.E(TAG, true, "savePicToMedia fail", e)
                fail?.invoke(context.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
            }

        } else {
            // The work is launched on the activity's lifecycleScope, so it is cancelled with the
            // activity. The first lambda handles a denied permission, and the second copies on
            // Dispatchers.IO.
            context.lifecycleScope.launch {
                //检查权限
                PermissionUtils.getPermissions(context, mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                    Logger.E(TAG, true, "savePicToMedia no permission")
                    fail?.invoke(context.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
                }, {
                    context.lifecycleScope.launch(Dispatchers.IO) {
                        // For example, "<external>/Download/in2x/" plus name gives the target
                        // file.
                        val filePath =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + "in2x" + File.separator
                        // Any existing file with the same name is deleted before copying, so an
                        // older copy is replaced.
                        com.allarel.dawn.aigc.base.utils.FileUtils.createFileByDeleteOldFile(filePath + name)
                        if (com.allarel.dawn.aigc.base.utils.FileUtils.copyFile(File(filaPath), filePath, name)) {
                            // The scan listener does nothing, so success fires without waiting for
                            // the scan to finish.
                            SingleMediaScanner(context, "$filePath$name", object : SingleMediaScanner.ScanListener {
                                override fun onScanFinish() {

                                }

                            })
                            // Here success receives the target directory, with a trailing
                            // separator.
                            success?.invoke(filePath)
                            Logger.d(TAG, "savePicToMedia success")
                        } else {
                            fail?.invoke(context.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
                            Logger.E(TAG, true, "savePicToMedia fail")
                        }
                    }

                })
            }

        }
    }

    /**
     * Copies downloadedFile into the public Downloads area. On Q and later it inserts a
     * MediaStore.Downloads row and writes on the calling thread; earlier versions copy into
     * Download/in2x after a permission request.
     */
    fun saveFileToDownload(context: FragmentActivity, downloadedFile: String, fail: ((reason: String) -> Unit)? = null, success: ((url: String) -> Unit)? = null) {
        Logger.d(TAG, "saveFileToDownload downloadedFile=$downloadedFile")
        val downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val contentResolver = context.contentResolver
        //文件类型
        val fileMineType = FileUtils.getFileMimeType(downloadedFile)
        // When no type is detected, the MIME type is looked up for the "txt" extension.
        val minType =
            fileMineType ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")
        //文件名称
        val fileName = FileUtils.getFileName(downloadedFile, false)
        // An empty or null name falls back to the millisecond time with no extension.
        val name = if (fileName.isNullOrEmpty()) {
            "${System.currentTimeMillis()}"
        } else {
            fileName
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, minType)
            // The declared size comes from FileUtils.getFileSize before any bytes are written.
            contentValues.put(MediaStore.MediaColumns.SIZE, FileUtils.getFileSize(downloadedFile))
            // No RELATIVE_PATH is set, so the row takes the Downloads collection's default
            // location.
            var uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            var input: BufferedInputStream? = null
            var os: OutputStream? = null
            try {
                input = BufferedInputStream(FileInputStream(downloadedFile))
                os = if(uri != null) {
                    contentResolver.openOutputStream(uri)
                } else null
                // A null Uri or stream is turned into an exception, so it reaches fail.
                if (os == null) throw IOException("Cannot open output stream for $uri")
                var len = 0
                if (os != null) {
                    val buf = ByteArray(1024 * 4)
                    while (input.read(buf).also { len = it } != -1) {
                        os.write(buf, 0, len)
                    }
                    os.flush()
                }
                if (uri != null) {
                    uri.refresh(contentResolver)
                }
                // On this route success always receives an empty string, unlike the pre-Q route,
                // which passes the directory.
                success?.invoke("")
                Logger.D(TAG, true, "savePicToMedia success")
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.E(TAG, true, "savePicToMedia fail", e)
                fail?.invoke(context.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
            } finally {
                try {
                    os?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    input?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // This log runs after the try whether the copy succeeded or not.
            Logger.d(TAG, "saveFileToDownload success")
        } else {
            // Follows the same permission-then-IO pattern as the pre-Q route of saveMediaToMedia.
            context.lifecycleScope.launch {
                //检查权限
                PermissionUtils.getPermissions(context, mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                    Logger.E(TAG, true, "savePicToMedia fail no permission")
                    fail?.invoke(context.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
                }, {
                    context.lifecycleScope.launch(Dispatchers.IO) {
                        // The target is "<external>/Download/in2x/" with a trailing separator,
                        // which is then joined with name.
                        val path = downloadDirectory.absolutePath + File.separator + "in2x" + File.separator
                        Logger.d(TAG, "saveFileToDownload path=$path,name=$name")
                        com.allarel.dawn.aigc.base.utils.FileUtils.createFileByDeleteOldFile(path + name)
                        // copyFile's boolean result alone decides between success and fail. The
                        // scan below starts without waiting, just as in saveMediaToMedia.
                        if (com.allarel.dawn.aigc.base.utils.FileUtils.copyFile(File(downloadedFile), path, name)) {
                            SingleMediaScanner(context, "$path$name", object : SingleMediaScanner.ScanListener {
                                override fun onScanFinish() {

                                }

                            })
                            success?.invoke(path)
                            Logger.D(TAG, true, "saveFileToDownload success")
                        } else {
                            fail?.invoke(context.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail))
                            Logger.E(TAG, true, "saveFileToDownload fail ")
                        }
                    }
                })
            }
        }
    }


}
