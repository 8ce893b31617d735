/*
 * Turns picked media into the map handed to JS. Options reads the request's mediaType and
 * selectionLimit, with defaults when they are missing. getResponseMap builds one asset per
 * LocalMedia and adds duration only when the request was not for photos.
 */
package com.allarel.dawn.aigc.rn.spec

import android.content.Context
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.luck.picture.lib.entity.LocalMedia

/** The RN image picker's options (mediaType, selectionLimit) and the response handed back to JS. */
object ImagePickerUtils {
    const val mediaTypePhoto = "photo"
    const val mediaTypeVideo = "video"

    class Options(map: ReadableMap?) {
        /**
         * A missing key or a null map falls back to photo and a limit of 1.
         */
        val mediaType: String = map?.takeIf { it.hasKey("mediaType") }?.getString("mediaType") ?: mediaTypePhoto
        val selectionLimit: Int = map?.takeIf { it.hasKey("selectionLimit") }?.getInt("selectionLimit") ?: 1
    }

    /** {assets: [{uri, fileName, type, fileSize, width, height, duration}]}, one asset per picked media. */
    fun getResponseMap(media: List<LocalMedia>, options: Options, context: Context): WritableMap {
        val assets = Arguments.createArray()
        media.forEach {
            // The compressed file is used only when the media is marked compressed; otherwise the
            // real path is used, then the raw path.
            val path = it.compressPath?.takeIf { _ -> it.isCompressed } ?: it.realPath ?: it.path
            val asset = Arguments.createMap()
            asset.putString("uri", if (path.startsWith("content:") || path.startsWith("file:")) path else "file://$path")
            asset.putString("fileName", it.fileName ?: path.substringAfterLast('/'))
            asset.putString("type", it.mimeType)
            asset.putDouble("fileSize", it.size.toDouble())
            asset.putInt("width", it.width)
            asset.putInt("height", it.height)
            // The duration is divided by 1000 and truncated, e.g. 2500 becomes 2.
            if (options.mediaType != mediaTypePhoto) asset.putInt("duration", (it.duration / 1000).toInt())
            assets.pushMap(asset)
        }
        val response = Arguments.createMap()
        response.putArray("assets", assets)
        return response
    }
}
