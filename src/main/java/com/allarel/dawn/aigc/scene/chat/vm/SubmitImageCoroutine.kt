/*
 * Applies the response of an image or video generation submit to a cached chat message. If the
 * response lacks a task id or an interval, the message takes the given output and is posted as an
 * update. Otherwise the stored message gets the new task id with status 0, and its output is
 * written back through the message DAO. An update is then posted and a load task is registered
 * with the view model. The caller's Ref holders are changed in place.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.util.Log

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.cache.ImgGen
import com.allarel.dawn.aigc.scene.chat.cache.ImgInfo
import com.allarel.dawn.aigc.scene.chat.cache.ImgOutputConverter
import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity
import com.allarel.dawn.aigc.scene.chat.http.CreateImageRsp

import kotlin.collections.firstOrNull
import kotlin.jvm.internal.Ref

/**
 * 已提交图片生成任务后的结果处理。
 *
 * 根据提交接口返回的任务信息更新本地消息；如果任务提交成功，
 * 会继续通过 addLoadTask 把该任务加入加载任务。
 */
internal class SubmitImageCoroutine(
    private val resource: Resource<CreateImageRsp>,
    private val index: MessageEntity?,
    private val messageId: String,
    private val output: ImgGen?,
    private val adventureViewModel: AdventureViewModel,
    private val photoIndex: Int,
    private val isVideoTask: Boolean,
    private val imgInfo: Ref.ObjectRef<ImgInfo>,
    private val chatGen: Ref.ObjectRef<ImgGen>,
    private val loadKey: String
) {
    /**
     * Returns without any update when the response carries no data.
     */
    suspend fun submit(){
        val rsp = (resource as Resource.Success<CreateImageRsp>).data ?: return
        val localMessageId = messageId
        val localAdventureViewModel = adventureViewModel
        val localPhotoIndex = photoIndex
        val localLoadKey = loadKey
        val taskId = rsp.taskId
        val second = rsp.intervalSecond
        // A load task needs both a non-empty task id and an interval, so missing either takes this
        // path, where nothing is persisted.
        if (taskId.isNullOrEmpty() || second == null) {
            index?.apply {
                imgOutPut = output
                Log.d("AdventureViewModel","submit fail output=${imgOutPut}")
                adventureViewModel.adventureUpdate.postValue(
                    AdventureResult(this, false, null, localPhotoIndex)
                )
            }
            return
        }
        val msgDao = ChatDaoProvider.msgDao
        // Only the first row matching the id is used; if none exists, nothing is written, posted
        // or scheduled.
        msgDao.getMsgById(localMessageId).firstOrNull()?.apply {
            // The flag picks whether the video or the image fields of the shared info receive the
            // new task id.
            if (isVideoTask) {
                imgInfo.element.videoStatus = 0
                imgInfo.element.videoTaskId = rsp.taskId
            } else {
                imgInfo.element.state = 0
                imgInfo.element.imageTaskId = rsp.taskId
            }
            imgOutPut = chatGen.element
            // The stored value is the whole chatGen output as JSON, keyed by this message's id.
            ChatDaoProvider.msgDao.updateImgs(this.messageId, ImgOutputConverter().toJson(chatGen.element)!!)
            Log.d("AdventureViewModel", "submit success output=${imgOutPut}")
            localAdventureViewModel.adventureUpdate.postValue(
                AdventureResult(this, false, null, localPhotoIndex)
            )
            // Registered only after the update is posted, passing the interval returned by the
            // submit response.
            localAdventureViewModel.addLoadTask(taskId, localPhotoIndex, second, localMessageId, localLoadKey)
        }
    }
}
