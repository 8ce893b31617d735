/*
 * Drives the purchase button in the half-screen member panel. It binds the layout, keeps the
 * currently selected goods item and starts a purchase through PayHelper when the button is tapped.
 * onCreate must run first, because it creates the binding and the PayHelper that the other methods
 * use. Later, messages replace the selected item and restyle the button with its price and plus
 * style. Saved state is forwarded to PayHelper so it survives recreation, and its result callback
 * checks the purchase and shows a success dialog.
 */
package com.allarel.dawn.aigc.my.member.module.half

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.ViewGroup

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.bean.RoleResourceVo
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.my.member.databinding.MemberHalfRightBinding
import com.allarel.dawn.aigc.my.member.dialog.MemberPaySuccessDialog
import com.allarel.dawn.aigc.my.member.widget.MemeberBuyView
import com.allarel.dawn.aigc.pay.SubscribeRemark
import com.google.gson.Gson

//购买半屏管理
class HalfPayModule : BaseHalfModule(), IHalfPay {
    val memberViewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }
    lateinit var binding: MemberHalfRightBinding
    var payHelper: PayHelper? = null
    var curGoodsRight: GoodInfo? = null//当前选中的会员商品
    override fun getKey(): Class<IHalfPay> {
        return IHalfPay::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = MemberHalfRightBinding.bind(parent)

        binding.memberBuy.fragment = fragment
        binding.memberBuy.clickListener = object :
            MemeberBuyView.IClickListener {
            override fun onBuyClick() {
                this@HalfPayModule.onBuyClick()
            }

        }
        // The callback reads the role id from the remark JSON and returns false when that id is
        // null or empty. Otherwise it returns checkBuyResult for the role, and the success dialog
        // appears only when that result is true.
        payHelper = PayHelper(fragment) { remarkJson, detail, isSubscription ->
                val remark = Gson().fromJson(remarkJson, SubscribeRemark::class.java)
                val roleId = remark.roleId
                if (roleId.isNullOrEmpty()) {
                    Logger.e("PayHelper", "onPayResult,remark error")
                    return@PayHelper false
                }
                val b = memberViewModel.checkBuyResult(roleId)
                val isPlus = MemberModelManager.isRolePlus(remark.roleId)
                if (b) {
                    MemberPaySuccessDialog.show(isPlus, true, fragment)
                }
                return@PayHelper b
            }
    }

    /**
     * PayHelper gets the same bundle after the base class, so it can restore its own state.
     */
    override fun onGetInstance(outBundle: Bundle?) {
        super.onGetInstance(outBundle)
        payHelper?.onGetInstance(outBundle)
    }

    override fun onSaveInstance(outBundle: Bundle) {
        super.onSaveInstance(outBundle)
        payHelper?.onSaveInstance(outBundle)
    }

    override fun onMessage(message: Message) {
        // A message can arrive before onCreate, and reading the lateinit binding then would throw,
        // so it is dropped.
        if (!::binding.isInitialized) {
            //未初始化
            return
        }
        when (message.what) {
            1 -> {
                val obj = (message.obj) as Pair<List<GoodInfo>, List<RoleResourceVo>>
                // getOrNull(0) gives null for an empty goods list. The button is then not
                // restyled, and a tap buys nothing.
                curGoodsRight = obj.first.getOrNull(0)
                this.updateGoodsRightSelect()
            }

            // Code 2 carries one GoodInfo that the user switched to, replacing the earlier
            // selection.
            2 -> {
                //切换完权益
                curGoodsRight = (message.obj) as GoodInfo
                this.updateGoodsRightSelect()
            }
        }
    }

    /**
     * 购买按钮点击
     */
    private fun onBuyClick() {
        // With no selected item, the tap is ignored.
        curGoodsRight?.let {
            payHelper?.doGoodRightBuy(it)
        }
    }

    private fun updateGoodsRightSelect() {
        // The upgrade style is applied before the price style. Both updates touch the same view,
        // so the price style runs last.
        if (MemberModelManager.isPremiumRight()) {
            //切换权益
            binding.memberBuy.setUpgradeStyle(
                MemberModelManager.getCurMemberBean()?.scene
            )
        }
        curGoodsRight?.let {
            // isGoodsPlus picks between the PLUS and NO_PLUS styles, and both get the same price
            // text.
            val plus: Boolean = MemberModelManager.isGoodsPlus(it)
            val goodPriceTxt = PayUtils.getGoodPriceTxt(it)
            if (!plus) {
                //非Plus商品
                binding.memberBuy.updateStyle(MemeberBuyView.PremiunType.NO_PLUS, null, goodPriceTxt)
            } else {
                binding.memberBuy.updateStyle(MemeberBuyView.PremiunType.PLUS, null, goodPriceTxt)
            }
        }
    }

    companion object {
        private const val TAG = "HalfPayModule"
    }
}
