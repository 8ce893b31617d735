/*
 * Full-screen dialog shown after a coin top-up, displaying the credited amount and playing a
 * Lottie animation. show packs the amount and a finish flag into the arguments so they survive
 * recreation, then shows the dialog on the given fragment's parent manager and swallows any
 * failure. Closing dismisses the dialog and, unless told otherwise, also finishes the host
 * activity. The animation starts after the view is posted and is cancelled when the view is
 * destroyed.
 */
package com.allarel.dawn.aigc.wallet.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.statistics.StatisticPageImpl
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.my.member.databinding.CoinSuccessDialogBinding

class CoinSuccessDialog : MDialog() {

    private lateinit var binding: CoinSuccessDialogBinding

    companion object {
        private const val KEY_AMOUNT = "amount"
        private const val KEY_FINISH_ACTIVITY = "finish_activity"

        /**
         * A null fragment is ignored silently, and finishActivity defaults to true, so callers
         * must pass false to keep the current screen open.
         */
        fun show(amount: Int, fragment: Fragment?, finishActivity: Boolean = true) {
            if (fragment == null) {
                return
            }
            try {
                val dialog = CoinSuccessDialog()
                val args = Bundle()
                args.putInt(KEY_AMOUNT, amount)
                args.putBoolean(KEY_FINISH_ACTIVITY, finishActivity)
                dialog.arguments = args
                dialog.show(fragment.parentFragmentManager)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.GaiDialogFull
        )
    }

    override fun getLayoutRes(): Int = com.allarel.dawn.aigc.my.member.R.layout.coin_success_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers page statistics tied to this dialog's lifecycle, under a custom page name.
        StatisticPageImpl(
            lifecycle,
            javaClass,
            customPageName = "XCoin充值成功页",
        )
        binding = CoinSuccessDialogBinding.bind(view)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a running animation so that it does not keep playing against a destroyed view.
        if (binding.lottieView.isAnimating) {
            binding.lottieView.cancelAnimation()
        }
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    private fun init() {
        val amount = arguments?.getInt(KEY_AMOUNT, 0);
        // The amount is passed with a leading space, so 100 is formatted into the string as "
        // 100".
        binding.tvConins.text = getString(
            com.allarel.dawn.aigc.base.R.string.Shop_Recharge_Completed_149,
            " $amount"
        )
        // Missing arguments fall back to true, which matches the default in show.
        val finishActivity = arguments?.getBoolean(KEY_FINISH_ACTIVITY, true) ?: true

        binding.imgClose.doubleClick {
            safeDismiss()
            if (finishActivity) {
                activity?.finish()
            }
        }

        // Posting defers loading and playing the animation asset until the root view has been
        // attached.
        binding.root.post {
            binding.lottieView.setAnimation("member_xcoin_success.json")
            binding.lottieView.playAnimation()
        }
    }

}
