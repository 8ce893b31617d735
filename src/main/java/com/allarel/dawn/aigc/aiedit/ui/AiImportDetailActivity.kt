/*
 * Shows text read from a content Uri in an editable field with a live character counter, then
 * submits it as a story or an inspiration through AiHistoryViewModel. The Uri and the import type
 * come from intent extras, and a missing Uri closes the screen straight away. onCreate inflates
 * the binding, runs initView, and then observes aiHistoryData. Each emission goes to
 * handleUIState, which closes the loading indicator and either finishes with RESULT_OK or shows an
 * error toast. The text watcher keeps currentLength up to date, and the save handler checks it
 * against limitationSize.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.aiedit.databinding.ActivityAiImportDetailBinding
import com.allarel.dawn.aigc.aiedit.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aiedit.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.FileUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.showToast

class AiImportDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityAiImportDetailBinding
    /**
     * Passed to FileUtils.readTextFromUri as its size argument when the initial text is loaded.
     */
    private val MAX_TEST_SIZE = 400000
    /**
     * The character limit shown after the slash in the counter and checked when saving.
     */
    private var limitationSize = 400000
    private val historyVm by viewModels<AiHistoryViewModel>()
    /**
     * Set only by the text watcher. Because the programmatic setText also fires the watcher, it
     * already holds the loaded text's length before the first save tap.
     */
    private var currentLength = 0


    /**
     * closeLoading runs first for every emission, including states that fall into the empty else
     * branch. This dismisses the indicator opened by showBlackTipLoading whatever the outcome.
     */
    private fun handleUIState(uiState: AiHistoryUIState) {
        closeLoading()
        when (uiState) {
            is AiHistoryUIState.ImportStorySuccess -> {
                showToast(R.string.Creative_Workshop_Feedback_Success_150)
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK)
                this.finish()
            }

            is AiHistoryUIState.ImportStoryFailed -> {
                // A network error shows a fixed message, a server error shows the server's own
                // errorMsg, and anything else shows the generic failure text.
                when {
                    uiState.result.isNetworkError() -> {
                        showToast(R.string.gaiyunxin_network_error)
                    }

                    uiState.result.isServerError() -> {
                        showToast(uiState.result.errorMsg)
                    }

                    else -> {
                        showToast(R.string.Creative_Workshop_Feedback_Fail_150)
                    }
                }
            }

            is AiHistoryUIState.ImportInspirationSuccess -> {
                showToast(R.string.Creative_Workshop_Feedback_Success_150)
                setResult(RESULT_OK)
                this.finish()
            }

            is AiHistoryUIState.ImportAiInspirationFailed -> {
                // Uses the same three-way error mapping as the story failure branch.
                when {
                    uiState.result.isNetworkError() -> {
                        showToast(R.string.gaiyunxin_network_error)
                    }

                    uiState.result.isServerError() -> {
                        showToast(uiState.result.errorMsg)
                    }

                    else -> {
                        showToast(R.string.Creative_Workshop_Feedback_Fail_150)
                    }
                }
            }
            else -> {}
        }
    }


    private fun initView() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.setNavigationBarColor(
            this,
            ContextCompat.getColor(this, com.allarel.dawn.aigc.res.R.color.color_19191D)
        )
        val importType = intent.getStringExtra("key_import_type")
        val uri = intent.getParcelableCus(
            "key_import_string",
            Uri::class.java
        )
        // Returning here skips the counter, title and button setup, so nothing else runs for a
        // screen without input.
        if (uri == null) {
            finish()
            return
        }
        val fileString = FileUtils.readTextFromUri(uri, contentResolver, MAX_TEST_SIZE)
        binding.teLimitation.text = "/$limitationSize"
        // The watcher is registered before setText below so that the loaded text updates the
        // counter, its colour and currentLength.
        binding.edAiIntro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(charSequence: Editable?) {
                if (charSequence != null) {
                    binding.teCurrentSize.text = charSequence.length.toString()
                    currentLength = charSequence.length
                    // The check uses a strict greater-than. With a limit of 400000, a length of
                    // 400000 stays grey and can be saved, while 400001 turns red and is blocked.
                    if (charSequence.length > limitationSize) {
                        binding.teCurrentSize.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_FF213C))
                    } else {
                        binding.teCurrentSize.setTextColor(
                            getColor(com.allarel.dawn.aigc.res.R.color.color_666666)
                        )
                    }
                }
            }
        })
        // The file text is trimmed before display. A null read passes null to setText, which
        // leaves the field empty.
        binding.edAiIntro.setText(fileString?.trim()?.toString())
        // A missing or unrecognised import type falls back to the story title.
        binding.teTitle.text = if (importType == "key_import_story") {
            getString(R.string.Creative_Workshop_Import_Story_150)
        } else if (importType == "key_import_inspiration") {
            getString(R.string.Creative_Workshop_Import_Inspiration_150)
        } else getString(R.string.Creative_Workshop_Import_Story_150)
        binding.ivBack.doubleClick {
            this.finish()
        }
        // Only the two known import types act on tap. Any other type shows the story title, but
        // tapping save does nothing.
        binding.teSave.doubleClick {
            if (importType == "key_import_story") {
                // Compares the watcher-maintained currentLength rather than re-reading the field.
                if (currentLength > limitationSize) {
                    showToast(
                        getString(
                            R.string.Creative_Workshop_Feedback_Fail_Text1_150,
                            limitationSize.toString()
                        )
                    )
                } else {
                    StatisticsUtil.clickEvent(
                        "导入故事",
                        null,
                        "创意文本页"
                    )
                    // The indicator opened here stays up until handleUIState receives the next
                    // state from the view model.
                    showBlackTipLoading()
                    historyVm.saveImportStory(binding.edAiIntro.text.toString())
                }
            } else if (importType == "key_import_inspiration") {
                if (currentLength > limitationSize) {
                    showToast(
                        getString(
                            R.string.Creative_Workshop_Feedback_Fail_Text2_150,
                            limitationSize.toString()
                        )
                    )
                } else {
                    StatisticsUtil.clickEvent(
                        "导入灵感",
                        null,
                        "创意文本页"
                    )
                    showBlackTipLoading()
                    historyVm.saveInspiration(binding.edAiIntro.text.toString())
                }
            }
        }
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_EDIT_IMPORT_DETAIL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiImportDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Observation starts after initView, so it is registered even when initView has already
        // called finish because the Uri was missing.
        historyVm.aiHistoryData.observe(this, ::handleUIState)
    }

}
