/*
 * Shows the full text of one saved AI history item, either a story or an inspiration, chosen by
 * the "key_expand_type" intent extra. onCreate registers an observer on the view model's LiveData
 * and then calls initView, which starts the detail request; each result comes back through
 * handleUIState. When a detail has fileType "1", its content arrives inline. Otherwise the text is
 * downloaded from its ossUrl by requestImportIntro. The edit button opens the editor directly, or,
 * when the text is over the length limit, asks in a dialog and first imports a truncated copy,
 * whose success state then opens the editor.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.allarel.dawn.aigc.aiedit.databinding.ActivityAiHistoryDetailBinding
import com.allarel.dawn.aigc.aiedit.http.AiInspirationBean
import com.allarel.dawn.aigc.aiedit.http.StoryBean
import com.allarel.dawn.aigc.aiedit.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aiedit.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * The whole screen branches on expandType: the two known values pick the story or the inspiration
 * path for the title, the request, the statistics and the edit limits.
 */
class AiHistoryDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityAiHistoryDetailBinding

    private val historyVm: AiHistoryViewModel by viewModels()

    /**
     * Set once in initView from the intent. Any value other than the two known keys leaves the
     * title unset, sends no request, and makes getStatisticPageId report the inspiration page.
     */
    private var expandType : String ? = ""

    /**
     * Called by the aiHistoryData observer. For detail successes whose content is not inline, the
     * loading indicator is not closed here; requestImportIntro closes it when its download
     * finishes.
     */
    fun handleUIState(state: AiHistoryUIState){
        when(state) {

            is AiHistoryUIState.GetStoryDetailSuccess-> {
                // Only the story branch reveals teHistoryTitle; the inspiration branch shows the
                // text and the edit button only.
                if(state.data.fileType=="1"){
                    closeLoading()
                    binding.teEdit.visibility= View.VISIBLE
                    binding.teHistoryTitle.visibility= View.VISIBLE
                    binding.teAiIntro.text = state.data.content
                }else{
                    state.data.ossUrl?.let { it ->
                        requestImportIntro(it)
                    }
                }

            }

            is AiHistoryUIState.GetStoryDetailFailed-> {
                closeLoading()
                showToast(state.result.errorMsg)
            }


            is AiHistoryUIState.GetInspirationDetailSuccess-> {
                if(state.data.fileType=="1"){
                    closeLoading()
                    binding.teEdit.visibility= View.VISIBLE
                    binding.teAiIntro.text = state.data.content
                }else{
                    state.data.ossUrl?.let { it ->
                        requestImportIntro(it)
                    }
                }
            }

            is AiHistoryUIState.GetInspirationDetailFailed-> {
                closeLoading()
                showToast(state.result.errorMsg)
            }

            is AiHistoryUIState.ImportStorySuccess -> {
                // The global LiveData gets an empty string as a signal, and the editor opens on
                // the id of the newly imported article. finish runs even when the bean is null.
                state.importStoryBean?.let {bean->
                    val map = mutableMapOf<String, String>()
                    map["article_id"] = bean.articleId.toString()
                    StatisticsUtil.clickEvent("编辑", page = "故事详情页", extParam = map)

                    GlobalLiveManager.importStoryLive.postValue("")
                    AiEditManager.startAiStoryCreate(articleId = bean.articleId)
                }
                finish()
            }

            is AiHistoryUIState.ImportStoryFailed->{
                closeLoading()
                // Network failures show a fixed string instead of the server's errorMsg.
                if(state.result.isNetworkError()){
                    showToast(R.string.gaiyunxin_network_error)
                }else{
                    showToast(state.result.errorMsg)
                }
            }

            is AiHistoryUIState.ImportInspirationSuccess -> {
                state.importAiInspirationBean?.let {bean->
                    val map = mutableMapOf<String, String>()
                    map["inspiration_id"] = bean.recordId.toString()
                    StatisticsUtil.clickEvent("编辑", page = "灵感详情页", extParam = map)

                    GlobalLiveManager.importInspirationLive.postValue("")
                    AiEditManager.startAiInspireCreate(recordId = bean.recordId)
                }
                finish()
            }

            is AiHistoryUIState.ImportAiInspirationFailed->{
               closeLoading()
               if(state.result.isNetworkError()){
                   showToast(R.string.gaiyunxin_network_error)
               }else{
                   showToast(state.result.errorMsg)
               }
            }
            else -> {}


        }
    }


    private fun initView(){
         expandType = intent.getStringExtra("key_expand_type")
        // API 33 and above use the type-safe getParcelableExtra overload; older versions use the
        // untyped one. Either may return null when the extra is absent.
        val aiStoryHistoryBean: StoryBean? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_ai_history_story", StoryBean::class.java)
        } else {
            intent.getParcelableExtra("key_ai_history_story")
        }
        val aiHistoryBean: AiInspirationBean? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_ai_history_inspiration", AiInspirationBean::class.java)
        } else {
            intent.getParcelableExtra("key_ai_history_inspiration")
        }

        // The id goes into statistics through toString, so a missing bean or id is sent as the
        // text "null".
        val map = mutableMapOf<String, String>()

        if (expandType== "key_expand_story"){
            map["article_id"] = aiStoryHistoryBean?.articleId.toString()
            StatisticsUtil.pageEvent("PageView", url ="", page = "故事详情页", params = map)
        }else if (expandType== "key_expand_inspiration"){
            aiHistoryBean?.recordId
            map["inspiration_id"] = aiHistoryBean?.recordId.toString()
            StatisticsUtil.pageEvent("PageView", url ="", page = "灵感详情页", params = map)
        }


        if (expandType== "key_expand_story"){
             binding.teTitle.text = getString(R.string.Creative_Workshop_Memo_Story_150)
            binding.teHistoryTitle.text = aiStoryHistoryBean?.title
            // Loading is shown only when an id exists to request; without one, the screen stays
            // empty and no loading is shown.
            aiStoryHistoryBean?.articleId?.let {
                showBlackTipLoading()
                historyVm.getStoryDetail(it)
            }
        }else if (expandType== "key_expand_inspiration"){
            binding.teTitle.text = getString(R.string.Creative_Workshop_Memo_Inspiration_150)
            aiHistoryBean?.recordId?.let {
                showBlackTipLoading()
                historyVm.getInspirationDetail(it)
            }
        }


        binding.ivBack.doubleClick {
            finish()
        }

        binding.teEdit.doubleClick {
            // The length of the displayed text chooses the path. Stories allow 5000 characters and
            // inspirations 1000. For example, a 6200-character story opens the dialog. Confirming
            // sends its first 5000 characters to saveImportStory, and the ImportStorySuccess state
            // then opens the editor on the returned article id. A 4000-character story instead
            // opens the editor on its existing articleId.
            val length = binding.teAiIntro.text.length
            if (expandType== "key_expand_story"){
                if(length>5000){
                    dialogTxtActionHor(desc = getString(R.string.Bounty_Story_Text1_150), title = getString(
                        R.string.Bounty_Story_Whether_150), positive = getString(R.string.Bounty_Problem_Describe_button2_150),
                        negative = getString(
                            R.string.GAIComment_CommentRootView_cancel_150),
                        onPositiveClick = { dialogV ->
                            dialogV.safeDismiss(true)
                            showBlackTipLoading()
                            val importInspirationContent: String = binding.teAiIntro.text.take(5000).toString()
                            historyVm.saveImportStory(importInspirationContent)
                         }, onNegativeClick = {dialogV ->
                            dialogV.safeDismiss(true)

                        }).show(supportFragmentManager)
                }else{
                    val map = mutableMapOf<String, String>()
                    map["article_id"] = aiStoryHistoryBean?.articleId.toString()
                    StatisticsUtil.clickEvent("编辑", page = "故事详情页", extParam = map)
                    AiEditManager.startAiStoryCreate(articleId = aiStoryHistoryBean?.articleId)
                    finish()
                }
            }else if (expandType== "key_expand_inspiration"){
                // Same flow as the story branch, with a 1000-character limit; confirming saves the
                // first 1000 characters through saveInspiration.
                if(length>1000){
                    dialogTxtActionHor(desc = getString(R.string.Bounty_Story_Text2_150), title = getString(
                        R.string.Bounty_Story_Whether_150), positive = getString(R.string.Bounty_Problem_Describe_button2_150),
                        negative = getString(
                            R.string.GAIComment_CommentRootView_cancel_150),
                        onPositiveClick = { dialogV ->
                            dialogV.safeDismiss(true)
                            showBlackTipLoading()
                            val importInspirationContent: String = binding.teAiIntro.text.take(1000).toString()
                            historyVm.saveInspiration(importInspirationContent)
                        }, onNegativeClick = {dialogV ->
                            dialogV.safeDismiss(true)

                        }).show(supportFragmentManager)
                }else{
                    // Within the limit, the editor opens on the existing recordId without any
                    // import request.
                    val map = mutableMapOf<String, String>()
                    map["inspiration_id"] = aiHistoryBean?.recordId.toString()
                    StatisticsUtil.clickEvent("编辑", page = "灵感详情页", extParam = map)
                    AiEditManager.startAiInspireCreate(recordId = aiHistoryBean?.recordId)
                    finish()
                }
            }
        }
    }

    /**
     * Downloads the item's text as a plain HTTP GET on the pool's long-timeout client.
     * FirebasePerfOkHttpClient.enqueue runs it asynchronously while recording network performance,
     * so both callbacks run on an OkHttp worker thread rather than the main thread.
     */
    private fun requestImportIntro(introUrl: String) {
        val client = OKHttpPool.instance.getLongTimeOkHttpClient()
        val request: Request = Request.Builder()
            .url(introUrl).build()
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                closeLoading()
                showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                closeLoading()
                if (response.isSuccessful) {
                    // The body is read into a string on the worker thread. Only the view updates
                    // are posted with runOnUiThread, because views must be changed on the main
                    // thread.
                    val id = response.body?.string()
                    runOnUiThread {
                        binding.teEdit.visibility = View.VISIBLE
                        // The story title is revealed here as well, matching the inline story
                        // branch in handleUIState.
                        if (expandType== "key_expand_story"){
                            binding.teHistoryTitle.visibility = View.VISIBLE
                        }
                        binding.teAiIntro.text = id.toString()
                    }
                } else {
                    // An unsuccessful response is closed without reading its body, and the screen
                    // keeps its empty text.
                    response.close()
                    showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                }
            }
        })
    }

    /**
     * Page id used for statistics. Every type other than the story key is reported as the
     * inspiration history page.
     */
    override fun getStatisticPageId(): Int {
        if (expandType== "key_expand_story"){
            return PageIds.PAGER_ID_EDIT_STORY_HISTORY_DETAIL
        }else{
            return PageIds.PAGER_ID_EDIT_INSPIRATION_HISTORY_DETAIL
        }
    }

    /**
     * The order matters. The binding must exist before the observer or initView touch views, and
     * the observer is registered before initView starts the detail request that produces the
     * states it handles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applies window insets to the root view after the content is set.
        binding.root.applyWindowInsets()

        historyVm.aiHistoryData.observe(this){
            handleUIState(it)
        }
        initView()
    }
}
