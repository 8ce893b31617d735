/*
 * Shows an unlock dialog for one role, opened through show() with the role id and source tag
 * stored in the arguments. It subscribes to RolePayVM.roleState, requests the goods, and on
 * success fills the views and picks a button action. The button then closes the dialog, sends a
 * logged-out user to login, or buys through PayHelper. PayHelper's success callback announces the
 * purchase on rolePayState and closes the dialog.
 */
package com.allarel.dawn.aigc.commonbusiness.role

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.commonbusiness.databinding.GaiCommonRolePayBinding
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.commonbusiness.pay.bean.NpcPayResp
import com.didi.drouter.api.GAIRouter
import kotlinx.coroutines.launch

/**
 * These are the button modes chosen in onState and read in onAction. onAction treats only CONFIRM
 * differently, so PAY and REFILL both start a purchase and differ only in the description text.
 */
private const val BTN_ACTION_PAY = 11
private const val BTN_ACTION_CONFIRM = 12
private const val BTN_ACTION_REFILL = 13
private const val TAG = "RolePayDialog"

/**
 * Unlock dialog of a paid role: shows the role's goods (price, days) from RolePayVM and buys them
 * with X-coins through PayHelper. A role already paid or free only confirms; an expired one is
 * bought again. A finished purchase is announced on rolePayState.
 */
class RolePayDialog : DialogFragment() {

    companion object {
        fun show(fm: FragmentManager, npcId: String, source: String) {
            RolePayDialog().apply {
                arguments = bundleOf("npc_id" to npcId, "source" to source)
            }.show(fm, TAG)
        }
    }

    private lateinit var binding: GaiCommonRolePayBinding
    private val vm: RolePayVM by viewModels()
    /**
     * Both values are read from the arguments on every access, and each falls back to an empty
     * string when the dialog was created without show().
     */
    private val npcId get() = arguments?.getString("npc_id") ?: ""
    private val source get() = arguments?.getString("source") ?: ""
    private var action = BTN_ACTION_PAY
    /**
     * Holds the last successfully loaded goods. It stays null until a Success state arrives, so
     * button taps before then are ignored.
     */
    private var info: NpcPayResp? = null

    private val payHelper by lazy {
        PayHelper(this, null) { _, _, _ -> true }.apply {
            // Only a successful result reacts, by announcing the role id on rolePayState and
            // closing the dialog. A failed result leaves the dialog open.
            resultCallback = { _, _, result, _ ->
                if (result) {
                    lifecycleScope.launch { rolePayState.emit(RolePay(npcId)) }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GaiCommonRolePayBinding.inflate(inflater, container, false)
        binding.cancelView.doubleClick { dismissAllowingStateLoss() }
        binding.btnView.doubleClick { onAction() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before request() because roleState keeps no replay, so a state emitted
        // while nothing collects would be lost.
        viewLifecycleOwner.lifecycleScope.launch { vm.roleState.collect { onState(it) } }
        request()
    }

    private fun request() {
        binding.stateLayout.showLoading()
        vm.reqInfo(npcId)
    }

    private fun onState(state: RoleState) {
        when (state) {
            is RoleState.Error -> binding.stateLayout.showResourceError(state.error) { request() }
            is RoleState.Success -> {
                val data = state.data
                info = data
                binding.stateLayout.showContent()
                binding.coverView.load(data.image?.imageUrl)
                binding.stateTitleView.text = data.npcName
                binding.moneyView.text = data.priceStr()
                // Free or already paid takes priority over expired, so a role with isPayed and
                // isExpired both true gets CONFIRM.
                action = when {
                    data.isFree || data.isPayed -> BTN_ACTION_CONFIRM
                    data.isExpired -> BTN_ACTION_REFILL
                    else -> BTN_ACTION_PAY
                }
                binding.stateDescView.text = when (action) {
                    BTN_ACTION_CONFIRM -> data.expireStr()
                    BTN_ACTION_REFILL -> getString(BaseR.string.PaidRole_Expired1_210)
                    else -> data.daysStr()
                }
                // Only CONFIRM mode hides the lock strip and shows the Confirm label. Every other
                // mode shows the price and currency name, and the currency name is empty when
                // paidNsfwGoodsDto is null.
                binding.lockStrip.visibility = if (action == BTN_ACTION_CONFIRM) View.GONE else View.VISIBLE
                binding.btnView.text = if (action == BTN_ACTION_CONFIRM) getString(BaseR.string.Buy_Commodity_Confirm_149)
                else getString(BaseR.string.Buy_Commodity_Consume_149, data.priceStr(), data.paidNsfwGoodsDto?.currencyName ?: "")
            }
        }
    }

    private fun onAction() {
        val data = info ?: return
        if (action == BTN_ACTION_CONFIRM) {
            dismissAllowingStateLoss()
            return
        }
        // A logged-out user is sent to the login screen while the dialog stays open, so the button
        // can be tapped again after logging in.
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        StatisticsUtil.clickEvent("解锁角色", page = source, extParam = mapOf("npc_id" to npcId))
        // A missing product code becomes an empty string and a missing price becomes 0.0 before
        // the purchase starts.
        payHelper.doNsfwBuy(
            data.productCode() ?: "", (data.paidNsfwGoodsDto?.price ?: 0).toDouble(), npcId, data.npcName
        )
    }
}
