/*
 * Shows a full-screen payment-success dialog whose animation and close icon depend on a
 * plus/normal flag. The companion show methods put both flags into the fragment arguments, and
 * onViewCreated reads them back, so the dialog should be created through show rather than
 * constructed directly. onViewCreated binds the view, wires the close button, registers page
 * statistics, adjusts the window and starts the animation, and the close button fades in only
 * after a delay. onDestroyView cancels the animation if it is still running.
 */
package com.allarel.dawn.aigc.my.member.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticPageImpl
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.MemberPayResultDialogBinding

class MemberPaySuccessDialog : MDialog() {

    companion object {

        private const val KEY_IS_PLUS = "plus"

        // 是否是半屏
        private const val KEY_IS_HALF = "half"

        /**
         * Gets the parent fragment manager; parentFragmentManager throws IllegalStateException
         * when the fragment is not attached, and that case is caught so nothing is shown.
         */
        fun show(isPlus: Boolean, isHalf: Boolean, fragment: Fragment?) {
            val fm = try {
                fragment?.parentFragmentManager
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                null
            }
            fm?.let {
                show(isPlus, isHalf, it)
            }
        }


        /**
         * The flags go into arguments so they survive the fragment being recreated; a null manager
         * returns early, and any exception from show is printed and swallowed.
         */
        fun show(isPlus: Boolean, isHalf: Boolean, fm: FragmentManager?) {
            try {
                fm ?: return

                val args = Bundle()
                val dialog = MemberPaySuccessDialog()

                args.putBoolean(KEY_IS_PLUS, isPlus)
                args.putBoolean(KEY_IS_HALF, isHalf)

                dialog.arguments = args
                dialog.show(fm)

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Set in onViewCreated and read again in onDestroyView, so that method relies on onViewCreated
     * having run first.
     */
    private lateinit var binding: MemberPayResultDialogBinding

    override fun getLayoutRes(): Int = R.layout.member_pay_result_dialog

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not later.
        setStyle(STYLE_NO_TITLE, R.style.paySuccessStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation so it does not keep running after the view has been torn down.
        if (binding.paySuccessAnim.isAnimating) {
            binding.paySuccessAnim.cancelAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to false, which selects the non-half variant.
        val isHalf = arguments?.getBoolean(KEY_IS_HALF, false) ?: false

        binding = MemberPayResultDialogBinding.bind(view)

        binding.close.doubleClick {
            safeDismiss(this@MemberPaySuccessDialog, true)

            // 如果是半屏，那么点击关闭按钮的时候，把上一页面直接关闭
            if (isHalf) {
                activity?.finish()
            }
        }

        val isPlus = arguments?.getBoolean(KEY_IS_PLUS, false) ?: false
        // Page statistics are tied to this fragment's lifecycle, and the page label is chosen by
        // the plus flag.
        StatisticPageImpl(
            this.lifecycle,
            javaClass,
            null, if (isPlus) "开通成功-高级" else "开通成功-普通"
        )

        // 全屏属性
        dialog?.window?.run {
            // Clears a window flag, then lays content out behind the system bars and lets the
            // window draw their backgrounds, so the dialog covers the whole screen.
            this.clearFlags(0x00000002)
            @Suppress("DEPRECATION")
            this.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.setType(99)
        }

        binding.run {
            if (isPlus.not()) {

                // 普通
                close.setImageResource(R.drawable.member_pay_close_normal)
                // Each variant reads its images from its own asset folder; the Japanese locale
                // uses the base JSON file, and every other locale uses the _en file.
                paySuccessAnim.imageAssetsFolder = "payanimnormal/images"

                if (!GaiLanguageUtils.isJapan()) {
                    paySuccessAnim.setAnimation("payanimnormal/paynormal_en.json")
                } else {
                    paySuccessAnim.setAnimation("payanimnormal/paynormal.json")
                }

            } else {

                // 高级
                close.setImageResource(R.drawable.member_pay_close_plus)
                paySuccessAnim.imageAssetsFolder = "payanimplus/images"
                if (!GaiLanguageUtils.isJapan()) {
                    paySuccessAnim.setAnimation("payanimplus/payplus_en.json")
                } else {
                    paySuccessAnim.setAnimation("payanimplus/payplus.json")
                }
            }

            // Starts only after the variant's asset folder and animation file have both been set
            // above.
            paySuccessAnim.playAnimation()

            // 隐藏关闭按钮
            close.alpha = 0f
            // 2.5s后显示关闭按钮
            ObjectAnimator.ofFloat(close, "alpha", 0f, 1f).run {
                // Worked timing: the button stays fully transparent for 2500 ms, then fades from 0
                // to 1 over 1500 ms, so it is fully visible 4 s after the view is created.
                this.startDelay = 2500
                this.duration = 1500
                this.start()
            }
        }
    }

}
