package com.allarel.dawn.aigc.scene.chat.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.allarel.dawn.aigc.scene.chat.http.Works

/**
 * taskId作为唯一键
 */
@Entity(tableName = "chat_adventure_img_task", indices = [Index(value = ["taskId"], unique = true),])
@TypeConverters(ImgConverters::class)
data class AdventureImageTaskEntity(
    var id: String = "",
    val taskInterval: Int,
    val createTimestamp: Long = 0L,
    val roleId: String = "",
    val messageId: String = "",
    val taskId: String = "",
    val usrId: String = "",
    var status: Int = 0,
    var taskType: Int = 0,
    @ColumnInfo(name = "imgs") var imgs: List<Works>? = null,
    @PrimaryKey(autoGenerate = true) val pid: Long = 0
)
