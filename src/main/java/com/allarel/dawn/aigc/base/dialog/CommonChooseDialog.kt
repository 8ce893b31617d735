/*
 * Bottom sheet with two option rows and a cancel button, built from names, that reports the chosen
 * index, 0 or 1, to block. If names is null or empty, or block is null, onViewCreated dismisses
 * the sheet at once. isClickDismiss lets onDestroy call cancel only when no option was picked. As
 * a result, cancel runs for the cancel button, outside taps, the back key and self-dismissal
 * alike.
 */
package com.allarel.dawn.aigc.base.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allarel.dawn.aigc.base.databinding.CommomDialogChooseTwoBinding
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss

/**
 * Bottom sheet offering two choices and a cancel button.
 */
class CommonChooseDialog(
    val names: Array<String>? = null,
    val cancel: (() -> Unit)? = null,
    val block: ((Int) -> Unit)? = null,
) : CommonBottomSheetDialog() {
    /**
     * Set before block runs so that onDestroy can tell a chosen option apart from any other
     * dismissal.
     */
    private var isClickDismiss = false
    private lateinit var binding: CommomDialogChooseTwoBinding

    private fun init() {
        if (names.isNullOrEmpty()) return
        // When names has any size other than two, the texts and every click handler, cancel
        // included, stay unset.
        if (names.size != 2) return
        binding.tvFirst.text = names[0]
        binding.tvSecond.text = names[1]


        binding.tvFirst.doubleClick {
            isClickDismiss = true
            block?.invoke(0)
            safeDismiss()
        }

        binding.tvSecond.doubleClick {
            isClickDismiss = true
            block?.invoke(1)
            safeDismiss()
        }

        // The cancel button only dismisses; the cancel callback runs later from onDestroy because
        // isClickDismiss is still false.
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
        binding = CommomDialogChooseTwoBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, so cancel also fires after the sheet dismissed itself because
        // names or block was missing.
        if (!isClickDismiss) cancel?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (names.isNullOrEmpty() || block == null) {
            safeDismiss(true)
            return
        }
        init()
        // Insets are applied to lineFist only when the sheet was not dismissed above.
        binding.lineFist.applyWindowInsets()
    }

}
