/*
 * Full-screen editor for a story message passed in as JSON: it shows one block at a time with its
 * saved versions, and lets the user edit text, rename the story title and the block, attach images
 * and ask for AI rewrites. StreamHelper streams whole-block rewrites, and its events toggle the
 * loading UI and append a new version through addNewBlock. Every messageViewModel.http call goes
 * through resource() inside lifecycleScope. blockIndex picks the block and subBlockIndex picks the
 * version, and bindBlockData must run before bindSubBlockData because it resets subBlockIndex.
 * isAutoSaveAble gates the text watcher so that only user typing starts the debounced server save.
 */
package com.allarel.dawn.aigc.aichat

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.databinding.ActivityAiChatbotStoryModifyBinding
import com.allarel.dawn.aigc.aichat.entity.StoryOz
import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.entity.copyData
import com.allarel.dawn.aigc.aichat.fragment.AiContentEditFragment
import com.allarel.dawn.aigc.aichat.fragment.AiStoryRewriteFragment
import com.allarel.dawn.aigc.aichat.http.AiEditFile
import com.allarel.dawn.aigc.aichat.http.AiEditFileDeleteReq
import com.allarel.dawn.aigc.aichat.http.AiEditFileUploadReq
import com.allarel.dawn.aigc.aichat.http.AiEditShotSaveReq
import com.allarel.dawn.aigc.aichat.http.AiEditStoryTitleSaveReq
import com.allarel.dawn.aigc.aichat.http.AiEditUploadFile
import com.allarel.dawn.aigc.aichat.input.InputCallback
import com.allarel.dawn.aigc.aichat.input.InputPanel
import com.allarel.dawn.aigc.aichat.message.MessageViewModel
import com.allarel.dawn.aigc.aichat.message.StreamHelper
import com.allarel.dawn.aigc.aichat.message.bean.MessageSendParam
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.aichat.widget.CustomAction
import com.allarel.dawn.aigc.aichat.widget.CustomSelectionActionModeCallback
import com.allarel.dawn.aigc.aichat.widget.FunctionItem
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.ossPath
import com.allarel.dawn.aigc.picselect.lib.utils.PicUploadUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Response

class AiEditStoryEditActivity : BaseActivity(), InputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener, KeyboardAwareLinearLayout.OnKeyboardShownListener,
    InputCallback {
    lateinit var binding: ActivityAiChatbotStoryModifyBinding

    /**
     * Last instruction typed in the input panel; doSending reuses it, so the error dialog's retry
     * resends the same text.
     */
    var input = ""

    /**
     * Message code for saveHandle; the text watcher removes pending messages with this code, so
     * only the last edit inside the delay window reaches doAutoSave.
     */
    private val MSG_DELAY_SAVE = 1

    /**
     * Set to false around every programmatic setText (binding, streaming, clearing) so those
     * changes are not sent to the server as user edits; set back to true once binding or streaming
     * finishes.
     */
    private var isAutoSaveAble = false

    var businessType = 0
    var utml_source: String? = null
    var rewardId: String? = null

    /**
     * 当前正在编辑的段落；
     */
    var blockIndex = 0

    /**
     * Index into the current block's blockVersionS that is shown; bindBlockData resets it from
     * block.blockIndex, and addNewBlock moves it to the newly appended version.
     */
    var subBlockIndex = 0

    /**
     * True between choosing a selection to rewrite (doRewrite) and sending the instruction;
     * doSending then routes to doRewriteSend instead of a whole-block stream. Hiding the keyboard
     * or pausing clears it.
     */
    var waitForPartReWrite = false
    /**
     * Text split around the selection captured by doRewrite, read later by doRewriteSend to
     * rebuild the block content.
     */
    var reWriteParam : ReWriteParam? = null

    /**
     * Line count seen at the previous stream update; the preview scrolls only when the count
     * changes, so each new line scrolls once. Starts at -1 so the first update always differs.
     */
    var preLineCount = -1

    /**
     * Working copy of the message; every edit, upload and new version is applied here and returned
     * to the caller.
     */
    lateinit var storyMsg: UiMessage
    /**
     * Separately parsed from the same JSON, so its blocks are independent objects that keep the
     * version selection as it was on entry; the back button reads blockIndex from it.
     */
    var storyMsgCopy: UiMessage? = null

    var steamHelper: StreamHelper? = null

    val messageViewModel: MessageViewModel by viewModels()

    /**
     * Remembers whether the block has images, so the grid can be shown again after streaming or an
     * error hides it.
     */
    var isImageGrideShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiChatbotStoryModifyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The "ui_message" extra is required; without it the activity finishes before any view is
        // wired.
        val msgJson = intent.getStringExtra("ui_message")
        utml_source = intent.getStringExtra("utml_source")
        rewardId = intent.getStringExtra("reward_id")
        businessType = intent.getIntExtra("bussinessType", 0)
        pageParams["utm_source"] = utml_source ?: ""

        blockIndex = intent.getIntExtra("blockIndex", 0)

        if (msgJson.isNullOrEmpty()) {
            finish()
            return
        }

        // The first lambda handles a failed stream request. The second gets an event type, the
        // text accumulated so far and the stream result. It clears isAutoSaveAble on every event,
        // so the preview setText never triggers saves.
        steamHelper = StreamHelper(this, {
            //请求异常了
            showError()
        }, { type, waitMsg, streamData ->
            isAutoSaveAble = false
            when (type) {
                0 -> {
                    //sse开始了
                    binding.contentText.isEnabled = false
                    binding.imgGride.visibility = View.GONE
                    binding.contentText.isAutoScrollBottom = false
                }

                // Re-enables editing and shows the images again, and only here is auto-save
                // re-armed for the new version.
                6 -> {
                    //新建一个block
                    addNewBlock(cleanMsgTxt(waitMsg), streamData)
                    binding.loadingView.visibility = View.GONE
                    binding.loadingMargin.visibility = View.GONE
                    binding.contentText.isAutoScrollBottom = false
                    binding.contentText.isEnabled = true
                    if (isImageGrideShow) {
                        binding.imgGride.visibility = View.VISIBLE
                    }
                    isAutoSaveAble = true
                }

                else -> {
                    // Any other event type shows the partial text. The text is cleaned by
                    // cleanMsgTxt and replaced in full each time, not appended.
                    binding.contentText.visibility = View.VISIBLE
                    binding.loadingMargin.visibility = View.VISIBLE
                    val preContent = cleanMsgTxt(waitMsg)
                    binding.contentText.setText(preContent)
                    val lineCount = binding.contentText.lineCount
                    val layout = binding.contentText.layout
                    // layout is null before the view has been measured; in that case no scroll
                    // happens, but preLineCount is still updated.
                    if (preLineCount != lineCount && layout != null) {
                        binding.autoScrollLayout.smoothScrollBy(0, 100)
                    }
                    preLineCount = lineCount
                }
            }
        })

        // messageOz is serialized back to JSON and parsed as StoryOz, so the later `as? StoryOz`
        // casts for the title succeed. Any parse failure yields null and closes the activity.
        val message = try {
            val msg = GsonUtils.fromJson(msgJson, UiMessage::class.java)
            val objectJson = GsonUtils.toJson(msg.messageOz)
            if (!objectJson.isNullOrEmpty()) {
                msg.messageOz = GsonUtils.fromJson(objectJson, StoryOz::class.java)
            }
            msg
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (message == null) {
            finish()
            return
        }
        storyMsg = message

        // Adds an entry to the text-selection menu of the content field that runs doRewrite on the
        // current selection.
        binding.contentText.setCustomSelectionActionModeCallback(
            CustomSelectionActionModeCallback(
                this, binding.contentText, mutableListOf(
                    CustomAction(
                        257, getString(BaseR.string.Bounty_answer_Deep_edit1_210)
                    ) {
                        doRewrite()
                    })
            )
        )

        val message2 = try {
            val msg = GsonUtils.fromJson(msgJson, UiMessage::class.java)
            val objectJson = GsonUtils.toJson(msg.messageOz)
            if (!objectJson.isNullOrEmpty()) {
                msg.messageOz = GsonUtils.fromJson(objectJson, StoryOz::class.java)
            }
            msg
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        storyMsgCopy = message2

        binding.titleTxt.text = "「 ${(storyMsg.messageOz as? StoryOz)?.title} 」"
        binding.titleTxt.doubleClick {
            if (checkSending()) return@doubleClick
            // Opens the title editor with the current title and a limit argument of 50. Empty
            // input returns false and saves nothing; otherwise doTitleSave sends it to the server.
            AiContentEditFragment(getString(BaseR.string.Bounty_answer_title2_210), (storyMsg.messageOz as? StoryOz)?.title ?: "", 50) {
                if (it.isEmpty()) {
                    return@AiContentEditFragment false
                }
                doTitleSave(storyMsg, it)
                return@AiContentEditFragment true
            }.showSafe(supportFragmentManager, "")
        }
        // Block name editor. Unlike the title, there is no empty check here, so doBlockSave sends
        // whatever name is entered.
        binding.blockTxt.doubleClick {
            if (checkSending()) return@doubleClick
            // Looks the block up at click time, so the editor uses the block shown at that moment.
            val block = storyMsg.blocks.getOrNull(blockIndex) ?: return@doubleClick
            AiContentEditFragment(getString(BaseR.string.Bounty_answer_title1_210), block.blockName ?: "", 50) {
                doBlockSave(block, it)
                return@AiContentEditFragment true
            }.showSafe(supportFragmentManager, "")
        }
        binding.imgGride.maxImageCount = 3
        binding.imgGride.selectMimeType = 1

        // An out-of-range start index falls back to the first block, not the last. For example,
        // with 5 blocks and blockIndex 7, the editor opens block 0. With no blocks, both bind
        // calls return early through getOrNull.
        if (blockIndex < 0) {
            blockIndex = 0
        } else if (blockIndex > storyMsg.blocks.size - 1) {
            blockIndex = 0
        }
        // Order matters: bindBlockData sets subBlockIndex from the block's stored selection, and
        // bindSubBlockData then shows that version.
        bindBlockData()
        bindSubBlockData()

        // Block navigation rebinds both levels, so each block reopens on its own selected version,
        // not on the previous block's version index.
        binding.preblock.doubleClick {
            if (checkSending()) return@doubleClick
            if (blockIndex < 1) return@doubleClick
            blockIndex--
            bindBlockData()
            bindSubBlockData()
        }

        binding.nextblock.doubleClick {
            if (checkSending()) return@doubleClick
            val count = storyMsg.blocks.size
            if (blockIndex >= count - 1) return@doubleClick
            blockIndex++
            bindBlockData()
            bindSubBlockData()
        }
        binding.preBtn.doubleClick {
            if (checkSending()) return@doubleClick
            if (subBlockIndex < 1) return@doubleClick
            subBlockIndex--
            bindSubBlockData()
        }
        binding.nextBtn.doubleClick {
            if (checkSending()) return@doubleClick
            // With no versions the size is 0, so count is -1 and the guard returns. With 3
            // versions, subBlockIndex can advance only up to 2.
            val block = storyMsg.blocks.getOrNull(blockIndex)
            val size = block?.blockVersionS?.size ?: 0

            val count = size - 1
            if (subBlockIndex >= count) return@doubleClick
            subBlockIndex++
            bindSubBlockData()
        }

        initFunction()
        // The grid hands over a callback and the position; doDelete runs the callback only after
        // the server confirms the delete.
        binding.imgGride.deleteblock = { deleteCall, position ->
            doDelete(deleteCall, position)
        }

        binding.imgGride.uploadBlock = { medias ->
            doImageUpload(medias)
        }

        binding.saveBtn.doubleClick {
            if (checkSending()) return@doubleClick
            reportClick("完成")
            doSaveBtnSave(storyMsg)
        }
        binding.ivBack.doubleClick {
            if (checkSending()) return@doubleClick
            // For each block, takes the version index recorded in the entry-time copy, looks up
            // that version in the current block and passes it to copyData. Blocks missing from the
            // copy are skipped. The message is then returned without a server save.
            for (i in 0 until storyMsg.blocks.size) {
                val block = storyMsg.blocks[i]
                val blockCopy = storyMsgCopy?.blocks?.getOrNull(i) ?: continue
                val subBlockCopy = block.blockVersionS?.getOrNull(blockCopy.blockIndex)
                block.copyData(subBlockCopy)
            }
            for (block in storyMsg.blocks) {

            }
            val intent = Intent()
            intent.putExtra("ui_message", GsonUtils.toJson(storyMsg))
            setResult(RESULT_OK, intent)
            finish()
        }

        // Each edit stores the text on the block and on the selected version, and then schedules a
        // save 100 ms later. Any pending save is removed first. If the version is missing, the
        // pending save is cancelled and no new one is posted.
        binding.contentText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isAutoSaveAble) {
                    val block = storyMsg.blocks.getOrNull(blockIndex) ?: return
                    val contentStr = binding.contentText.text.toString()
                    block.blockContent = contentStr
                    saveHandle.removeMessages(MSG_DELAY_SAVE)
                    val subBlock = block.blockVersionS?.getOrNull(subBlockIndex) ?: return
                    subBlock.blockContent = contentStr
                    val saveMsg = Message()
                    saveMsg.what = MSG_DELAY_SAVE
                    saveMsg.obj = SaveDataBean(subBlock, contentStr)
                    saveHandle.sendMessageDelayed(saveMsg, 100)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        initInput()
    }

    /**
     * Appends a streamed rewrite as a new version. Its index equals the current version count:
     * with 2 versions, the new one gets blockIndex 2 and the page label becomes "3/3". The block
     * name comes from the parent, while type, shotId and versionCode come from the stream result.
     */
    private fun addNewBlock(txt: String, streamResultData: StreamResultData) {
        val block = storyMsg.blocks.getOrNull(blockIndex) ?: return
        val subBlockIndex = block.blockVersionS?.size ?: 0
        this.subBlockIndex = subBlockIndex
        val addBlock = Block(
            blockName = block.blockName,
            blockType = streamResultData.blockType,
            shotId = streamResultData.shotId,
            versionCode = streamResultData.versionCode,
            blockIndex = subBlockIndex,
            blockContent = txt
        )
        block.blockVersionS?.add(addBlock)
        // The new version is passed to copyData on the parent block before rebinding, so
        // bindSubBlockData shows content that comes from the parent block.
        block.copyData(addBlock)
        bindSubBlockData()
    }

    /**
     * Refreshes the block header, the block navigation arrows and the images. The arrows are
     * hidden entirely when there is only one block; otherwise they are only enabled or disabled at
     * the ends.
     */
    private fun bindBlockData() {
        isAutoSaveAble = false
        val count = storyMsg.blocks.size
        val block = storyMsg.blocks.getOrNull(blockIndex) ?: return
        binding.blockTxt.text = block.blockName
        binding.preblock.isEnabled = blockIndex > 0
        binding.nextblock.isEnabled = blockIndex < count - 1
        if (count <= 1) {
            binding.preblock.visibility = View.GONE
            binding.nextblock.visibility = View.GONE
        }
        // The parent block's blockIndex acts as the index of its selected version; the save button
        // also sends it as shotIndex.
        subBlockIndex = block.blockIndex
        bindBlockImg(block)
        isAutoSaveAble = true
    }


    /**
     * Rebuilds the grid from the block's server files. Each entry is a LocalMedia with a jpeg mime
     * type, ossPath set from the file id and path set from the URL. An empty or null list clears
     * and hides the grid.
     */
    private fun bindBlockImg(block: Block) {
        if ((block.imgs?.size ?: 0) == 0) {
            isImageGrideShow = false
            binding.imgGride.setMediaDatas(ArrayList(), true)
            binding.imgGride.visibility = View.GONE
            return
        }
        isImageGrideShow = true
        binding.imgGride.visibility = View.VISIBLE
        val medias = ArrayList<LocalMedia>()
        block.imgs?.forEach {
            medias.add(LocalMedia().apply {
                mimeType = "image/jpeg"
                ossPath = it.ossFiledId
                path = it.ossFiledUrl
            })
        }

        binding.imgGride.setMediaDatas(medias, true)
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_AI_CHAT_DEEP_EDIT
    }

    /**
     * Shows the version at subBlockIndex. A block with no versions first gets a one-entry list
     * built from itself, so the pager reads "1/1". The text shown is the parent's blockContent
     * after the selected version has been passed to copyData.
     */
    private fun bindSubBlockData() {
        isAutoSaveAble = false
        val block = storyMsg.blocks.getOrNull(blockIndex) ?: return
        Log.d("BaseActivity", "blocks = ${storyMsg.blocks}")
        var size = block.blockVersionS?.size ?: 0
        if (size == 0) {
            block.blockVersionS = ArrayList<Block>().also {
                it.add(Block().copyData(block))
            }
            size = 1
        }
        val subBlock = block.blockVersionS?.getOrNull(subBlockIndex)
        if (subBlock != null) {
            block.copyData(subBlock)
        }

        binding.contentText.setText(block.blockContent)
        binding.contentText.scrollTo(0, 0)

        // For example, subBlockIndex 0 with 3 versions shows "1/3", disables preBtn and enables
        // nextBtn.
        binding.pageTxt.text = "${subBlockIndex + 1}/${size}"
        binding.pageLayout.visibility = View.VISIBLE
        binding.preBtn.isEnabled = subBlockIndex > 0
        binding.nextBtn.isEnabled = subBlockIndex < size - 1
        isAutoSaveAble = true
    }

    private fun initFunction() {
        val list: MutableList<FunctionItem> = ArrayList<FunctionItem>().apply {
            add(FunctionItem(
                R.drawable.ai_chatbot_function_ic_copy, "copy"
            ) {
                doCopy()
            })
            add(FunctionItem(R.drawable.ai_chatbot_function_ic_general_img, "general_img ") {
                doCreateImg()
            })
            // With no selection, this opens the input panel for a whole-block rewrite instruction;
            // with a selection, it goes to doRewrite for a partial rewrite.
            add(FunctionItem(R.drawable.ai_chatbot_function_ic_rewrite, "rewrite") {
                if (checkSending()) {
                    return@FunctionItem
                }
                if (binding.contentText.selectionStart == binding.contentText.selectionEnd) {
                    KeyboardUtils.hideSoftInput(binding.contentText)
                    binding.inputPanel.showSoft()
                } else {
                    doRewrite()
                }
            })
        }
        binding.FunctionLayout.setFunctionList(list)
    }

    /**
     * Main-thread handler behind the auto-save debounce; it unpacks SaveDataBean and saves that
     * version's content. Returning false leaves the message unconsumed by this callback.
     */
    private val saveHandle = Handler(Looper.getMainLooper()) {
        if (it.what == MSG_DELAY_SAVE) {
            val bean = it.obj as? SaveDataBean
            if (bean != null) {
                doAutoSave(bean.block, bean.content)
            }
        }
        return@Handler false
    }

    /**
     * Runs the request and maps its response to a [Resource]; failed requests are reported to statistics.
     */
    private suspend fun <T> resource(call: suspend () -> Response<NewApiResponse<T>>): Resource<T?> {
        return try {
            val response = call()
            // The URL is read before the body checks, so the inner catch can still log which
            // endpoint failed.
            val url = response.raw().request.url.toUri().toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Only HTTP success together with a body code of 200 counts as success. Any
                    // other body code, or a missing body, becomes an Error that is logged to
                    // statistics.
                    if (body != null && body.code == 200) {
                        return Resource.Success(body.result)
                    }
                    val code = body?.code
                    try {
                        // A body code of 607 also sends the local "intent.member.over.time"
                        // broadcast. Failures of that broadcast are only printed and do not change
                        // the result.
                        if (code != null && code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.getContext())
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // 429 (too many requests) is given a localized message, whether it comes as a
                    // body code here or as an HTTP status below.
                    val errorMsg = if (body?.code == 429) {
                        com.allarel.dawn.aigc.base.utils.getString(BaseR.string.Network_Response_Error_429)
                    } else {
                        body?.message
                    }
                    val error = Resource.Error(body?.code, errorMsg, response.code())
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                } else {
                    val error = if (response.code() == 429) {
                        Resource.Error(
                            response.code(),
                            com.allarel.dawn.aigc.base.utils.getString(BaseR.string.Network_Response_Error_429)
                        )
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // Cancellation exceptions are turned into Error like any other exception but are
                // not reported to statistics.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Exceptions thrown by call() itself, such as network failures, end up here and are
            // returned without a statistics event.
            Resource.Error(null, null, null, null, e)
        }
    }

    /**
     * Fire-and-forget save of a single version's content. The name is passed as null, and the
     * result is ignored, so failures are silent.
     */
    private fun doAutoSave(block: Block, content: String) {
        lifecycleScope.launch {
            resource {
                messageViewModel.http.articleSlotSave(
                    AiEditShotSaveReq(
                        block.shotId ?: "",
                        null,
                        content,
                        block.versionCode ?: ""
                    )
                )
            }
        }
    }

    private fun initInput() {
        val conversation = binding.rootLinearLayout
        conversation?.addOnKeyboardHiddenListener(this)
        // A touch anywhere on the root closes the input panel. Returning false lets the touch
        // still reach the views underneath.
        binding.rootLinearLayout.setOnTouchListener { v, event ->
            binding.inputPanel?.closeConversationInputPanel()
            return@setOnTouchListener false
        }
        conversation?.addOnKeyboardShownListener(this)
        binding.inputPanel.setOnConversationInputPanelStateChangeListener(this)
        binding.inputPanel?.setupConversation(this, true, null, this, binding.rootLinearLayout)
        binding.inputPanel?.updateInputHint(getString(BaseR.string.Bounty_answer_Outline_button3_210))
        binding.inputPanel.setPadding(0, getDp(10f), 0, 0)
    }

    private fun reportClick(eventContent: String) {
        val param = mutableMapOf<String, String>()
        param["utm_source"] = utml_source ?: ""
        param["reward_id"] = rewardId ?: ""
        StatisticsUtil.clickEvent(this, eventContent, param)
    }

    /**
     * The dialog offers two actions. One restores the normal editing UI and rebinds the current
     * version, bringing back the text that doSending cleared. The other calls doSending again with
     * the same stored input.
     */
    private fun showError() {
        DialogUtil.showDialogWithTitle(
            supportFragmentManager,
            "",
            getString(BaseR.string.Creative_Workshop_Story_Text3_150),
            getString(BaseR.string.Bounty_Problem_Describe_button1_150),
            getString(BaseR.string.Creative_Workshop_Story_Retry_150),
            {
                binding.contentText.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
                binding.loadingMargin.visibility = View.GONE
                binding.contentText.isAutoScrollBottom = false
                binding.contentText.isEnabled = true
                if (isImageGrideShow) {
                    binding.imgGride.visibility = View.VISIBLE
                }
                isAutoSaveAble = true
                bindSubBlockData()
            },
            {
                doSending()
            }
        )
    }

    /**
     * Reports to the input panel whether the stream's view model is still sending.
     */
    override fun sending(): Boolean {
        return steamHelper?.messageVm?.sending() == true
    }
    /**
     * Leaving the screen drops any pending partial-rewrite mode and restores the default hint and
     * panels, like onKeyboardHidden.
     */
    override fun onPause() {
        super.onPause()
        binding.inputPanel?.updateInputHint(getString(BaseR.string.Bounty_answer_Outline_button3_210))
        waitForPartReWrite = false
        binding.contentText.requestLayout()
        binding.inputPanel?.visibility = View.VISIBLE
        binding.funcLayout.visibility = View.VISIBLE
    }

    override fun onKeyboardShown() {
        // Only when the content field itself has focus is the input panel hidden, so typing in the
        // panel's own field keeps it visible.
        if (binding.contentText.isFocused) {
            binding.inputPanel?.visibility = View.GONE
        }
    }

    /**
     * Closing the keyboard cancels partial-rewrite mode, so an instruction sent later is treated
     * as a whole-block rewrite.
     */
    override fun onKeyboardHidden() {
        binding.inputPanel?.updateInputHint(getString(BaseR.string.Bounty_answer_Outline_button3_210))
        waitForPartReWrite = false
        binding.contentText.requestLayout()
        binding.inputPanel?.visibility = View.VISIBLE
        binding.funcLayout.visibility = View.VISIBLE
    }

    override fun onInputPanelExpanded() {

    }

    override fun onInputPanelCollapsed() {
    }


    override fun onCancel() {

    }

    override fun onSend(param: MessageSendParam) {
        if (checkSending()) return
        input = param.input ?: ""
        doSending()
    }

    /**
     * Either hands the instruction to the partial-rewrite dialog, or starts a streamed rewrite of
     * the whole block. For the whole block it clears the text, shows loading and sends shotId,
     * versionCode, the instruction and the current block content.
     */
    private fun doSending() {
        KeyboardUtils.hideSoftInput(this)
        if (waitForPartReWrite) {
            doRewriteSend(input)
            return
        }
        isAutoSaveAble = false
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingMargin.visibility = View.GONE
        binding.imgGride.visibility = View.GONE
        binding.contentText.setText("")
        binding.contentText.visibility = View.INVISIBLE
        // The UI is already switched to loading before this lookup; if the block is missing,
        // nothing is sent.
        val block = storyMsg.blocks.getOrNull(blockIndex) ?: return
        steamHelper?.sendStreamMsg(
            MsgSendParam(
                UiMessage(false, false, 0, messageStatus = -1), "/tools/chatbot/shot/stream/rewrite", mapOf(
                    "shotId" to (block.shotId ?: ""),
                    "curMessage" to input,
                    "versionCode" to (block.versionCode ?: ""),
                    "rewriteContent" to (block.blockContent ?: "")
                )
            )
        )
    }

    /**
     * Sends every block's current shotId, selected version index, name, content and versionCode in
     * one request. Only on success does it return the message to the caller and finish; a failure
     * keeps the editor open with a toast.
     */
    private fun doSaveBtnSave(message: UiMessage) {
        Logger.d("BaseActivity","doSaveBtnSave message=$message")
        lifecycleScope.launch {
            showBlackTipLoading()
            val result = resource {
                messageViewModel.http.articleEditSave(mutableMapOf<String, Any>().apply {
                    put("chatbotMessageId", message.messageId ?: "")
                    put("shotList", mutableListOf<Map<String, Any>>().apply {
                        for (block in message.blocks) {
                            add(mutableMapOf<String, Any>().apply {
                                put("shotId", block.shotId ?: "")
                                put("shotIndex", block.blockIndex)
                                put("shotTitle", block.blockName ?: "")
                                put("shotContent", block.blockContent ?: "")
                                put("versionCode", block.versionCode ?: "")
                            })
                        }
                    })
                })
            }
            // The activity may have finished while the request was suspended; in that case the
            // result is dropped, and the UI and loading are left untouched.
            if (isFinishing || isDestroyed) {
                return@launch
            }
            if (result !is Resource.Success) {
                closeLoading()
                showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                return@launch
            }
            closeLoading()
            val intent = Intent()
            intent.putExtra("ui_message", GsonUtils.toJson(storyMsg))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Uploads the picked images first, and treats a media item as uploaded only if it now has an
     * ossPath. The block is captured before the upload, so the files attach to that block even if
     * the user navigates away.
     */
    private fun doImageUpload(medias: List<LocalMedia>) {
        lifecycleScope.launch {
            val block = storyMsg.blocks.getOrNull(blockIndex) ?: return@launch
            showBlackTipLoading()
            PicUploadUtils.uploadImages(medias)
            if (isFinishing || isDestroyed) {
                return@launch
            }
            val ossList = medias.filter { !it.ossPath.isNullOrEmpty() }
            // If none uploaded, nothing is registered with the server.
            if (ossList.isEmpty()) {
                showToast(BaseR.string.GAIVirtualRoleEdit_ImageSettingSubpage_uploadFailure)
                closeLoading()
                return@launch
            }
            val result = resource {
                // Only uploaded items are registered. For example, if 3 are picked and 2 uploaded,
                // 2 files are sent, and the failure toast still appears after the grid is rebuilt.
                messageViewModel.http.uploadFiles(AiEditFileUploadReq(
                    1, block.shotId.orEmpty(), mutableListOf<AiEditUploadFile>().also { files ->
                        ossList.forEach {
                            files.add(
                                AiEditUploadFile(
                                    it.ossPath ?: "", 1
                                )
                            )
                        }
                    }))
            }
            if (isFinishing || isDestroyed) {
                return@launch
            }
            if (result !is Resource.Success) {
                closeLoading()
                showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                return@launch
            }
            // The server's returned file records, not the local media, are appended to block.imgs,
            // so the grid shows server ids and URLs.
            val successfullyFiles = result.data as List<AiEditFile>?
            isImageGrideShow = true
            binding.imgGride.visibility = View.VISIBLE
            if (block.imgs == null) {
                block.imgs = mutableListOf()
            }
            successfullyFiles?.forEach {
                block.imgs?.add(it)
            }
            bindBlockImg(block)
            if (ossList.size != medias.size) {
                showToast(BaseR.string.GAIVirtualRoleEdit_ImageSettingSubpage_uploadFailure)
            }
            closeLoading()
        }
    }

    /**
     * Removes the image at index in the current block on the server. The local list and the grid
     * callback change only after success, so a failed delete leaves the image shown.
     */
    private fun doDelete(runnable: Runnable, index: Int) {
        if (checkSending()) return
        lifecycleScope.launch {
            val block = storyMsg.blocks.getOrNull(blockIndex) ?: return@launch
            val deleteFiled = block.imgs?.getOrNull(index) ?: return@launch
            showBlackTipLoading()
            val result = resource {
                messageViewModel.http.deleteFile(AiEditFileDeleteReq(block.shotId ?: "", deleteFiled.chatbotFieldId))
            }
            if (isFinishing || isDestroyed) {
                return@launch
            }
            if (result !is Resource.Success) {
                closeLoading()
                showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                return@launch
            }
            closeLoading()
            block.imgs?.remove(deleteFiled)
            runnable.run()
        }
    }

    /**
     * Saves a new name and/or content for a block. Null arguments are sent as null and leave the
     * local field unchanged. On success, the block is passed to copyData on the selected version
     * and both levels are rebound.
     */
    private fun doBlockSave(block: Block, newName: String? = null, newContent: String? = null) {
        Logger.d("BaseActivity","doBlockSave block=$block,newTitle=$newName,newContent=$newContent")
        lifecycleScope.launch {
            showBlackTipLoading()
            val result = resource {
                messageViewModel.http.articleSlotSave(
                    AiEditShotSaveReq(
                        block.shotId ?: "",
                        newName,
                        newContent,
                        block.versionCode ?: ""
                    )
                )
            }
            if (isFinishing || isDestroyed) {
                return@launch
            }
            if (result !is Resource.Success) {
                closeLoading()
                showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                return@launch
            }
            if (newName != null) {
                block.blockName = newName
            }
            if (newContent != null) {
                block.blockContent = newContent
            }
            val childBlock = block.blockVersionS?.getOrNull(subBlockIndex)
            if (childBlock != null) {
                childBlock.copyData(block)
            }
            // bindBlockData resets subBlockIndex from block.blockIndex before bindSubBlockData
            // reads it.
            bindBlockData()
            bindSubBlockData()

            Logger.d("BaseActivity", "block=$block,subBlock=$childBlock")
            closeLoading()
        }
    }

    /**
     * Ignores null or empty titles. The StoryOz title and the header change only after the server
     * accepts the new title.
     */
    private fun doTitleSave(message: UiMessage, newTitle: String? = null) {
        Logger.d("BaseActivity","doTitleSave newTitle=$newTitle")
        if (newTitle.isNullOrEmpty()) return
        lifecycleScope.launch {
            showBlackTipLoading()
            val result = resource {
                messageViewModel.http.articleTitleSave(
                    AiEditStoryTitleSaveReq(
                        message.messageId ?: "",
                        newTitle
                    )
                )
            }
            if (isFinishing || isDestroyed) {
                return@launch
            }
            if (result !is Resource.Success) {
                closeLoading()
                showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                return@launch
            }
            (message.messageOz as? StoryOz)?.title = newTitle
            binding.titleTxt.text = "「 $newTitle 」"
            closeLoading()
        }
    }

    /**
     * Guard used before user actions: while a stream is in progress it shows a toast and returns
     * true, so the caller aborts.
     */
    fun checkSending(): Boolean {
        if (steamHelper?.isSending() == true) {
            showToast(BaseR.string.Creative_Workshop_Feedback_Text3_150)
            return true
        }
        return false
    }

    /**
     * Copies the block's content after passing it through cleanMsgTxt; empty content copies
     * nothing and shows no toast.
     */
    fun doCopy() {
        if (checkSending()) return
        reportClick("复制")
        val block = storyMsg.blocks.getOrNull(blockIndex) ?: return
        val content = block.blockContent
        if (!content.isNullOrEmpty()) {
            val copyTxt = cleanMsgTxt(content)
            AppUtil.copyTextToClipboard(copyTxt)
            showToast(com.allarel.dawn.aigc.base.utils.getString(BaseR.string.GAIVirtualRoleChat_MessageCell_copyTips))
        }
    }

    fun doShare() {
        if (checkSending()) return
    }

    fun doCreateImg() {
        if (checkSending()) return
        // The limit of 3 matches maxImageCount set on the grid in onCreate.
        if (binding.imgGride.getMediaDatas().size == 3) {
            showToast(getString(BaseR.string.Bounty_editer3_210, "3"))
            return
        }
        reportClick("插入图片")
        binding.imgGride.doAddImg()
    }

    fun doEdit() {
        if (checkSending()) return
        val block = storyMsg.blocks.getOrNull(blockIndex) ?: return
        val selectTxt: String
        val beforeTxt: String
        val afterTxt: String
        val startIndex = binding.contentText.selectionStart
        val endIndex = binding.contentText.selectionEnd
        val totalTxt = binding.contentText.text.toString()
        if (startIndex == endIndex) {
            return
        } else {
            beforeTxt = totalTxt.substring(0, startIndex)
            afterTxt = totalTxt.substring(endIndex, totalTxt.length)
            selectTxt = totalTxt.substring(startIndex, endIndex)
        }
    }

    /**
     * Splits the text into before, selected and after parts. With no selection, the whole text
     * counts as selected. For example, selecting characters 5 to 40 gives a 35-character
     * selection. Selections under 30 characters are rejected with a toast.
     */
    fun doRewrite() {
        if (checkSending()) return
        reportClick("长按重写")
        val selectTxt: String
        val beforeTxt: String
        val afterTxt: String
        val startIndex = binding.contentText.selectionStart
        val endIndex = binding.contentText.selectionEnd
        val totalTxt = binding.contentText.text.toString()
        if (startIndex == endIndex) {
            // No selection: the whole text is rewritten
            beforeTxt = ""
            selectTxt = totalTxt
            afterTxt = ""
        } else {
            beforeTxt = totalTxt.substring(0, startIndex)
            afterTxt = totalTxt.substring(endIndex, totalTxt.length)
            selectTxt = totalTxt.substring(startIndex, endIndex)
        }
        if (selectTxt.length < 30) {
            showToast(AppUtil.getContext().getString(BaseR.string.Creative_Workshop_Feedback_Text4_150, "30"))
            return
        }
        reWriteParam = ReWriteParam(beforeTxt, selectTxt, afterTxt)
        KeyboardUtils.hideSoftInput(binding.contentText)
        // The flag is set 80 ms later because hiding the keyboard calls onKeyboardHidden, which
        // clears waitForPartReWrite. Setting it right away could be undone by that callback.
        binding.inputPanel.postDelayed({
            waitForPartReWrite = true
            binding.inputPanel.updateInputHint(getString(BaseR.string.Creative_Workshop_Story_Text1_210))
            binding.inputPanel.showSoft()

        }, 80)

    }

    /**
     * Clears the partial-rewrite flag even if it then returns early. It opens the rewrite dialog
     * with the split text and the instruction.
     */
    fun doRewriteSend(inputStr: String?) {
        waitForPartReWrite = false
        if (checkSending()) return
        if (reWriteParam == null) {
            return
        }
        val block = storyMsg.blocks.getOrNull(blockIndex) ?: return
        AiStoryRewriteFragment(block.shotId, block.versionCode, reWriteParam?.beforeTxt ?: "", reWriteParam?.afterTxt ?: "", reWriteParam?.rewriteTxt ?: "", inputStr ?: "") {
            // Rebuilds the full content around the rewritten part. For example, before "A", result
            // "X" and after "C" gives "AXC", which is saved through doBlockSave.
            doBlockSave(block, newContent = (reWriteParam?.beforeTxt ?: "") + it + (reWriteParam?.afterTxt ?: ""))
            return@AiStoryRewriteFragment true
        }.showSafe(supportFragmentManager, "")
    }

    /**
     * Payload of a debounced auto-save: the version to save and the text captured when the edit
     * happened.
     */
    data class SaveDataBean(val block: Block, val content: String)

    /**
     * Text around and inside the selection captured by doRewrite; rewriteTxt is the selected part
     * to be replaced.
     */
    data class ReWriteParam(val beforeTxt: String, val rewriteTxt: String, var afterTxt: String)
}
