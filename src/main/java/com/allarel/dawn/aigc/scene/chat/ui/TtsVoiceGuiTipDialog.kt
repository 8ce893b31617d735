/*
 * Shows a bottom-sheet guide for the TTS voice feature, reports its page id to the base dialog's
 * statistics, and uses a white navigation bar. onViewCreated optionally adjusts window insets and
 * then wires the single button via init.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.DisplayCutoutUtils
import com.allarel.dawn.aigc.base.utils.dismissSafely
import com.allarel.dawn.aigc.base.utils.singleClick
import com.allarel.dawn.aigc.scene.chat.databinding.GaiTtsVoiceCloneDialogBinding
import com.allarel.dawn.aigc.scene.chat.tts.TtsSetActivity
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds

class TtsVoiceGuiTipDialog : BaseBottomSheetDialog() {

    private lateinit var binding: GaiTtsVoiceCloneDialogBinding

    /**
     * Supplies the page id the base dialog uses when logging this sheet.
     */
    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_TTS_CUSTOM_GUIDE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GaiTtsVoiceCloneDialogBinding.inflate(inflater)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inset listener is installed only on devices with a display cutout; elsewhere the
        // decor view keeps its default padding.
        dialog?.window?.let {
            if (DisplayCutoutUtils.hasDisplayCutout(requireActivity())) {
                ViewCompat.setOnApplyWindowInsetsListener(
                    it.decorView
                ) { v, insets ->
                    // Pad the bottom by the system window inset and consume the insets
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.systemWindowInsetBottom)
                    // Consuming the insets stops them being dispatched again to child views, so
                    // the bottom gap is applied once, on the decor view only.
                    insets.consumeSystemWindowInsets()
                }
            }
        }

        // Listeners are attached after the view exists, because binding is assigned in
        // onCreateView.
        init()
    }

    override fun getNavigationBarColor(): Int = Color.WHITE

    private fun init() {
        binding.teExperience.singleClick {
            StatisticsUtil.clickEvent(this, "立即体验")

            // activity may be null; the is-check fails for null, so startExperience runs only when
            // the host is a TtsSetActivity.
            activity.let {
                if (it is TtsSetActivity) {
                    it.startExperience()
                }
            }

            // The sheet is dismissed on every tap, whether or not the experience was started.
            dismissSafely()
        }
    }
}
