/*
 * Shows the detail of one story passed in through the intent under "key_ai_history_story". If that
 * story has an article id, a loading tip is shown and the view model is asked for the detail. The
 * observer set in onCreate handles the outcome: it fills the list or shows the error message. The
 * save button opens story creation for the same article id and closes this screen.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.aichat.adapter.AiStoryDetailAdapter
import com.allarel.dawn.aigc.aichat.databinding.ActivityAiChatbotSettingDetailBinding
import com.allarel.dawn.aigc.aichat.http.StoryBean
import com.allarel.dawn.aigc.aichat.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aichat.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.res.R

class AiSettingDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityAiChatbotSettingDetailBinding
    private val historyVm: AiHistoryViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiChatbotSettingDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is registered before initView sends the request.
        historyVm.aiHistoryData.observe(this@AiSettingDetailActivity) {
            handleUIState(it)
        }
        initView()

    }

    private fun handleUIState(aiHistoryUIState: AiHistoryUIState) {
        // Runs for every state, even ones the else branch ignores, so the loading started in
        // initView ends on any update.
        closeLoading()
        when (aiHistoryUIState) {
            is AiHistoryUIState.GetStoryDetailSuccess -> {
                // Null content becomes an empty list, so the adapter always gets a list.
                binding.rvStoryDetailList.adapter = AiStoryDetailAdapter(aiHistoryUIState.data.content.orEmpty())
            }

            is AiHistoryUIState.GetStoryDetailFailed -> {
                showToast(aiHistoryUIState.result.errorMsg)
            }
            else -> {}
        }
    }

    private fun initView() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.setNavigationBarColor(
            this,
            ContextCompat.getColor(this, R.color.color_19191D)
        )
        binding.ivBack.doubleClick {
            finish()
        }
        // The typed getParcelableExtra overload only exists from API 33 on
        val storyBean: StoryBean? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("key_ai_history_story", StoryBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("key_ai_history_story")
        }
        // With no story or no article id, no request and no loading start, and the list stays
        // empty.
        storyBean?.articleId?.let {
            showBlackTipLoading()
            historyVm.getStoryDetail(it)
        }
        binding.teSave.doubleClick {
            // The id is null when no story was passed in.
            AiEditManager.startAiStoryCreate(storyBean?.articleId)
            finish()
        }
    }
}
