/*
 * Inflates the member coin ad layout into itself when constructed, keeps the binding private and
 * adds no behavior of its own.
 */
package com.allarel.dawn.aigc.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinLayoutAdBinding

class CoinTaskItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = MemberCoinLayoutAdBinding.inflate(LayoutInflater.from(context), this)
}
