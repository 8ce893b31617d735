/*
 * Hosts the wallet screen. On creation it inflates the view binding, sets the status bar style and
 * asks the coin view model to preload an ad. It then puts a CoinHomeFragment into the container,
 * built from the optional "key_tab" intent extra. A StateLayout extension picks the network-error
 * or the load-failed page for a failed Resource.
 */
package com.allarel.dawn.aigc.wallet

import android.os.Bundle
import androidx.activity.viewModels
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.ActivityWalletBinding
import com.allarel.dawn.aigc.wallet.module.CoinFreeVM

class WalletActivity : BaseActivity() {

    companion object {
        private const val TAG = "WalletActivity"
    }

    private lateinit var binding: ActivityWalletBinding

    private val coinFreeVM : CoinFreeVM by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        setStatusBarStyle(window, false)

        coinFreeVM.preLoadAd()

        // A missing intent or extra gives null, which is passed on to the fragment unchanged.
        val tab = intent?.getStringExtra("key_tab")

        val homeFragment = CoinHomeFragment.instance(tab)
        // Adds nothing if the container already holds a fragment, such as one restored after
        // recreation, so two copies are never stacked.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, homeFragment)
                .commitAllowingStateLoss()
        }
    }

}

// Shows the network error page for network failures, otherwise the load-failed page with a retry action
fun StateLayout.extError(err: Resource.Error, errorClick: () -> Unit) {
    if (err.isNetworkError()) {
        showNetError { errorClick() }
        return
    }
    showLoadFailError(false, isShowButton = true) { errorClick() }
}
