/*
 * Drives the wallet page's top section: it sets up the title bar and balance area once the parent
 * view is bound, then refreshes the balance and frozen amounts when a data-loaded or
 * amount-refresh message arrives. onCreate must run first, because it assigns both view bindings
 * that every other method reads. Amounts are read from MemberModelManager on each refresh, not
 * from the message payload.
 */
package com.allarel.dawn.aigc.wallet.module

import android.content.Context
import android.graphics.Color
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.R as Base
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletBuyState
import com.allarel.dawn.aigc.commonbusiness.pay.WalletHelper
import com.allarel.dawn.aigc.my.member.databinding.WalletFragmentBinding
import com.allarel.dawn.aigc.my.member.databinding.WalletTopLayoutBinding
import com.allarel.dawn.aigc.my.member.dialog.QuestionAnswerDialog
import com.allarel.dawn.aigc.wallet.event.WalletEventConstant

@StabilityInferred(parameters = 0)
class WalletTopModule : BaseWalletModule(), IWalletTop {
    private lateinit var binding: WalletFragmentBinding
    private lateinit var topBinding: WalletTopLayoutBinding
    /**
     * The key is the IWalletTop interface class, not this implementation class.
     */
    override fun getKey(): Class<IWalletTop> = IWalletTop::class.java

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = WalletFragmentBinding.bind(parent)
        // The top layout is bound from the included root inside the fragment binding, so binding
        // must be assigned before this line, and both before init.
        topBinding = WalletTopLayoutBinding.bind(binding.walletTopRoot.root)
        init()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.what) {
            WalletEventConstant.LOAD_DATA_SUCCESS -> {
                // The sender must put a WalletBuyState.Success in obj; any other type makes this
                // cast throw.
                handleDataSuccess(message.obj as WalletBuyState.Success)
            }

            WalletEventConstant.REFRESH_AMOUNT_COUNT -> {
                updateValue()
            }
        }
    }

    private fun handleDataSuccess(obj: WalletBuyState.Success) {
        Logger.d(TAG, "handleDataSuccess()")
        // The Success payload is not read here; updateValue pulls the amounts from
        // MemberModelManager.
        updateValue()
    }

    private fun init() {
        binding.run {
            titleBar.run {
                val title = getString(Base.string.Personal_Center_Shop_149)
                val backBg = com.allarel.dawn.aigc.my.member.R.drawable.wallet_icon_back
                val txt = getString(Base.string.Personal_Center_Shop_MyDetail_149)
                toolbarTitle.text = title
                toolbarTitle.setTextColor(Color.WHITE)
                // Resource ids are positive, so a zero id would keep the layout's default back
                // icon.
                if (backBg > 0) {
                    toolbarBack.setImageResource(backBg)
                }
                toolbarBack.doubleClick {
                    // Safe calls make a tap after the fragment is detached do nothing.
                    fragment?.activity?.finish()
                }
                // The purchase-record entry is made visible only when the string resolves to
                // non-empty text.
                if (!txt.isNullOrEmpty()) {
                    toolbarRightTxt.text = txt
                    toolbarRightTxt.visibility = View.VISIBLE
                    toolbarRightTxt.doubleClick { PurchaseRecordClickListener().invoke(it) }
                }
                toolbarSplit.visibility = View.GONE
            }
        }

        topBinding.run {
            // Each font is set in its own try, so a failure on one field still lets the other
            // field and the button setup run, and that field keeps its default typeface.
            try {
                tvRemainder.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                tvFrozenValue.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            coinBuyBtn.doubleClick {
                StatisticsUtil.clickEvent(PageIds.PAGER_ID_WALLET, "充值")
                // The nullable lifecycle scope and activity are passed through unchanged, with
                // isCharge set to true.
                WalletHelper(
                    fragment?.viewLifecycleOwner?.lifecycleScope,
                    fragment?.activity, isCharge = true
                )
                    .doStartWallet()
            }
        }

    }


    /**
     * 更新币值和冻结值显示
     */
    private fun updateValue() {
        topBinding.run {
            tvRemainder.text = MemberModelManager.getBalanceAmount().toString()
            val frozenCount = MemberModelManager.getFrozenAmount()
            tvFrozenValue.text = "+" + MemberModelManager.getFrozenAmount()
            // For example, a frozen amount of 5 shows "+5" with the row visible, while 0 or below
            // hides the row.
            frozenLayout.visibility = if (frozenCount > 0) View.VISIBLE else View.GONE
            frozenLayout.doubleClick {
                // The dialog opens only while the fragment exists and has a parent fragment
                // manager.
                fragment?.parentFragmentManager?.let {
                    val dialog = QuestionAnswerDialog()
                    dialog.data = FqaVo(
                        getString(Base.string.Bounty_release_Freeze_Text_150),
                        1,
                        getString(Base.string.Bounty_release_Freeze_150)
                    )
                    dialog.showSafe(it, "")
                }
            }
        }
    }

    companion object {
        private const val TAG = "WalletTopModule"
    }
}
