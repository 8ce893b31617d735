/*
 * Wraps ExoPlayer's CacheWriter so that, besides passing on each progress update, it reports the
 * request's absolute end position once.
 */
package com.allarel.dawn.aigc.media.exo.cache

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * Caches one request through ExoPlayer's CacheWriter, and tells once when the request's end
 * position is known.
 */
class CacheWriter(
    dataSource: CacheDataSource?,
    dataSpec: DataSpec,
    temporaryBuffer: ByteArray?,
    private val progressListener: ProgressListener?
) {
    interface ProgressListener {
        fun onProgress(contentLength: Long, bytesCached: Long, newBytesCached: Long)
        fun onRequestEndPosition(endPosition: Long)
    }

    private var endKnown = false

    private val writer = com.google.android.exoplayer2.upstream.cache.CacheWriter(dataSource!!, dataSpec, temporaryBuffer) { length, cached, newCached ->
        if (!endKnown && length != C.LENGTH_UNSET.toLong()) {
            endKnown = true
            progressListener?.onRequestEndPosition(dataSpec.position + length)
        }
        progressListener?.onProgress(length, cached, newCached)
    }

    fun cache() = writer.cache()

    fun cancel() = writer.cancel()
}
