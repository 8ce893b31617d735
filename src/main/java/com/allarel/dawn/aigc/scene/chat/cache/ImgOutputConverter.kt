/*
 * Room converter that stores an ImgGen as a JSON string column and reads it back through the
 * shared Gson instance.
 */
package com.allarel.dawn.aigc.scene.chat.cache

import androidx.room.TypeConverter

import com.allarel.dawn.aigc.base.statistics.StatisticsUtil

class ImgOutputConverter {
    @TypeConverter
    fun parseJson(value: String?): ImgGen? {
        // Malformed JSON is swallowed and yields null, the same as a null or empty column.
        try {
            if (value.isNullOrEmpty()) return null
            return StatisticsUtil.gson.fromJson(value, ImgGen::class.java)
        } catch (e: Exception) {
        }
        return null
    }

    @TypeConverter
    fun toJson(value: ImgGen?): String? {
        if (value != null) {
            return StatisticsUtil.gson.toJson(value)
        }
        return null
    }
}
