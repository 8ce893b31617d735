/*
 * Builds Android share intents for text, files and bitmaps, sent either through the system chooser
 * or straight to a fixed app package. File paths are first copied into the app's cache dir, and
 * every file is exposed through a FileProvider content URI under the authority packageName +
 * ".fileprovider". Bitmaps are written as PNG to one fixed cache file, so each bitmap share
 * overwrites the previous one. The chooser entry points all end in internalShare, while the
 * app-specific methods set a target package and show a toast when no app can take the intent.
 * share() checks the content, writes the bitmap, dispatches on the target and content-type
 * constants, and then recycles the bitmap.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utilcode.util.FileUtils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ShareUtils {
    const val TAG = "ShareUtils"

    /**
     * Target values for share()'s shareType; any other value matches no branch, so share() then
     * only writes and recycles the bitmap.
     */
    const val SHARE_LINE = "share_line"
    const val SHARE_TWITTER = "share_twitter"
    const val SHARE_DISCORD = "share_discord"
    const val SHARE_SYS = "share_sys"

    /**
     * Content kinds for share()'s shareContentType; an unknown value skips every check and branch,
     * leaving only the final bitmap recycle.
     */
    const val SHARE_TYPE_TEXT = "share_type_text"
    const val SHARE_TYPE_IMG = "share_type_img"
    const val SHARE_TYPE_IMG_TEXT = "share_type_text_img"

    /**
     * Returns null when the source does not exist or FileUtils.copy reports failure; otherwise
     * returns the copy. Two sources with the same name but different paths, such as /a/x.png and
     * /b/x.png, normally land in different hash folders.
     */
    private fun copyFileToShareCache(context: Context, filePath: String): File? {
        val srcFile = File(filePath)
        if (!srcFile.exists()) {
            return null
        }
        val srcName = srcFile.name
        // Each copy goes to cacheDir/cache/<hash of the source path> under the source's file name,
        // so a second share of the same source file replaces its first copy.
        val destPath = context.cacheDir.toString() + File.separator + "cache" + File.separator +
                srcFile.absolutePath.hashCode().toString() + File.separator + srcName
        val destFile = File(destPath)
        return if (FileUtils.copy(srcFile, destFile)) {
            destFile
        } else null
    }

    /**
     * The list is all-or-nothing: one failed copy returns null and drops every URI built so far,
     * though copies already made stay in the cache. An empty path list gives an empty list.
     */
    private fun createShareList(context: Context, paths: List<String>): ArrayList<Uri>? {
        val shareList = ArrayList<Uri>()
        for (p in paths) {
            val filePath = copyFileToShareCache(context, p)
            if (filePath != null) {
                shareList.add(FileProvider.getUriForFile(context,
                    context.packageName + ".fileprovider", filePath))
            } else {
                return null
            }
        }
        return shareList
    }


    //分享多个文件
    fun shareMultipleFiles(
        context: Context,
        activityTitle: String? = null,
        msgTitle: String? = null,
        msgText: String? = null,
        paths: ArrayList<String>
    ) {
        if (paths.size > 1) {
            val shareIntent = Intent("android.intent.action.SEND_MULTIPLE")
            shareIntent.setType("*/*")
            val shareList = createShareList(context, paths)
            if (shareList == null || shareList.isEmpty()) {
                Logger.e(TAG, "share data empty failed")
                return
            }
            // EXTRA_STREAM holds the whole URI list here, not a single Uri as in the single-file
            // path.
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareList)
            internalShare(context, activityTitle, msgTitle, msgText, shareIntent)
        } else {
            val singlePath = paths[0]
            this.shareFile(context, activityTitle, msgTitle, msgText, singlePath, null)
        }
    }

    //分享图片-单个
    fun shareFile(
        context: Context,
        activityTitle: String? = null,
        msgTitle: String? = null,
        msgText: String? = null,
        destFile: File,
        dataType: String? = null,
    ) {

        // destFile must lie under a root that the app's provider declares, otherwise getUriForFile
        // throws IllegalArgumentException. This overload shares the given file as is, without
        // copying it.
        val shareUri = FileProvider.getUriForFile(
            context, context.packageName +
                    ".fileprovider", destFile
        )
        val shareIntent = Intent()
        shareIntent.setAction("android.intent.action.SEND")
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
        // 设置type，缺省时根据文件扩展名推断类型
        if (dataType != null) {
            shareIntent.setType(dataType)
        } else {
            // For example, "a.png" gives "image/png". An extension the map does not know gives
            // null, which falls back to application/octet-stream.
            val ext = MimeTypeMap.getSingleton().getMimeTypeFromExtension(destFile.extension)
            shareIntent.setType(ext ?: "application/octet-stream")
        }
        // internalShare writes EXTRA_TEXT and EXTRA_TITLE on top of the stream extra set above.
        internalShare(context, activityTitle, msgTitle, msgText, shareIntent)
    }

    //分享图片-单个
    fun shareFile(
        context: Context,
        activityTitle: String? = null,
        msgTitle: String? = null,
        msgText: String? = null,
        path: String,
        dataType: String? = null,
    ) {
        // Unlike the File overload, this one first copies the file into the share cache. It logs
        // and stops when the copy fails.
        val shareFile = copyFileToShareCache(context, path)
        if (shareFile == null) {
            Logger.e(TAG, "create share file failed")
            return
        }
        this.shareFile(context, activityTitle, msgTitle, msgText, shareFile, dataType)
    }


    //分享图片-bitmap
    fun shareBitmap(
        context: Context,
        activityTitle: String? = null,
        msgTitle: String? = null,
        msgText: String? = null,
        bitmap: Bitmap?
    ) {
        if (null == bitmap) {
            Logger.e(TAG, "bitmap is null")
            return
        }
        // The PNG goes to the fixed share_temp.png, so an earlier bitmap share's file is replaced.
        // Unlike share(), this method leaves the bitmap unrecycled.
        val cacheFile: File? = saveBitmapToCache(context, bitmap)
        if (null == cacheFile) {
            Logger.e(TAG, "shareBitmap share file failed")
            return
        }
        this@ShareUtils.shareFile(context, activityTitle, msgTitle, msgText, cacheFile, "image/png")
    }

    fun shareTxt(
        context: Context,
        activityTitle: String? = null,
        msgTitle: String? = null,
        msgText: String? = null,
    ) {
        // Null or empty text returns silently, with no log or toast.
        if (msgText.isNullOrEmpty()) {
            return
        }
        Log.d(TAG, "msgTitle=" + msgTitle + ",msgText=" + msgText)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, msgText)
        intent.type = "text/plain"
        // msgText is passed on again, and internalShare writes the same value into EXTRA_TEXT a
        // second time.
        internalShare(context, activityTitle, msgTitle, msgText, intent)
    }

    //line分享文本
    fun shareTextToLine(
        context: Context,
        text: String,
    ) {
        val lineIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            setPackage("jp.naver.line.android")
        }

        // Here the intent is resolved before it starts. The other app-specific methods instead
        // start it directly and turn any thrown exception into the not-installed toast.
        if (lineIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(lineIntent)
        } else {
            showAppNotInstalled(context, "LINE")
        }
    }

    //line分享图片
    fun shareImageToLine(context: Context, imageFile: File) {
        val imageUri = FileProvider.getUriForFile(context,
            context.packageName + ".fileprovider", imageFile)
        val lineIntent = Intent("android.intent.action.SEND").apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // Assigning flags replaces any earlier flags with only the read grant, which lets the
            // target app open the content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setPackage("jp.naver.line.android")
        }

        if (lineIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(lineIntent)
        } else {
            showAppNotInstalled(context, "LINE")
        }
    }

    //twitter/x 分享文本
    fun shareToTwitter(context: Context, text: String) {
        val twitterIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            setPackage("com.twitter.android")
        }
        // Any exception from startActivity, including the one thrown when nothing handles the
        // package, shows the not-installed toast.
        try {
            context.startActivity(twitterIntent)
        } catch (e: Exception) {
            showAppNotInstalled(context, "X")
        }
    }

    //twitter/x 分享图片
    fun shareImageToTwitter(context: Context, imageFile: File) {
        val imageUri = FileProvider.getUriForFile(context,
            context.packageName + ".fileprovider", imageFile)
        val twitterIntent = Intent("android.intent.action.SEND").apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setPackage("com.twitter.android")
        }

        try {
            context.startActivity(twitterIntent)
        } catch (e: Exception) {
            showAppNotInstalled(context, "X")
        }
    }

    //twitter/x 分享图片+文本
    fun shareImageTextToTwitter(context: Context, text: String, imageFile: File) {
        val imageUri = FileProvider.getUriForFile(context,
            context.packageName + ".fileprovider", imageFile)
        val twitterIntent = Intent("android.intent.action.SEND").apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // One intent carries both the image stream and the text.
            putExtra(Intent.EXTRA_TEXT, text)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setPackage("com.twitter.android")
        }
        try {
            context.startActivity(twitterIntent)
        } catch (e: Exception) {
            showAppNotInstalled(context, "X")
        }
    }

    //discord 分享文本
    fun shareTextToDiscord(context: Context, text: String) {
        val discordIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            setPackage("com.discord")
        }

        try {
            context.startActivity(discordIntent)
        } catch (e: Exception) {
            showAppNotInstalled(context, "Discord")
        }
    }

    //discord 分享图片
    fun shareImageToDiscord(context: Context, imageFile: File) {
        val imageUri = FileProvider.getUriForFile(context,
            context.packageName + ".fileprovider", imageFile)
        val discordIntent = Intent("android.intent.action.SEND").apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setPackage("com.discord")
        }

        try {
            context.startActivity(discordIntent)
        } catch (e: Exception) {
            showAppNotInstalled(context, "Discord")
        }
    }

    //discord 分享图片+文本
    fun shareImageTextToDiscord(context: Context, text: String, imageFile: File) {
        val imageUri = FileProvider.getUriForFile(context, context.packageName
                + ".fileprovider", imageFile)

        val discordIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            putExtra(Intent.EXTRA_TEXT, text)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setPackage("com.discord")
        }

        try {
            context.startActivity(discordIntent)
        } catch (e: Exception) {
            showAppNotInstalled(context, "Discord")
        }
    }

    //分享图片
    fun shareImg(
        context: Context,
        activityTitle: String? = null,
        msgTitle: String? = null,
        msgText: String? = null,
        filePath: String,
        dataType: String = "image/*"
    ) {
        val shareFile = copyFileToShareCache(context, filePath)
        if (shareFile == null) {
            Logger.e(TAG, "create share file failed")
            return
        }
        this@ShareUtils.shareFile(context = context,
            activityTitle = activityTitle,
            msgTitle = msgTitle,
            msgText = msgText,
            destFile = shareFile,
            dataType = dataType)
    }

    private fun internalShare(
        context: Context,
        activityTitle: String? = null,
        msgTitle: String? = null,
        msgText: String? = null,
        intent: Intent
    ) {
        // The extras are written even when they are null, and for file shares too. Setting flags
        // replaces the intent's earlier flags with NEW_TASK, so a non-Activity context can start
        // the chooser.
        intent.putExtra(Intent.EXTRA_TEXT, msgText)
        intent.putExtra(Intent.EXTRA_TITLE, msgTitle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(Intent.createChooser(intent, activityTitle))
    }

    private fun saveBitmapToCache(context: Context, bitmap: Bitmap): File? {
        val imgFile: File?
        var out: OutputStream? = null
        try {
            // One fixed name is used for every call, so each bitmap write replaces the last.
            imgFile = File(context.cacheDir.toString() + File.separator + "cache" + File.separator + "share_temp.png")
            // The helper's result is not checked; a failure to make the file shows up when the
            // stream is opened.
            FileUtils.createFileByDeleteOldFile(imgFile)
            out = BufferedOutputStream(FileOutputStream(imgFile))
            // PNG is lossless, so the quality value 100 has no effect. When compress returns
            // false, the method falls through to return null.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return imgFile
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        } finally {
            try {
                // The finally block runs after the return value is fixed but before the caller
                // gets it. So the buffered PNG is flushed and closed before the file is shared.
                out?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
       return null
    }




    fun share(context: Context, shareType: String, shareContentType: String,
              text : String? = "", shareBitmap: Bitmap? = null ) {
        // Only text-only shares need non-empty text. Image+text shares may carry empty text, since
        // only the bitmap is checked for them below.
        if(shareContentType == SHARE_TYPE_TEXT && text.isNullOrEmpty()){
            showToast(getString(R.string.share_content_null_210))
            return
        }

        // For both image kinds, the bitmap is written to cache first. A missing bitmap or a failed
        // write shows the same empty-content toast and returns, before any intent is built.
        val shareFile = if(shareContentType == SHARE_TYPE_IMG
            || shareContentType == SHARE_TYPE_IMG_TEXT){
            if(shareBitmap == null){
                showToast(getString(R.string.share_content_null_210))
                return
            }
            val file = saveBitmapToCache(context, shareBitmap)
            if(file == null || !file.exists()){
                showToast(getString(R.string.share_content_null_210))
                return
            }
            file

        }else{ null}

        when(shareType){
            SHARE_TWITTER ->{
                when (shareContentType) {
                    SHARE_TYPE_TEXT -> {
                        shareToTwitter(context, text.toString())
                    }
                    SHARE_TYPE_IMG -> {
                        // The !! holds because the image branches only run when the file was
                        // written above.
                        shareImageToTwitter(context, shareFile!!)
                    }
                    SHARE_TYPE_IMG_TEXT -> {
                        shareImageTextToTwitter(context, text.toString(), shareFile!!)
                    }
                }
            }
            SHARE_DISCORD ->{
                when (shareContentType) {
                    SHARE_TYPE_TEXT -> {
                        shareTextToDiscord(context, text.toString())
                    }
                    SHARE_TYPE_IMG -> {
                        shareImageToDiscord(context, shareFile!!)
                    }
                    SHARE_TYPE_IMG_TEXT -> {
                        shareImageTextToDiscord(context, text.toString(), shareFile!!)
                    }
                }
            }
            SHARE_LINE ->{
                when (shareContentType) {
                    SHARE_TYPE_TEXT -> {
                        shareTextToLine(context, text.toString())
                    }
                    SHARE_TYPE_IMG -> {
                        shareImageToLine(context, shareFile!!)
                    }
                    SHARE_TYPE_IMG_TEXT -> {
                        // For this target, image+text sends only the image; the text is not passed
                        // on.
                        shareImageToLine(context, shareFile!!)
                    }
                }
            }
            SHARE_SYS ->{
                when (shareContentType) {
                    SHARE_TYPE_TEXT -> {
                        shareTxt(context, null, null, text.toString())
                    }
                    SHARE_TYPE_IMG -> {
                        // The cached PNG goes straight to the File overload with a fixed
                        // "image/png" type, so it is not copied again.
                        shareFile(context, null, null, null, shareFile!!, "image/png")
                    }
                    SHARE_TYPE_IMG_TEXT -> {
                        // The text travels as msgText and becomes EXTRA_TEXT through
                        // internalShare.
                        shareFile(context, null, null, text.toString(), shareFile!!, "image/png")
                    }
                }
            }
        }

        //make sure bitmap release
        if (shareBitmap != null && !shareBitmap.isRecycled) {
            // The bitmap is recycled after the intent starts, since the intent carries only the
            // file URI. Callers must not use the bitmap after share() returns.
            Logger.d(TAG, "share() recycle bitmap")
            shareBitmap.recycle()
        }

    }

    private fun showAppNotInstalled(context: Context, appName: String){
        // The string resource is formatted with the app name, such as "Discord".
        showToast(context.getString(R.string.share_media_null_210, appName))
    }




}
