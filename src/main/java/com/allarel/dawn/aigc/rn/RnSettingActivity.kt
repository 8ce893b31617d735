package com.allarel.dawn.aigc.rn

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.rn.databinding.RnSettingActivityBinding

/**
 * RN debug settings (route /gai/rn_setting): the Metro server, whether developer debugging and
 * the downloaded bundle are used, kept through ReactManager.saveRnSavedInfo; start opens a page.
 */
class RnSettingActivity : BaseActivity() {
    private lateinit var binding: RnSettingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RnSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ReactManager.tryInitRn() // restores the saved settings
        show(ReactManager.rnSavedInfo)

        binding.saveConfigBtn.setOnClickListener {
            ReactManager.saveRnSavedInfo(edited())
            showToast("Saved")
        }
        binding.clearBtn.setOnClickListener {
            ReactManager.saveRnSavedInfo(null)
            show(null)
        }
        binding.startBtn.setOnClickListener {
            val page = binding.inputPage.text?.toString()?.trim().orEmpty()
            if (page.isEmpty()) {
                showToast("Enter a page")
                return@setOnClickListener
            }
            // Saved first when asked, so the page starts with these settings.
            if (binding.saveCheck.isChecked) ReactManager.saveRnSavedInfo(edited())
            ReactManager.startRn(this, page)
        }
    }

    private fun show(info: RnSavedInfo?) {
        binding.inputIp.setText(info?.metroServer.orEmpty())
        binding.debugCheck.isChecked = info?.forbidDebug != true
        binding.rnUpdateCheck.isChecked = info?.forbidUpdate != true
    }

    private fun edited() = RnSavedInfo(
        metroServer = binding.inputIp.text?.toString()?.trim().orEmpty(),
        forbidDebug = !binding.debugCheck.isChecked,
        forbidUpdate = !binding.rnUpdateCheck.isChecked,
    )
}
