/*
 * Shows a bottom-sheet tip dialog with a title, subtitle, body text, one button and an optional
 * custom view. The companion factory copies its arguments into the public fields, and init() reads
 * them once when the view is created, so fields changed after that are not shown. The button
 * dismisses the dialog, and window insets only add padding under the layout.
 */
package com.allarel.dawn.aigc.commonbusiness.dialog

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
import com.allarel.dawn.aigc.commonbusiness.databinding.GaiCommonGuiTipDialogBinding

class CommonV2GuiTipDialog : BaseBottomSheetDialog() {

    companion object {
        fun newInstance(
            title: String? = null,
            subTitle: String? = null,
            content: String? = null,
            btnTxt: String? = null,
            contentView: View? = null
        ): CommonV2GuiTipDialog {
            return CommonV2GuiTipDialog().apply {
                this.title = title
                this.subTitle = subTitle
                this.content = content
                this.btnTxt = btnTxt
                this.contentView = contentView
            }
        }

        private const val TAG = "CommonV2GuiTipDialog"
    }

    var title: String? = null
    var subTitle: String? = null
    var content: String? = null
    var btnTxt: String? = null
    var contentView: View? = null
    var resId: Int? = null

    private lateinit var binding: GaiCommonGuiTipDialogBinding

    override fun getNavigationBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GaiCommonGuiTipDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // Bottom padding is the bottom inset plus 16dp, so content clears the navigation bar; with
        // a 48px inset the padding is 48px + 16.dp.
        binding.rlClone.applyWindowInsets { v, insets ->
            binding.rlClone.setPadding(0, 0, 0, insets.bottom + 16.dp)
        }
    }

    private fun init() {
        binding.teExperience.doubleClick {
            safeDismiss()
        }
        // English titles get a smaller font and 10dp side padding, while other languages keep the
        // layout defaults.
        if (GaiLanguageUtils.isEnglish()) {
            binding.teWelcomeIntro.setTextSize(15f)
            binding.teWelcomeIntro.setPadding(10.dp, 0, 10.dp, 0)
        }
        // Null fields become empty strings, so the layout's own placeholder text is replaced in
        // every case.
        binding.teWelcomeIntro.text = title ?: ""
        binding.teClone.text = subTitle ?: ""
        binding.teRewardIntro.text = content ?: ""
        binding.teExperience.text = btnTxt ?: ""
        // An Android View can have only one parent, so it is detached from any earlier parent
        // first; otherwise addView throws IllegalStateException.
        contentView?.also {
            var parent = it.parent
            (parent as? ViewGroup)?.also {
                it.removeView(contentView)
            }
            binding.frameContainer.removeAllViews()
            binding.frameContainer.addView(it)
            binding.frameContainer.requestLayout()
            // The second requestLayout is posted so it runs after the frame has attached and
            // measured the new child.
            binding.frameContainer.post {
                it.requestLayout();
            }
        }
    }
}
