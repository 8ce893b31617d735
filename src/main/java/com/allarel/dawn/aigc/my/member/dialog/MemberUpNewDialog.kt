/*
 * Shows a bottom sheet with an intro message taken from an optional LatestPopInfo, and closes it
 * when the experience view is tapped. The caller sets popInfo before the view is built.
 * onCreateView inflates the binding, and onViewCreated then pads the layout for the window insets
 * before calling init, which needs the binding to exist.
 */
package com.allarel.dawn.aigc.my.member.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.member.bean.LatestPopInfo
import com.allarel.dawn.aigc.my.member.databinding.GaiMemberGuiNewDialogBinding

class MemberUpNewDialog : BaseBottomSheetDialog() {

    /**
     * Read only in init, so it must be set before the view is created; when null, the intro keeps
     * the layout's own text.
     */
    var popInfo: LatestPopInfo? = null

    private lateinit var binding: GaiMemberGuiNewDialogBinding

    companion object {
        const val NEW_LAST_POP_KEY = "new_last_pop_key"

        private const val TAG = "MemberUpNewDialog"
    }

    private fun init() {
        // In English, the title shrinks to 15sp and gains 10dp of horizontal padding.
        if (GaiLanguageUtils.isEnglish()) {
            binding.tvTitle.setTextSize(15f)
            binding.tvTitle.setPadding(getDp(10), 0, getDp(10), 0)
        }
        popInfo?.apply {
            // A null popupMsg shows an empty string.
            binding.teNewIntro.setText(popupMsg ?: "")
        }
        // The handler registered through doubleClick dismisses the sheet.
        binding.teExperience.doubleClick {
            safeDismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GaiMemberGuiNewDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom padding is the bottom inset plus 16dp.
        binding.rlClone.applyWindowInsets { _, insets ->
            binding.rlClone.setPadding(0, 0, 0, insets.bottom + getDp(16))
        }
        // Runs last, because init touches views that exist only after inflation.
        init()
    }

}
