/*
 * Single-option form of the two-choice sheet: it shows name in one row and reports index 0 to
 * block when that row is tapped. It calls cancel from onDestroy whenever the sheet closes without
 * that tap. A null or empty name, or a null block, makes onViewCreated dismiss the sheet at once.
 */
package com.allarel.dawn.aigc.base.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allarel.dawn.aigc.base.databinding.CommomDialogChooseSingleBinding
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss

class CommonSingleChooseDialog(
    val name: String? = null,
    val cancel: (() -> Unit)? = null,
    val block: ((Int) -> Unit)? = null,
) : CommonBottomSheetDialog() {
    /**
     * Set before block runs; onDestroy checks it to decide whether cancel runs.
     */
    private var isClickDismiss = false
    private lateinit var binding: CommomDialogChooseSingleBinding

    private fun init() {
        if (name.isNullOrEmpty()) return
        binding.tvFirst.text = name
        binding.tvFirst.doubleClick {
            isClickDismiss = true
            block?.invoke(0)
            safeDismiss()
        }

        // The cancel button only dismisses; cancel itself is called from onDestroy.
        binding.cancel.doubleClick(clickBlock = ::onCancleClick)
    }

    private fun onCancleClick(view: View) {
        safeDismiss()
    }

    override fun getNavigationBarColor() = Color.WHITE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CommomDialogChooseSingleBinding.inflate(inflater)
        // Unlike the two-choice sheet, insets are applied here in onCreateView, before the name
        // and block checks run.
        binding.lineFist.applyWindowInsets()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also runs after the self-dismissal in onViewCreated, so cancel fires when name or block
        // is missing.
        if (!isClickDismiss) cancel?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (name.isNullOrEmpty() || block == null) {
            safeDismiss(true)
            return
        }
        init()
    }

}
