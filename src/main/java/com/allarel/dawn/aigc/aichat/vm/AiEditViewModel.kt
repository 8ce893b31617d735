/*
 * Backs an AI editing screen: it sends rewrite requests over HTTP, keeps a two-article history for
 * back and forward moves, tracks saved ids, and reports results through shared flows. msgEdit
 * chooses by reWriteType between inspireEdit and msgEditStory. Each of those launches in
 * viewModelScope, calls AiEditService, folds the HTTP outcome into a Resource and emits an
 * EditState on editState. A successful story edit feeds addArticle, and getNextArticle and
 * getPreArticle then move curArticle through cachedArticles. All of this state sits in plain vars
 * and ArrayLists with no locking.
 */
package com.allarel.dawn.aigc.aichat.vm

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aichat.entity.AiEditConfig
import com.allarel.dawn.aigc.aichat.entity.AiEditParam
import com.allarel.dawn.aigc.aichat.entity.AiRewiteParam
import com.allarel.dawn.aigc.aichat.entity.EditState
import com.allarel.dawn.aigc.aichat.entity.OpenStoryState
import com.allarel.dawn.aigc.aichat.entity.ReWriteState
import com.allarel.dawn.aigc.aichat.entity.SavedAritcleInfo
import com.allarel.dawn.aigc.aichat.entity.SendState
import com.allarel.dawn.aigc.aichat.entity.StoryEditParam
import com.allarel.dawn.aigc.aichat.entity.TranslateState
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.http.AiEditService
import com.allarel.dawn.aigc.aichat.http.AiRoleId
import com.allarel.dawn.aigc.aichat.http.InspireModifyRequest
import com.allarel.dawn.aigc.aichat.http.InspireModifyResp
import com.allarel.dawn.aigc.aichat.http.StoryModifyRequest
import com.allarel.dawn.aigc.aichat.http.StoryModifyResponse
import com.allarel.dawn.aigc.aichat.message.Message
import com.allarel.dawn.aigc.scene.chat.message.MessageDirection
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.util.concurrent.CancellationException

class AiEditViewModel : BaseNoMVIViewModel() {
    /**
     * Log lines from this class appear under the tag "MessageViewModel".
     */
    private val TAG ="MessageViewModel"
    val MSG_PAGE_SIZE = 20
    private val LOADING_DELAY = 1000L
    private val MSG_EVENT_GAP = 50L
    private var lastEventTime:Long = 0L
    val chatLoadEnd = MutableSharedFlow<Pair<String,Boolean>>()

    /**
     * Lazy, so createApiService runs on first use, after chatHttpClient below has been set in the
     * constructor; eager creation here would run before that initializer and getOKHttpClient would
     * see no client.
     */
    val http by lazy {
        createApiService(AiEditService::class.java)
    }

    /**
     * Every service built by createApiService in this ViewModel uses the long-timeout client from
     * OKHttpPool.
     */
    override fun getOKHttpClient(): OkHttpClient {
        return chatHttpClient
    }

    val chatHttpClient = OKHttpPool.instance.getLongTimeOkHttpClient()


    /**
     * sending() reports busy while either this flag or messageStreaming is true.
     */
    var streaming = false
    var messageStreaming = false
    private val streamHandler = Handler(Looper.getMainLooper())
    private val streamBuilder = StringBuilder()
    private var fakeLoading = true


    val msgFlow = MutableSharedFlow<List<UiMessage>>()
    val sendFlow = MutableSharedFlow<SendState>()


    fun init() {
    }



    /**
     * 进行改写操作
     * */
    fun msgEdit(aiRoleId: AiRoleId,param:AiEditParam){
        // Type 1 goes to inspiration editing, and type 3 goes to story editing only when
        // isPartReWrite is set; any other combination does nothing.
        if(param.reWriteType == 1){
            inspireEdit(aiRoleId,param)
        }else if(param.reWriteType == 3 && param.isPartReWrite){
            // Replaces the range from startIndex to endIndex of the original text with cmd; for
            // example, "abcdef" with start 2, end 4 and cmd "XY" gives "ab" + "XY" + "ef" =
            // "abXYef".
            val temp = StringBuilder()
            try {
                temp.append(param.oriContent?.substring(0,param.startIndex))
                temp.append(param.cmd)
                temp.append(param.oriContent?.substring(param.endIndex))
            }catch (e:Exception){
                e.printStackTrace()
            }
            // The title comes from the current history article, not from param, and is passed
            // through cleanMsgTxt.
            msgEditStory(aiRoleId,StoryEditParam(
                param.reWriteType,
                cleanMsgTxt(curArticle?.title),
                temp.toString(),
                param.articleId,param.digest,param.messageId
            ))
        }
    }

    var historyTitle = ""

    /**
     * Last inspiration text passed to setNewInspire; a repeated value is ignored there.
     */
    var savedInspire:String? = null
    var savedStorySetting:String? = null


    var aiEditConfig:AiEditConfig? = null

    var editIcon:String? = null


    /**
     * Cursor into cachedArticles. addArticle sets it to the new entry, and getNextArticle and
     * getPreArticle move it.
     */
    private var curArticle:SavedAritcleInfo? = null
    /**
     * Holds at most two articles, in the order they were added, for back and forward navigation.
     */
    private val cachedArticles = ArrayList<SavedAritcleInfo>()

    /**
     * The add methods keep this list and savedArticleId free of duplicates and empty ids.
     */
    private val savedInspireMsgId = ArrayList<String>()
    private val savedArticleId = ArrayList<String>()

    fun setNewInspire(set:String){
        // An unchanged value emits nothing. emit suspends, so it runs in a coroutine; with the
        // default MutableSharedFlow, a value emitted while no collector is active is dropped.
        if(set == savedInspire){
            return
        }
        savedInspire = set
        viewModelScope.launch {
            inspireModify.emit(set)
        }
    }

    /**
     * 添加修改过的文章,2篇保留
     * */
    fun addArticle(articleId:String,title:String,content:String){
        // When full, keeps only the current article (or drops the oldest if there is none) and
        // then appends. With [A, B] and cursor on A after a back move, adding C gives [A, C], so B
        // is discarded.
        if(cachedArticles.size == 2){
            if(curArticle == null){
                cachedArticles.removeAt(0)
            }else{
                cachedArticles.clear()
                cachedArticles.add(curArticle!!)
            }
        }
        curArticle = SavedAritcleInfo(articleId,title,content)
        cachedArticles.add(curArticle!!)
        Logger.d(TAG,"addArticle,savedArticle=$cachedArticles")
    }

    /**
     * Returns the entry after articleId and moves the cursor to it; gives null when the id is
     * missing or already last, and the cursor stays put.
     */
    fun getNextArticle(articleId: String):SavedAritcleInfo?{
        Logger.d(TAG,"getNextArticle,articleId=$articleId,savedArticle=$cachedArticles")
        val i = cachedArticles.indexOfFirst { it.articleId==articleId }
        return if(i>=0 && i<cachedArticles.size-1){
            curArticle = cachedArticles[i+1]
            curArticle
        }else{
            null
        }
    }

    /**
     * Mirror of getNextArticle: an index of 0 or a missing id (-1) both give null.
     */
    fun getPreArticle(articleId: String):SavedAritcleInfo?{
        Logger.d(TAG,"getPreArticle,articleId=$articleId,savedArticle=$cachedArticles")
        val i = cachedArticles.indexOfFirst { it.articleId==articleId }
        return if(i>0){
            curArticle = cachedArticles[i-1]
            curArticle
        }else{
            null
        }
    }

    /**
     * Same test as getNextArticle but leaves curArticle unchanged.
     */
    fun hasNextArticle(articleId: String):Boolean{
        Logger.d(TAG,"hasNextArticle,articleId=$articleId,savedArticle=$cachedArticles")
        val i = cachedArticles.indexOfFirst { it.articleId==articleId }
        return i>=0 && i<cachedArticles.size-1
    }


    /**
     * Same test as getPreArticle but leaves curArticle unchanged.
     */
    fun hasPreArticle(articleId: String):Boolean{
        Logger.d(TAG,"hasPreArticle,articleId=$articleId,savedArticle=$cachedArticles")
        val i = cachedArticles.indexOfFirst { it.articleId==articleId }
        return i>0
    }

    /**
     * 添加已收藏的文章id(无重复)
     * */
    fun addArticleSaved(articleId:String?){
        // Null, empty or already present ids are ignored.
        if(!articleId.isNullOrEmpty() && !isArticleSaved(articleId)){
            savedArticleId.add(articleId)
        }
    }

    /**
     * 添加已收藏的灵感消息id(无重复)
     * */
    fun addInspireSaved(messageId:String?){
        if(!messageId.isNullOrEmpty() && !isInspreSaved(messageId)){
            savedInspireMsgId.add(messageId)
        }
    }

    fun isArticleSaved(articleId:String?):Boolean{
        // Null or empty ids always count as not saved.
        return !articleId.isNullOrEmpty() && savedArticleId.contains(articleId)
    }
    fun isInspreSaved(messageId:String?):Boolean{
        return !messageId.isNullOrEmpty() && savedInspireMsgId.contains(messageId)
    }

    fun sending():Boolean{
        return streaming || messageStreaming
    }


    val usrInput = StringBuilder()
    /**
     * Newer commands go in front, joined by a newline; adding "b" to "a" gives "b\na". A first
     * command gets no newline, and null or empty input is ignored.
     */
    fun addUsrInput(cmd:String?){
        val len = usrInput.length
        if(!cmd.isNullOrEmpty()){
            usrInput.insert(0,if(len>0){
                "$cmd\n"
            }else{
                cmd
            })
        }
    }

    fun setNewStorySet(set:String,userSet:String){
        // Skips only when both the setting and the user text are unchanged; otherwise usrInput is
        // replaced wholesale by userSet before the setting is emitted.
        if(set == savedStorySetting && userSet == usrInput.toString()){
            return
        }
        usrInput.clear()
        usrInput.append(userSet)
        savedStorySetting = set
        viewModelScope.launch {
            storySetModify.emit(set)
        }
    }

    fun click(roleId: AiRoleId,name:String,ext:Map<String,String>? = null){
        // ext is applied after the page params, so its keys override same-named page keys.
        val pageParam = getPageParam(roleId)
        if (ext != null) {
            pageParam.putAll(ext)
        }
        StatisticsUtil.clickEvent(
            name, "", "",
           pageParam
        )
    }


    fun onPageStart(roleId: AiRoleId) {
        StatisticsUtil.pageEvent("PageView", "aiEdit", "", getPageParam(roleId))
    }

    fun onPageClose(roleId: AiRoleId) {
        StatisticsUtil.pageEvent("CloseView", "aiEdit", "", getPageParam(roleId))
    }

    private fun getPageParam(roleId: AiRoleId): MutableMap<String, String> {
        // LinkedHashMap keeps insertion order, so url, utm_source, reward_id and page_name go out
        // in that order.
        val parames: MutableMap<String, String> = LinkedHashMap()
        parames["url"] = "aiEditActivity"
        // Only businessType 3 adds reward_id, taken from answerId; every type other than 2 and 3
        // falls into the last branch.
        if (roleId.businessType == 3) {
            parames["utm_source"] = "悬赏回答页"
            parames["reward_id"] = roleId.answerId.toString()
        } else if (roleId.businessType == 2) {
            parames["utm_source"] = "悬赏页"
        } else {
            parames["utm_source"] = "创意文本页"
        }
        // isStorySetModel is checked first, so it wins when isStoryModel is also true.
        if (roleId.isStorySetModel) {
            parames["page_name"] = "AI创作页-故事设定"
        }else if(roleId.isStoryModel){
            parames["page_name"] = "AI创作页-故事生成"
        }else {
            parames["page_name"] = "AI创作页-灵感"
        }
        return parames
    }


    /**
     * Lazy delegates hand every caller the same flow instance, created on first access.
     */
    val translateState by lazy { MutableSharedFlow<TranslateState>() }
    val reWriteState by lazy { MutableSharedFlow<ReWriteState>() }
    val storySetModify by lazy { MutableSharedFlow<String>() }
    val inspireModify by lazy { MutableSharedFlow<String>() }
    val editState by lazy { MutableSharedFlow<EditState>() }
    val openStoryFlow = MutableSharedFlow<OpenStoryState>()



    /**
     * Two nested catches: the outer one catches failures while building or executing the call and
     * records nothing, while the inner one catches failures while reading the response and logs
     * them to statistics unless the error is a cancellation.
     */
    fun msgEditStory(aiRoleId: AiRoleId,param: StoryEditParam) {
        Logger.d(TAG,"msgEditStory,param=$param")
        viewModelScope.launch {

            val finalRes = try {
                val request = StoryModifyRequest(aiRoleId.businessType,
                    param.articleId.orEmpty(),param.title.orEmpty(),
                    param.content.orEmpty(),aiRoleId.dialogueId)
                // Null fields in param become empty strings in the request.
                val response = http.articleEdit(request)
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    // A non-2xx status becomes an error carrying the HTTP code; a 429 gets the
                    // localized rate-limit text instead of the status message.
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // A 2xx response is still a failure unless the body's own code is 200.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            val code = body?.code
                            try {
                                // notify that the membership has expired
                                if (code != null && code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errorMsg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // Carries the body code, the message (localized for 429) and the HTTP
                            // status.
                            val error = Resource.Error(body?.code, errorMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }

            val msg = kotlin.run {
                // On success, the only lasting effect is addArticle recording the returned id with
                // the submitted title and content and making it current; a null result records
                // nothing but still emits Succeed.
                if (finalRes is Resource.Success) {
                    Message().apply {
                        val data = finalRes.data as StoryModifyResponse?
                        if(data!=null){
                            uiMsgType = 8
                            direction = MessageDirection.Receive
                            digest = param.digest
                            messageId = param.messageId
                            txtContent = param.content
                            setExt("title",param.title)
                            // A null articleId is stored as "", so the navigation methods can look
                            // it up only with an empty id.
                            addArticle(data.articleId?:"",param.title?:"",param.content?:"")
                        }
                    }
                    EditState.Succeed(UiMessage(),false)
                } else if (finalRes is Resource.Error) EditState.Error(finalRes)
                else EditState.Error(Resource.Error())
            }
            // Exactly one EditState is emitted per call: Succeed carries an empty UiMessage with
            // false, and Error carries the Resource.Error.
            editState.emit(msg)
        }
    }

    /**
     * Same request-and-fold sequence as msgEditStory, but against inspirationModify, and it does
     * not touch the article history.
     */
    private fun inspireEdit(aiRoleId: AiRoleId,param: AiEditParam) {
        viewModelScope.launch {
            val finalRes = try {
                // dialogueId, messageId and cmd default to empty strings; articleId is passed as
                // it is.
                val request = InspireModifyRequest(aiRoleId.dialogueId.orEmpty(),
                    param.messageId.orEmpty(),param.cmd.orEmpty(),
                    param.articleId)
                val response = http.inspirationModify(request)
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            val code = body?.code
                            try {
                                // notify that the membership has expired
                                if (code != null && code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errorMsg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, errorMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }

            val msg = kotlin.run {
                if (finalRes is Resource.Success) {
                    Message().apply {
                        val data = finalRes.data as InspireModifyResp?
                        if(data!=null){
                            direction = MessageDirection.Receive
                            uiMsgType = 3
                            messageType = data.messageType
                            messageId = data.messageId.orEmpty()
                            txtContent = data.messageContent.orEmpty()
                            digest = param.digest
                            setExt("group_id", data.groupTag)
                            data.messageId?.apply {
                                // The returned message id is taken out of the saved list, so
                                // isInspreSaved reports false for it afterwards.
                                if(isNotEmpty()){
                                    savedInspireMsgId.remove(this)
                                }
                            }
                        }
                    }
                    EditState.Succeed(UiMessage(),false)
                } else if (finalRes is Resource.Error) EditState.Error(finalRes)
                else EditState.Error(Resource.Error())
            }
            editState.emit(msg)
        }
    }

    /**
     * 进行改写操作
     * */
    fun msgReWrite(aiRoleId: AiRoleId,param: AiRewiteParam) {
        Logger.d(TAG,"msgReWrite: cmd=$param")
        // No request is made here; the given param is wrapped in ReWriteState.Succeed and emitted
        // on reWriteState right away, and aiRoleId is not used.
        viewModelScope.launch {
            reWriteState.emit(ReWriteState.Succeed(param))
        }
    }

}
