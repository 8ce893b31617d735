/*
 * Hosts the wallet screen by inflating its layout and handing the root view to a
 * WalletManagerModule, which does the screen's work. The module is created in onViewCreated with
 * this fragment and the context. It then receives onSaveInstance when state is saved and onDestroy
 * when the view is destroyed.
 */
package com.allarel.dawn.aigc.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.my.member.databinding.WalletFragmentBinding
import com.allarel.dawn.aigc.wallet.module.WalletManagerModule

class WalletFragment : BaseFragment() {
    companion object {
        private const val TAG = "WalletFragment"
    }

    private lateinit var binding: WalletFragmentBinding
    private var managerModule: WalletManagerModule? = null
    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_WALLET
    }

    override fun initViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WalletFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The module is null when no context was available at creation, so this call and the save
        // call do nothing then.
        managerModule?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        managerModule?.onSaveInstance(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // The module is built only when both the binding and a context are present. Otherwise the
        // screen stays an empty inflated layout.
        if (::binding.isInitialized) {
            context?.let {  ctx->
                managerModule = WalletManagerModule()
                // The fragment reference is set before onCreate so that it is already in place
                // while the module sets itself up.
                managerModule?.fragment = this@WalletFragment
                managerModule?.onCreate(ctx, binding.root)
            }
        }
    }
}
