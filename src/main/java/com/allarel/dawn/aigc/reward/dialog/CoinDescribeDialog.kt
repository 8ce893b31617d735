/*
 * Shows a bottom sheet with the title and detail text of the NewCoinDesc the caller assigns to
 * coinDesc. onCreateView inflates the binding. onViewCreated then applies window insets, lets a
 * tap outside cancel the sheet, and fills the two text views. The close icon dismisses the sheet
 * through safeDismiss.
 */
package com.allarel.dawn.aigc.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.NewCoinDesc
import com.allarel.dawn.aigc.reward.databinding.TerminalDayDialogBinding

class CoinDescribeDialog: BaseBottomSheetDialog() {

    companion object {
        private const val TAG = "TerminalDayDialog"
    }

    private lateinit var binding: TerminalDayDialogBinding

    /**
     * Read once in init, so it must be assigned before the view is created; later changes are not
     * shown.
     */
    var coinDesc: NewCoinDesc? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TerminalDayDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rlDoc.applyWindowInsets()
        // The null-safe call does nothing when no dialog exists yet.
        dialog?.setCanceledOnTouchOutside(true)

        init()
    }

    private fun init() {
        binding.imgClose.doubleClick(clickBlock = ::onCloseClick)
        // If coinDesc or its title is null, orEmpty makes the view show an empty string; detail
        // below is handled the same way.
        binding.tvTitle.text = coinDesc?.title?.trimStart(*charArrayOf())?.trimEnd(*charArrayOf()).orEmpty()
        binding.tvDescription.text = coinDesc?.detail?.trimStart(*charArrayOf())?.trimEnd(*charArrayOf()).orEmpty()
    }

    internal fun onCloseClick(view: View) {
        safeDismiss(this, true)
    }

    override fun getNavigationBarColor(): Int {
        return getColor(R.color.color_F5F6FA)
    }
}
