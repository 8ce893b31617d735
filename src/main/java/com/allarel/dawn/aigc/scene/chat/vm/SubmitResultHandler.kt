/*
 * After a submit succeeds, points a message's first image entry at the new task and resets either
 * its image fields or its video fields. It then saves the entries back as JSON, publishes the
 * updated message and registers the task with the view model.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.util.Log
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.cache.ImgOutputConverter
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_IMG
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_IMG_VIDEO

class SubmitResultHandler(
    private val messageId: String,
    private val mediaType: Int,
    private val taskId: String,
    private val viewModel: AdventureViewModel,
    private val extraArg: String
) {

    suspend fun invoke() {
        val dao = ChatDaoProvider.msgDao
        // A missing message, output, list or matching entry ends the call with nothing saved or
        // posted.
        val msg = dao.getMsgById(messageId).firstOrNull() ?: return
        val output = msg.imgOutPut ?: return
        val imgs = output.imgs ?: return
        val img = imgs.firstOrNull { it.mediaType == MEDIA_TYPE_IMG || it.mediaType == MEDIA_TYPE_IMG_VIDEO } ?: return

        // Any mediaType other than MEDIA_TYPE_IMG resets the video fields instead.
        if (mediaType == MEDIA_TYPE_IMG) {
            img.state = 0
            img.imageTaskId = taskId
            img.url = ""
            img.imageDefault = 0
        } else {
            img.videoStatus = 0
            img.videoTaskId = taskId
            img.videoUri = ""
        }

        // img is an element of output.imgs, so serializing output includes the edits above.
        val converter = ImgOutputConverter()
        val json = converter.toJson(output)!!
        ChatDaoProvider.msgDao.updateImgs(msg.messageId, json)

        Log.d("AdventureViewModel", "receive submit success output=${msg.imgOutPut}")

        viewModel.adventureUpdate.postValue(AdventureResult(msg, isImageCreate = false, imgState = null, mediaType))
        viewModel.addLoadTask(taskId, mediaType, 5, messageId, extraArg)
    }
}
