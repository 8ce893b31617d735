/*
 * A bottom sheet where the user types a coin amount. The amount is checked against inclusive
 * minimum and maximum bounds, and only an accepted value is handed to the caller. onViewCreated
 * runs init, which wires the buttons, focuses the field, opens the keyboard, restores a previous
 * amount and installs a watcher that restyles the field and the confirm button as the user types.
 * On confirm, the text is parsed as a BigInteger; checkButton shows any range error, and only an
 * in-range value reaches listener, after which the sheet closes. The bounds and count are read by
 * init, so set them before the view is created.
 */
package com.allarel.dawn.aigc.scene.role.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.toIntOrDefault
import com.allarel.dawn.aigc.scene.role.databinding.CreateRewardInputDialogBinding
import java.math.BigInteger

class RewardInputDialog : BaseBottomSheetDialog() {

    private lateinit var binding: CreateRewardInputDialogBinding
    /**
     * Called with the accepted amount, only from onConfirmClick and only when the value lies
     * within minimumCoinCount..maximumCoinCount inclusive.
     */
    var listener: ((Int) -> Unit)? = null
    /**
     * Inclusive bounds. The hint reads them once in init, while the confirm check and checkButton
     * read them on each click.
     */
    var maximumCoinCount: Int = 100000
    var minimumCoinCount: Int = 100

    /**
     * If set, init writes this amount into the field as its starting text.
     */
    var count: Int? = null

    companion object {
        private const val TAG = "TerminalDayDialog"
    }

    override fun isCancelOnTouchOutSideAble() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateRewardInputDialogBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // The sheet cannot be dragged or hidden by swiping, so the close area and confirm are the
        // explicit ways out.
        behavior?.isDraggable = false
        behavior?.isHideable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        binding.contentLayout.applyWindowInsets()
    }

    private fun init() {

        // 自定义输入区域
        binding.btnConfirm.doubleClick(clickBlock = ::onConfirmClick)
        binding.clickArea.doubleClick { onCloseClick(it) }
        // 输入框获取焦点并自动打开键盘
        binding.editText.isFocusable = true
        binding.editText.isFocusableInTouchMode = true
        // Focus is requested first so that the delayed showSoftInput call targets this field.
        binding.editText.requestFocus()
        val tip = getString(R.string.Creat_Role_Permissions_paid_role_custom_price_filed, minimumCoinCount, maximumCoinCount)
        binding.editText.hint = tip
        count?.let {
            //数据回显
            binding.editText.setText("${it}")
            // Places the cursor after the restored text; for example, "500" gives selection 3.
            binding.editText.setSelection(binding.editText.text.length)
        }
        // Showing the keyboard is deferred by 200 ms instead of being done right after
        // requestFocus.
        binding.editText.postDelayed({
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.editText, InputMethodManager.SHOW_FORCED)
        }, 200)

        binding.editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                // With non-empty text the field gets the bold digit font, and with empty text the
                // default typeface. Any error hint and red line from a previous confirm are
                // cleared on every edit.
                override fun afterTextChanged(p0: Editable?) {
                    if ((p0?.length ?: 0) > 0) {
                        binding.editText?.let { et ->
                            try {
                                // If loading the font throws, the exception is printed and the
                                // current typeface stays.
                                et.typeface = getDxmDigitBoldFont()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        binding.editText.typeface = null
                    }

                    p0.toString().toIntOrDefault(0)
                    // The enabled state depends only on whether the field is empty; the range is
                    // not checked until confirm.
                    val amount = binding.editText.text
                    val greater = amount.isNullOrEmpty()
                    binding.btnConfirm.isEnabled = !greater
                    binding.btnConfirm.background = binding.btnConfirm.context.getDrawable(
                        if (greater) com.allarel.dawn.aigc.scene.role.R.drawable.create_no_publish_confirm_bg else com.allarel.dawn.aigc.scene.role.R.drawable.create_publish_confirm_bg
                    )
                    binding.btnConfirm.setTextColor(
                        binding.btnConfirm.context.getColor(
                            if (greater) com.allarel.dawn.aigc.scene.role.R.color.color_222222 else com.allarel.dawn.aigc.scene.role.R.color.color_222222
                        )
                    )

                    binding.vBottomLine.setBackgroundColor(getColor(com.allarel.dawn.aigc.scene.role.R.color.color_404045))
                    binding.tvCoinHint.visibility = View.GONE

                }
            }
        )

        // The same enable logic runs once for the starting state: a restored count leaves confirm
        // enabled, and an empty field leaves it disabled.
        val amount = binding.editText.text
        val greater = amount.isNullOrEmpty()
        binding.btnConfirm.isEnabled = !greater
        binding.btnConfirm.background = binding.btnConfirm.context.getDrawable(
            if (greater) com.allarel.dawn.aigc.scene.role.R.drawable.create_no_publish_confirm_bg else com.allarel.dawn.aigc.scene.role.R.drawable.create_publish_confirm_bg
        )
        binding.btnConfirm.setTextColor(
            binding.btnConfirm.context.getColor(
                if (greater) com.allarel.dawn.aigc.scene.role.R.color.color_222222 else com.allarel.dawn.aigc.scene.role.R.color.color_222222
            )
        )

    }


    /**
     * Hides the keyboard using the field's window token, then dismisses. Any exception is
     * swallowed, so a close failure never propagates.
     */
    private fun onCloseClick(v: View) {
        try {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(binding.editText.windowToken, 0)
            safeDismiss(true)
        } catch (e: Exception) {

        }
    }

    private fun onConfirmClick(v: View) {
        Logger.d(TAG, "onConfirmClick()")
        val input = binding.editText.text.toString()
        if (input.isNullOrEmpty()) return
        // Clears the previous error state before the input is checked again.
        binding.vBottomLine.setBackgroundColor(getColor(com.allarel.dawn.aigc.scene.role.R.color.color_404045))
        binding.tvCoinHint.visibility = View.GONE

        // isDigitsOnly rejects signs and separators, so "-5" or "1,000" returns with no feedback.
        if (TextUtils.isDigitsOnly(input)) {
            // Parsing as BigInteger handles digit strings beyond Int range, such as "99999999999";
            // checkButton then gets null from toIntOrNull and shows the maximum alert.
            val bigInt = input.toBigIntegerOrNull()
            // checkButton decides which hint is shown, while the branches below decide whether the
            // value is delivered.
            checkButton()
            if (bigInt != null) {
                //高于最小值
                val min = BigInteger.valueOf(minimumCoinCount.toLong())
                val result = min.compareTo(bigInt)
                val max = BigInteger.valueOf(maximumCoinCount.toLong())
                val resultMax = max.compareTo(bigInt)
                // A positive result means min exceeds the value, and a negative resultMax means
                // the value exceeds max. With the defaults, "50" and "200000" deliver nothing,
                // while "5000" calls listener(5000) and closes the sheet.
                if (result > 0) {

                } else if (resultMax < 0) {

                } else if (bigInt > BigInteger.valueOf(Int.MAX_VALUE.toLong())) {
                } else {
                    listener?.invoke(bigInt.toInt())
                    onCloseClick(v)
                }
            }
        }
    }

    /**
     * Shows the range error for the current text. An unparsable Int (empty or overflowing) and a
     * value above maximumCoinCount both show the maximum alert, a value below minimumCoinCount
     * shows the minimum alert, and an in-range value hides the hint.
     */
    fun checkButton() {
        val input = binding.editText.text.toString()
            .toIntOrNull()
        if (input == null) {
            val tip = getString(
                R.string.Creat_Role_Permissions_paid_role_custom_price_alert,
                maximumCoinCount
            )
            binding.tvCoinHint.visibility = View.VISIBLE
            // Turns the underline red together with the visible hint; the in-range branch below
            // restores the normal color.
            binding.vBottomLine.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_FF213C))
            binding.tvCoinHint.text = tip
            return
        }
        if (input < minimumCoinCount) {
            val tip = getString(
                R.string.Creat_Role_Permissions_paid_role_custom_price_alert2,
                minimumCoinCount
            )
            binding.tvCoinHint.visibility = View.VISIBLE
            binding.vBottomLine.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_FF213C))
            binding.tvCoinHint.text = tip
        } else if (input > maximumCoinCount) {
            val tip = getString(
                R.string.Creat_Role_Permissions_paid_role_custom_price_alert,
                maximumCoinCount
            )
            binding.tvCoinHint.visibility = View.VISIBLE
            binding.vBottomLine.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_FF213C))
            binding.tvCoinHint.text = tip
        } else {
            binding.tvCoinHint.visibility = View.GONE
            binding.vBottomLine.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_404045))
        }
    }
}
