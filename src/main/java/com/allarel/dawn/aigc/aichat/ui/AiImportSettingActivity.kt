/*
 * Shows an imported story: a StoryBean is read from the launching intent, its detail is requested
 * from AiHistoryViewModel by articleId, and the returned content is listed through
 * AiStoryDetailAdapter. onCreate subscribes to aiHistoryData before initView sends the request, so
 * the result is handled by handleUIState. Save hands the articleId to
 * AiEditManager.startAiStoryCreate and closes the screen.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.aichat.adapter.AiStoryDetailAdapter
import com.allarel.dawn.aigc.aichat.databinding.ActivityAiChatbotImportSettingBinding
import com.allarel.dawn.aigc.aichat.http.StoryBean
import com.allarel.dawn.aigc.aichat.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aichat.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.res.R

class AiImportSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityAiChatbotImportSettingBinding
    private val historyVm: AiHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiChatbotImportSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before initView so the story detail request issued there has a listener for
        // its result.
        historyVm.aiHistoryData.observe(this, ::handleUIState)
        initView()
    }

    private fun handleUIState(state: AiHistoryUIState) {
        // Each state closes the loading dialog, which is opened only right before getStoryDetail
        // is called.
        closeLoading()
        when (state) {
            is AiHistoryUIState.GetStoryDetailSuccess -> {
                // Each success sets a new adapter, and orEmpty replaces null content, so the
                // adapter never receives null.
                binding.rvStoryDetailList.adapter = AiStoryDetailAdapter(state.data.content.orEmpty())
            }

            is AiHistoryUIState.GetStoryDetailFailed -> {
                showToast(state.result.errorMsg)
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
        // API 33 and later use the typed getParcelableExtra overload, and older versions use the
        // untyped one under the same key.
        val data: StoryBean? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("key_ai_history_story", StoryBean::class.java)
            } else {
                intent.getParcelableExtra("key_ai_history_story")
            }
        // Loading is shown only when an articleId exists, so it is always paired with a request
        // whose result state closes it.
        data?.articleId?.let {
            showBlackTipLoading()
            historyVm.getStoryDetail(it)
        }
        binding.teSave.doubleClick {
            // A null articleId is forwarded as is when the intent had no StoryBean.
            AiEditManager.startAiStoryCreate(data?.articleId)
            finish()
        }
    }


}
