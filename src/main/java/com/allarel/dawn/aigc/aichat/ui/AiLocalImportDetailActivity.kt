/*
 * Lets the user edit text passed in through the intent and import it as a story or an inspiration
 * through AiHistoryViewModel. initView reads the import type and sets a character limit from it.
 * It also adds a text watcher that keeps currentLength up to date and wires the save button, which
 * checks that length before showing a loading tip and calling the matching view model save method.
 * onCreate must create the binding before initView runs, and then observes the view model's state;
 * handleUIState closes the loading tip, finishes with RESULT_OK on success and shows a toast on
 * failure.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.aichat.databinding.ActivityAiChatbotLocalImportDetailBinding
import com.allarel.dawn.aigc.aichat.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aichat.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast

class AiLocalImportDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityAiChatbotLocalImportDetailBinding
    private val historyVm by viewModels<AiHistoryViewModel>()

    /**
     * Character cap: 5000 for a story, 1000 for an inspiration, and it stays 0 for any other type
     * string.
     */
    private var limitationSize = 0
    /**
     * Kept in step with the edit text by the watcher so the save button can check it without
     * reading the text again.
     */
    private var currentLength = 0

    /**
     * closeLoading runs for every state, including the ones the else branch ignores, so the
     * loading tip from a save is always dismissed.
     */
    fun handleUIState(state: AiHistoryUIState) {
        closeLoading()
        when (state) {
            is AiHistoryUIState.ImportStorySuccess -> {
                showToast(R.string.Creative_Workshop_Feedback_Success_150)
                setResult(Activity.RESULT_OK)
                finish()
            }

            is AiHistoryUIState.ImportStoryFailed -> {
                // A network error is checked first, then a server error (which shows the server's
                // own message); anything else gets the generic failure toast.
                if (state.result.isNetworkError()) {
                    showToast(R.string.gaiyunxin_network_error)
                } else if (state.result.isServerError()) {
                    showToast(state.result.errorMsg)
                } else {
                    showToast(R.string.Creative_Workshop_Feedback_Fail_150)
                }
            }

            is AiHistoryUIState.ImportInspirationSuccess -> {
                showToast(R.string.Creative_Workshop_Feedback_Success_150)
                setResult(Activity.RESULT_OK)
                finish()
            }

            is AiHistoryUIState.ImportAiInspirationFailed -> {
                if (state.result.isNetworkError()) {
                    showToast(R.string.gaiyunxin_network_error)
                } else if (state.result.isServerError()) {
                    showToast(state.result.errorMsg)
                } else {
                    showToast(R.string.Creative_Workshop_Feedback_Fail_150)
                }
            }

            else -> {
            }
        }
    }

    private fun initView() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.setNavigationBarColor(
            this, ContextCompat.getColor(
                this,
                com.allarel.dawn.aigc.res.R.color.color_19191D
            )
        )
        val type = intent.getStringExtra("key_import_type")
        val content = intent.getStringExtra("key_import_string")
        // Without a type the screen finishes at once, before any views are set up.
        if (type == null) {
            finish()
            return
        }
        when (type) {
            "key_import_story" -> {
                limitationSize = 5000
            }

            "key_import_inspiration" -> {
                limitationSize = 1000
            }
        }
        // Shown after the live count, for example "/5000" for a story.
        binding.teLimitation.text = "/$limitationSize"

        binding.edAiIntro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter colour only changes when the length is strictly over the cap: 5001
            // characters against 5000 switches it to color_FF213C, while exactly 5000 keeps
            // color_666666.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.teCurrentSize.text = "${it.length}"
                    currentLength = it.length
                    if (it.length > limitationSize) {
                        binding.teCurrentSize.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_FF213C))
                    } else {
                        binding.teCurrentSize.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_666666))
                    }
                }
            }
        })

        // The watcher is added before this call, so the trimmed starting text already sets the
        // counter and currentLength.
        binding.edAiIntro.setText(content?.trim())

        // An unknown type falls back to the story title, but the save button then does nothing.
        binding.teTitle.text = when (type) {
            "key_import_story" -> {
                getString(R.string.Creative_Workshop_Import_Story_150)
            }

            "key_import_inspiration" -> {
                getString(R.string.Creative_Workshop_Import_Inspiration_150)
            }

            else -> {
                getString(R.string.Creative_Workshop_Import_Story_150)
            }
        }
        binding.ivBack.doubleClick {
            finish()
        }
        binding.teSave.doubleClick {
            if (type == "key_import_story") {
                // Same strict check as the counter colour, so text exactly at the cap can be
                // saved; longer text only gets a toast naming the limit.
                if (currentLength > limitationSize) {
                    showToast(
                        getString(
                            R.string.Creative_Workshop_Feedback_Fail_Text1_150,
                            limitationSize.toString()
                        )
                    )
                } else {
                    StatisticsUtil.clickEvent(
                        element_content = "导入故事",
                        page = "创意文本页"
                    )
                    // The loading tip stays up until handleUIState gets the result and closes it.
                    showBlackTipLoading()
                    // Sends the current text as it is; only the starting content was trimmed, so
                    // later edits keep any edge whitespace.
                    historyVm.saveImportStory(binding.edAiIntro.text.toString())
                }
            } else if (type == "key_import_inspiration") {
                if (currentLength > limitationSize) {
                    showToast(
                        getString(
                            R.string.Creative_Workshop_Feedback_Fail_Text2_150,
                            limitationSize.toString()
                        )
                    )
                } else {
                    StatisticsUtil.clickEvent(
                        element_content = "导入故事",
                        page = "导入灵感"
                    )
                    showBlackTipLoading()
                    historyVm.saveInspiration(binding.edAiIntro.text.toString())
                }
            }
        }
    }

    override fun getStatisticPageId() = PageIds.PAGER_ID_EDIT_IMPORT_DETAIL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, which reads and writes its views.
        binding = ActivityAiChatbotLocalImportDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Each state the view model emits is handled by handleUIState while this activity is at
        // least started.
        historyVm.aiHistoryData.observe(this, ::handleUIState)
    }
}
