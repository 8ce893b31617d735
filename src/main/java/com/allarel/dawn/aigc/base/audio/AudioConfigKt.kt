/*
 * Returns a media file's duration in milliseconds from its metadata, or 0 when it is absent, and
 * releases the retriever even when reading throws.
 */
@file:JvmName("AudioConfigKt")

package com.allarel.dawn.aigc.base.audio

import android.media.MediaMetadataRetriever

fun getFileDuration(filePath: String): Long {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(filePath)

        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
    } finally {
        retriever.release()
    }

}
