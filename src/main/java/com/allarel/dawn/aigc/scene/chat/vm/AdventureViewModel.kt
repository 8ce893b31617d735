/*
 * Tracks media-generation tasks per chat message and polls a status service until each one leaves
 * the in-progress status. It then writes the outcome into the stored message and posts it to
 * observers. Tasks live in adventureTasks and are mirrored by rows in the task table: initData
 * loads the current user's rows, addLoadTask adds new ones, and startQuery runs one polling loop
 * that passes each status bean to onTaskRefresh. addLoadTask does nothing until initData has run
 * for a non-empty user id, and startQuery returns at once while a loop is already running. Login
 * reloads tasks and restarts polling, and logout clears the in-memory list.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.scene.chat.cache.AdventureImageTaskEntity
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.cache.ImgInfo
import com.allarel.dawn.aigc.scene.chat.cache.ImgOutputConverter
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_CARTOONS
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_IMG
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_IMG_VIDEO
import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity
import com.allarel.dawn.aigc.scene.chat.http.CreateImageService
import com.allarel.dawn.aigc.scene.chat.http.RoleClothes
import com.allarel.dawn.aigc.scene.chat.http.StatusBean
import com.allarel.dawn.aigc.scene.chat.http.Works
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class AdventureViewModel : BaseNoMVIViewModel(), AccountManager.AccountManagerListener {
    companion object {
        const val TAG = "AdventureViewModel"
        /**
         * Upper bound on the task ids joined into one status request; with 25 tracked tasks, only
         * the first 20 are sent in each round.
         */
        const val PER_REQUEST_TASK_IDS = 20
        /**
         * Task type values are stored in AdventureTask.taskType and in the task rows.
         * onTaskRefresh handles any value other than image or video in the cartoons branch.
         */
        const val TASK_TYPE_IMAGE = 0
        const val TASK_TYPE_VIDEO = 1
        const val TASK_TYPE_CARTOONS = 2
    }

    /**
     * Resolved lazily from Koin on first use.
     */
    internal val adventureService by KoinJavaComponent.inject<CreateImageService>(CreateImageService::class.java)

    /**
     * Set by addReceiver and reset in onCleared, so the receiver is registered at most once.
     */
    var isReceiverAdd = false
    /**
     * Checked and set under synchronized(this) in startQuery. It stays true while a polling loop
     * runs, so later calls return immediately.
     */
    var isLoopQuery = false
    /**
     * Set by initData once a user id exists and reset on login so the new account's tasks are
     * loaded. addLoadTask ignores calls while it is false.
     */
    var isInited = false

    /**
     * Newest tasks go to index 0, so the first entry sets the poll interval and the first 20
     * entries form each request. Multi-step reads and edits are wrapped in
     * synchronized(adventureTasks) on top of the list's own thread safety.
     */
    val adventureTasks = CopyOnWriteArrayList<AdventureTask>()
    /**
     * Receives one AdventureResult per changed task, posted from background coroutines.
     */
    val adventureUpdate = SingleLiveEvent<AdventureResult>()

    val imgGeneralHistorys = mutableListOf<ImgGeneralHistory>()

    /**
     * Registers for account events and starts loading and polling as soon as the view model is
     * constructed, on the Default dispatcher.
     */
    init {
        AccountManager.addAccountManagerListener(this)
        viewModelScope.launch(Dispatchers.Default) {
            initData()
            startQuery()
        }
    }

    /**
     * Registers a task for a message and replaces any earlier task of the same type for that
     * message, both in memory and in the task table. It then stores a new row and waits six
     * seconds before calling startQuery. If a loop is already running, that call returns, and the
     * running loop picks up the new task on its next round.
     */
    suspend fun addLoadTask(
        taskId: String,
        taskType: Int,
        taskInterval: Int,
        messageId: String,
        roleId: String
    ) {
        if (!isInited) {
            return
        }
        val adventureTask =
            AdventureTask(taskId, taskInterval, messageId, roleId, taskType)
        // Matches are collected first and removed afterwards, so the list is not changed while it
        // is iterated. Their ids are kept for deleting the rows outside the lock.
        val removeTask = mutableListOf<AdventureTask>()
        synchronized(adventureTasks) {
            for (task in adventureTasks) {
                //去除之前的任务记录
                if (messageId == task.messageId && task.taskType == taskType) {
                    removeTask.add(task)
                }
            }
            for (task in removeTask) {
                adventureTasks.remove(task)
            }
            // Putting the newest task at index 0 makes its taskInterval the loop's delay.
            adventureTasks.add(0, adventureTask)
        }
        // The matching rows are deleted by task id so that a later initData does not bring the
        // replaced task back.
        for (task in removeTask) {
            ChatDaoProvider.adventureImgTaskDao.deleteByTaskId(task.taskId)
        }
        // Both the row id and the creation time come from the clock. The user id is stored as an
        // empty string when no user is logged in.
        val adventureImgTaskEntities = arrayOf(
            AdventureImageTaskEntity(
                "${System.currentTimeMillis()}",
                taskInterval,
                System.currentTimeMillis(),
                roleId,
                messageId,
                taskId,
                AccountManager.getUserInfo()?.id ?: "",
                0,
                taskType
            )
        )
        ChatDaoProvider.adventureImgTaskDao
            .insert(adventureImgTaskEntities.toMutableList())

        // Gives the service six seconds before the first status request for this task.
        delay(6000)
        startQuery()
    }

    /**
     * Loads the logged-in user's saved tasks into memory once. It returns early when tasks are
     * already loaded or there is no user id; in that case isInited stays false, so a later login
     * can still load. Saved works are restored so onTaskRefresh can compare new work statuses
     * against them.
     */
    private suspend fun initData() {
        val userId = AccountManager.getUserInfo()?.id
        if (isInited || userId.isNullOrEmpty()) return
        isInited = true

        // Tasks are appended in the order the DAO returns them; a null or empty result leaves the
        // list unchanged.
        ChatDaoProvider.adventureImgTaskDao.getTasks(userId)?.takeIf {
            it.isNotEmpty()
        }?.forEach {
            val adventureTask =
                AdventureTask(it.taskId, it.taskInterval, it.messageId, it.roleId, it.taskType)
            it.imgs?.takeIf { it.isNotEmpty() }?.let { imgs ->
                adventureTask.works = imgs.toMutableList()
            }
            synchronized(adventureTasks) {
                adventureTasks.add(adventureTask)
            }
        }

    }

    /**
     * Applies one status bean to its matching task, and ignores beans with no task id or for tasks
     * no longer in the list. Any task status other than "1" ends the task, removing it from the
     * list and the table. The method compares the returned works with the stored ones. Only if
     * something changed does it update the message's media output, save it as JSON and post it
     * through adventureUpdate.
     */
    private suspend fun onTaskRefresh(bean: StatusBean) {
        Logger.d(TAG, "onTaskRefresh bean=$bean,adventureTasks=${adventureTasks}")
        val taskId = bean.task?.taskId
        if (taskId.isNullOrEmpty()) return
        val task = synchronized(adventureTasks) {
            adventureTasks.find { it.taskId == bean.task?.taskId }
        } ?: return
        var notifyUpdate = false
        val status = bean.task?.status ?: ""
        val works = bean.works
        var isDeleteTask = false
        val isImgGeneral = false
        val oldWorks = task.works
        Logger.d(TAG, "status=$status,task=$task,works=$oldWorks")
        // Only "1" keeps the task alive. A missing status becomes an empty string and ends the
        // task like any other value.
        when (status) {
            "1" -> {//生成中
            }
            else -> {
                isDeleteTask = true
                notifyUpdate = true
                synchronized(adventureTasks) {
                    adventureTasks.remove(task)
                }
                ChatDaoProvider.adventureImgTaskDao.deleteByTaskId(task.taskId)
            }
        }
        // A change is flagged when a work with status 12, 22, 32 or 99 is new or differs from its
        // stored status; works with other statuses never flag one. Example: stored 12 and new 99
        // sets notifyUpdate, while stored 99 and new 99 does not.
        bean.works?.forEach {
            val oldWork = oldWorks?.find { one -> one.workId == it.workId }
            when (it.status) {
                32, 22, 12, 99 -> {
                    if (oldWork != null) {
                        val oldStatus = oldWork.status
                        if (oldStatus != it.status) {
                            notifyUpdate = true
                        }
                    } else {
                        notifyUpdate = true
                    }
                }
            }
        }
        // Works are stored only the first time they arrive, sorted by itemNum. Later beans do not
        // replace them, so later comparisons are made against the first statuses seen.
        if (task.works == null && !bean.works.isNullOrEmpty()) {
            task.works = bean.works?.sortedBy { it.itemNum }
        }
        Logger.d(TAG, "notifyUpdate=$notifyUpdate,isImgGeneral=$isImgGeneral")
        if (notifyUpdate) {
            // A finished task already had its row deleted, so the row is updated only for tasks
            // still running.
            if (!isDeleteTask) {
                val imgEntity = ChatDaoProvider.adventureImgTaskDao.getByTaskId(task.taskId).firstOrNull()
                if (imgEntity != null) {
                    Logger.d(TAG, "notifyUpdate imgEntity=$imgEntity")
                    imgEntity.imgs = task.works
                    ChatDaoProvider.adventureImgTaskDao.update(imgEntity)
                }
            }
            // Without the message or its imgOutPut there is nothing to update, and nothing is
            // posted.
            val msgEntities = ChatDaoProvider.msgDao.getMsgById(task.messageId)
            val msgEntity = msgEntities.firstOrNull()
            if (msgEntity == null) {
                Logger.e(TAG, "notifyUpdate message id=${task.messageId},message is null")
                return
            }
            val imgOutPut = msgEntity.imgOutPut ?: return
            // 图片/视频取 mediaType 0、1，漫画取 mediaType 2
            val mediaInfos = imgOutPut.imgs?.filter {
                if (task.taskType == TASK_TYPE_IMAGE || task.taskType == TASK_TYPE_VIDEO) {
                    it.mediaType == MEDIA_TYPE_IMG || it.mediaType == MEDIA_TYPE_IMG_VIDEO
                } else {
                    it.mediaType == MEDIA_TYPE_CARTOONS
                }
            }
            // If the message has no media entries of the task's kind, nothing is saved or posted.
            if (mediaInfos.isNullOrEmpty()) return
            var isImgCreate = false
            // Each cartoon entry is matched to a returned work by itemNum. If any entry has no
            // match, the return leaves onTaskRefresh entirely, and nothing is saved or posted.
            if (task.taskType != TASK_TYPE_VIDEO && task.taskType != TASK_TYPE_IMAGE) {//cartoons adventure
                mediaInfos.forEach { historyImg ->
                    val imgWork = works?.find { one ->
                        one.itemNum == historyImg.itemNum
                    }
                    if (imgWork == null) return
                    historyImg.run item@{
                        // For a finished task, the state is 1 when the work has a url and 2
                        // otherwise. For a running task, status 99 gives 1 or 2 in the same way,
                        // 12, 22 or 32 give 2, and any other status gives 0. Example: a running
                        // task whose work has status 22 and a url gets 2.
                        state = if (isDeleteTask) {
                            val url = imgWork.resourceUrl
                            if (!url.isNullOrEmpty()) {
                                // isImgCreate is raised only when the task has ended, not for a
                                // running task that already has a url.
                                isImgCreate = true
                                1
                            } else {
                                2
                            }
                        } else {
                            when (imgWork.status) {
                                99 -> {
                                    val url = imgWork.resourceUrl
                                    if (!url.isNullOrEmpty()) {
                                        1
                                    } else {
                                        2
                                    }
                                }
                                12, 22, 32 -> {
                                    2
                                }
                                else -> {
                                    0
                                }
                            }
                        }
                        url = imgWork.resourceUrl
                    }
                }
            } else {
                // Image and video tasks use only the first matching entry and the first returned
                // work. When no works are returned, the message is still saved and posted
                // unchanged.
                val mediaInfo = mediaInfos.getOrNull(0) ?: ImgInfo()
                val mediaWork = works?.getOrNull(0)
                if (mediaWork != null) {
                    if (task.taskType == TASK_TYPE_IMAGE) {//图片
                        mediaInfo.run item@{
                            state = if (isDeleteTask) {
                                val url = mediaWork.resourceUrl
                                if (!url.isNullOrEmpty()) {
                                    isImgCreate = true
                                    1
                                } else {
                                    2
                                }
                            } else {
                                when (mediaWork.status) {
                                    99 -> {
                                        val url = mediaWork.resourceUrl
                                        if (!url.isNullOrEmpty()) {
                                            1
                                        } else {
                                            2
                                        }
                                    }
                                    12, 22, 32 -> {
                                        2
                                    }
                                    else -> {
                                        0
                                    }
                                }
                            }
                            url = mediaWork.resourceUrl
                            // State 1 sets imageDefault to 0, and any non-zero state clears
                            // imageTaskId, so only an entry still at 0 keeps its task id.
                            if (state == 1) {
                                imageDefault = 0
                            }
                            if (state != 0) {
                                imageTaskId = null
                            }
                        }
                        // The output's own state follows the task rather than the work: 1 once the
                        // task has ended, 0 while it runs.
                        imgOutPut.run item@{
                            state = if (isDeleteTask) {
                                1
                            } else {
                                0
                            }
                        }
                    } else {//视频
                        // Uses the same mapping as images, but reads videoUri and writes
                        // videoStatus. videoTaskId is cleared once videoStatus is non-zero.
                        mediaInfo.run item@{
                            videoStatus = if (isDeleteTask) {
                                val videoUri = mediaWork.videoUri
                                if (!videoUri.isNullOrEmpty()) {
                                    isImgCreate = true
                                    1
                                } else {
                                    2
                                }
                            } else {
                                when (mediaWork.status) {
                                    99 -> {
                                        val videoUri = mediaWork.videoUri
                                        if (!videoUri.isNullOrEmpty()) {
                                            1
                                        } else {
                                            2
                                        }
                                    }
                                    12, 22, 32 -> {
                                        2
                                    }
                                    else -> {
                                        0
                                    }
                                }
                            }
                            this@item.videoUri = mediaWork.videoUri
                            if (videoStatus != 0) {
                                videoTaskId = null
                            }
                        }
                    }
                }
                msgEntity.imgOutPut = imgOutPut
            }
            // The whole media output is written back as JSON; the not-null assertion throws if the
            // converter returns null.
            val imgStr = ImgOutputConverter().toJson(msgEntity.imgOutPut)
            ChatDaoProvider.msgDao.updateImgs(msgEntity.messageId, imgStr!!)
            Logger.d(TAG, "notifyUpdate message=$msgEntity,isImgCreate=$isImgCreate")
            Log.d(TAG, "submit statusoutput=${msgEntity.imgOutPut}")
            // The third argument is passed as null, and taskType lets observers tell image, video
            // and cartoon results apart.
            adventureUpdate.postValue(
                AdventureResult(
                    msgEntity,
                    isImgCreate,
                    null,
                    task.taskType
                )
            )
        }

    }

    /**
     * Runs the single polling loop. Each round sends up to 20 comma-joined task ids, applies every
     * returned bean through onTaskRefresh, then sleeps for the first task's interval in seconds.
     * The loop stops when the list is empty or after three failed rounds in a row, since a success
     * resets the count. Example: fail, succeed, fail, fail leaves the count at 2, so polling
     * continues. isLoopQuery is cleared on exit so the next caller can start a loop.
     */
    private suspend fun startQuery() {
        Logger.d(TAG, "startQuery isLoopQuery=$isLoopQuery,adventureTasks=$adventureTasks")
        synchronized(this) {
            if (isLoopQuery || adventureTasks == null) return
            isLoopQuery = true
        }
        var errorCount = 0
        while (adventureTasks.size > 0 && errorCount < 3) {
            var delayTime = 5
            val statusIds = StringBuilder()
            synchronized(adventureTasks) {
                // The interval defaults to 5 seconds when no task is present; otherwise the newest
                // task's taskInterval is used.
                delayTime = adventureTasks.firstOrNull()?.taskInterval ?: delayTime
                for (i in adventureTasks.indices) {
                    if (i == PER_REQUEST_TASK_IDS) {
                        break
                    }
                    if (i != 0) {
                        statusIds.append(",")
                    }
                    statusIds.append(adventureTasks[i].taskId)
                }
            }
            // The id list can be empty if tasks were removed between the loop check and the lock.
            if (statusIds.isEmpty()) break
            // Every failure path, thrown exceptions included, becomes a Resource.Error, so a
            // failure is counted instead of ending the loop.
            val resource: Resource<*> = try {
                val response = adventureService.status(statusIds.toString())
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    // HTTP 429 gets a localized message, and other HTTP failures keep the response
                    // message. Both are reported to statistics with the request url.
                    if (!response.isSuccessful) {
                        val error: Resource.Error =
                            if (response.code() == 429) {
                                Resource.Error(
                                    response.code(),
                                    getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                                )
                            } else {
                                Resource.Error(
                                    response.code(),
                                    response.message()
                                )
                            }
                        StatisticsUtil.httpErrorLogEvent(
                            error.errorCode,
                            url.orEmpty(),
                            error.toString()
                        )
                        error
                    } else {
                        response.body().run {
                            // A successful HTTP response still counts as an error unless the body
                            // exists and its own code is 200.
                            if (this != null && code == 200) {
                                Resource.Success<List<StatusBean>?>(
                                    result
                                )
                            } else {
                                try {
                                    //会员到期
                                    if (this?.code == 607) {
                                        // Body code 607 also sends a local broadcast before the
                                        // error is built; any exception while sending is printed
                                        // and ignored.
                                        LocalBroadcastManager.getInstance(AppUtil.getContext())
                                            .sendBroadcast(Intent("intent.member.over.time"))
                                    }
                                } catch (ex: Throwable) {
                                    ex.printStackTrace()
                                }
                                // The error carries the body's code and message, with the HTTP
                                // code as its third argument.
                                val error: Resource.Error = Resource.Error(
                                    this?.code,
                                    if (this?.code == 429) {
                                        getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                                    } else {
                                        this?.message
                                    },
                                    response.code()
                                )
                                StatisticsUtil.httpErrorLogEvent(
                                    error.errorCode,
                                    url.orEmpty(),
                                    error.toString()
                                )
                                error
                            }
                        }
                    }
                } catch (ex: Throwable) {
                    val targetError: Resource.Error = Resource.Error(
                        throwable = ex
                    )
                    // Cancellation is not reported to statistics, but it still counts as a failed
                    // round.
                    if (ex !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            targetError.errorCode,
                            url.orEmpty(),
                            targetError.toString()
                        )
                    }
                    targetError
                }
            } catch (ex: Throwable) {
                Resource.Error(
                    throwable = ex
                )
            }
            if (resource is Resource.Success) {
                errorCount = 0
                // Beans are applied in turn. Because onTaskRefresh removes finished tasks, the
                // next round sends fewer ids.
                val bean = resource.data as List<StatusBean>?
                bean?.forEach {
                    onTaskRefresh(it)
                }
            } else {
                errorCount++
            }

            // The delay also follows a failed round, so three failures take about three intervals
            // before the loop gives up.
            delay(delayTime.toLong() * 1000)
        }
        synchronized(this) {
            isLoopQuery = false
        }
    }

    /**
     * Builds the cartoon submission for a message with a count of nine inside a coroutine on the
     * main dispatcher. isRetry is passed as isHd, dialogueId as tempTaskId and storyId as
     * sessionId, and a null stylesUrl becomes an empty string.
     */
    fun requestCreateCartoons(
        fragment: BaseFragment,
        npcId: String,
        dialogueId: String,
        messageID: String,
        storyId: String,
        content: String,
        stylesUrl: String?,
        isRetry: Boolean = false
    ) {
        Log.d(
            TAG,
            "requestCreateCartoons npcId=$npcId,dialogueId=$dialogueId,messageID=$messageID,storyId=$storyId,content=$content,stylesUrl=$stylesUrl"
        )
        viewModelScope.launch(
            Dispatchers.Main,
            block = { AdventureSubmitTask(
                msgId = messageID,
                count = 9,
                viewModel = this@AdventureViewModel,
                index = TASK_TYPE_CARTOONS,
                sourcePhotoPrompt = content,
                sourcePhotoNegativePrompt = stylesUrl ?: "",
                isHd = isRetry,
                source = npcId,
                tempTaskId = dialogueId,
                sessionId = storyId
            ) }
        )
    }

    /**
     * Follows the same pattern for images and videos: isVideo picks the task type passed as
     * position, and dialogueId and storyId go to finalPngUrl and worksId. Unlike the cartoon call,
     * a null stylesUrl is passed through as null.
     */
    fun requestCreateImage(
        fragment: BaseFragment,
        npcId: String,
        dialogueId: String,
        messageID: String,
        storyId: String,
        content: String,
        stylesUrl: String?,
        clothes: RoleClothes? = null,
        isVideo: Boolean = false,
        isRetry: Boolean = false
    ) {
        Log.d(
            TAG,
            "requestCreateImage npcId=$npcId,dialogueId=$dialogueId,messageID=$messageID,storyId=$storyId,content=$content,stylesUrl=$stylesUrl"
        )
        viewModelScope.launch(
            Dispatchers.Main,
            block = { SubmitMediaTask(
                msgId = messageID,
                isVideo = isVideo,
                vm = this@AdventureViewModel,
                position = if (isVideo) TASK_TYPE_VIDEO else TASK_TYPE_IMAGE,
                prompt = content,
                negativePrompt = stylesUrl,
                proMode = isRetry,
                roleId = npcId,
                finalPngUrl = dialogueId,
                worksId = storyId,
                clothes = clothes
            ) }
        )
    }

    fun addCartoonImgTask(messageEntity: MessageEntity) {
        cartoonImgController.addCartoonImgTask(messageEntity)
    }

    /**
     * Reacts only to the video-submit action and requires non-empty npcId, messageId, storyId and
     * taskId. mediaType "1" selects type 1; anything else, including a missing value, selects 0.
     * The handler runs in GlobalScope, so it is not cancelled along with this view model.
     */
    val taskCreateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "react.app.message.mediaGenerator.video.submit") {
                val npcId = intent.getStringExtra("npcId")
                val messageId = intent.getStringExtra("messageId")
                val storyId = intent.getStringExtra("storyId")
                val taskId = intent.getStringExtra("taskId")
                val mediaType = intent.getStringExtra("mediaType")
                Logger.d(
                    TAG,
                    "onReceive npcId=$npcId,messageId=$messageId,storyId=$storyId,taskId=$taskId,mediaType=$mediaType"
                )
                if (npcId.isNullOrEmpty() || messageId.isNullOrEmpty() || storyId.isNullOrEmpty() || taskId.isNullOrEmpty()) {
                    return
                }
                val isVideo = mediaType == "1"
                GlobalScope.launch(
                    block = { SubmitResultHandler(
                        messageId,
                        if (isVideo) 1 else 0,
                        taskId,
                        this@AdventureViewModel, npcId
                    ).invoke() }
                )
            }
        }
    }

    /**
     * Must be called before submit broadcasts can reach this view model; repeated calls register
     * the receiver only once.
     */
    fun addReceiver() {
        if (isReceiverAdd) return
        val intentFilter = IntentFilter()
        intentFilter.addAction("react.app.message.mediaGenerator.video.submit")
        LocalBroadcastManager.getInstance(AppUtil.getContext())
            .registerReceiver(taskCreateReceiver, intentFilter)
        isReceiverAdd = true
    }

    /**
     * Unregisters the receiver and the account listener so that neither outlives the view model.
     */
    override fun onCleared() {
        if (isReceiverAdd) {
            LocalBroadcastManager.getInstance(AppUtil.getContext())
                .unregisterReceiver(taskCreateReceiver)
            isReceiverAdd = false
        }
        AccountManager.removeAccountManagerListener(this)
        super.onCleared()
    }

    /**
     * True while any task of any type is tracked for the message, covering tasks not yet polled
     * and tasks still at status "1".
     */
    fun isImgLoading(messageID: String): Boolean {
        synchronized(adventureTasks) {
            val task = adventureTasks.find { it.messageId == messageID }
            return task != null
        }
    }

    data class ImgGeneralHistory(val adventureTask: AdventureTask, val messageEntity: MessageEntity)

    /**
     * works starts null and is filled once, either from the saved row or from the first non-empty
     * status response.
     */
    data class AdventureTask(
        val taskId: String, val taskInterval: Int = 5, val messageId: String, val roleId: String,
        val taskType: Int, var works: List<Works>? = null
    )

    val cartoonImgController = CartoonImgController()

    /**
     * Clearing isInited lets initData load the new user's tasks. If a loop is already running,
     * startQuery returns and the existing loop continues with the reloaded list.
     */
    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
        isInited = false
        viewModelScope.launch(Dispatchers.Default) {
            initData()
            startQuery()
        }
    }

    /**
     * Only the in-memory list is cleared, and the saved rows are loaded again by initData after
     * the next login. A running loop ends at its next check because the list is empty.
     */
    override fun onExitLogin() {
        synchronized(adventureTasks) {
            adventureTasks.clear()
        }
    }

    override fun onLoginFailed() {
    }

}
