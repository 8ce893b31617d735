/*
 * Room converters that store a List<Works> in the imgs column as Gson JSON text and parse it back.
 */
package com.allarel.dawn.aigc.scene.chat.cache

import androidx.room.TypeConverter
import com.allarel.dawn.aigc.scene.chat.http.Works
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ImgConverters {

    @TypeConverter
    fun objectToString(list: List<Works>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToObject(value: String): List<Works> {
        // The TypeToken keeps the generic element type, so Gson builds Works objects rather than
        // plain maps.
        val listType: Type = object : TypeToken<List<Works>>() {}.type
        return Gson().fromJson(value, listType)
    }

}
