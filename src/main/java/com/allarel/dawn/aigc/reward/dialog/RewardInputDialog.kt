/*
 * Collects a coin amount in a bottom sheet that cannot be dragged or hidden. The field is
 * pre-filled with coinCount when it is positive, and the soft keyboard is raised shortly after
 * setup. Confirm checks that the text is digits only, a multiple of ten and at most 50000. A
 * failed check turns the underline red and shows a hint, and any later edit clears both. A valid
 * amount goes to listener, then the keyboard is hidden and the sheet dismissed. Tapping the click
 * area closes the sheet without calling listener.
 */
package com.allarel.dawn.aigc.reward.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.databinding.RewardInputDialogBinding
import java.math.BigInteger

class RewardInputDialog: BaseBottomSheetDialog() {

    companion object {
        private const val TAG = "TerminalDayDialog"
    }

    private lateinit var binding: RewardInputDialogBinding

    /**
     * Invoked once for each confirm that passes validation, before the sheet is dismissed.
     */
    var listener: ((coins: Int) -> Unit)? = null

    /**
     * Read in init; zero or a negative value leaves the field empty.
     */
    var coinCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RewardInputDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // 禁用滑动关闭
        behavior?.isDraggable = false

        // Together with disabling drag, this keeps the sheet from being swiped away.
        behavior?.isHideable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()

        (binding.contentLayout).applyWindowInsets()
    }

    private fun init() {
        binding.clickArea.doubleClick { onCloseClick(it) }
        binding.btnConfirm.doubleClick(clickBlock = ::onConfirmClick)
        if (coinCount > 0) binding.editText.setText(coinCount.toString())

        binding.editText.isFocusable = true
        binding.editText.isFocusableInTouchMode = true
        binding.editText.requestFocus()
        
        // 自动弹出软键盘
        binding.editText.postDelayed({
            // Runs 200 ms later; if the context is gone by then, the cast yields null and no
            // keyboard is requested.
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(binding.editText, InputMethodManager.SHOW_FORCED)
        }, 200)

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit resets an earlier error, restoring the normal underline color and hiding
            // the hint.
            override fun afterTextChanged(s: Editable?) {
                binding.apply {
                    vBottomLine.setBackgroundColor(getColor(R.color.color_404045))
                    tvCoinHint.isVisible = false
                }
            }
        })
    }

    private fun onCloseClick(view: View) {
        // Hides the keyboard with the field's window token before dismissing; any exception from
        // these steps is swallowed.
        try {
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(binding.editText.windowToken, 0)
            safeDismiss(this, true)
        } catch (e: Exception) {

        }
    }

    internal fun onConfirmClick(view: View) {
        Logger.d(TAG, "onConfirmClick()")
        val inputText = binding.editText.text.toString()
        // Empty input returns without showing any hint.
        if (inputText.isEmpty()) return

        binding.apply {
            vBottomLine.setBackgroundColor(getColor(R.color.color_404045))
            tvCoinHint.isVisible = false

            // Text with a non-digit character, such as "-5", passes none of the branches below and
            // gets no feedback.
            if (TextUtils.isDigitsOnly(inputText)) {
                // BigInteger accepts any length of digits, so 100000000000000000000 does not
                // overflow; it is a multiple of ten and then fails the 50000 limit.
                val value = inputText.toBigInteger()
                // This check runs before the upper bound, so 50005 shows the multiple-of-ten hint
                // rather than the limit hint.
                if (value % BigInteger.TEN != BigInteger.ZERO) {
                    val hint = getString(com.allarel.dawn.aigc.base.R.string.Bounty_Editquestion_Personalized_price_text_210)
                    vBottomLine.setBackgroundColor(getColor(R.color.color_FF213C))
                    tvCoinHint.text = hint
                    tvCoinHint.isVisible = true
                    return
                } else if (value > BigInteger.valueOf(50000)) {
                    val hint = context?.getString(com.allarel.dawn.aigc.base.R.string.Bounty_edit_toast1_210, "50000") ?: ""
                    vBottomLine.setBackgroundColor(getColor(R.color.color_FF213C))
                    tvCoinHint.text = hint
                    tvCoinHint.isVisible = true
                    return
                } else if (value % BigInteger.TEN == BigInteger.ZERO) {
                    // toInt is exact because value is at most 50000 at this point.
                    listener?.invoke(value.toInt())
                    onCloseClick(view)
                }
            }
        }
    }
}
