/*
 * Shows a bottom sheet tip whose only action dismisses it. onCreateView inflates the binding, then
 * onViewCreated pads the bottom container for the system inset and calls init, which sets up the
 * dismiss click and adjusts the intro text when the app language is English. The binding must
 * exist before onViewCreated runs, since every later step reads it.
 */
package com.allarel.dawn.aigc.reward.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.reward.databinding.GaiRewardGuiTipDialogBinding

class RewardV2GuiTipDialog : BaseBottomSheetDialog() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: GaiRewardGuiTipDialogBinding

    override fun getNavigationBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GaiRewardGuiTipDialogBinding.inflate(inflater)
        return binding.root
    }

    private fun init() {
        binding.teExperience.doubleClick {
            safeDismiss()
        }
        if (GaiLanguageUtils.isEnglish()) {
            // Only English gets the 15sp size and 10dp side padding; other languages keep the
            // layout's values.
            binding.teWelcomeIntro.textSize = 15f
            binding.teWelcomeIntro.setPadding(
                10.dp, 0, 10.dp, 0
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom padding becomes the inset plus 16dp, so the content sits 16dp above the
        // navigation bar.
        binding.rlClone.applyWindowInsets { _, insets ->
            binding.rlClone.setPadding(0, 0, 0, insets.bottom + 16.dp)
        }
        init()
    }
}
