/*
 * Shows the content of a story passed in the launch intent and lets the user carry on with it in
 * the AI story editor. onCreate subscribes handleUIState to the view model's LiveData, then
 * initView reads the StoryBean extra and, when it has an article id, shows a loading tip and
 * requests the detail. Each emitted state closes that tip and either fills the list or shows the
 * error message.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.aichat.adapter.AiStoryDetailAdapter
import com.allarel.dawn.aigc.aichat.databinding.ActivityAiChatbotImportHistoryBinding
import com.allarel.dawn.aigc.aichat.http.StoryBean
import com.allarel.dawn.aigc.aichat.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aichat.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.res.R

class AiImportStoryActivity : BaseActivity() {

    private lateinit var binding: ActivityAiChatbotImportHistoryBinding
    private val historyVm: AiHistoryViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiChatbotImportHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        historyVm.aiHistoryData.observe(this, ::handleUIState)
        initView()
    }

    private fun initView() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.color_19191D))
        binding.ivBack.doubleClick {
            finish()
        }
        // API 33 added the typed getParcelableExtra overload; older releases only have the generic
        // form.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("key_ai_history_story", StoryBean::class.java)
        } else {
            intent.getParcelableExtra<StoryBean>("key_ai_history_story")
        }
        // A missing extra or null article id skips the request, so no loading tip appears and the
        // list stays empty.
        data?.articleId?.let {
            showBlackTipLoading()
            historyVm.getStoryDetail(it)
        }
        // Saving works even without a story; the article id is then null
        binding.teSave.doubleClick {
            AiEditManager.startAiStoryCreate(data?.articleId)
            finish()
        }
    }

    private fun handleUIState(it: AiHistoryUIState) {
        // Runs for every state, including ones ignored below, so any emission ends the loading
        // started in initView.
        closeLoading()
        when (it) {
            is AiHistoryUIState.GetStoryDetailSuccess -> {
                // A null content list becomes an empty adapter rather than failing.
                binding.rvStoryDetailList.adapter = AiStoryDetailAdapter(it.data.content.orEmpty())
            }

            is AiHistoryUIState.GetStoryDetailFailed -> {
                showToast(it.result.errorMsg)
            }

            else -> {}
        }
    }
}
