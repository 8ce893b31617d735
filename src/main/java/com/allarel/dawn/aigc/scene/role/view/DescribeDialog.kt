/*
 * Shows an ExplainDesc's title and detail in a bottom sheet that closes on the close icon or on a
 * touch outside. explaiDesc has to be assigned before the view is created, because init reads it
 * once in onViewCreated; a null object or null fields leave the texts empty. The binding is
 * created in onCreateView and must exist before init runs.
 */
package com.allarel.dawn.aigc.scene.role.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.role.ExplainDesc
import com.allarel.dawn.aigc.scene.role.databinding.DialogTerminalDetailBinding

class DescribeDialog : BaseBottomSheetDialog() {
    var explaiDesc :ExplainDesc? = null

    private lateinit var binding: DialogTerminalDetailBinding

    private fun init(){
        binding.imgClose.doubleClick { onCloseClick(it) }
        // Trimming both ends removes surrounding whitespace; a missing title falls back to an
        // empty string.
        binding.tvTitle.text = explaiDesc?.title?.trimStart()?.trimEnd()?:""
        binding.tvDescription.text = explaiDesc?.detail?.trimStart()?.trimEnd()?:""
    }

    private fun onCloseClick(v: View) {
        // The close tap goes through the doubleClick wrapper before this dismiss runs.
        safeDismiss(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTerminalDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inset callback ignores its arguments and always sets a fixed 16 dp bottom padding.
        binding.lineDoc.applyWindowInsets { _, _ ->
            binding.lineDoc.setPadding(0,0,0, 16.getDp())
        }
        dialog?.setCanceledOnTouchOutside(true)
        init()
    }

    companion object {
        private const val TAG = "TerminalDayDialog"
    }
}
