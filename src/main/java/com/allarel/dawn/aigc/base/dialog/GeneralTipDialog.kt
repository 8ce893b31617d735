/*
 * Shows a bottom sheet with a title, tip text and a close button. onCreateView inflates the
 * binding, and then onViewCreated sets up insets and calls init, which needs that binding. onStart
 * turns off dragging, so the sheet closes only through the close button or a tap outside it.
 */
package com.allarel.dawn.aigc.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.databinding.DialogGeneralTipBinding
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss

/**
 * title and tip are read only in init, so changing them after the view is created does not update
 * the shown text.
 */
class GeneralTipDialog(var title: String? = "", var tip: String? = null) : BaseBottomSheetDialog() {

    // The no-argument constructor leaves the title null.
    constructor() : this(null)

    private lateinit var binding: DialogGeneralTipBinding
    private fun init() {
        binding.imgClose.doubleClick(clickBlock = this::onCloseClick)

        binding.msView.maxHeight = 453.getDp()
        binding.tvTitle.text = title
        binding.tvTip.text = tip
    }


    private fun onCloseClick(view: View) {
        safeDismiss(true)
    }

    private fun onTopClick(view: View) {
        safeDismiss(true)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGeneralTipBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        behavior?.let {
            it.isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom padding is the inset plus 16 dp. For example, a 48-pixel navigation inset gives
        // 48 pixels plus 16 dp converted to pixels.
        applyWindowInsets(binding.root) { v, insets ->
            binding.root.setPadding(0, 0, 0, insets.bottom + 16.getDp())
        }
        dialog?.setCanceledOnTouchOutside(true)
        init()
    }
}
