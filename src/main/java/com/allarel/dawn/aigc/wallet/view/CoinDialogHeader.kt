/*
 * Header for coin dialogs that shows the member's balance beside a localized title with a colon
 * appended, plus a close button. The balance is read from MemberModelManager once at construction,
 * and nothing refreshes it afterwards, so callers must call updateCoinNum after it changes. Close
 * taps go to the callback set through setOnCloseClick and do nothing before one is set.
 */
package com.allarel.dawn.aigc.wallet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinDialogHeaderBinding

@SuppressLint("SetTextI18n")
class CoinDialogHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val binding: MemberCoinDialogHeaderBinding =
        MemberCoinDialogHeaderBinding.inflate(inflater, this)

    private var onCloseClick: (() -> Unit)? = null

    init {
        binding.closeView.debounceClick {
            onCloseClick?.invoke()
        }

        // If the font fails to load, the error is printed and the default typeface remains.
        binding.valueView?.let {
            try {
                it.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.titleView.text = getString(R.string.Personal_Center_Shop_Balance_149) + ":"

        updateCoinNum()
    }

    fun setOnCloseClick(onCloseClick: () -> Unit) {
        this.onCloseClick = onCloseClick
    }

    fun updateCoinNum() {
        // The balance is shown through its toString(), with no number formatting.
        binding.valueView.text = MemberModelManager.getBalanceAmount().toString()
    }
}
