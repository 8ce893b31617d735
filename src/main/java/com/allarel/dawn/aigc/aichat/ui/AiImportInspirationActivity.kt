/*
 * Shows an imported inspiration record: an AiInspirationBean is read from the launching intent,
 * its detail is requested from AiHistoryViewModel, and the returned content fills the intro text
 * field. onCreate subscribes to aiHistoryData before initView sends the request, so the result is
 * handled by handleUIState. Save hands the record id to AiEditManager.startAiInspireCreate and
 * closes the screen, while back only closes it.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.aichat.databinding.ActivityAiChatbotImportInspirationBinding
import com.allarel.dawn.aigc.aichat.http.AiInspirationBean
import com.allarel.dawn.aigc.aichat.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aichat.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.res.R

class AiImportInspirationActivity : BaseActivity() {

    private lateinit var binding: ActivityAiChatbotImportInspirationBinding
    private val historyVm: AiHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiChatbotImportInspirationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The subscription comes before initView so the detail request made there always has a
        // listener for its result state.
        historyVm.aiHistoryData.observe(this, ::handleUIState)
        initView()
    }

    private fun handleUIState(state: AiHistoryUIState) {
        // Every state closes the loading dialog, including states this screen ignores, because the
        // dialog is only opened just before getInspirationDetail.
        closeLoading()
        when (state) {
            is AiHistoryUIState.GetInspirationDetailSuccess -> {
                binding.teAiIntro.setText(state.data.content)
            }

            is AiHistoryUIState.GetInspirationDetailFailed -> {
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
        // From API 33 the class-typed getParcelableExtra overload is used, and older versions fall
        // back to the untyped call. Both read the same key, and the result is null when the extra
        // is absent.
        val data: AiInspirationBean? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "key_ai_history_inspiration",
                    AiInspirationBean::class.java
                )
            } else {
                intent.getParcelableExtra(
                    "key_ai_history_inspiration",
                )
            }
        binding.ivBack.doubleClick {
            finish()
        }

        binding.teSave.doubleClick {
            // A null recordId is passed through unchanged when the intent carried no bean.
            AiEditManager.startAiInspireCreate(data?.recordId)
            finish()
        }

        // With no bean or no recordId, no loading is shown and no request is sent, so the intro
        // keeps its layout default.
        data?.recordId?.let {
            showBlackTipLoading()
            historyVm.getInspirationDetail(it)
        }
    }
}
