package com.allarel.dawn.aigc.commonbusiness.role

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.dialog.BaseDialogFragment
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.commonbusiness.R
import com.allarel.dawn.aigc.commonbusiness.databinding.GaiCommonRolePayBinding
import com.didi.drouter.api.GAIRouter
import kotlinx.coroutines.launch

/**
 * Button action codes; each value must stay distinct.
 */
private const val BTN_ACTION_PAY = 11
private const val BTN_ACTION_CONFIRM = 12
private const val BTN_ACTION_REFILL = 13
private const val TAG = "RolePayDialog"

/**
 * A paid role's unlock sheet: loads the role's pay state, shows its price and period, and its button
 * either closes (a free or already paid role) or opens the coin wallet to pay.
 */
class RolePayDialog : BaseDialogFragment() {
    private lateinit var binding: GaiCommonRolePayBinding
    private val vm by lazy { ViewModelProvider(this)[RolePayVM::class.java] }
    private var btnAction = BTN_ACTION_PAY

    override fun getLayoutRes(): Int = R.layout.gai_common_role_pay

    override fun bindView(view: View) {
        binding = GaiCommonRolePayBinding.bind(view)
        val npcId = arguments?.getString(KEY_NPC_ID).orEmpty()
        binding.cancelView.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnView.setOnClickListener { onBtnClick() }
        lifecycleScope.launch { vm.roleState.collect { onState(it, npcId) } }
        load(npcId)
    }

    private fun load(npcId: String) {
        binding.stateLayout.showLoading()
        vm.reqInfo(npcId)
    }

    private fun onState(state: RoleState, npcId: String) {
        when (state) {
            is RoleState.Error -> binding.stateLayout.showLoadFailError(onErrorClick = { load(npcId) })
            is RoleState.Success -> {
                binding.stateLayout.showContent()
                val data = state.data
                binding.stateTitleView.text = data.npcName
                binding.moneyView.text = "${data.priceStr()} ${data.paidNsfwGoodsDto?.currencyName.orEmpty()}".trim()
                binding.stateDescView.text = data.paidNsfwGoodsDto?.daysSpec ?: data.daysStr()
                btnAction = if (data.isFree || data.isPayed) BTN_ACTION_CONFIRM else BTN_ACTION_REFILL
                binding.btnView.text = getString(if (btnAction == BTN_ACTION_CONFIRM) android.R.string.ok else com.allarel.dawn.aigc.base.R.string.Subscription_Charge_xcoin_49_270)
            }
        }
    }

    private fun onBtnClick() {
        Logger.d(TAG, "onBtnClick: action=$btnAction from=${arguments?.getString(KEY_FROM)}")
        if (btnAction == BTN_ACTION_REFILL) GAIRouter.build("/gai/wallet/half").start()
        dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_NPC_ID = "npcId"
        private const val KEY_FROM = "from"

        fun show(fragmentManager: FragmentManager, npcId: String, from: String) {
            val dialog = RolePayDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_NPC_ID, npcId)
                putString(KEY_FROM, from)
            }
            showSafe(dialog, fragmentManager, TAG)
        }
    }
}
