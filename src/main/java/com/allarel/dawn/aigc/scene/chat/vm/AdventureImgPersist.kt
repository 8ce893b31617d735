/*
 * Finishes an image submission once its response has arrived. If the response has no task id or no
 * polling interval, the message's image output is reset to the snapshot taken before submitting,
 * and that reverted message is posted. Otherwise every cartoon entry is reset to pending under the
 * new task id, and the output is saved to the message row. The updated message is then posted, and
 * the task is registered through addLoadTask.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.util.Log

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.cache.ImgGen
import com.allarel.dawn.aigc.scene.chat.cache.ImgInfo
import com.allarel.dawn.aigc.scene.chat.cache.ImgOutputConverter
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_CARTOONS
import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity
import com.allarel.dawn.aigc.scene.chat.http.CreateImageRsp

internal suspend fun AdventureImgPersist(
    resource: Resource<*>,
    chatCache: MessageEntity?,
    msgId: String,
    oldChatCache: ImgGen?,
    viewModel: AdventureViewModel,
    index: Int,
    imgs: List<ImgInfo>?,
    imgOutput: ImgGen,
    source: String,
) {
    // Null data is handled like a missing task id, so the snapshot is restored below.
    val rsp = (resource as Resource.Success<*>).data as CreateImageRsp?
    val taskId = rsp?.taskId
    val intervalSecond = rsp?.intervalSecond
    // Both values are needed to register the task, so missing either one counts as a failed
    // submit.
    if (taskId.isNullOrEmpty() || intervalSecond == null) {
        // 刷新
        chatCache?.let {
            it.imgOutPut = oldChatCache
            Log.d("AdventureViewModel", "submit fail output=${it.imgOutPut}")
            viewModel.adventureUpdate.postValue(
                AdventureResult(
                    it,
                    false,
                    null,
                    index
                )
            )
        }
    } else {
        val msgDao = ChatDaoProvider.msgDao
        // If the message row no longer exists, the function returns without posting an update or
        // registering the task.
        val messageEntity = msgDao.getMsgById(msgId).firstOrNull() ?: return
        // These ImgInfo objects are the same ones held by imgOutput, so the edits below are saved
        // with it.
        imgs?.filter {
            it.mediaType == MEDIA_TYPE_CARTOONS
        }?.forEach {
            it.state = 0
            it.imageTaskId = taskId
            it.url = ""
        }
        // The entity is freshly read from the database, so it gets the new output before it is
        // posted to match the saved row.
        messageEntity.imgOutPut = imgOutput
        msgDao.updateImgs(messageEntity.messageId, ImgOutputConverter().toJson(imgOutput)!!)
        Log.d("AdventureViewModel", "submit success output=${messageEntity.imgOutPut}")
        viewModel.adventureUpdate.postValue(
            AdventureResult(messageEntity, false, null, index)
        )
        // This call comes after the save and the post, so it starts from the pending state that
        // was just saved.
        viewModel.addLoadTask(taskId, index, intervalSecond, msgId, source)
    }
}
