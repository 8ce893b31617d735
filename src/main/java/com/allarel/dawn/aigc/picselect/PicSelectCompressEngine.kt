package com.allarel.dawn.aigc.picselect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses picked images: one at most [skipCompressSize] KB is kept as it is; a larger one is
 * decoded so that its longer side is at most [maxCompressImageSize] px and written as a JPEG.
 * A video, or an image that cannot be read, answers a null path, which keeps the original.
 */
class PicSelectCompressEngine(
    private val skipCompressSize: Int,
    private val maxCompressImageSize: Int
) : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        source.forEach { uri ->
            // PictureSelector files each source under its path: a content URI's text, else the file's path.
            val key = if (uri.scheme == "file") uri.path else uri.toString()
            call?.onCallback(key, try { compress(context, uri) } catch (e: Exception) { null })
        }
    }

    private fun compress(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        val mime = resolver.getType(uri) ?: ""
        if (PictureMimeType.isHasVideo(mime) || PictureMimeType.isHasAudio(mime)) return null
        val size = resolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: return null
        if (size <= skipCompressSize * 1024L) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxCompressImageSize) sample *= 2
        val bitmap = resolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        val dir = File(context.cacheDir, "ps_compress").apply { mkdirs() }
        val out = File(dir, "CMP_${System.nanoTime()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out.absolutePath
    }
}
